/*
 * Turns submitted voucher codes into a stream of redemption results for the active card. Each
 * submit or clear pushes a Voucher into a BehaviorSubject, and switchMap drops any redemption
 * still running for the previous value before handling the new one. A non-empty code emits Loading
 * and then the outcome, with errors passed to ErrorResourceTransformers along with a lambda that
 * picks the message text. The result stream replays its latest value to later subscribers,
 * connects on the first subscription, and dispose ends that connection.
 */
package io.welsabex.glamour.feature.voucher.dataprovider

import de.lanvevio.android.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.feature.shared.Result as Resource
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.interactor.ActiveCardInteractor
import io.welsabex.glamour.interactor.CouponRedeemInteractor
import io.welsabex.glamour.legacy.core.rx.ErrorResourceTransformers

class VoucherDataProviderImpl(
    private val resources: ResourcesProvider,
    private val interactor: CouponRedeemInteractor,
    private val activeCardInteractor: ActiveCardInteractor,
    private val appTracker: GlamourAnalyticsTracker
) : VoucherDataProvider {

    companion object {
        /**
         * An empty code means nothing is submitted, and resultState answers it with Success(null)
         * instead of calling the backend.
         */
        private val EMPTY_VOUCHER = Voucher("", "")
    }

    private val disposables = CompositeDisposable()

    /**
     * Starting from EMPTY_VOUCHER means the first subscriber at once receives Success(null).
     */
    private val codeSubject: BehaviorSubject<Voucher> = BehaviorSubject.createDefault(EMPTY_VOUCHER)

    override fun submitVoucher(voucherCode: String, iapId: String) {
        codeSubject.onNext(Voucher(voucherCode, iapId))
    }

    override fun clearVoucher() {
        codeSubject.onNext(EMPTY_VOUCHER)
    }

    override fun dispose() {
        disposables.dispose()
    }

    override fun observeResult(): Observable<Resource<Boolean?>> = resultState

    /**
     * This property must stay declared after codeSubject, because property initializers run top to
     * bottom and this one reads codeSubject.
     */
    private val resultState = codeSubject
        .switchMap { voucher ->
            if (voucher.code.isEmpty())
                Observable.just(Resource.Success<Boolean?>(null))
            else {
                // This runs on every non-empty value, so submitting the same code twice is tracked
                // twice.
                appTracker.trackTappedValidateCoupon()
                Observable.concat<Resource<Boolean?>>(
                    Observable.just(Resource.Loading()),
                    activeCardInteractor.observeActiveCard()
                        .take(1)
                        .flatMap { state ->
                            when (val card = state.entry) {
                                // With no active card this is empty, so concat finishes after
                                // Loading and no success or error follows.
                                null -> Observable.empty<Boolean>()
                                else ->
                                    interactor.redeemCoupon(voucher.code, card.iapId)
                                        .map<Boolean> { (success: Boolean, resultCode) ->
                                            if (!success) {
                                                // Throwing inside map turns a rejected code into a
                                                // stream error that carries the backend result code
                                                // to the transformer below.
                                                throw InvalidVoucherException(resultCode, card.shortCardName)
                                            } else {
                                                appTracker.trackActivatedShoppingCardFromCode(card.iapId)
                                                success
                                            }
                                        }
                                        .toObservable()
                            }
                        }
                        .compose(ErrorResourceTransformers.observableTransformer {
                            if (it is InvalidVoucherException) {
                                // Maps the backend's error codes to user-facing messages
                                when (it.errorCode) {
                                    429 -> R.string.alert_content_ratelimiting
                                    813 -> R.string.voucher_validation_error_code_813
                                    817 -> R.string.voucher_validation_error_817
                                    else -> R.string.voucher_validation_failed
                                }.let { resources.getString(it) }
                            } else {
                                // Any exception other than InvalidVoucherException gets the
                                // generic unknown-error text.
                                resources.getString(R.string.all_error_unknown)
                            }
                        }))
            }
        }
        .replay(1)
        .autoConnect(1) { disposables += it }

    private data class Voucher(val code: String, val iapId: String)

    class InvalidVoucherException(val errorCode: Int, private val cardName: String) : RuntimeException()
}
