// Stands in for Firebase Authentication's AdditionalUserInfo: whether a sign-in created the user.
package com.google.firebase.auth;

public class AdditionalUserInfo {
    private final boolean isNewUser;

    AdditionalUserInfo(boolean isNewUser) { this.isNewUser = isNewUser; }

    public boolean isNewUser() { return isNewUser; }
}
