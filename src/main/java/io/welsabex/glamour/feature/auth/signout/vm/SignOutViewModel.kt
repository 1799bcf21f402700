/*
 * Turns the data provider's streams into LiveData for a data-bound screen. The user stream yields
 * the signed-in flag and either a greeting or a success message. Both provider streams are merged
 * into one status for navigation, and signOut() only forwards the request.
 */
package io.welsabex.glamour.feature.auth.signout.vm

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.navigation.Navigation
import io.reactivex.BackpressureStrategy
import de.lanvevio.android.R
import io.welsabex.glamour.feature.auth.signout.dataprovider.SignOutDataProvider
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.legacy.core.ResourceStatus
import io.welsabex.glamour.legacy.core.rx.ResourceStatusTransformers

class SignOutViewModel(private val dataProvider: SignOutDataProvider,
                       private val resources: ResourcesProvider) : ViewModel() {

    /**
     * Results without data are dropped, so message and isSignedIn update only when a user value
     * arrives. LATEST keeps just the newest item if the observer falls behind.
     */
    private val userLiveData = LiveDataReactiveStreams.fromPublisher(
            dataProvider.observeSignOut()
                    .filter { it.data != null }
                    .map { it.data!! }
                    .toFlowable(BackpressureStrategy.LATEST)
    )

    private val isSignedInLiveData = userLiveData.map { !it.userAuth.isAnonymous }

    private val messageLiveData = userLiveData.map {
        if (it.userAuth.isAnonymous) {
            resources.getString(R.string.sign_out_successful)
        } else {
            // A null name is formatted as an empty string.
            resources.getString(R.string.sign_out_intro, it.userData.name ?: "")
        }
    }

    /**
     * This is the only subscriber to observeSignOutError() here, so signOut() takes effect only
     * while navigation is observed; it subscribes to observeSignOut() separately from
     * userLiveData.
     */
    private val navigationLiveData = LiveDataReactiveStreams.fromPublisher(
            dataProvider.observeSignOut()
                    .compose(ResourceStatusTransformers.resourceStatusTransformer())
                    .mergeWith(
                            dataProvider.observeSignOutError()
                                    .compose(ResourceStatusTransformers.resourceStatusTransformer())
                    )
                    .toFlowable(BackpressureStrategy.LATEST)
    )

    val message: LiveData<String>
        get() = messageLiveData

    val isSignedIn: LiveData<Boolean>
        get() = isSignedInLiveData

    val navigation: LiveData<ResourceStatus>
        get() = navigationLiveData

    fun signOut() {
        dataProvider.signOut()
    }

    fun navigateBack(view: View) {
        Navigation.findNavController(view).navigateUp()
    }
}
