/*
 * Loads the signed-in user's favourite products and a list of articles into LiveData, lets callers
 * edit the product selection locally, and saves it back as product ids in a user patch. Both loads
 * start from the constructor. Products follow each auth user emission, and an anonymous user gets
 * an empty list. Articles are fetched once for the lcid of the SettingsInteractor locale.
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
import io.welsabex.glamour.repository.glamour.Product
import io.welsabex.glamour.repository.user.UserRepository

class ProductListInteractor (
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    private val repository: GlamourRepository,
    private val settingsInteractor: SettingsInteractor
) {

    private val disposables = CompositeDisposable()

    /**
     * This class only ever posts false here, after a product result, a fetch error or a stream
     * error.
     */
    val loading = MutableLiveData<Boolean>(false)

    private val mutableProducts = MutableLiveData<List<Product>>()

    val products: LiveData<List<Product>> = mutableProducts.distinctUntilChanged()

    fun observeProducts() = products

    private val mutableArticles = MutableLiveData<List<ContentItem.Article>>()

    val articles: LiveData<List<ContentItem.Article>> = mutableArticles.distinctUntilChanged()

    init {
        start()
    }

    fun start() {
        loadProducts()
        loadArticles()
    }

    private fun loadProducts() {
        disposables.add(authRepository.currentUser.flatMap { auth ->
            if (auth.isAnonymous) {
                Observable.just(emptyList())
            } else {
                authRepository.userToken.flatMapObservable { token ->
                    repository
                        .getFavouriteProducts(token.userId, token.idToken, freshFetch = true)
                        .onErrorReturn {
                            loading.postValue(false)
                            emptyList()
                        }
                        .toObservable()
                }
            }
        }.distinctUntilChanged().subscribeBy(onError = { loading.postValue(false) }) {
            loading.postValue(false)
            mutableProducts.postValue(it.toMutableList())
        }
        )
    }

    private fun loadArticles() {
        disposables.add(
            repository
                .getArticles(settingsInteractor.locale.lcid)
                .onErrorReturn { emptyList() }
                .toObservable()
                .distinctUntilChanged()
                .subscribeBy { mutableArticles.postValue(it.toMutableList()) }
        )
    }

    fun toggleProduct(product: Product) {
        // Matches products with equals, so a product equal to one already present is removed and
        // any other is appended; this needs the main thread because it uses setValue.
        val selected = mutableProducts.value.orEmpty().toMutableList()

        if (selected.contains(product)) {
            selected.remove(product)
        } else {
            selected.add(product)
        }
        mutableProducts.value = selected
    }

    fun clearSelection() {
        // Empties both lists locally; nothing is sent to the server here.
        mutableProducts.value = emptyList()
        mutableArticles.value = emptyList()
    }

    fun saveProducts() {
        // Sends only the product ids; a null value skips the call, and update errors are ignored.
        products.value?.let { products ->
            disposables.add(
                userRepository
                    .updateUser(GlamourPatchUser(favouriteProducts = products.map { it.id }))
                    .subscribeBy(onError = { })
            )
        }
    }
}
