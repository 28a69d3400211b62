/*
 * Holds one menu product decoded from JSON by a Moshi-generated adapter, with lowercase keys
 * mapped through @Json names, and is Parcelable so it can travel between Android components. Most
 * display settings are not typed fields but key/value entries in metadata, which the accessors
 * look up by key, taking the first match. Images are likewise picked by group name.
 */
package com.mobile.potbelly.data.network.model.menu

import android.os.Parcelable
import com.mobile.potbelly.data.network.model.OloImage
import com.mobile.potbelly.data.network.model.OloMetaData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class MenuProduct(
    val id: Long,
    @Json(name = "chainproductid")
    val chainProductId: Long? = null,
    val name: String,
    val description: String,
    @Json(name = "shortdescription")
    val shortDescription: String? = null,
    val cost: Float = 0f,
    @Json(name = "basecalories")
    val baseCalories: String? = null,
    @Json(name = "maxcalories")
    val maxCalories: String? = null,
    val images: List<OloImage>? = null,
    @Json(name = "menuitemlabels")
    val menuItemLabels: List<MenuItemLabel>? = null,
    val metadata: List<OloMetaData>? = null,
    @Json(name = "maximumquantity")
    val maximumQuantity: Int? = null,
    @Json(name = "unavailablehandoffmodes")
    val unavailableHandOffModes: List<String>? = null
) : Parcelable {

    /**
     * Returns 0 when the value is missing or not a whole number: !! throws on null and toInt
     * throws on text like "550-700", and both are caught; "550" gives 550.
     */
    fun getBaseCaloriesInt(): Int {
        return try {
            baseCalories!!.toInt()
        } catch (e: Throwable) {
            0
        }
    }

    fun getMaxCaloriesInt(): Int {
        return try {
            maxCalories!!.toInt()
        } catch (e: Throwable) {
            0
        }
    }

    /**
     * Flag lookups like this one are true only for the exact text "true"; "TRUE", any other value
     * or a missing key all give false.
     */
    val elevateQuantitySelection: Boolean get() {
        return metadata?.firstOrNull { it.key == "elevate-quantity-selection" }?.value == "true"
    }

    fun getShowsAddAnother(): Boolean {
        return metadata?.firstOrNull { it.key == "shows-add-another" }?.value == "true"
    }

    fun getMaxQuantityMessage(): String? {
        return metadata?.firstOrNull { it.key == "max-quantity-message" }?.value
    }

    fun getInfoMessage(): String? {
        return metadata?.firstOrNull { it.key == "info-message" }?.value
    }

    val mobileAppImageUrl: String?
        get() = images?.firstOrNull { it.groupName == "mobile-app" }?.fileName

    /**
     * Without a mobile-app-large image, the regular mobile-app image is used, so this is null only
     * when both are absent.
     */
    val mobileAppLargeImageUrl: String?
        get() = images?.firstOrNull { it.groupName == "mobile-app-large" }?.fileName
            ?: mobileAppImageUrl

    fun getBadgeIconUrl(): String? {
        return metadata?.firstOrNull { it.key == "badge-icon" }?.value
    }

    // The label's mobile image wins; the metadata icon is the fallback.
    val dietaryIconUrl: String?
        get() = menuItemLabels?.singleOrNull()?.images?.firstOrNull {
            // The label image is considered only when exactly one label exists; zero or several
            // labels fall through to the metadata icon.
            it.groupName == "mobile-app"
        }?.url ?: metadata?.firstOrNull { it.key == "dietary-icon" }?.value

    val hideSpecialInstructions: Boolean get() {
        return metadata?.firstOrNull { it.key == "hide-special-instructions" }?.value == "true"
    }

    fun getShowCustomizationWarning(): Boolean {
        return metadata?.firstOrNull { it.key == "show-customization-warning" }?.value == "true"
    }

    val customizeButtonText: String? get() {
        return metadata?.firstOrNull { it.key == "customize-button-text" }?.value
    }

    fun getDefaultSizeName(): String? {
        return metadata?.firstOrNull { it.key == "default-size-name" }?.value
    }

    val isBundle: Boolean get() {
        return metadata?.firstOrNull { it.key == "product-type" }?.value == "bundle"
    }

    fun getUpsellCategoryExclusions(): List<String> {
        // A value of "a,b" gives [a, b]; when the key is absent, splitting the empty fallback
        // yields a list holding one empty string rather than an empty list.
        return (metadata?.firstOrNull { it.key == "upsell-category-exclusions" }?.value ?: "").split(",").filterNotNull()
    }
}
