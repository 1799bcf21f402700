/*
 * Names the info pages an InfoViewModel can be built for.
 */
package io.welsabex.glamour.feature.settings.ui

enum class AboutViewType {
    LOYALTY,
    GENERAL_TERMS,
    IMPRINT,
    COMMENTS,
    FAQ,
    PRIVACY
}
