/*
 * Keeps the user's favourite articles in LiveData. On construction it subscribes to the auth user
 * stream: anonymous users get an empty list, and signed-in users get the list the repository
 * returns. toggleFavorite and clearFavorites change only the local list. syncFavorites sends the
 * current article ids as a user patch, so local changes reach the server only after it is called.
 */
package io.welsabex.glamour.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.welsabex.glamour.datasource.net.glamour.GlamourPatchUser
import io.welsabex.glamour.repository.auth.AuthRepository
import io.welsabex.glamour.repository.glamour.ContentItem
import io.welsabex.glamour.repository.glamour.GlamourRepository
import io.welsabex.glamour.repository.user.UserRepository

class FavoriteArticlesInteractor(
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    private val repository: GlamourRepository
) {
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Starts false and is only ever set to false in this class; setting it true is left to callers
     * through the public MutableLiveData.
     */
    private val loadingLiveData = MutableLiveData(false)

    private val favoritesLiveData = MutableLiveData<List<ContentItem.Article>>()

    /**
     * This derived LiveData updates only while it has active observers. Without one, its value
     * stays stale or null.
     */
    private val favoritesObservable = favoritesLiveData.distinctUntilChanged()

    val loading: MutableLiveData<Boolean>
        get() = loadingLiveData

    val favoriteArticles: LiveData<List<ContentItem.Article>>
        get() = favoritesObservable

    init {
        initialize()
    }

    private fun initialize() {
        subscribeToFavorites()
    }

    private fun subscribeToFavorites() {
       // For each auth emission, an anonymous user maps to an empty list. Otherwise the id token
       // is fetched and the favourites are requested. A failed request turns into an empty list
       // and clears loading.
       val disposable = authRepository.currentUser.flatMap { userAuth ->
           if (userAuth.isAnonymous) {
               Observable.just(listOf<ContentItem.Article>())
           } else {
               authRepository.idToken.flatMapObservable { userToken ->
                   repository.getFavouriteArticles(userToken.userId, userToken.idToken, true)
                           .onErrorReturn {
                               loading.postValue(false)
                               listOf()
                           }
                           .toObservable()
               }
           }
       }.distinctUntilChanged()
               .subscribeBy(onNext = { list ->
                   loading.postValue(false)
                   favoritesLiveData.postValue(list.toMutableList())
               })
       disposables.add(disposable)
    }

    fun toggleFavorite(article: ContentItem.Article) {
        // Works on a copy of the current value, or an empty list if none was posted yet. A value
        // posted but not yet dispatched is not seen here.
        val favorites = favoritesLiveData.value?.toMutableList() ?: mutableListOf()
        // Matching is by id only. With [A(1), B(2)], toggling an article with id 2 gives [A], and
        // toggling id 3 gives [A, B, C].
        val old = favorites.firstOrNull { it.id == article.id }
        if (old == null) {
            favorites.add(article)
        } else {
            favorites.remove(old)
        }
        favoritesLiveData.postValue(favorites)
    }

    fun clearFavorites() {
        favoritesLiveData.postValue(listOf())
    }

    /**
     * Reads the distinct LiveData, so nothing is sent while it has no value. That includes the
     * case where favoriteArticles has not been observed.
     */
    fun syncFavorites() {
        favoritesObservable.value?.map {
            it.id
        }?.let {
            // Sends only the ids, for example [1, 3]; errors are swallowed, so a failed sync
            // leaves no trace.
            val disposable = userRepository.updateUser(GlamourPatchUser(favouriteArticles = it)).subscribeBy(onError = {})
            disposables.add(disposable)
        }
    }
}
