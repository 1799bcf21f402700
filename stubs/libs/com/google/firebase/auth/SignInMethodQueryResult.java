// Stands in for Firebase Authentication's SignInMethodQueryResult: the providers known for an email.
package com.google.firebase.auth;

import java.util.List;

public class SignInMethodQueryResult {
    private final List<String> methods;

    SignInMethodQueryResult(List<String> methods) { this.methods = methods; }

    public List<String> getSignInMethods() { return methods; }
}
