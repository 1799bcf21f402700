/*
 * Exposes one article screen's state to the UI as LiveData derived from ArticleDataProvider: the
 * article HTML with location placeholders filled in, its load status, and whether neighbouring
 * articles exist. User actions move the current article through setCurrentArticle, which records
 * the id, informs the provider and tracks the change. Navigation and login-dialog requests are
 * one-shot events pushed through PublishSubjects, so nothing is replayed to a subscriber that
 * arrives after an event.
 */
package io.welsabex.glamour.feature.article.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.toLiveData
import com.google.android.gms.maps.model.LatLng
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.extensions.mapNotNull
import io.welsabex.glamour.feature.article.dataprovider.ArticleDataProvider
import io.welsabex.glamour.feature.article.dataprovider.SelectedArticle
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.feature.shared.ShareContent
import io.welsabex.glamour.feature.shared.directions.toNavigationTarget
import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.interactor.ShareInteractor
import io.welsabex.glamour.legacy.core.ResourceStatus
import io.welsabex.glamour.legacy.navigation.NavigationTarget
import io.welsabex.glamour.legacy.navigation.PopBackStackAction
import io.welsabex.glamour.repository.glamour.ContentView
import java.util.Locale

class ArticleViewModel(
    private val dataProvider: ArticleDataProvider,
    private val shareInteractor: ShareInteractor,
    private val userInteractor: AccountInteractor,
    private val appTracker: GlamourAnalyticsTracker,
    currentArticle: String
) : ViewModel() {
    /**
     * Only the view model emits; the public field exposes it as a plain Observable so subscribers
     * cannot push targets.
     */
    private val navigationSubject = PublishSubject.create<NavigationTarget>()
    val navigationTargets: Observable<NavigationTarget> = navigationSubject

    private val articleData: LiveData<SelectedArticle> = dataProvider.related
    /**
     * ArticleSelector pulls the data out of each provider Result, so this stream carries content
     * rather than load status.
     */
    private val article: LiveData<ContentView> =
        dataProvider.article.mapNotNull(ArticleSelector)

    /**
     * switchMap rebuilds the mapping on every location change, so the HTML is re-rendered with the
     * newest coordinates and mappings for older locations stop being observed.
     */
    val content: LiveData<String> =
        dataProvider.location.switchMap { latLng ->
            article.map(ArticleContentMapper(latLng))
        }

    private val loginDialogSubject = PublishSubject.create<Unit>()
    /**
     * PublishSubject keeps no value, so a login request emitted while the LiveData has no active
     * observer is dropped.
     */
    val showLoginDialog: LiveData<Unit> = loginDialogSubject.toFlowable(BackpressureStrategy.LATEST)
        .toLiveData()

    val loggedIn =
        dataProvider.isFavorite()
    val isBookmarked = dataProvider.isSaving()

    val articleState: LiveData<ResourceStatus> =
        dataProvider.article.map(ResourceStateMapper()).distinctUntilChanged()
    val hasNextArticle: LiveData<Boolean> =
        articleData.map(HasNextMapper())

    val hasPreviousArticle: LiveData<Boolean> =
        articleData.map(HasPreviousMapper())

    var currentArticle: String = currentArticle
        private set

    override fun onCleared() {
        super.onCleared()
        dataProvider.reload()
    }

    fun onPrimaryLinkClicked() {
        // previousId drives the primary link; when no related data is loaded or the id is null,
        // nothing changes and nothing is tracked.
        articleData.value?.previousId?.let {
            setCurrentArticle(it)
            appTracker.trackUserDidSwipeArticle()
        }
    }

    fun onSecondaryLinkClicked() {
        articleData.value?.nextId?.let {
            setCurrentArticle(it)
            appTracker.trackUserDidSwipeArticle()
        }
    }

    fun onLoginClicked() {
        // Blocks the caller until the user stream emits once; an error, or completion without a
        // value, leaves user null, which leads to the login dialog.
        val user = try {
            userInteractor.userObservable.firstElement().blockingGet()
        } catch (e: Exception) {
            null
        }
        if (user != null && !user.userAuth.isAnonymous) {
            dataProvider.onPlaceClick()
        } else {
            loginDialogSubject.onNext(Unit)
        }
    }

    fun handleLink(link: String): Boolean {
        if (link.startsWith("glamour://share")) {
            // Picks the id at the current position, using index 0 when position is null; for ids
            // [a, b] and position 1 this gives b, and an out-of-range position gives null.
            val articleId = articleData.value?.articleIds?.let {
                it.getOrNull(articleData.value?.position ?: 0)
            }
            article.value?.let {
                // A missing actionData is shared as an empty string; Article share content is
                // attached only when related data exists, with an empty id if none was found.
                shareInteractor.shareText(
                    it.actionData ?: "",
                    it.title, sharedContent = if (articleData.value != null) ShareContent.Article(
                        articleId ?: ""
                    ) else null
                )
            }
            articleId?.let {
                appTracker.trackShareArticle(it)
            }
        } else if (link.startsWith("glamour://closeArticle", ignoreCase = true)) {
            navigationSubject.onNext(PopBackStackAction())
        } else {
            // The elvis return makes the method return false when the link maps to no navigation
            // target; otherwise the target is emitted and true is returned.
            return navigationSubject.onNext(link.toNavigationTarget(appTracker) ?: return false)
                .let { true }
        }
        return true
    }

    fun reload() {
        dataProvider.onMapClick()
    }

    fun setCurrentArticle(value: String) {
        this.currentArticle = value
        dataProvider.addComment(value)
        appTracker.navigateToArticle(value)
    }

    private class ArticleContentMapper(private val latLng: LatLng) : (ContentView) -> String {
        override fun invoke(input: ContentView): String {
            // Each placeholder becomes the coordinate with five decimals in Locale.ROOT, so the
            // separator is always a dot: latitude 52.520008 becomes 52.52001 whatever the device
            // locale.
            return input.html.replace("|latitude|", "%.5f".format(Locale.ROOT, latLng.latitude)).replace(
                "|longitude|",
                "%.5f".format(Locale.ROOT, latLng.longitude)
            )
        }
    }

    private class HasPreviousMapper : (SelectedArticle) -> Boolean {
        override fun invoke(input: SelectedArticle) = input.previousId != null
    }

    private class HasNextMapper : (SelectedArticle) -> Boolean {
        override fun invoke(input: SelectedArticle) = input.nextId != null
    }

    private class ResourceStateMapper : (Result<ContentView>) -> ResourceStatus {
        override fun invoke(input: Result<ContentView>): ResourceStatus {
            // A Failure without a message maps to an empty string; the cause is passed through
            // unchanged.
            return when (input) {
                is Result.Success -> ResourceStatus.Success
                is Result.Failure -> ResourceStatus.Failure(input.message ?: "", input.cause)
                is Result.Loading -> ResourceStatus.Loading
            }
        }

    }


    private object ArticleSelector : (Result<ContentView>) -> ContentView? {
        override fun invoke(result: Result<ContentView>): ContentView? = result.data
    }

}
