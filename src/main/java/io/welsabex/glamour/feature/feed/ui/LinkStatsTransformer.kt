/*
 * Turns a stream of link items into a stream of flags telling whether any favourite deal matches
 * each item. It re-checks whenever the shared refresh flag changes.
 */
package io.welsabex.glamour.feature.feed.ui

import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import io.welsabex.glamour.feature.feed.vm.FeedItem
import io.welsabex.glamour.interactor.DealsInteractor
import io.welsabex.glamour.repository.glamour.Deal

internal class LinkStatsTransformer(private val favouritesInteractor: DealsInteractor) {

  private val refreshSubject = BehaviorSubject.create<Boolean>().apply { onNext(true) }
  /**
   * Repeated refresh(true) calls collapse to one value, so they start no extra fetches.
   */
  private val statsStream = refreshSubject.distinctUntilChanged()

  fun refresh(networkRefresh: Boolean) {
    refreshSubject.onNext(networkRefresh)
  }

  fun buildTransformer(): ObservableTransformer<FeedItem.LinkItem, Boolean> {
    // combineLatest waits for both sources; the refresh value is kept beside the item so that a
    // change in it triggers a new emission even for the same item.
    return ObservableTransformer { res ->
      Observables.combineLatest(res, statsStream) { t1, t2 -> t1 to t2 }
              .distinctUntilChanged()
              .switchMap { (linkViewModel, _) ->
                favouritesInteractor.fetchFavouriteDeals(false).toObservable()
                        .onErrorReturn(EmptyDealsOnError).map(MatchingDealFilter(linkViewModel))
              }.distinctUntilChanged()
    }
  }

  private object EmptyDealsOnError : Function<Throwable, List<Deal>> {
    override fun apply(it: Throwable) = emptyList<Deal>()
  }

  /**
   * A deal matches when its url is a substring of the item's actionUrl; for example, url "abc"
   * matches "xabcx". Deals with a null url never match.
   */
  private class MatchingDealFilter(private val linkViewModel: FeedItem.LinkItem) : Function<List<Deal>, Boolean> {
    override fun apply(t: List<Deal>) = t.any { it.url?.let { url -> linkViewModel.actionUrl.contains(url) } == true }
  }


}
