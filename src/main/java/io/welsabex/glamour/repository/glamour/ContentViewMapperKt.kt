/*
 * Copies a GlamourContentView into ContentView; a missing action leaves both actionType and
 * actionData null.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.datasource.net.glamour.GlamourContentView

fun GlamourContentView.toContentView(): ContentView {
    return ContentView(
        html = html,
        title = title,
        actionType = action?.type,
        actionData = action?.data,
        url = articleUrl
    )
}
