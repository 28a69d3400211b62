package com.mobile.potbelly.common

import androidx.lifecycle.MutableLiveData

/**
 * Passes a screen's message events on to MainActivity's snackbar; a null event shows nothing.
 */
class MessageHandler(private val messages: MutableLiveData<Event<String>?>) {

    fun handle(event: Event<String>?) {
        if (event != null) messages.value = event
    }
}
