// Stands in for Firebase Authentication's UserInfo: one linked provider of a user.
package com.google.firebase.auth;

public class UserInfo {
    private final String providerId;

    UserInfo(String providerId) { this.providerId = providerId; }

    public String getProviderId() { return providerId; }
}
