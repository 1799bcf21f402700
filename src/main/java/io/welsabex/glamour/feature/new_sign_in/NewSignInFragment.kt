/*
 * A fragment that signs the user in with Google or Facebook. It turns the view model's click
 * streams into the matching sign-in flow and passes the token each flow returns back to
 * SignInViewModel. Google sign-in starts an activity for RC_SIGN_IN, and onActivityResult reads
 * the ID token from its result. Facebook results come through the same onActivityResult, go to
 * callbackManager, and reach the LoginManager callback registered in onCreate. Navigation happens
 * only when the view model emits an action on firstNavigation.
 */
package io.welsabex.glamour.feature.new_sign_in

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import de.lanvevio.android.R
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.databinding.FragmentNewSignInBinding
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.legacy.core.rx.subscribeMaybe
import io.welsabex.glamour.legacy.core.rx.subscribeObservable
import io.welsabex.glamour.legacy.navigation.addNavigateUp
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewSignInFragment : Fragment() {

    private val callbackManager = CallbackManager.Factory.create()

    private val logTag = NewSignInFragment::class.simpleName

    private val signInViewModel: SignInViewModel by viewModel()

    private val appTracker: AppTracker by inject()

    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var firebaseAuth: FirebaseAuth

    /**
     * Results with RC_SIGN_IN belong to the Google flow. Every other result is passed to
     * callbackManager, which delivers Facebook login outcomes to the callback registered in
     * onCreate.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_SIGN_IN && resultCode == Activity.RESULT_OK) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when Google sign-in failed. requireNotNull throws
                // IllegalArgumentException when the account has no ID token, and the generic catch
                // below handles it. In both cases the error is only logged and no sign-in call is
                // made.
                val account = task.getResult(ApiException::class.java)!!
                signInViewModel.signInWithGoogle(requireNotNull(account.idToken))
            } catch (e: ApiException) {
                Log.e(logTag, e.message ?: "")
            } catch (e: Exception) {
                Log.e(logTag, e.message ?: "")
            }
        } else if (requestCode == RC_SIGN_IN && resultCode != Activity.RESULT_OK) {
            // A Google sign-in that returns without RESULT_OK, such as one the user cancelled,
            // resets the view model instead of signing in.
            signInViewModel.resetStateAfterNavigation()
        }
        else {
            callbackManager.onActivityResult(requestCode, resultCode, data)
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAuth = Firebase.auth
        // The ID token is requested with the web client ID so that account.idToken can be filled
        // in when onActivityResult reads it.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .requestProfile()
            .build()
        googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)
        // The callback is registered once for each fragment instance, so it outlives view
        // recreation. onDestroy removes it.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onCancel() {
                appTracker.trackFacebookSignInCancelled()

                // Only a cancel resets the view model state. onError below just tracks the failure
                // and logs it.
                signInViewModel.resetState()
            }

            override fun onError(exception: FacebookException) {
                appTracker.trackFacebookSignInFail()
                Log.e(logTag, exception.message ?: "")
            }

            override fun onSuccess(loginResult: LoginResult) {
                signInViewModel.signInWithFacebook(loginResult.accessToken)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentNewSignInBinding.inflate(inflater, container, false)
        binding.setViewModel(signInViewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)

        binding.toolbar.addNavigateUp(parentFragmentManager, R.drawable.ic_close_black_24dp)

        signInViewModel.facebookClicks.doOnNext {
            // A current token that has not expired is reused directly. A missing or expired token
            // starts the Facebook login flow, whose result comes back through onActivityResult and
            // callbackManager.
            val accessToken = AccessToken.getCurrentAccessToken()

            when {
                accessToken == null || accessToken.isExpired -> LoginManager.getInstance().logInWithReadPermissions(
                    this,
                    listOf("email, public_profile")
                )

                // This branch is reached only with a token that is not null and not expired,
                // because the first branch catches every other case.
                accessToken != null -> {
                    signInViewModel.signInWithFacebook(accessToken)
                }
            }
        }.subscribeObservable(
            viewLifecycleOwner,
            { Log.e(logTag, it.message ?: "") }
        ) {
        }

        signInViewModel.googleClicks.doOnNext {
            // signOut clears the Google account that was signed in before the sign-in intent is
            // launched.
            googleSignInClient.signOut()

            startActivityForResult(googleSignInClient.signInIntent, RC_SIGN_IN)

        }.subscribeObservable(
            viewLifecycleOwner,
            { Log.e(logTag, it.message ?: "") }
        ) {
        }

        signInViewModel.firstNavigation
            .subscribeMaybe(viewLifecycleOwner) {
                // The fragment navigates with whatever action the view model emits on
                // firstNavigation.
                navigateWithAction(it)
            }

        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()
        // This matches the registerCallback call in onCreate.
        LoginManager.getInstance().unregisterCallback(callbackManager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * onActivityResult uses this request code to pick out the Google sign-in result from
         * Facebook results.
         */
        private const val RC_SIGN_IN = 12345
    }
}
