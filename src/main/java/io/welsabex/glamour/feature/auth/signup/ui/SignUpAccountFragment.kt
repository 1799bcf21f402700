/*
 * Signs the user up with a Facebook access token that is handed to SignUpViewModel. The Facebook
 * callback is registered in onCreate and removed in onDestroy. Login results arrive through
 * onActivityResult and the callback manager, whose onSuccess passes the token on. After the view
 * is created, the view model is bound to the layout and its streams drive navigation, inset
 * clearing and retries, which reuse a valid token or start a new login. Back presses skip sign-up
 * or navigate up, depending on the last result.
 */
package io.welsabex.glamour.feature.auth.signup.ui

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
import io.welsabex.glamour.databinding.FragmentSignUpAccountBinding
import io.welsabex.glamour.feature.auth.signup.vm.SignUpViewModel
import io.welsabex.glamour.legacy.core.rx.subscribeMaybe
import io.welsabex.glamour.legacy.core.rx.subscribeObservable
import io.welsabex.glamour.legacy.navigation.addNavigateUp
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.legacy.InsetsHelper
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SignUpAccountFragment : Fragment() {

    private val args: SignUpAccountFragmentArgs by navArgs()
    /**
     * The request from the navigation arguments is passed as the view model's parameter, so args
     * must be readable when viewModel is first used.
     */
    private val viewModel: SignUpViewModel by viewModel { parametersOf(args.request) }
    private val appTracker: AppTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AppTracker>() }
    private var binding: FragmentSignUpAccountBinding? = null

    private var facebookCallbackManager: CallbackManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        facebookCallbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(
            facebookCallbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onCancel() {}
                override fun onError(exception: FacebookException) {
                    Log.e(this::class.simpleName, exception.message ?: "")
                }

                // A fresh login reaches sign-up through this call; the retry branch below makes
                // the same call when a valid token already exists.
                override fun onSuccess(loginResult: LoginResult) {
                    viewModel.signUpWithToken(loginResult.accessToken)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val callbackManager = facebookCallbackManager
        // The manager sees the result first, and super runs only when the manager exists and
        // returns false for this result.
        if (callbackManager != null && !callbackManager.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerCallback in onCreate, so the shared LoginManager instance stops
        // calling into this fragment once it is destroyed.
        LoginManager.getInstance().unregisterCallback(facebookCallbackManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in the field so later callbacks can reach it; onDestroyView sets it
        // back to null.
        val binding = FragmentSignUpAccountBinding.inflate(inflater, container, false).also {
            this.binding = it
        }
        binding.toolbar.addNavigateUp(parentFragmentManager, R.drawable.ic_arrow_back_black_24dp)

        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // The safe calls matter because binding is null after onDestroyView.
        binding?.root?.let { InsetsHelper.clearInsets(it) }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so each return to this screen reports the event again.
        appTracker.navigateToRegistrationUserData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            setViewModel(this@SignUpAccountFragment.viewModel)
            // Layout expressions then follow the view's lifecycle rather than the fragment's.
            lifecycleOwner = viewLifecycleOwner
            executePendingBindings()
        }

        // Each subscription is tied to viewLifecycleOwner, so it ends with the view and is made
        // again when the view is recreated.
        viewModel.navigationEvents
            .subscribeMaybe(viewLifecycleOwner) {
                navigateWithAction(it)
            }

        viewModel.signUpResult.observe(viewLifecycleOwner) { state ->
            if (state.isVisible) {
                binding?.root?.let { InsetsHelper.clearInsets(it) }
            }
        }

        viewModel.retrySignal.subscribeObservable(viewLifecycleOwner) {
            // A cached token that has not expired is reused; otherwise a new login starts, and its
            // result comes back through onActivityResult to the callback registered in onCreate.
            val accessToken = AccessToken.getCurrentAccessToken()
            if (accessToken == null || accessToken.isExpired) {
                LoginManager.getInstance()
                    .logInWithReadPermissions(this, listOf("email,public_profile"))
            } else {
                viewModel.signUpWithToken(accessToken)
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            // Only an explicit true calls skipSignUp; a false flag, or no result yet (null value),
            // navigates up.
            if (viewModel.signUpResult.value?.isDismissed == true) {
                viewModel.skipSignUp()
            } else {
                findNavController().navigateUp()
            }
        }
    }
}
