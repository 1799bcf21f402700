// Stands in for Firebase Authentication's FirebaseAuthUserCollisionException: a credential owned by another user.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String errorCode, String message) { super(errorCode, message); }
}
