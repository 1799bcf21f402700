// Stand-in for the Intercom wrapper's client (the messaging launcher that can't be had here): it only
// remembers whether the launcher is shown, at which offset and with which hint.
package io.welsabex.intercomwrapper

class IntercomClient {
    var isShown = false
        private set
    var hint: String? = null
        private set
    var offset = 0
        private set

    fun show(offset: Int, hint: String) {
        this.offset = offset
        this.hint = hint
        isShown = true
    }

    fun hide() {
        isShown = false
    }
}
