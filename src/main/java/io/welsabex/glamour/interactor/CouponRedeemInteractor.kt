/*
 * Redeems a coupon for the current user: the first emitted user and a fresh auth token feed a
 * server validation call, and a valid result then records the product id on the user document
 * before the Single emits. Analytics is tracked for success, for an invalid result and for any
 * error in the chain.
 */
package io.welsabex.glamour.interactor

import io.reactivex.Completable
import io.reactivex.Single
import io.welsabex.glamour.datasource.net.glamour.GlamourPatchUser
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.repository.FirebaseTokenHelper
import io.welsabex.glamour.repository.auth.AuthRepository
import io.welsabex.glamour.repository.glamour.GlamourRepository
import io.welsabex.glamour.repository.user.UserRepository

class CouponRedeemInteractor(
    private val getUserInteractor: AccountInteractor,
    private val repository: GlamourRepository,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val appTracker: GlamourAnalyticsTracker
) {

    /**
     * return (valid, coins) – If valid is true coins will contain the amount of coins we got for the coupon
     */
    fun redeemCoupon(code: String, iapId: String, inputMethodType: String = "manual"): Single<Pair<Boolean, Int>> = getUserInteractor.userObservable.firstOrError()
        .flatMap { user ->
            authRepository.userToken
                .flatMap { token ->
                    repository.validateCoupon(
                        userId = user.userAuth.id,
                        token = FirebaseTokenHelper.buildAuthHeader(token.idToken),
                        couponId = code,
                        productId = iapId,
                        inputMethodType = inputMethodType
                    )
                }.flatMap { result ->
                    val isValid = (!result.boughtProducts.isNullOrEmpty())
                    // The amount is read from result.code separately from validity, with null
                    // becoming 0.
                    val amount = result.code ?: 0

                    val action: Completable = if (isValid) {
                        // This is tracked as soon as the result arrives, before the user update
                        // runs; if that update then fails, doOnError below also tracks a failure.
                        appTracker.trackValidateCouponSucceeded(iapId)
                        // success: add the product id to the user doc, anonymous users also store it locally
                        userRepository.updateUser(GlamourPatchUser(boughtProducts = (user.userData.sharedPurchasedIapIds + iapId).toList()))
                            .flatMapCompletable {
                                // Anonymous users also get the purchase saved locally, and only
                                // after the remote update has succeeded.
                                if (user.userAuth.isAnonymous) {
                                    userRepository.saveLocalPurchase(iapId)
                                } else {
                                    Completable.complete()
                                }
                            }
                    } else {
                        appTracker.trackValidateCouponFailed(iapId)
                        Completable.complete()
                    }
                    // The pair is emitted only after the action completes; for example, a valid
                    // coupon with code 50 gives (true, 50).
                    action.andThen(Single.just(isValid to amount))
                }
        }.doOnError { appTracker.trackValidateCouponFailed(iapId) }
}
