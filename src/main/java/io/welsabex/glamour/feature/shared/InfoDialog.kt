package io.welsabex.glamour.feature.shared

/** A message with an OK button: the MessageDialog. */
typealias InfoDialog = MessageDialog
