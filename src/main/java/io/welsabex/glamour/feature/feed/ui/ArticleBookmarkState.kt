/*
 * Reports whether one article id is among the deals the interactor returns, as a stream that
 * re-checks on each refresh and on each reselection of that id. Callers push refresh flags and
 * selected ids into shared subjects. Each observer keeps only its own id and turns every refresh
 * flag into a fetch.
 */
package io.welsabex.glamour.feature.feed.ui

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.interactor.DealsInteractor
import io.welsabex.glamour.repository.glamour.ContentItem

internal class ArticleBookmarkState(private val favouritesInteractor: DealsInteractor) {

  /**
   * Seeded with true so it always holds a value; observeBookmarked skips that replayed value and
   * starts with false instead.
   */
  private val refreshSubject = BehaviorSubject.create<Boolean>().apply { onNext(true) }
  private val articleIdSubject = PublishSubject.create<String>()

  fun refresh(networkRefresh: Boolean) {
    refreshSubject.onNext(networkRefresh)
  }

  fun observeBookmarked(articleId: String): Observable<Boolean> {
    return articleIdSubject.startWith(articleId)
            .filter(ArticleIdFilter(articleId))
            .switchMap { refreshSubject.skip(1).startWith(false) }
            .switchMap { networkRefresh ->
              favouritesInteractor.fetchDeals(networkRefresh).toObservable()
                      .onErrorReturn(EmptyListOnError).map {
                        it.any { it.id == articleId }
                      }
            }
            .distinctUntilChanged()
  }

  fun selectArticle(articleId: String) {
    articleIdSubject.onNext(articleId)
  }

  private class ArticleIdFilter(private val articleId: String) : Predicate<String> {
    override fun test(it: String) = it == articleId
  }

  private object EmptyListOnError : Function<Throwable, List<ContentItem.Article>> {
    override fun apply(it: Throwable) = emptyList<ContentItem.Article>()
  }

}
