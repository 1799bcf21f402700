// Stands in for Firebase Authentication's AuthResult: the signed-in user and whether it was created.
package com.google.firebase.auth;

public class AuthResult {
    private final FirebaseUser user;
    private final AdditionalUserInfo info;

    AuthResult(FirebaseUser user, boolean isNewUser) { this.user = user; this.info = new AdditionalUserInfo(isNewUser); }

    public FirebaseUser getUser() { return user; }

    public AdditionalUserInfo getAdditionalUserInfo() { return info; }
}
