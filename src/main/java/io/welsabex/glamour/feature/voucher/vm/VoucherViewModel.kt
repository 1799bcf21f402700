/*
 * Holds the state of the voucher entry screen: it passes codes to the data provider, counts failed
 * validations to decide whether a retry is offered, and exposes navigation in two ways. User
 * actions such as restart and help are pushed into a subject that is merged into navigationStream,
 * while the first successful validation is posted to navigationActions as a one-off event. That
 * success event fires only while navigationStream is subscribed, because the status filter runs
 * inside it.
 */
package io.welsabex.glamour.feature.voucher.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.toLiveData
import de.lanvevio.android.R
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.feature.shared.directions.TrackedDirection
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.feature.voucher.dataprovider.VoucherDataProvider
import io.welsabex.glamour.legacy.core.ResourceStatus
import io.welsabex.glamour.legacy.core.rx.ResourceStatusTransformers
import io.welsabex.glamour.legacy.navigation.LegacyDirection
import io.welsabex.glamour.legacy.navigation.NavigationTarget
import io.welsabex.glamour.legacy.navigation.PopBackStackAction
import io.welsabex.glamour.navigation.NavigationEvent
import io.welsabex.glamour.navigation.Navigator

@Suppress("TooManyFunctions")
class VoucherViewModel(
    private val dataProvider: VoucherDataProvider,
    private val appTracker: AppTracker,
    private val resources: ResourcesProvider
) : ViewModel() {
    /**
     * Lets through only Success results whose data is exactly true, so a Success carrying false or
     * null is dropped.
     */
    private object SuccessFilter : Predicate<Result<Boolean?>> {
        override fun test(it: Result<Boolean?>): Boolean {
            return it is Result.Success && it.data == true
        }
    }

    var attempts: Int = 0
        set(value) {
            field = value
            // Compares the new value, so canRetry stays true for 0, 1 and 2 attempts and turns
            // false at the third failure.
            canRetry.value = attempts < 3
        }

    val canRetry: MutableLiveData<Boolean> = MutableLiveData<Boolean>(true)

    private val mutableNavigationActions: MutableLiveData<NavigationEvent<NavigationTarget>> =
        MutableLiveData()

    val navigationActions: LiveData<NavigationEvent<NavigationTarget>> =
        mutableNavigationActions

    private val navigationSubject = PublishSubject.create<NavigationTarget>()

    /**
     * take(1) ends the status branch after the first success, so a later success does not navigate
     * again, while targets from the subject keep flowing.
     */
    val navigationStream: Observable<NavigationTarget> =
        navigationSubject
            .mergeWith(dataProvider.status
                .filter(SuccessFilter)
                .take(1)
                .flatMap {
                    // postValue is used because this runs on whatever thread status emits on, and
                    // the observeOn below only affects downstream.
                    mutableNavigationActions.postValue(
                        NavigationEvent(
                            LegacyDirection(
                                AppNavigation.voucherSuccessDirection()
                            )
                        )
                    )
                    // The fragment leaves both voucher screens before it takes that direction
                    Observable.empty<NavigationTarget>()
                }
            )
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * toLiveData subscribes only while an observer is active, so failures are counted only then.
     * doOnNext runs after observeOn, on the main thread, where the attempts setter can set
     * canRetry.value.
     */
    val status: LiveData<ResourceStatus> =
        dataProvider.status
            .compose(ResourceStatusTransformers.resourceStatusTransformer())
            .observeOn(AndroidSchedulers.mainThread())
            .toFlowable(BackpressureStrategy.LATEST)
            .doOnNext {
                if (it is ResourceStatus.Failure) {
                    attempts++
                }
            }
            .toLiveData()

    val errorMessage = MutableLiveData<String?>()

    var voucherCode: String = ""
        set(value) {
            field = value
            // Any edit to the code clears the error shown for the previous one.
            errorMessage.value = null
        }

    override fun onCleared() {
        super.onCleared()
        dataProvider.cancel()
    }

    fun restart() {
        // Going through the setter also sets canRetry back to true.
        attempts = 0
        navigationSubject.onNext(PopBackStackAction())
    }

    fun openHelpCenter() {
        navigationSubject.onNext(
            TrackedDirection(
                AppNavigation.webViewDirection(),
                navigatorExtras = Navigator.WebNavigator("https://support.example/help/de"),
                track = {
                    appTracker.trackOpenedSupportEmailFromCouponValidationFailure()
                }
            )
        )
    }

    fun reload() {
        dataProvider.reload()
    }

    @Suppress("MagicNumber")
    fun submitCode(code: String) {
        // Codes shorter than three characters never reach the provider; for example, "AB" only
        // shows the invalid-code message.
        if (code.length < 3) {
            errorMessage.value = resources.getString(R.string.voucher_error_code_invalid)
        } else {
            dataProvider.submitVoucherCode(code, "")
        }
    }
}
