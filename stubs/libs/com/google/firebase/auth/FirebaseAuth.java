// Stands in for Firebase Authentication's FirebaseAuth: an in-memory account store (anonymous, custom-token and
// Facebook/Google credential sign-in, link/unlink, sign-out, listeners told on the main thread, as Firebase does).
// A user's id token is its uid.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    public interface AuthStateListener { void onAuthStateChanged(FirebaseAuth auth); }

    /** Maps a custom token to the uid it signs in (set to the backend replacement's token redeemer); null refuses. */
    public static java.util.function.Function<String, String> customTokenResolver;
    private static FirebaseAuth instance;
    final Map<String, FirebaseUser> users = new LinkedHashMap<>();
    final Map<String, String> credentialOwners = new HashMap<>();
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private FirebaseUser current;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public FirebaseUser getCurrentUser() { return current; }

    public void addAuthStateListener(AuthStateListener l) {
        listeners.add(l);
        tell(l);
    }

    public void removeAuthStateListener(AuthStateListener l) { listeners.remove(l); }

    public Task<AuthResult> signInAnonymously() {
        FirebaseUser user = newUser();
        user.anonymous = true;
        return signIn(user, true);
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        String uid = customTokenResolver == null ? null : customTokenResolver.apply(token);
        if (uid == null) return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CUSTOM_TOKEN", "invalid custom token"));
        FirebaseUser user = users.get(uid);
        boolean isNew = user == null;
        if (isNew) users.put(uid, user = new FirebaseUser(this, uid));
        user.anonymous = false;
        return signIn(user, isNew);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String uid = credentialOwners.get(credential.key());
        if (uid != null) return signIn(users.get(uid), false);
        FirebaseUser user = newUser();
        user.add(credential);
        return signIn(user, true);
    }

    public Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        List<String> methods = new ArrayList<>();
        for (FirebaseUser u : users.values()) if (email.equalsIgnoreCase(u.email)) methods.addAll(u.providers);
        return Tasks.forResult(new SignInMethodQueryResult(methods));
    }

    public void signOut() { setCurrent(null); }

    private FirebaseUser newUser() {
        FirebaseUser user = new FirebaseUser(this, UUID.randomUUID().toString().replace("-", ""));
        users.put(user.getUid(), user);
        return user;
    }

    private Task<AuthResult> signIn(FirebaseUser user, boolean isNew) {
        setCurrent(user);
        return Tasks.forResult(new AuthResult(user, isNew));
    }

    void setCurrent(FirebaseUser user) {
        current = user;
        for (AuthStateListener l : listeners) tell(l);
    }

    /** Tells a listener on the main thread, unless it was removed before the post runs. */
    private void tell(AuthStateListener l) {
        main.post(() -> { if (listeners.contains(l)) l.onAuthStateChanged(this); });
    }
}
