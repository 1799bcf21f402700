/*
 * Turns text recognized by a camera scan into a voucher redemption for the user's active card, and
 * reports the result through one-shot LiveData events. onScannedText counts repeated readings of
 * the same code. Once a code repeats often enough, unlockVoucher takes one active-card value,
 * redeems the code through the nested mappers and sends success, failure or an empty result to
 * message and close events. The isProcessing flag, shared by both methods, makes scans ignored
 * while a redemption runs. getCameraProvider separately publishes the camera provider once its
 * future resolves.
 */
package io.welsabex.glamour.feature.voucher_gateway

import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.common.util.concurrent.ListenableFuture
import de.lanvevio.android.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.feature.shared.tagOf
import io.welsabex.glamour.feature.voucher.dataprovider.VoucherDataProviderImpl
import io.welsabex.glamour.interactor.ActiveCardInteractor
import io.welsabex.glamour.interactor.CouponRedeemInteractor
import io.welsabex.glamour.interactor.PremiumAccess
import io.welsabex.glamour.legacy.navigation.LegacyDirection
import io.welsabex.glamour.legacy.navigation.NavigationTarget
import io.welsabex.glamour.navigation.NavigationEvent
import io.welsabex.glamour.repository.glamour.Card
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

class VoucherGatewayViewModel(
	private val getActiveCardInteractor: ActiveCardInteractor,
	private val unlockCardWithVoucherInteractor: CouponRedeemInteractor,
	private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
	private val appTracker: GlamourAnalyticsTracker,
	private val mainExecutor: Executor
) : ViewModel() {

	/**
	 * Holds the redemption subscriptions so onCleared can dispose them together with the
	 * ViewModel.
	 */
	private val disposables = CompositeDisposable()
	private val activeCardSubject = PublishSubject.create<Unit>()
	/**
	 * Code from the most recent matching scan; it is reset to null when a redemption starts, so
	 * the next reading counts from one again.
	 */
	private var lastVoucherCode: String? = null
	private var repeatCount = 0
	/**
	 * Set when unlockVoucher starts and cleared when its stream errors, emits or completes; while
	 * it is set, onScannedText returns early.
	 */
	private var isProcessing = false

	/**
	 * Exposes the subject without onNext access; each close click emits one Unit here.
	 */
	val events: Observable<Unit> = activeCardSubject

	val navigation = MutableLiveData<NavigationEvent<Unit>>()
	val legacyNavigation = MutableLiveData<NavigationEvent<NavigationTarget>>()
	val errorMessageRes = MutableLiveData<NavigationEvent<Int>>()
	val errorText = MutableLiveData<NavigationEvent<String>>()
	val closeEvent = MutableLiveData<NavigationEvent<Unit>>()

	private val cameraProviderLiveData = MutableLiveData<ProcessCameraProvider>()

	fun onScannedText(text: List<String>) {
		// Only the first line starting with "APP-" counts, and lists without one change no state.
		// For example, readings A, A, B, B, B, B redeem B on the sixth call, because switching to
		// B resets the count to one.
		text.firstOrNull { it.startsWith("APP-") }?.let { code ->
			if (isProcessing) return

			// the same code has to be read four times in a row before it is redeemed
			if (lastVoucherCode != code) {
				lastVoucherCode = code
				repeatCount = 1
			} else {
				repeatCount++
			}
			if (repeatCount >= 4) {
				lastVoucherCode = null
				unlockVoucher(code)
			}
		}
	}


	private fun unlockVoucher(code: String) {
		appTracker.trackTappedValidateCoupon()
		navigation.value = NavigationEvent(Unit)
		isProcessing = true
		// take(1) limits the redemption to the current active card, so later card changes start no
		// second redeem. Results are observed on the main thread because the callbacks set
		// LiveData values directly.
		getActiveCardInteractor.observeActiveCard()
			.take(1)
			.flatMap(ActiveCardVoucherMapper(code))
			.observeOn(AndroidSchedulers.mainThread())
			.subscribeBy(
				onError = {
					appTracker.trackCodeScanFailed()
					Log.e(tagOf(this), it.message ?: "")
					isProcessing = false
					// 429: too many requests
					if (it is VoucherDataProviderImpl.InvalidVoucherException && it.errorCode == 429) {
						errorMessageRes.value = NavigationEvent(R.string.alert_content_ratelimiting)
					} else {
						// Any other error, including an invalid voucher with a different code,
						// passes the code to the legacy voucher dialog.
						legacyNavigation.value =
							NavigationEvent(LegacyDirection(AppNavigation.showVoucherDialog(code)))
					}
					closeEvent.value = NavigationEvent(Unit)
				},
				onNext = { (isValid, formattedCardNameAndMonth) ->
					isProcessing = false
					if (!isValid) {
						appTracker.trackCodeScanFailed()
						errorMessageRes.value = NavigationEvent(R.string.voucher_validation_failed)
						closeEvent.value = NavigationEvent(Unit)
					} else {
						appTracker.trackCodeScanSuccessful()
						// On success the label, the card's short name followed by month and year,
						// travels through errorText.
						errorText.value = NavigationEvent(formattedCardNameAndMonth)

					}
				},
				onComplete = {
					if (isProcessing) {
						isProcessing = false
						closeEvent.value = NavigationEvent(Unit)
					}
				}
			).addTo(disposables)
	}

	override fun onCleared() {
		// Stops a pending redemption so its callbacks no longer write to this ViewModel's
		// LiveData.
		disposables.dispose()
		super.onCleared()
	}

	fun getCameraProvider(): LiveData<ProcessCameraProvider> {
		// Each call adds another listener to the same future. The listener runs on mainExecutor
		// and leaves the LiveData unset if the future fails or is interrupted.
		cameraProviderFuture.addListener(
			Runnable {
				try {
					cameraProviderLiveData.value = cameraProviderFuture.get()
				} catch (e: ExecutionException) {
					Log.e(tagOf(this), "Unhandled exception: ${e.message}")

				} catch (e: InterruptedException) {
					Log.e(tagOf(this), "Unhandled exception: ${e.message}")
				}
			}, mainExecutor
		)
		return cameraProviderLiveData
	}

	fun showLegacyScreen() {
		legacyNavigation.value = NavigationEvent(LegacyDirection(AppNavigation.showVoucherGateway()))
	}

	fun onCloseClicked() {
		// Emits one Unit to subscribers of events, then records the tap.
		activeCardSubject.onNext(Unit)
		appTracker.trackTappedScanCode()
	}


	/**
	 * Maps the single active-card value to the redemption stream for the scanned code, tagged with
	 * the "scanner" source.
	 */
	private inner class ActiveCardVoucherMapper(private val code: String) :
		Function<PremiumAccess, Observable<Pair<Boolean, String>>> {

		override fun apply(activeCard: PremiumAccess): Observable<Pair<Boolean, String>> {
			// A card without an entry emits nothing and only completes.
			return activeCard.entry?.let { card ->
				unlockCardWithVoucherInteractor.redeemCoupon(code, card.iapId, "scanner")
					.map(VoucherResultMapper(card))
					.toObservable()
			} ?: Observable.empty()
		}

		private inner class VoucherResultMapper(private val purchasable: Card.Purchasable) :
			Function<Pair<Boolean, Int>, Pair<Boolean, String>> {
			/**
			 * A failed result is thrown as InvalidVoucherException carrying its error code, so it
			 * reaches onError and its 429 check; a valid result is tracked and paired with a
			 * display label.
			 */
			override fun apply(result: Pair<Boolean, Int>): Pair<Boolean, String> {
				val (isValid, errorCode) = result
				if (!isValid) {
					throw VoucherDataProviderImpl.InvalidVoucherException(errorCode, purchasable.shortCardName)
				}
				appTracker.trackActivatedShoppingCardFromCode(purchasable.iapId)
				// The pattern gives a two-digit month and a four-digit year, so month 3 prints as
				// "03".
				val formater = SimpleDateFormat("MM yyyy", Locale.getDefault())
				val formattedCardNameAndMonth = "${purchasable.shortCardName} ${formater.format(purchasable.availableTo)}"
				return Pair(isValid, formattedCardNameAndMonth)
			}
		}
	}
}
