// Stands in for Firebase Authentication's AuthCredential: a provider id and the provider's token.
package com.google.firebase.auth;

public class AuthCredential {
    private final String provider;
    final String token;
    final String email;

    AuthCredential(String provider, String token, String email) { this.provider = provider; this.token = token; this.email = email; }

    public String getProvider() { return provider; }

    String key() { return provider + ":" + token; }
}
