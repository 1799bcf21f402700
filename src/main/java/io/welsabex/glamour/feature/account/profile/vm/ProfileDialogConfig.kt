/*
 * Describes a profile dialog: a message, a required accept button and optional secondary and
 * tertiary buttons. Each button pairs its text with an action that the dialog runs through the
 * invoke methods.
 */
package io.welsabex.glamour.feature.account.profile.vm

import androidx.lifecycle.LiveData
import io.welsabex.glamour.feature.shared.resources.StringResources

class ProfileDialogConfig(
    message: StringResources,
    accept: Pair<StringResources, () -> Unit>,
    secondary: Pair<StringResources, () -> Unit>? = null,
    tertiary: Pair<StringResources, () -> Unit>? = null,
    val acceptEnabled: LiveData<Boolean> = AlwaysEnabledLiveData(),
    val cancelable: Boolean = false,
    val showInput: Boolean = false
) {
    val message = message
    val accept = accept
    val acceptText = accept.first
    fun invokeAccept() = accept.second.invoke()
    val secondary = secondary
    val secondaryText = secondary?.first
    fun invokeSecondary() {
        secondary?.second?.invoke()
    }
    val tertiary = tertiary
    val tertiaryText = tertiary?.first
    fun invokeTertiary() {
        tertiary?.second?.invoke()
    }

    /**
     * Returns true from getValue without ever setting a value, so observers get no callback but
     * direct reads see the accept button enabled.
     */
    private class AlwaysEnabledLiveData : LiveData<Boolean>() {
        override fun getValue(): Boolean {
            return true
        }
    }
}
