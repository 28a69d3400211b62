package com.mobile.potbelly.features.ordersetup

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A delivery address chosen during order setup, with the suite and delivery instructions typed for
 * it; addressId is set for an address the user had delivered to before.
 */
@Parcelize
data class DeliveryAddressModel(
    val streetAddress: String,
    val city: String,
    val state: String,
    val zipCode: String,
    var suite: String = "",
    var instructions: String = "",
    val addressId: Int? = null
) : Parcelable {

    /** "12 Main St, Springfield, IL 62701"; parts that are blank are left out. */
    fun addressText(): String =
        listOf(streetAddress, city, listOf(state, zipCode).filter { it.isNotBlank() }.joinToString(" "))
            .filter { it.isNotBlank() }
            .joinToString(", ")

    /** The address with the suite, when one was typed. */
    fun displayAddress(): String =
        if (suite.isBlank()) addressText() else "$streetAddress, $suite, ${addressText().removePrefix("$streetAddress, ")}"
}
