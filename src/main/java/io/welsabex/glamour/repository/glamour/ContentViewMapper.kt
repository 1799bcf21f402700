/*
 * Exposes the toContentView conversion as an RxJava Function, so streams of network content views
 * can be mapped to ContentView.
 */
package io.welsabex.glamour.repository.glamour

import io.reactivex.functions.Function
import io.welsabex.glamour.datasource.net.glamour.GlamourContentView

internal object ContentViewMapper : Function<GlamourContentView, ContentView> {
  override fun apply(it: GlamourContentView) = it.toContentView()
}
