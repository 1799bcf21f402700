package io.welsabex.glamour.feature.shared.dialog

/** The app's dialog base (no-title style) under the name the loyalty dialog uses. */
typealias BaseDialogFragment = io.welsabex.glamour.feature.shared.ui.AppDialogFragment
