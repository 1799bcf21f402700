/*
 * Wraps the local settings source with typed accessors: the chosen locale, a comma-separated set
 * of shown notice ids and an in-memory scratch-reveal flag exposed as an observable.
 */
package io.welsabex.glamour.repository.settings

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.welsabex.glamour.datasource.local.settings.LocalSettingsSource

class SettingsRepository(private val settingsService: LocalSettingsSource) {

  private var version: Int = settingsService.getProductSortOrder()
  val ids: Set<String>
    get() = settingsService.getShowedNotices()?.split(",")?.map { it.trim() }?.toSet() ?: emptySet()

  var locale = settingsService.getCountryCode()?.let { AppLocale.findByLanguageCode((it)) }
      ?: AppLocale.getDefault()
    set(value) {
      // Writes through to storage only on a real change, judged by AppLocale's field-wise equals.
      if (field != value) {
        settingsService.setCountryCode(value.languageCode)
        field = value
      }
    }

  /**
   * These two flags live only in memory, unlike the locale and the ids.
   */
  var revealed: Boolean = false
  var enabled: Boolean = false

  fun addId(id: String) {
    val set = ids.toMutableSet()
    set.add(id)
    settingsService.setShowedNotices(set.joinToString(","))
  }

  /**
   * Starts at false so new subscribers get a value at once, and distinctUntilChanged drops
   * repeated values.
   */
  private val scratchRevealPendingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
  val scratchRevealPending: Observable<Boolean> = scratchRevealPendingSubject.distinctUntilChanged()

  fun setScratchRevealPending(b: Boolean) {
    scratchRevealPendingSubject.onNext(b)
  }
}
