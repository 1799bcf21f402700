/*
 * A content page's HTML with an optional title, action fields and URL.
 */
package io.welsabex.glamour.repository.glamour

data class ContentView(
    var html: String,
    var title: String?,
    var actionType: String?,
    var actionData: String?,
    var url: String?
)
