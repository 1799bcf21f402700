/*
 * A private function object whose invoke does nothing and returns Unit.
 */
package io.welsabex.glamour.feature.feed.ui

private object NoOpAction : Function0<Unit> {
  override fun invoke() {}
}
