/*
 * Lists the flow types the verify-mail dialog can be opened with.
 */
package io.welsabex.glamour.feature.account.profile.vm

enum class VerifyMailDialogFlowType {
    Full,
    VerifyMail,
    EditMail
}
