package io.welsabex.glamour.feature.shared.ui

import io.welsabex.glamour.repository.settings.AppLocale

/** Receives the locale picked in a country picker. */
interface ChangeListener {
    fun onChange(value: AppLocale)
}
