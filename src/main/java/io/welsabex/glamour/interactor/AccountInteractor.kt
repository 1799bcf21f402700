/*
 * Keeps the current User, combining auth information with profile data, in both a BehaviorSubject
 * and a LiveData. Both are fed from construction onward by combining AuthRepository2's auth-state
 * stream with AuthRepository.currentUser. loadUser fetches a user on demand, and checkEmailUsage
 * looks up sign-in methods. The loyalty and notification calls all go through userCall, which gets
 * an id token, calls the API with the user id and auth header, and parses the JSON body.
 * claimShownPrize claims whatever prize getLoyaltyPrize last stored, so that call must succeed
 * first.
 */
package io.welsabex.glamour.interactor

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.welsabex.glamour.datasource.net.glamour.GlamourApi
import io.welsabex.glamour.datasource.net.glamour.GlamourClaimLoyaltyPrizeResult
import io.welsabex.glamour.datasource.net.glamour.GlamourLoyaltyEventHistory
import io.welsabex.glamour.datasource.net.glamour.GlamourLoyaltyPrize
import io.welsabex.glamour.datasource.net.glamour.GlamourNotification
import io.welsabex.glamour.datasource.net.glamour.GlamourPointEventResult
import io.welsabex.glamour.feature.shared.tagOf
import io.welsabex.glamour.repository.FirebaseTokenHelper
import io.welsabex.glamour.repository.auth.AuthRepository
import io.welsabex.glamour.repository.auth.AuthRepository2
import io.welsabex.glamour.repository.auth.User
import io.welsabex.glamour.repository.auth.UserAuth
import io.welsabex.glamour.repository.billing.BillingRepository
import io.welsabex.glamour.repository.firebase.UserData
import io.welsabex.glamour.repository.glamour.GlamourRepository
import io.welsabex.glamour.repository.JsonHolder
import io.welsabex.glamour.legacy.network.serizlization.JsonParserFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.list
import okio.BufferedSource

class AccountInteractor(
    private val userManager: AuthRepository2,
    private val billingRepository: BillingRepository,
    private val api: GlamourApi,
    private val authRepository: AuthRepository,
    private val glamourRepository: GlamourRepository,
) {

    private val disposables = CompositeDisposable()

    /**
     * A BehaviorSubject replays the latest User to each new subscriber of userObservable.
     */
    private val userSubject = BehaviorSubject.create<User>()

    private val userLiveData = MutableLiveData<User>()

    val userObservable: Observable<User> = userSubject

    val userState: LiveData<User> = userLiveData

    /**
     * Derived from userState, so it changes only when a User is posted there, including through
     * setUser.
     */
    val spamOptIn: LiveData<Boolean> = userState.map { it.userAuth.isAnonymous }

    private val loyaltyOptIn: LiveData<Boolean> = userState.map { it.userData.hasOptInTime() }

    /** The same user stream and opt-in state under the names other callers use. */
    val currentUser: Observable<User> get() = userObservable
    fun getUser(): Observable<User> = userObservable
    fun getSpamOptInLiveData() = spamOptIn

    /**
     * Property initializers and init blocks run in declaration order, so everything observeUser
     * touches must be declared above this block.
     */
    init {
        observeUser()
    }


    private fun observeUser() {

        // combineLatest emits only after both sources have emitted once, then on every change of
        // either. The first source supplies the profile data and purchased IAP ids, and the second
        // supplies the auth part.
        Observables.combineLatest(
            userManager.observeAuthState(),
            authRepository.currentUser
        )
            .map { (userData, auth) -> User(auth, userData, userData.sharedPurchasedIapIds) }
            .distinctUntilChanged()
            .doOnNext {
                userSubject.onNext(it)
                // postValue may be called off the main thread; values posted in quick succession
                // can collapse into the last one.
                userLiveData.postValue(it)
            }
            .subscribeBy(
                onError = {
                    Log.e(tagOf(this), it.message.orEmpty())
                })
            .addTo(disposables)
    }



    /**
     * A blank email, for example "  ", answers an empty list without calling the repository.
     */
    fun checkEmailUsage(email: String): Single<List<String>> =
        if (email.isBlank()) Single.just(emptyList()) else authRepository.getSignInMethods(email)

    /**
     * An empty auth id yields a User with default UserData and no network call. Otherwise the id
     * token is fetched and the profile is awaited with blockingGet inside map. Any failure,
     * whether in the token or the fetch, becomes default UserData, so the Single itself does not
     * fail.
     */
    fun loadUser(auth: UserAuth): Single<User> {
        return if (auth.id.isEmpty()) {
            Single.just(User(auth, UserData()))
        } else {
            authRepository.idToken
                .map { authToken ->
                    glamourRepository.getUser(
                        auth.id,
                        FirebaseTokenHelper.buildAuthHeader(authToken.idToken)
                    )
                        .blockingGet()
                }
                .onErrorReturnItem(UserData())
                .map { user -> User(auth, user, user.sharedPurchasedIapIds) }
        }
    }

    fun refreshAuth() {
        authRepository.observeAuthState()
    }

    /**
     * Posts only to the LiveData; userObservable subscribers do not receive this user.
     */
    fun setUser(user: User) {
        userLiveData.postValue(user)
    }

    /** The prize last loaded by getLoyaltyPrize: the one a claim refers to. */
    private val shownPrize = BehaviorSubject.create<GlamourLoyaltyPrize>()

    /** Calls the API with the signed-in user's id and auth header and parses the JSON answer. */
    private fun <T> userCall(parser: KSerializer<T>, call: (String, String) -> Single<BufferedSource>): Single<T> =
        authRepository.idToken
            .flatMap { call(it.userId, FirebaseTokenHelper.buildAuthHeader(it.idToken)) }
            .map(JsonParserFactory.createParser(parser, JsonHolder.json)::apply)

    /**
     * Like the calls below, this goes through userCall: token, then user id and auth header, then
     * the API, then the parser. A failure at any step fails the returned Single.
     */
    fun getLoyaltyHistory(): Single<GlamourLoyaltyEventHistory> =
        userCall(GlamourLoyaltyEventHistory.serializer()) { id, auth -> api.getLoyaltyTransactions(id, auth) }

    fun getLoyaltyRules(): Single<List<GlamourPointEventResult>> =
        userCall(GlamourPointEventResult.serializer().list) { id, auth -> api.getLoyaltyRules(id, auth) }

    /**
     * On success the prize is stored for claimShownPrize; a failed load leaves any earlier stored
     * prize in place.
     */
    fun getLoyaltyPrize(prizeId: String): Single<GlamourLoyaltyPrize> =
        userCall(GlamourLoyaltyPrize.serializer()) { id, auth -> api.getLoyaltyPrize(id, prizeId, auth) }
            .doOnSuccess { shownPrize.onNext(it) }

    /**
     * firstOrError takes the stored prize at once if one exists; if none was loaded yet, it waits
     * for the next one getLoyaltyPrize stores.
     */
    fun claimShownPrize(): Single<GlamourClaimLoyaltyPrizeResult> =
        shownPrize.firstOrError().flatMap { prize ->
            userCall(GlamourClaimLoyaltyPrizeResult.serializer()) { id, auth -> api.claimLoyaltyPrize(id, prize.id, auth) }
        }

    fun getNotifications(): Single<List<GlamourNotification>> =
        userCall(GlamourNotification.serializer().list) { id, auth -> api.getNotifications(id, auth) }
}
