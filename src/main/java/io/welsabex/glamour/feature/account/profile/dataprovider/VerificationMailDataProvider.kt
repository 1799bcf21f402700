/*
 * Runs two request flows as Resource streams: re-requesting a verification mail, and changing the
 * account's e-mail address. For each flow, inputs go into a PublishSubject, and switchMap turns
 * each input into Loading followed by the outcome, dropping a request still in flight when a new
 * input arrives. replay(1).autoConnect(1) lets late observers get the latest state and puts the
 * connection into disposables, which refresh clears. A PublishSubject does not buffer, so inputs
 * sent before the first observer subscribes are lost.
 */
package io.welsabex.glamour.feature.account.profile.dataprovider

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.feature.shared.Result as Resource
import io.welsabex.glamour.feature.shared.toErrorMessage
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.interactor.RequestVerificationMailInteractor
import io.welsabex.glamour.interactor.UpdateUserInteractor
import io.welsabex.glamour.legacy.core.rx.ErrorResourceTransformers
import io.welsabex.glamour.repository.auth.AuthProvider

class VerificationMailDataProvider(
    private val resourcesProvider: ResourcesProvider,
    private val requestVerificationMailInteractor: RequestVerificationMailInteractor,
    private val updateUserInteractor: UpdateUserInteractor,
    private val getUserInteractor: AccountInteractor,
    private val appTracker: GlamourAnalyticsTracker

) : ProfileEditDataProvider {

    private val disposables = CompositeDisposable()

    private val retrySubject = PublishSubject.create<Boolean>()
    /**
     * false resets the state to Success(null). true emits Loading, then runs the interactor's
     * completable and tracks the event on completion. The transformer turns the Unit or an error
     * into a Resource, with the message from toErrorMessage.
     */
    private val requestMailState = retrySubject.switchMap<Resource<Unit?>> {
        if (!it) Observable.just(Resource.Success(null)) else
            Observable.concat(
                Observable.just(Resource.Loading()),
                requestVerificationMailInteractor.deleteUserAccount()
                    .doOnComplete { appTracker.trackRequestedValidateEmail() }
                    .andThen(Observable.just(Unit))
                    .compose(ErrorResourceTransformers.observableTransformer { error -> error.toErrorMessage(resourcesProvider) }))
    }.replay(1).autoConnect(1) { disposables.plusAssign(it) }

    private val mailSubject = PublishSubject.create<String>()
    /**
     * An empty string resets the state to Success(null). Otherwise it emits Loading, takes only
     * the first user from getUser, and updates the account with the new address. It then emits
     * that user's provider, captured before the update; tracking runs only on success.
     */
    private val changeMailState = mailSubject.switchMap<Resource<AuthProvider?>> {
        if (it.isEmpty()) Observable.just(Resource.Success(null)) else {
            Observable.concat(
                Observable.just(Resource.Loading()),
                getUserInteractor.getUser()
                    .firstElement()
                    .flatMapObservable { user ->
                        updateUserInteractor.updateUser(it)
                            .map { user.userAuth.provider }
                            .doOnSuccess { appTracker.trackUpdateEmailSuccess() }
                            .compose(ErrorResourceTransformers.singleTransformer { error -> error.toErrorMessage(resourcesProvider) })
                            .toObservable()
                        }
                    )
        }
    }.replay(1).autoConnect(1) { disposables.plusAssign(it) }

    override fun observeProfile(): Observable<Resource<Unit?>> {
        return requestMailState
    }

    override fun updateName(mail: String) {
        // Tracking runs before the input is pushed, so it counts even calls whose request is later
        // dropped by switchMap.
        appTracker.trackUpdateEmail()
        mailSubject.onNext(mail)
    }

    override fun refresh() {
        disposables.clear()
    }

    override fun save() {
        // Pushing false and an empty string switches both flows to their reset branch, which
        // cancels running requests and leaves Success(null) as the replayed state.
        retrySubject.onNext(false)
        mailSubject.onNext("")
    }

    override fun clearError() {
        // Tracks the send, then triggers a new mail request, which cancels any one still running.
        appTracker.trackSendValidateEmail()
        retrySubject.onNext(true)
    }

    override fun observeAuth(): Observable<Resource<AuthProvider?>> {
        return changeMailState
    }
}
