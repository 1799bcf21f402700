// Stands in for Google Sign-In's GoogleSignInClient (play-services-auth): the intent that starts a sign-in.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) { this.context = context; this.options = options; }

    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN).setPackage(context.getPackageName()).putExtra("serverClientId", options.serverClientId);
    }

    /** No account is kept between sign-ins here, so signing out only completes. */
    public Task<Void> signOut() { return Tasks.forResult(null); }
}
