package com.mobile.potbelly.compose.menu.product

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.catalog.RestaurantMetadata
import menu.OptionCustomField
import java.time.LocalTime

data class ProductOptionsUIModel(
    val id: String,
    val chainId: String,
    val name: String,
    val cost: Double,
    val baseCalories: String?,
    val children: Boolean,
    val modifiers: List<ProductOptionGroupUIModel>,
    val isDefault: Boolean,
    val adjustsParentPrice: Boolean = false,
    var parentGroupId: String? = null,
    val checked: MutableState<Boolean>,
    val count: MutableState<Int>,
    val shouldHideElement: MutableState<Boolean> = mutableStateOf(false),
    val updatedTime: MutableState<LocalTime> = mutableStateOf(LocalTime.now()),
    val metadata: List<RestaurantMetadata>,
    val customFields: List<OptionCustomField>?,
) {

    /**
     * Keys match by case-insensitive prefix and the first match wins; no match or no value gives
     * "".
     */
    fun getGroupName(): String = metadata.find { it.metadataKey.startsWith("display-group-name", true) }?.metadataValue ?: ""

    fun containsGroupName(): Boolean = metadata.any { it.metadataKey.startsWith("display-group-name", true) }

    fun getDefaultQuantityMetaData(): String = metadata.find { it.metadataKey.startsWith("default-quantity", true) }?.metadataValue ?: ""

    /**
     * Only the exact value "true" counts, and only on the first matching key.
     */
    fun isDouble(): Boolean = metadata.find { it.metadataKey.startsWith("double", true) }?.metadataValue == "true"

    fun isMutuallyExclusive(): Boolean = metadata.find { it.metadataKey.startsWith("mutually-exclusive", true) }?.metadataValue == "true"

    fun isIncludesDisabled(): Boolean = metadata.find { it.metadataKey.startsWith("includes-disabled", true) }?.metadataValue == "true"

    fun getGroupOptionName(): String = metadata.find { it.metadataKey.startsWith("display-group-option-name", true) }?.metadataValue ?: ""

    fun isSelectionAddedMetadata(): Boolean = metadata.any { it.metadataKey.startsWith("display-group-option-name", true) } &&
        metadata.none { it.metadataKey.startsWith("display-group-name", true) } &&
        metadata.none { it.metadataKey.startsWith("removal", true) }

    /**
     * This checks that a removal key is present, not its value, unlike isRemoval().
     */
    fun isSelectionRemoveMetadata(): Boolean = metadata.any { it.metadataKey.startsWith("display-group-option-name", true) } &&
        metadata.none { it.metadataKey.startsWith("display-group-name", true) } &&
        metadata.any { it.metadataKey.startsWith("removal", true) }

    fun containsSelectionGroupName(): Boolean = metadata.any { it.metadataKey.startsWith("display-group-option-name", true) } &&
        metadata.none { it.metadataKey.startsWith("display-group-name", true) }

    fun getSelectionGroupName(): String = metadata.find { it.metadataKey.startsWith("display-group-option-name", true) }?.metadataValue ?: ""

    fun getMetadataImage(): String = metadata.find { it.metadataKey.startsWith("image-url", true) }?.metadataValue ?: ""

    fun hasDressing(): Boolean = metadata.find { it.metadataKey.startsWith("has_dressing", true) }?.metadataValue == "true"

    fun isRemoval(): Boolean = metadata.find { it.metadataKey.startsWith("removal", true) }?.metadataValue == "true"

    fun isRegularOption() = getGroupName().contains("regular", true)

    // maxMinChoices caps the count when selected and sets its floor when deselected.
    fun selectOptionAndSetCount(
        isSelected: Boolean,
        setCount: Int,
        maxMinChoices: Int? = null,
        localTime: LocalTime? = null,
    ) = apply {
        checked.value = isSelected
        var count = setCount
        if (isSelected) {
            // Order matters: the cap is applied first, then the floor of 1 wins, so a selected
            // option always ends at 1 or more. With maxMinChoices 3, setCount 5 gives 3; with
            // maxMinChoices 0, setCount 5 still gives 1.
            if (count > (maxMinChoices ?: Int.MAX_VALUE)) count = maxMinChoices ?: Int.MAX_VALUE
            if (count < 1) count = 1
        } else {
            // When deselected there is no upper cap; only a floor applies. With maxMinChoices 2,
            // setCount 0 gives 2; with no limit, the floor is 0.
            if (count < (maxMinChoices ?: 0)) count = maxMinChoices ?: 0
        }
        this.count.value = count
        // Passing the same localTime lets several options share one timestamp.
        this.updatedTime.value = localTime ?: LocalTime.now()
    }

    /**
     * Falls back to default when the group name is empty or missing.
     */
    fun getSelectedLevelsText(default: String): String {
        var selectLevelsText = default
        val groupName = getGroupName()
        if (groupName.isNotEmpty()) {
            selectLevelsText = groupName
        }
        return selectLevelsText
    }
}
