/*
 * Models one modifier group of a product as decoded from JSON: its options, the metadata key/value
 * pairs turned into flags when the object is built, and the aliases the screens read. Selection
 * state lives on the options. totalCost, calories and resetSelections walk the options and their
 * nested modifiers recursively. deepCopy gives a screen its own option tree to edit. The
 * Parcelable code writes and reads the constructor fields in one fixed order, so its two halves
 * must change together.
 */
package com.mobile.potbelly.data.network.model.productdetail

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.mobile.potbelly.data.network.model.OloMetaData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductModifier(
    val id: Int,
    val description: String,
    val mandatory: Boolean,
    val options: List<ProductOption>? = null,
    val metadata: List<OloMetaData>? = null,
    @Json(name = "minselects") val minSelects: String? = null,
    @Json(name = "maxselects") val maxSelects: String? = null,
    @Json(name = "explanationtext") val explanationText: String? = null
) : Parcelable {
    
    // Metadata helpers, resolved once at construction
    val placement: String = metadata?.find { it.key == "placement" }?.value ?: "secondary"
    /**
     * Each flag is true only when the value is exactly the string "true". A null list, a missing
     * key or any other value gives false, and with duplicate keys the first one wins.
     */
    val featured: Boolean = metadata?.find { it.key == "featured" }?.value == "true"
    val isReadOnly: Boolean = metadata?.find { it.key == "is-read-only" }?.value == "true"
    val bundleStep: String? = metadata?.find { it.key == "bundle-step" }?.value
    val bundleStepName: String? = metadata?.find { it.key == "bundle-step-name" }?.value
    val excluded: Boolean = metadata?.find { it.key == "excluded" }?.value == "true"

    // The placement under the name the screens use: "primary", "secondary" or "comes-with".
    val type: String get() = placement

    val isPrimary: Boolean get() = type == "primary"

    // The description and the most options one may pick, under the names the option cards use.
    val name: String get() = description
    val maxSelections: Int get() = maxSelectsInt

    // The option chosen for the group, and the bundle step's details, under the names the product
    // screens use.
    val option: ProductOption? get() = selectedOrDefaultOption()
    fun selectedOption(): ProductOption? = selectedOrDefaultOption()
    /**
     * Parses the bundle step, so "2" gives 2, while null or "two" gives null.
     */
    val requiredStep: Int? get() = bundleStep?.toIntOrNull()
    val readOnly: Boolean get() = isReadOnly
    val explanation: String? get() = explanationText
    /**
     * Both this property and isExpanded would otherwise compile to a JVM setter named setExpanded,
     * so this one gets its own name.
     */
    @set:JvmName("setExpandedState")
    var expanded: Boolean
        get() = isExpanded
        set(value) { isExpanded = value }
    // A featured modifier is the one a bundle recommends.
    val recommended: Boolean get() = featured

    val hasOptions: Boolean get() = !options.isNullOrEmpty()

    // True once any of its options is selected.
    val isSelected: Boolean get() = options?.any { it.selected } == true

    /**
     * These two live outside the constructor, so copy, deepCopy and the Parcel round trip don't
     * carry them; they come back as true and as the parsed maxSelects.
     */
    var isExpanded: Boolean = true
    /**
     * Falls back to 1 when maxSelects is null or not a number, so "3" gives 3 and "any" gives 1.
     */
    var maxSelectsInt: Int = maxSelects?.toIntOrNull() ?: 1
    
    /**
     * Adds the cost of each selected option plus, recursively, the totals of that option's nested
     * modifiers; unselected options and everything under them add nothing. For example, a selected
     * option costing 1.5 whose nested group has a selected option costing 0.5 gives 2.0.
     */
    fun totalCost(): Float {
        var total = 0f
        options?.filter { it.selected }?.forEach { opt ->
            total += opt.cost
            opt.modifiers?.forEach { mod ->
                total += mod.totalCost()
            }
        }
        return total
    }

    /**
     * Same walk as totalCost, summing caloriesValue instead of cost.
     */
    fun calories(): Int {
        var total = 0
        options?.filter { it.selected }?.forEach { opt ->
            total += opt.caloriesValue
            opt.modifiers?.forEach { mod ->
                total += mod.calories()
            }
        }
        return total
    }

    // The option a single-choice group stands for: the selected one, else the default.
    fun getPrimaryOptions(): ProductOption? = selectedOrDefaultOption()

    /**
     * A selected option wins over a default one, and the first match in list order is taken; with
     * neither, or with no options, the result is null.
     */
    fun selectedOrDefaultOption(): ProductOption? {
        return options?.find { it.selected } ?: options?.find { it.isDefault }
    }

    /**
     * Builds new option lists, new option objects and, recursively, new nested modifiers and
     * metadata entries, so editing the copy's tree doesn't touch this instance's lists.
     */
    fun deepCopy(): ProductModifier {
        return copy(
            options = options?.map { opt ->
                opt.copy(
                    modifiers = opt.modifiers?.map { it.deepCopy() }
                )
            },
            metadata = metadata?.map { OloMetaData(it.key, it.value) }
        )
    }

    /**
     * Sets every option back to its default flag, descending into the nested modifiers of all
     * options, selected or not.
     */
    fun resetSelections() {
        options?.forEach { opt ->
            opt.selected = opt.isDefault
            opt.modifiers?.forEach { it.resetSelections() }
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; each list is preceded by a
     * 1 or 0 presence flag and, when present, its size.
     */
    companion object CREATOR : Parcelable.Creator<ProductModifier> {
        override fun createFromParcel(parcel: Parcel): ProductModifier {
            return ProductModifier(
                id = parcel.readInt(),
                description = parcel.readString()!!,
                mandatory = parcel.readInt() != 0,
                options = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<ProductOption>(size).apply {
                        repeat(size) {
                            add(parcelableCreator<ProductOption>().createFromParcel(parcel))
                        }
                    }
                } else null,
                metadata = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<OloMetaData>(size).apply {
                        repeat(size) {
                            add(OloMetaData.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null,
                minSelects = parcel.readString(),
                maxSelects = parcel.readString(),
                explanationText = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductModifier?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(description)
        parcel.writeInt(if (mandatory) 1 else 0)
        // The presence flag keeps null apart from empty: an empty list writes 1 then 0 and reads
        // back as an empty list, not null.
        if (options != null) {
            parcel.writeInt(1)
            parcel.writeInt(options.size)
            options.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        if (metadata != null) {
            parcel.writeInt(1)
            parcel.writeInt(metadata.size)
            metadata.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(minSelects)
        parcel.writeString(maxSelects)
        parcel.writeString(explanationText)
    }
}
