/*
 * Holds one menu category as parsed from JSON and parceled between Android components, with flags
 * derived from its metadata and images.
 */
package com.mobile.potbelly.data.network.model.menu

import android.os.Parcelable
import com.mobile.potbelly.data.network.model.OloImage
import com.mobile.potbelly.data.network.model.OloMetaData
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MenuCategory(
    val id: Long,
    val name: String,
    val metadata: List<OloMetaData>? = null,
    val images: List<OloImage>? = null,
    val products: List<MenuProduct>? = null,
    val description: String? = null
) : Parcelable {
  /**
   * Each flag is true only when the first entry with that key has exactly the value "true". For
   * example, "True", a missing key or null metadata each give false.
   */
  val isCateringCategory: Boolean = metadata?.firstOrNull{ it.key == "is-catering-category" }?.value == "true"
  val hidden: Boolean = metadata?.firstOrNull{ it.key == "hidden" }?.value == "true"
  val mobileImageUrl: String? = images?.firstOrNull{ it.groupName == "mobile-app" }?.fileName
  val isUpsellCategory: Boolean = metadata?.firstOrNull{ it.key == "is-upsell-category" }?.value == "true"
  val disableUpsells: Boolean = metadata?.firstOrNull{ it.key == "disable-upsells" }?.value == "true"
}
