// Stands in for Firebase Authentication's GoogleAuthProvider: credentials from a Google id token (its "email" claim
// is read when the token is a JWT).
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        String email = null;
        String[] parts = idToken.split("\\.");
        if (parts.length == 3) {
            try {
                email = new org.json.JSONObject(new String(android.util.Base64.decode(parts[1], android.util.Base64.URL_SAFE))).optString("email", null);
            } catch (Exception ignored) { }
        }
        return new AuthCredential("google.com", idToken, email);
    }
}
