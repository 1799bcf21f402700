/*
 * Backs an address confirmation screen with two parts. First, three click callbacks push Unit into
 * matching PublishSubjects, which replay nothing, so observers must subscribe before clicks
 * arrive. Second, the account's user stream is mapped by AddressListMapper, turned into a Flowable
 * and exposed as LiveData for a list whose rows ConfirmAddressBinding lays out by position.
 */
package io.welsabex.glamour.feature.feed.vm

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.lanvevio.android.R
import io.reactivex.BackpressureStrategy
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.repository.auth.AuthUser
import io.welsabex.glamour.repository.firebase.UserData
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

class ConfirmAddressViewModel(private val getUserInteractor: AccountInteractor) : ViewModel() {

    val primaryClicks = PublishSubject.create<Unit>()
    val secondaryClicks = PublishSubject.create<Unit>()
    val tertiaryClicks = PublishSubject.create<Unit>()

    val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * If the LiveData falls behind, only the newest user value is kept. LiveDataReactiveStreams
     * subscribes to the stream only while the LiveData has active observers.
     */
    val users: LiveData<List<UserData>> =
        LiveDataReactiveStreams.fromPublisher(getUserInteractor.userObservable
            .map(AddressListMapper)
            .toFlowable(BackpressureStrategy.LATEST)
        )

    val itemBinding: OnItemBind<UserData> = ConfirmAddressBinding

    fun onTertiaryClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        tertiaryClicks.onNext(Unit)
    }

    fun onSecondaryClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        secondaryClicks.onNext(Unit)
    }

    fun onPrimaryClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        primaryClicks.onNext(Unit)
    }

    object ConfirmAddressBinding : OnItemBind<UserData> {
        override fun onItemBind(itemBinding: ItemBinding<Any>, position: Int, item: UserData) {
            // 33 is the generated data binding variable id
            itemBinding.set(
                33, when (position) {
                    // Positions 0 and 1 get their own layouts, and position 2 and any later one
                    // fall through to the third.
                    0 -> R.layout.item_confirm_address_1
                    1 -> R.layout.item_confirm_address_2
                    else -> R.layout.item_confirm_address_3
                }
            )
        }
    }

    /**
     * Repeats the same userData three times, so each of the three position-based layouts in
     * ConfirmAddressBinding gets exactly one row.
     */
    object AddressListMapper : Function<AuthUser, List<UserData>> {

        override fun apply(it: AuthUser) = listOf(
            it.userData,
            it.userData,
            it.userData
        )
    }
}
