package com.mobile.potbelly.ui.menu.product

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.mobile.potbelly.compose.cart.model.CartItemUIModel
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.product.DressingChangeDialog
import com.mobile.potbelly.compose.menu.product.OptionClickCallbacks
import com.mobile.potbelly.compose.menu.product.ProductCustomizationState
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import com.mobile.potbelly.compose.menu.product.RestaurantSpecialInstructionModel
import com.mobile.potbelly.compose.utils.quantity.QuantityPickerState
import com.mobile.potbelly.compose.utils.text.removeSpaceAndDash
import com.mobile.potbelly.utils.extensions.asMutableState
import com.mobile.potbelly.utils.extensions.removeAllSpaces
import menu.Option
import menu.OptionGroup
import app.catalog.Restaurant
import app.catalog.RestaurantMetadata
import app.checkout2.CartChoice
import app.checkout2.CartChoiceCustomField
import app.checkout2.CartProduct
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId
import java.time.LocalTime

// The option, choice and cart-product helpers of the product customisation (moved here from
// ProductCustomizationConverter.kt, which keeps the screen state).

/** An id as the ordering API writes it (digits) as a number. */
private fun String.toCartyId(): RestaurantId = RestaurantId.parseString(this)

private fun String.toCartyIdOrNull(): RestaurantId? = runCatching { toCartyId() }.getOrNull()

/**
 * Flattens the tree depth-first into one list. A checked option is added before its checked
 * modifiers, and the recursion appends into the same choiceList. Modifiers of unchecked options
 * are skipped entirely. A null receiver returns choiceList unchanged.
 */
internal fun List<ProductOptionGroupUIModel>?.toCartChoiceList(choiceList: MutableList<CartChoice> = mutableListOf()): MutableList<CartChoice> =
    choiceList.apply {
        this@toCartChoiceList?.forEach { optionGroupUIModel ->
            optionGroupUIModel.options.forEach { productOptionsUIModel ->
                if (productOptionsUIModel?.checked?.value == true) {
                    if (productOptionsUIModel.modifiers == null) {
                        add(productOptionsUIModel.toCartChoice())
                    } else {
                        add(productOptionsUIModel.toCartChoice())
                        productOptionsUIModel.modifiers?.toCartChoiceList(choiceList)
                    }
                }
            }
        }
    }

internal fun createCartProduct(
    product: MenuProductUIModel?,
    quantity: Int,
    options: List<ProductOptionGroupUIModel>?,
    recipient: String,
    specialInstructions: String,
    productId: String,
    productSku: String?
): CartProduct {
    // An id that toCartyId rejects becomes null rather than failing the add. It is used only when
    // product is null.
    val productIdOrGuid = try {
        productId.toCartyId()
    } catch (e: Exception) {
        null
    }
    // id and productId always receive the same value. totalCost is left null and customData empty.
    return CartProduct(
        id = product?.id ?: productIdOrGuid,
        productId = product?.id ?: productIdOrGuid,
        chainProductId = productSku ?: product?.chainProductId?.toStringExpanded(),
        name = product?.name,
        quantity = quantity,
        baseCost = product?.cost,
        specialInstructions = specialInstructions,
        totalCost = null,
        customData = "",
        choices = options.toCartChoiceList(),
        recipient = recipient,
        source = product?.productSource,
        isUpsell = false
    )
}

/**
 * Finds the [ProductOptionGroupUIModel] that
 * contains the [optionId] anywhere inside.
 */
internal fun List<ProductOptionGroupUIModel>?.findGroup(optionId: String): ProductOptionGroupUIModel? {
    // The first match in list order wins. An option id found at this level returns this group;
    // otherwise the search descends and returns the nested group that holds it.
    this?.forEach { optionGroupUIModel ->
        optionGroupUIModel.options.forEach { productOptionsUIModel ->
            if (productOptionsUIModel?.id == optionId) return optionGroupUIModel

            val group: ProductOptionGroupUIModel? = productOptionsUIModel?.modifiers?.findGroup(optionId)
            if (group != null) return group
        }
    }
    return null
}

/**
 * Finds the option with [optionId] in this group or in its nested modifiers.
 */
internal fun ProductOptionGroupUIModel?.findOption(optionId: String): ProductOptionsUIModel? {
    this?.options?.forEach { productOptionsUIModel ->
        if (productOptionsUIModel?.id == optionId) return productOptionsUIModel

        val option = productOptionsUIModel?.modifiers?.findOption(optionId)
        if (option != null) return option
    }
    return null
}

/**
 * Find an option in the [ProductOptionGroupUIModel] list
 */
internal fun List<ProductOptionGroupUIModel>?.findOption(optionId: String): ProductOptionsUIModel? {
    this?.forEach { optionGroupUIModel ->
        val option = optionGroupUIModel.findOption(optionId)
        if (option != null) return option
    }
    return null
}

/**
 * Finds the group owning an option that has a modifier group with [groupId].
 */
internal fun List<ProductOptionGroupUIModel>?.findParentGroup(groupId: String): ProductOptionGroupUIModel? {
    // Returns the group whose option directly owns a modifier group with groupId, not that
    // modifier group itself.
    this?.forEach { optionGroupUIModel ->
        optionGroupUIModel.options.forEach { option ->
            option?.modifiers?.firstOrNull { it.id == groupId }?.let { return optionGroupUIModel }
            val parent = option?.modifiers?.findParentGroup(groupId)
            if (parent != null) return parent
        }
    }
    return null
}

/**
 * Precedence: default-quantity metadata in a read-only group applies even to non-default options.
 * Unparsable metadata gives 1. A default option without metadata takes choiceQuantityIncrement, or
 * 1 if that is unparsable. Example: metadata "2" in a read-only group gives 2; a default option
 * with increment "3" gives 3; any other option gives 0.
 */
internal fun Option.getDefaultCountValue(group: OptionGroup): Int =
    when {
        getDefaultQuantityMetadata().isNotEmpty() && group.isReadOnly() -> getDefaultQuantityMetadata().toIntOrNull() ?: 1
        isDefault && getDefaultQuantityMetadata().isNotEmpty() -> { getDefaultQuantityMetadata().toIntOrNull() ?: 1 }
        isDefault -> group.choiceQuantityIncrement.toIntOrNull() ?: 1
        else -> 0
    }

internal fun Option.getDefaultQuantityMetadata(): String =
    metadata?.firstOrNull { it.key == "default-quantity" }?.value.orEmpty()

/**
 * Unlike the Option overload, group.isReadOnly here is the flag set during toUIModel. That flag is
 * true only on the first read-only group, so default-quantity metadata in later read-only groups
 * counts only when the option is default.
 */
internal fun ProductOptionsUIModel.getDefaultCountValue(group: ProductOptionGroupUIModel): Int =
    when {
        getDefaultQuantityMetadata().isNotEmpty() && group.isReadOnly -> getDefaultQuantityMetadata().toIntOrNull() ?: 1
        isDefault && getDefaultQuantityMetadata().isNotEmpty() -> { getDefaultQuantityMetadata().toIntOrNull() ?: 1 }
        isDefault -> group.choiceQuantityIncrement.toIntOrNull() ?: 1
        else -> 0
    }

internal fun ProductOptionsUIModel.getDefaultQuantityMetadata(): String =
    metadata?.firstOrNull { it.key == "default-quantity" }?.value.orEmpty()


internal fun List<ProductOptionGroupUIModel>.getOptionsByName(name: String): List<ProductOptionsUIModel> {
    val modifiedName = name.removeSpaceAndDash()
    return flatMap { it.options.findOptionsByName(modifiedName) }
}

private fun List<ProductOptionsUIModel?>.findOptionsByName(name: String): List<ProductOptionsUIModel> {
    return flatMap {
        it?.let { option ->
            with(option.name.removeSpaceAndDash()) {
                // Matches inside modifiers come before the option itself. Only the option name
                // must start with the query, case-insensitively, after both go through
                // removeSpaceAndDash.
                val otherOptions = option.modifiers.flatMap { group ->
                    group.options.findOptionsByName(name)
                }
                if (this.startsWith(name, ignoreCase = true)) {
                    otherOptions + listOf(option)
                } else {
                    otherOptions
                }
            }
        } ?: emptyList()
    }
}

internal fun List<ProductOptionGroupUIModel>.getOptionsByNameWithMatchingParentDescription(
    optionName: String,
    parentDescription: String
): List<ProductOptionsUIModel> {
    val modifiedName = optionName.removeSpaceAndDash()
    val modifiedDescription = parentDescription.removeSpaceAndDash()
    return flatMap {
        it.options.findOptionsInGroup(modifiedDescription, modifiedName, it)
    }
}

private fun List<ProductOptionsUIModel?>.findOptionsInGroup(
    description: String,
    name: String,
    group: ProductOptionGroupUIModel
): List<ProductOptionsUIModel> {
    return flatMap {
        it?.let { option ->
            val shouldCheckParentGroup = group.description
                .removeSpaceAndDash()
                .startsWith(description, ignoreCase = true)

            // Each nested group is matched against its own description. A nested option is
            // returned only when its immediate group matches, not when an outer group does.
            val otherOptions = option.modifiers.flatMap { optionGroup ->
                optionGroup.options.findOptionsInGroup(description, name, optionGroup)
            }

            if (shouldCheckParentGroup) {
                otherOptions + if (option.name.removeSpaceAndDash().startsWith(name, ignoreCase = true)) {
                    listOf(option)
                } else {
                    emptyList()
                }
            } else {
                otherOptions
            }
        } ?: emptyList()
    }
}

internal fun ProductOptionGroupUIModel.getOptionsExcluding(names: List<String>): List<ProductOptionsUIModel> =
    findOptionsNotInNames(names, options)

private fun findOptionsNotInNames(names: List<String>, options: List<ProductOptionsUIModel?>): List<ProductOptionsUIModel> {
    // Only top-level options are checked; nested modifiers are never returned. Options that are
    // unchecked or isDouble are dropped.
    return options.flatMap { option ->
        if (option != null) {
            // The match runs the opposite way from getOptionsByName: an entry in names must start
            // with the option name. So "Ranch Dressing" in names excludes an option named "Ranch".
            // Spaces are removed with removeAllSpaces here, not removeSpaceAndDash.
            if (names.any {
                    val name = option.name
                    it.removeAllSpaces().startsWith(name.removeAllSpaces(), ignoreCase = true)
                }.not()) {
                if (option.checked.value && !option.isDouble) {
                    listOf(option)
                } else {
                    emptyList()
                }
            } else {
                emptyList()
            }
        } else {
            emptyList()
        }
    }
}

/**
 * Only the exact value "true" counts. Null metadata gives false.
 */
internal fun OptionGroup.isReadOnly(): Boolean {
    return metadata?.let { metadata -> metadata.any { it.key == "is-read-only" && it.value == "true" } } ?: false
}

/**
 * The selected amount (the option's count, more than 1 in a quantity group) travels in quantity.
 */
internal fun ProductOptionsUIModel.toCartChoice(): CartChoice {
    return CartChoice(
        id = id.toCartyIdOrNull() ?: RestaurantId.ZERO,
        optionId = id.toCartyIdOrNull() ?: RestaurantId.ZERO,
        chainOptionId = chainId.toCartyIdOrNull() ?: RestaurantId.ZERO,
        name = name,
        metric = 0,
        indent = 0,
        cost = cost,
        quantity = count.value,
        customFields = customFields?.map {
            CartChoiceCustomField(
                fieldId = it.id,
                value = name
            )
        } ?: emptyList()
    )
}

internal fun CartProduct.toCartItemUIModel() = CartItemUIModel(
    id,
    productId,
    chainProductId.takeIf { it.orEmpty().isNotEmpty() }?.let { chainProductId.orEmpty().toCartyId() },
    name,
    quantity,
    baseCost,
    totalCost,
    specialInstructions,
    customData,
    recipient,
    choices,
    "",
    false,
    description = "",
    source = source
)

internal fun Option.toOptionUI(
    time: LocalTime,
    groupImageMap: Map<String, RestaurantMetadata>,
    group: OptionGroup
): ProductOptionsUIModel {
    // Check if option already has an image
    var imageUrls = metadata
    val optionGroupName = getDisplayGroupName()
    val hasImage = findImageUrl()?.value?.isNotEmpty() ?: false

    // Without an own image, the option takes the image of its display group
    if (optionGroupName.isNotEmpty() && !hasImage) {
        groupImageMap[optionGroupName]?.let { image ->
            imageUrls = (imageUrls ?: emptyList()) + image
        }
    }

    val count = getDefaultCountValue(group)

    return ProductOptionsUIModel(
        id.toStringExpanded(),
        chainOptionId.toStringExpanded(),
        name,
        cost,
        baseCalories,
        children,
        this.modifiers?.toUIModel(time) ?: emptyList(),
        this.isDefault,
        adjustsParentPrice,
        checked = mutableStateOf(
            if (getDefaultQuantityMetadata().isNotEmpty() && group.isReadOnly()) true else isDefault
        ),
        count = mutableIntStateOf(count),
        updatedTime = mutableStateOf(time),
        metadata = imageUrls ?: emptyList(),
        customFields = fields
    )
}

internal fun List<OptionGroup>.toUIModel(time: LocalTime): List<ProductOptionGroupUIModel> {
    // This flag lives outside the map lambda, so it carries across groups. Once one group is
    // flagged, every later read-only group is built with isReadOnly false.
    var readOnly = false

    return map { optionGroup ->
        // Build a map of image URLs for this group's display groups
        val groupImageMap = buildGroupOptionImageMap(optionGroup.options) ?: emptyMap()

        ProductOptionGroupUIModel(
            optionGroup.id.toString(),
            optionGroup.description,
            optionGroup.mandatory,
            optionGroup.supportsChoiceQuantities,
            optionGroup.minSelects,
            optionGroup.maxSelects,
            optionGroup.minChoiceQuantity,
            optionGroup.maxChoiceQuantity,
            optionGroup.minAggregateQuantity,
            optionGroup.maxAggregateQuantity,
            optionGroup.choiceQuantityIncrement,
            optionGroup.explanationText.orEmpty(),
            // Sort by if they have flag "double" in metadata
            optionGroup.options.sortedWith { o1, o2 ->
                (o1.metadata?.firstOrNull { it.key == "double" }?.value == "true").compareTo(
                    o2.metadata?.firstOrNull { it.key == "double" }?.value == "true"
                )
            }.map { option ->
                option.toOptionUI(
                    time = time,
                    groupImageMap = groupImageMap,
                    group = optionGroup
                )
            },
            optionGroup.metadata.orEmpty(),
            // Only the first read-only group is flagged as read-only
            optionGroup.isReadOnly().let {
                if (!readOnly && it) {
                    readOnly = true
                    true
                } else false
            }
        )
    }
}

// The first image found for a display group is kept
private fun buildGroupOptionImageMap(options: List<Option>): Map<String, RestaurantMetadata>? {
    // LinkedHashMap keeps display groups in the order of first appearance. Options without a
    // display group name or image are skipped. The map is never null despite the return type.
    val imageMap = LinkedHashMap<String, RestaurantMetadata>()
    options.forEach { option ->
        val groupName = option.getDisplayGroupName()
        val image = option.findImageUrl()
        if (groupName.isNotEmpty() && image != null && !imageMap.containsKey(groupName)) {
            imageMap[groupName] = image
        }
    }
    return imageMap
}

internal fun Restaurant.toSpecialInstructionModel() = RestaurantSpecialInstructionModel(
    specialInstructionsMaxLength = this.specialInstructionsMaxLength,
    supportsSpecialInstructions = this.supportsSpecialInstructions,
    supportsProductRecipientNames = this.supportsProductRecipientNames,
    productRecipientNameLabel = this.productRecipientNameLabel
)
