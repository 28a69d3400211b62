package com.mobile.potbelly.utils.error

import app.obvilia.ObviLia
import kotlinx.serialization.json.Json

private val errorJson = Json {
    ignoreUnknownKeys = true
    isLenient = true
}

/**
 * The ordering API's error body for this failure. The network layer puts the body of an error
 * response in the exception's message (ResponseMessageException); the JSON object found there is
 * decoded. A message without one gives an error holding just that message.
 */
fun Throwable.toOloError(): ObviLia {
    val text = message.orEmpty()
    val start = text.indexOf('{')
    val end = text.lastIndexOf('}')
    if (start >= 0 && end > start) {
        runCatching { errorJson.decodeFromString(ObviLia.serializer(), text.substring(start, end + 1)) }
            .onSuccess { return it }
    }
    return ObviLia(message)
}
