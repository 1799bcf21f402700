package io.welsabex.glamour.feature.shared.base

import io.welsabex.glamour.feature.shared.ui.AppDialogFragment

/** Base of the dialogs shown as fragments: the app's dialog fragment. */
typealias BaseFragment = AppDialogFragment
