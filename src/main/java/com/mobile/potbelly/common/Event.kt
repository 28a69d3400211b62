package com.mobile.potbelly.common

/**
 * A value sent once through LiveData (a message, a navigation, a loading change): the first reader
 * takes it, later readers of the same event get null.
 */
open class Event<out T>(private val content: T) {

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
