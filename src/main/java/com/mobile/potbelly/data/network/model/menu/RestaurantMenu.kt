/*
 * Holds a restaurant's menu categories and an optional image path, decoded from JSON through
 * Moshi's generated adapter and passed between Android components as a Parcelable. The two query
 * methods select categories by their upsell and catering flags. The hand-written parcel methods
 * write and read fields in one fixed order that must stay in step.
 */
package com.mobile.potbelly.data.network.model.menu

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestaurantMenu(
    @Json(name = "imagepath")
    val imagePath: String? = null,
    val categories: List<MenuCategory>
) : Parcelable {
    /**
     * Keeps only non-upsell categories whose catering flag equals isCatering; with false, every
     * catering and every upsell category is dropped.
     */
    fun filterCategories(isCatering: Boolean): List<MenuCategory> = categories.filter {
        !it.isUpsellCategory && isCatering == it.isCateringCategory
    }

    /**
     * Returns the first upsell category matching the catering flag, or null when none matches.
     */
    fun findCategory(isCatering: Boolean): MenuCategory? =
        categories.firstOrNull { it.isUpsellCategory && isCatering == it.isCateringCategory }

    override fun describeContents() = 0

    /**
     * Writes the image path, then the count, then each category, which is the exact order
     * createFromParcel reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imagePath)
        dest.writeInt(categories.size)
        categories.forEach { it.writeToParcel(dest, 0) }
    }

    class ParcelCreator : Parcelable.Creator<RestaurantMenu> {
        override fun createFromParcel(parcel: Parcel): RestaurantMenu {
            val imagePath = parcel.readString()
            val size = parcel.readInt()
            val categories = ArrayList<MenuCategory>(size)
            // Runs size times; a zero or negative size yields an empty list.
            for (i in size downTo 1)
                categories.add(parcelableCreator<MenuCategory>().createFromParcel(parcel))
            return RestaurantMenu(imagePath, categories)
        }

        override fun newArray(size: Int): Array<RestaurantMenu?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantMenu> = ParcelCreator()
    }
}
