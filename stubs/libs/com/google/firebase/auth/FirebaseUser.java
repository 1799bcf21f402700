// Stands in for Firebase Authentication's FirebaseUser: a user of the in-memory FirebaseAuth stand-in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.*;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    final Set<String> providers = new LinkedHashSet<>();
    String email;
    boolean anonymous;

    FirebaseUser(FirebaseAuth auth, String uid) { this.auth = auth; this.uid = uid; }

    public String getUid() { return uid; }

    public String getEmail() { return email; }

    public boolean isAnonymous() { return anonymous && providers.isEmpty(); }

    /**
     * This is always false here, while Firebase reports whether the user's email has actually been
     * verified.
     */
    public boolean isEmailVerified() { return false; }

    public List<UserInfo> getProviderData() {
        List<UserInfo> out = new ArrayList<>();
        for (String p : providers) out.add(new UserInfo(p));
        return out;
    }

    /** The id token is the uid itself: the backend replacement takes a non-JWT token as the user id. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // forceRefresh is ignored, since the token is the uid and never changes.
        return auth.users.containsKey(uid) ? Tasks.forResult(new GetTokenResult(uid)) : Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND", "user deleted"));
    }

    void add(AuthCredential credential) {
        providers.add(credential.getProvider());
        auth.credentialOwners.put(credential.key(), uid);
        if (credential.email != null) email = credential.email;
    }

    /**
     * A second credential for a provider that is already linked is added here, while Firebase
     * fails that link as already linked.
     */
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        String owner = auth.credentialOwners.get(credential.key());
        if (owner != null && !owner.equals(uid)) return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE", "credential in use by another account"));
        add(credential);
        return Tasks.forResult(new AuthResult(this, false));
    }

    public Task<AuthResult> unlink(String provider) {
        if (!providers.remove(provider)) return Tasks.forException(new FirebaseAuthException("ERROR_NO_SUCH_PROVIDER", "not linked: " + provider));
        auth.credentialOwners.keySet().removeIf(k -> k.startsWith(provider + ":") && uid.equals(auth.credentialOwners.get(k)));
        return Tasks.forResult(new AuthResult(this, false));
    }

    public Task<Void> delete() {
        auth.users.remove(uid);
        auth.credentialOwners.values().removeIf(uid::equals);
        if (auth.getCurrentUser() == this) auth.setCurrent(null);
        return Tasks.forResult(null);
    }
}
