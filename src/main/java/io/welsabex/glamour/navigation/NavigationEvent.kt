package io.welsabex.glamour.navigation

/**
 * Wraps a value sent through LiveData so that it is handled once, even when an observer is
 * attached again after a configuration change.
 */
open class NavigationEvent<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * Returns the content and marks it handled; gives null once it was handled.
     */
    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    fun getContentIfNotHandledOrReturnNull(): T? = getContentIfNotHandled()

    fun consume(): T? = getContentIfNotHandled()

    /**
     * Returns the content whether or not it was handled.
     */
    fun peekContent(): T = content
}
