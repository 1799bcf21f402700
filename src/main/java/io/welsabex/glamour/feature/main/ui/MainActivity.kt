/*
 * Hosts the navigation graph and sends incoming intents and view-model events to it. onCreate
 * waits on configFailed: true shows the error screen, while false runs observeViewModel, which
 * wires navigation, the privacy-changed screens, the first intent and the IRL session. Later
 * intents from onNewIntent are routed only when forceUpdateRequired is false, and back closes the
 * activity while the force-update screen is shown.
 */
package io.welsabex.glamour.feature.main.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.lifecycle.observe
import androidx.navigation.findNavController
import com.adyen.checkout.dropin.DropIn
import de.lanvevio.android.R
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.databinding.ActivityMainBinding
import io.welsabex.glamour.feature.ActivityLifecycleState
import io.welsabex.glamour.feature.shared.directions.toNavigationTarget
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity() {
  private val viewModel: MainActivityViewModel by viewModel()
  private val activityLifecycleState: ActivityLifecycleState by inject()
  private val irlWrapper: IRLSessionWrapper by inject()
  private val appTracker: AppTracker by inject()

  private val navController: NavController by lazy { findNavController(R.id.nav_host_fragment) }

  private lateinit var binding: ActivityMainBinding

  /**
   * The data uri is tried first, with the type extra as the fallback. The fallback runs when the
   * whole let yields null: either data is null or no branch navigated.
   */
  private fun handleIntent(newIntent: Intent) {
    newIntent.data?.let { uri ->
      when {
        "loginuser".equals(uri.authority, ignoreCase = true) -> {
          // A missing token makes this chain null, so a loginuser uri without a token falls
          // through to the type extra.
          uri.getQueryParameter("token")
            ?.let(AppNavigation.Companion::signInWithToken)
            ?.run(navController::navigate)
        }
        else -> uri.toString().toNavigationTarget(appTracker)
          ?.run { navigate(findNavController(R.id.nav_host_fragment)) }
      }
      // Falls back to the "type" extra when the data uri led nowhere
    } ?: newIntent.getStringExtra("type")
      ?.toNavigationTarget(appTracker)
      ?.run { navigate(navController) }
  }

  private fun showForceUpdate() {
    navController.navigate(R.id.showForceUpdate)
  }

  private fun observeViewModel(savedInstanceState: Bundle?) {
    viewModel.also {
      it.navigationEvents.observe(this) { event ->
        event.getContentIfNotHandled()?.let { intent -> startActivity(intent) }
      }
      // Each new date is passed as epoch millis to the privacy-changed screen, with termsMode
      // false for lastSyncDate and true for lastUpdate.
      it.lastSyncDate.observe(this) { navController.navigate(AppNavigation.showPrivacyChanged(it.toDate().time, termsMode = false)) }
      it.lastUpdate.observe(this) { navController.navigate(AppNavigation.showPrivacyChanged(it.toDate().time, termsMode = true)) }

      // Only on a fresh creation, so a recreated activity does not replay the intent it was
      // launched with.
      if (savedInstanceState == null && intent != null) {
        handleIntent(intent)
      }
    }

    // Reached only after config succeeded, and start itself does nothing unless the tracker is
    // enabled.
    irlWrapper.start(this)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only a non-null Drop-in result is forwarded to the view model's dropInFlow.
    DropIn.handleActivityResult(requestCode, resultCode, data)?.let(viewModel::setDropInValue)
  }

  override fun onBackPressed() {
    // On the force-update screen, back finishes the activity instead of popping, so the user
    // cannot get behind that screen.
    if (navController.currentDestination?.id != R.id.forceUpdateFragment) {
      super.onBackPressed()
    } else {
      finish()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityMainBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // Lets content draw behind the system bars, with a layout that stays stable as they show or
    // hide.
    window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    binding.run {
      lifecycleOwner = this@MainActivity
      setViewModel(this@MainActivity.viewModel)
    }

    // All other setup waits on this flag, so nothing is observed and no intent is handled until
    // config has reported.
    viewModel.configFailed.observe(this) {
      if (it) {
        navController.navigate(AppNavigation.showErrorFragment())
      } else {
        observeViewModel(savedInstanceState)
      }
    }

    viewModel.forceUpdateRequired.observe(this) {
      if (it == true) showForceUpdate()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    irlWrapper.stop()
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    // Only an explicit false passes, so while the value is still null an incoming intent is
    // dropped just as it is when an update is forced.
    if (viewModel.forceUpdateRequired.value == false) {
      intent?.run(::handleIntent)
    }
  }

  override fun onResume() {
    super.onResume()
  }

  override fun onStart() {
    super.onStart()
    // Marks the app active while started, and onStop reverses this, and asks the IRL wrapper to
    // track the page on each start.
    activityLifecycleState.activate()
    irlWrapper.trackPage()
  }

  override fun onStop() {
    super.onStop()
    activityLifecycleState.deactivate()
  }

  override fun onSupportNavigateUp() = navController.navigateUp()
}
