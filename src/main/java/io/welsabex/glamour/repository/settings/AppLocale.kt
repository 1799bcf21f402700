/*
 * Holds the app's selectable countries as value objects with an id, a language code, a locale tag
 * and a string resource for the display name. The companion keeps a fixed list of three entries.
 * findByLanguageCode resolves a stored code against that list, falling back to the first entry
 * when nothing matches.
 */
package io.welsabex.glamour.repository.settings

import de.lanvevio.android.R

class AppLocale(
  val id: String,
  val languageCode: String,
  val lcid: String,
  val nameRes: Int) {

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is AppLocale) {
      return false
    }
    return (id == other.id
      && languageCode == other.languageCode
      && lcid == other.lcid
      && nameRes == other.nameRes)
  }

  /**
   * Hashes the same four fields that equals compares, so equal locales always hash alike.
   */
  public override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + languageCode.hashCode()
    result = 31 * result + lcid.hashCode()
    result = 31 * result + nameRes
    return result
  }

  public override fun toString(): String {
    return ("AppLocale(id=" + id
      + ", languageCode=" + languageCode
      + ", lcid=" + lcid
      + ", name=" + nameRes
      + ")")
  }

  companion object {
    private val GERMANY = AppLocale("Deutschland", "DE", "de-DE", R.string.country_germany)

    private val AUSTRIA = AppLocale("Österreich", "AT", "de-AT", R.string.country_austria)

    private val SWITZERLAND = AppLocale("Schweiz", "CH", "de-CH", R.string.country_switzerland)

    private val ALL = listOf(GERMANY, AUSTRIA, SWITZERLAND)

    /**
     * The default is whatever sits first in ALL, so reordering the list changes it.
     */
    private val DEFAULT = ALL[0]

    fun getAll() = ALL
    fun getDefault() = DEFAULT
    fun getGermany() = GERMANY
    fun findByLanguageCode(languageCode: String): AppLocale {
      // Matching ignores case, so "at" finds AUSTRIA, while an unknown code such as "fr" returns
      // GERMANY.
      return getAll().firstOrNull { it.languageCode.equals(languageCode, true) } ?: getDefault()
    }
  }
}
