package com.mobile.potbelly.common

/**
 * A value sent once through LiveData (a message, a navigation, a loading change): the first reader
 * takes it, later readers of the same event get null. content is the value whether or not it was
 * handled, as peekContent.
 */
open class Event<out T>(val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    // The content whether or not it was handled.
    fun peekContent(): T = content
}
