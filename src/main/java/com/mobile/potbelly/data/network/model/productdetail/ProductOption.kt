/*
 * Describes one choice inside a product modifier, decoded from JSON by Moshi and passed between
 * screens as a Parcelable. Values read from the metadata key/value list are computed once when the
 * object is built. The three modifier lists at the end are recomputed on each read from the nested
 * modifiers, so they follow later changes to isSelected.
 */
package com.mobile.potbelly.data.network.model.productdetail

import android.os.Parcelable
import com.mobile.potbelly.data.network.model.OloMetaData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ProductOption(
    val id: Long,
    val name: String,
    val cost: Float,
    val metadata: List<OloMetaData>? = null,
    @Json(name = "adjustsparentprice") val adjustParentPrice: Boolean,
    @Json(name = "isdefault") val isDefault: Boolean,
    val modifiers: List<ProductModifier>? = null,
    @Json(name = "basecalories")val _baseCalories: String? = null,
    var isSelected: Boolean = false,
) : Parcelable {
    /**
     * A missing or non-numeric basecalories gives 0 instead of failing: "350" gives 350, null or
     * "n/a" gives 0.
     */
    // The selection under the name the screens use.
    @set:JvmName("setSelection")
    var selected: Boolean
        get() = isSelected
        set(value) { isSelected = value }

    val caloriesValue = try { _baseCalories!!.toInt() } catch (throwable: Throwable) { 0 }
    /**
     * Each metadata lookup takes the first entry with that key, and a null list or a missing key
     * gives null.
     */
    val imageUrl: String? = metadata?.firstOrNull{ it.key == "image-url"}?.value
    /**
     * added and removed are both false when selection-type is missing or holds any other value.
     */
    val added: Boolean =  metadata?.firstOrNull{ it.key == "selection-type"}?.value == "added"
    val removed: Boolean = metadata?.firstOrNull{ it.key == "selection-type"}?.value == "removed"
    val selectionGroupName: String? = metadata?.firstOrNull{ it.key == "selection-group-name"}?.value
    private val displayGroupName: String? = metadata?.firstOrNull{ it.key == "display-group-name"}?.value
    private val displayGroupOptionName: String? = metadata?.firstOrNull{ it.key == "display-group-option-name"}?.value

    /**
     * name is used only when display-group-option-name is absent.
     */
    val displayName: String = displayGroupOptionName ?: name
    val defaultQuantity: Int? = metadata?.firstOrNull{it.key == "default-quantity"}?.value?.toIntOrNull()
    val selectedModifiers: List<ProductModifier> get() = modifiers?.filter { it.isSelected } ?: emptyList()
    /**
     * A modifier is kept only when excluded is exactly false, and any type other than "primary",
     * null included, counts as secondary.
     */
    val secondaryModifiers: List<ProductModifier> get() = modifiers?.filter { it.type != "primary" && it.excluded == false }.orEmpty()
    val primaryModifiers: List<ProductModifier> get() = modifiers?.filter { it.type == "primary" && it.excluded == false }.orEmpty()
}
