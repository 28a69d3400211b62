/*
 * Immutable value pairing a choice's id and name with its quantity.
 */
package com.mobile.potbelly.compose.order

data class ChoiceUIModel(val id: Int, val name: String, val quantity: Int)
