/*
 * Runs the social sign-up screen, where Facebook and Google sign-in results are passed to
 * RegistrationViewModel, which is built from two of the navigation arguments. onCreate builds the
 * Google client and registers a Facebook callback on the shared callbackManager. onActivityResult
 * sends the Google sign-in result to the view model and gives every other result to
 * callbackManager so the Facebook callback can fire. onCreateView either navigates away at once
 * when skipSignUp is set, or inflates the layout and subscribes to view model streams that start
 * Facebook login or Google sign-in, tint the button and navigate. The Facebook callback is
 * registered in onCreate and removed in onDestroy.
 */
package io.welsabex.glamour.feature.registration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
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
import de.lanvevio.android.R
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.databinding.FragmentRegistrationBinding
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.legacy.core.rx.observeWithLifecycle
import io.welsabex.glamour.legacy.core.rx.subscribeWithLifecycle
import io.welsabex.glamour.legacy.navigation.addNavigateUp
import io.welsabex.glamour.widgets.HighlightLinkMovementMethod
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RegistrationFragment : Fragment() {

    /**
     * Resolved lazily from the fragment arguments, and read before the view model exists because
     * the view model factory below needs them.
     */
    private val args: RegistrationFragmentArgs by navArgs()

    /**
     * parametersOf is positional, so continueToFeed is always passed first and newsLetterChecked
     * second.
     */
    private val registrationViewModel: RegistrationViewModel by viewModel {
        parametersOf(args.continueToFeed, args.newsLetterChecked)
    }

    private val appTracker: AppTracker by inject()

    /**
     * Assigned in onCreate; the getBackEvents handler uses it and so must not run before onCreate.
     */
    private lateinit var googleSignInClient: GoogleSignInClient

    /**
     * The same instance is registered with LoginManager in onCreate and fed results in
     * onActivityResult; without that forwarding the Facebook callback below never receives a
     * result.
     */
    private val callbackManager = CallbackManager.Factory.create()

    private val logTag = RegistrationFragment::class.java.simpleName

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 12345 is the request code used when starting the Google sign-in intent
        if (requestCode == 12345 && resultCode == Activity.RESULT_OK) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in failed, and requireNotNull throws on
                // a null account; both are only logged, so the view model is not called in either
                // case.
                registrationViewModel.signUpWithGoogle(requireNotNull(task.getResult(ApiException::class.java)))
            } catch (apiException: ApiException) {
                Log.e(logTag, apiException.message ?: "")
            } catch (exception: Exception) {
                Log.e(logTag, exception.message ?: "")
            }
        } else if (!callbackManager.onActivityResult(requestCode, resultCode, data)) {
            // Reached when the Google result is not RESULT_OK or when callbackManager does not
            // consume the result, for example a cancelled Google sign-in.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks for an ID token for the web client id resource, plus email and basic profile.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .requestProfile()
            .build()
        googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)
        // Success passes the access token to the view model, while cancel and error are only
        // tracked and logged.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onCancel() {
                appTracker.trackFacebookSignInCancelled()
            }

            override fun onError(exception: FacebookException) {
                appTracker.trackFacebookSignInFail()
                Log.e(logTag, exception.message ?: "")
            }

            override fun onSuccess(loginResult: LoginResult) {
                registrationViewModel.signUpWithFacebook(loginResult.accessToken)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With skipSignUp set, the fragment navigates on with false as the first flag and the
        // other two arguments passed through, and returns no view, so none of the subscriptions
        // below are made.
        if (args.skipSignUp) {
            findNavController().navigate(
                RegistrationDirections.showDirectionsWithFlags(
                    false,
                    args.continueToFeed,
                    args.newsLetterChecked
                )
            )
            return null
        }

        return FragmentRegistrationBinding.inflate(inflater, container, false)
            .also {
                it.setViewModel(registrationViewModel)
                it.lifecycleOwner = viewLifecycleOwner
                it.toolbar.addNavigateUp(
                    parentFragmentManager,
                    R.drawable.ic_close_black_24dp
                )
                it.toolbarLayout.primaryButton.text = resources.getString(R.string.sign_in_title)
                // Each sign-up event reuses the current Facebook token when it exists and has not
                // expired; otherwise it starts a Facebook login, whose result returns through
                // onActivityResult and callbackManager to onSuccess.
                registrationViewModel.getSignUpEvents().doOnNext {
                    val accessToken = AccessToken.getCurrentAccessToken()
                    if (accessToken != null && !accessToken.isExpired) {
                        registrationViewModel.signUpWithFacebook(accessToken)
                    } else {
                        LoginManager.getInstance().logInWithReadPermissions(this, listOf("email,public_profile"))
                    }
                }.subscribeWithLifecycle(
                    viewLifecycleOwner,
                    onError = { Log.e(logTag, it.message ?: "") },
                    onNext = {}
                )
                // The loading flag switches the primary button's icon tint through TermsObserver.
                registrationViewModel.getLoading().observe(
                    viewLifecycleOwner, TermsObserver(it)
                )
                registrationViewModel.getBackEvents().doOnNext {
                    // Signing out first clears the cached Google account, so the sign-in intent
                    // launched next does not reuse it silently.
                    googleSignInClient.signOut()
                    startActivityForResult(googleSignInClient.signInIntent, 12345)
                }.subscribeWithLifecycle(
                    viewLifecycleOwner,
                    onError = { Log.e(logTag, it.message ?: "") },
                    onNext = {}
                )
                registrationViewModel.getNavigationTargets()
                    .observeWithLifecycle(viewLifecycleOwner) { target -> navigateWithAction(target) }
                // Link clicks in the footer text are sent to the view model with their URL instead
                // of being opened here.
                HighlightLinkMovementMethod.createForTextViewsNoLinkify(
                    it.footerText
                ).setClickListenerLambda { _, url -> registrationViewModel.onUrlClicked(url) }
            }.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerCallback in onCreate, so the LoginManager singleton stops calling
        // into this fragment once it is destroyed.
        LoginManager.getInstance().unregisterCallback(callbackManager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
