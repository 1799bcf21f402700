/*
 * UI state for a text area: ProgressText is visible and ErrorText is dismissed, while EmptyText is
 * neither, so only EmptyText reports isHidden.
 */
package io.welsabex.glamour.feature.shared

sealed class TextState(
        val text: CharSequence? = null
) {
  open val isVisible: Boolean = false

  open val isDismissed: Boolean = false

  val isHidden: Boolean
    get() = !isVisible && !isDismissed

  object EmptyText : TextState()

  class ErrorText(text: CharSequence, private val cause: Throwable? = null) : TextState(text) {
    override val isDismissed: Boolean
      get() = true
  }

  object ProgressText : TextState() {
    override val isVisible: Boolean
      get() = true
  }
}
