/*
 * Runs the sign-in screen. It binds the layout to a SignInViewModel built with the optional
 * navigation token, turns view-model events into navigation or the Facebook login flow, and
 * reports screen lifecycle steps to the tracker. The Facebook callback manager lives from onCreate
 * to onDestroy, while the view binding exists only between onCreateView and onDestroyView.
 * Activity results reach the login manager through callbackManager, and a back-press callback
 * picks between sign-in and popping the back stack from the current screen state.
 */
package io.welsabex.glamour.feature.auth.signin.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.observe
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import de.lanvevio.android.R
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.databinding.FragmentSignInBinding
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.feature.auth.signin.vm.SignInViewModel
import io.welsabex.glamour.legacy.InsetsHelper
import io.welsabex.glamour.legacy.core.rx.subscribeMaybe
import io.welsabex.glamour.legacy.core.rx.subscribeObservable
import io.welsabex.glamour.legacy.navigation.addNavigateUp
import io.welsabex.glamour.widgets.HighlightLinkMovementMethod
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SignInFragment : Fragment() {

    private val args: SignInFragmentArgs by navArgs()
    /**
     * The token from the navigation arguments is handed to the view model as its construction
     * parameter, so it is fixed for the life of the view model.
     */
    private val viewModel: SignInViewModel by viewModel { parametersOf(args.token) }
    private val appTracker : AppTracker by inject()

    private var callbackManager: CallbackManager? = null
    /**
     * Cleared in onDestroyView so the fragment does not hold the old view tree while it sits on
     * the back stack, and later code reaches it through safe calls.
     */
    private var binding: FragmentSignInBinding? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results that the Facebook manager reports as unhandled go to the default handling.
        // While callbackManager is null the comparison is false, so such a result goes nowhere.
        if (callbackManager?.onActivityResult(requestCode, resultCode, data) == false) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callbackManager = CallbackManager.Factory.create()
        // Registered once per fragment instance and removed again in onDestroy, which matches the
        // lifetime of callbackManager.
        LoginManager.getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                }

                override fun onCancel() {
                    appTracker.trackFacebookSignInCancelled()
                }

                override fun onError(exception: FacebookException) {
                    appTracker.trackFacebookSignInFail()
                    // A failure is tracked and then logged, with an empty message when the
                    // exception has none.
                    Log.e(this::class.simpleName, exception.message ?: "")
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignInBinding.inflate(inflater, container, false).also {
            it.toolbar.addNavigateUp(parentFragmentManager, R.drawable.ic_arrow_back_black_24dp)
        }
        // Safe here because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        LoginManager.getInstance().unregisterCallback(callbackManager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        appTracker.navigateToLogin()
    }

    override fun onStop() {
        super.onStop()
        // When the view still exists, insets are applied to its root before the close of the login
        // screen is tracked.
        binding?.apply {
            InsetsHelper.applyInsets(root)
        }
        appTracker.trackCloseLogin()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@SignInFragment.viewModel)
            HighlightLinkMovementMethod.createForTextViewsNoLinkify(rememberCheckBox)
                .setClickListenerLambda { _, url -> this@SignInFragment.viewModel.handleUrl(url) }
        }
        // Runs every time the view is created, including on return from the back stack.
        viewModel.onSignInWithToken()

        viewModel.screenState.observe(viewLifecycleOwner){
            // Insets are applied again only for states that report themselves visible.
            if (it.isVisible){
                binding?.let { binding -> InsetsHelper.applyInsets(binding.root) }
            }
        }

        viewModel.firstNavigationAction.subscribeMaybe( viewLifecycleOwner){
            navigateWithAction(it)
        }

        viewModel.unitEvents.subscribeObservable(viewLifecycleOwner) {
            // Reuse a still valid Facebook session, otherwise start the Facebook login
            AccessToken.getCurrentAccessToken()?.also {
                if (!it.isExpired) {
                    viewModel.onFacebookToken(it)
                    return@subscribeObservable
                }
            }
            LoginManager.getInstance().logIn(this, listOf("email,public_profile"))
        }

        // The callback is tied to the view lifecycle. When the state is dismissed, back starts
        // sign-in instead of leaving. A null state counts as not dismissed and pops the back
        // stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            (if (viewModel.screenState.value?.isDismissed == true) viewModel.onSignInClicked() else findNavController().popBackStack())
        }

    }
}
