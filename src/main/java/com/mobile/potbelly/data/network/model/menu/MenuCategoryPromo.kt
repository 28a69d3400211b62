/*
 * Holds one menu category promo: a required image, optional text and an optional button target
 * given as a product ID, category ID or URL, read from JSON and passed between Android components
 * as a Parcelable. IDs stay raw strings, so a category ID of "12" gives 12, while "abc" throws
 * inside runCatching and gives 0.
 */
package com.mobile.potbelly.data.network.model.menu

import android.os.Parcelable
import com.mobile.potbelly.data.network.model.ContentfulImage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class MenuCategoryPromo(
        val image: ContentfulImage,
        val headline: String? = null,
        val subBodyCopy: String? = null,
        val buttonText: String? = null,
        @Json(name = "buttonProductId") val _buttonProductId: String? = null,
        @Json(name = "buttonCategoryId") val _buttonCategoryId: String? = null,
        val buttonUrl: String? = null
) : Parcelable {

    /**
     * The button's category ID as a number, or 0 when it is missing or not numeric.
     */
    val buttonCategoryIdAsLong: Long
        get() = runCatching { _buttonCategoryId?.toLong() ?: 0 }.getOrDefault(0)
}
