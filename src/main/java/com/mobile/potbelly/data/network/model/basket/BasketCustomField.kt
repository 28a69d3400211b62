/*
 * Parcelable custom field with a required id, and an optional label and value that both default to
 * null.
 */
package com.mobile.potbelly.data.network.model.basket

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class BasketCustomField(
    val id: Long,
    val label: String? = null,
    val value: String? = null
) : Parcelable
