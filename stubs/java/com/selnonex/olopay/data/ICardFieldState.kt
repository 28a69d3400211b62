// Stand-in for the payment SDK's card field state (the SDK is not served).
package com.selnonex.olopay.data

interface ICardFieldState {
    val isValid: Boolean
    val isFocused: Boolean
    val isEmpty: Boolean
    val wasEdited: Boolean
}
