// Stands in for Google Sign-In's GoogleSignInOptions (play-services-auth): the requested id token and scopes.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    /**
     * Unlike Google Sign-In, whose DEFAULT_SIGN_IN already asks for the basic profile, this
     * default starts with profile false.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false, false);
    final String serverClientId;
    final boolean email, profile;

    GoogleSignInOptions(String serverClientId, boolean email, boolean profile) {
        this.serverClientId = serverClientId;
        this.email = email;
        this.profile = profile;
    }

    public static class Builder {
        private String serverClientId;
        private boolean email, profile;

        public Builder(GoogleSignInOptions options) { serverClientId = options.serverClientId; email = options.email; profile = options.profile; }

        public Builder requestIdToken(String serverClientId) { this.serverClientId = serverClientId; return this; }

        public Builder requestEmail() { email = true; return this; }

        public Builder requestProfile() { profile = true; return this; }

        public GoogleSignInOptions build() { return new GoogleSignInOptions(serverClientId, email, profile); }
    }
}
