/*
 * Converts the product API's option groups into menu domain types, down to options, labels, custom
 * fields, availability and metadata. OptionGroupDto.mapItem and OptionDto.mapItem call each other,
 * because an option's modifiers are option groups. A single call therefore converts a nested
 * modifier tree to its full depth. Every mapper is a mapItem overload, picked by receiver type.
 */
package com.syladex.kmpignite.data.repository

import app.catalog.RestaurantMetadata
import app.model.product.MenuAvailabilityDto
import app.model.product.MenuItemLabelDto
import app.model.product.OptionCustomFieldDto
import app.model.product.OptionDto
import app.model.product.OptionGroupDto
import menu.MenuAvailability
import menu.MenuItemLabel
import menu.Option
import menu.OptionCustomField
import menu.OptionGroup
import menu.ProductAvailability
import restaurant.dto.MetadataDto
import restaurant.dto.ProductAvailabilityDto

// The option-group mappers of the product repository: the API's DTOs to the menu's domain types.
// Missing texts become "".

fun OptionGroupDto.mapItem(): OptionGroup = OptionGroup(
    id = id,
    chainModifierId = chainModifierId,
    description = description,
    mandatory = mandatory,
    options = ArrayList(options.map(OptionDto::mapItem)),
    minSelects = minSelects.orEmpty(),
    maxSelects = maxSelects.orEmpty(),
    minAggregateQuantity = minAggregateQuantity.orEmpty(),
    maxAggregateQuantity = maxAggregateQuantity.orEmpty(),
    minChoiceQuantity = minChoiceQuantity.orEmpty(),
    maxChoiceQuantity = maxChoiceQuantity.orEmpty(),
    supportsChoiceQuantities = supportsChoiceQuantities,
    choiceQuantityIncrement = choiceQuantityIncrement,
    availability = availability.mapItem(),
    metadata = metadata?.map(MetadataDto::mapItem),
    explanationText = explanationText,
    hideChoiceCost = hideChoiceCost,
)

/**
 * modifiers, fields and metadata stay null when absent. Labels always become a list, and the three
 * calorie texts default to empty strings.
 */
fun OptionDto.mapItem(): Option = Option(
    id = id,
    chainOptionId = chainOptionId,
    name = name,
    isDefault = isDefault,
    cost = cost,
    children = children,
    modifiers = modifiers?.map(OptionGroupDto::mapItem),
    fields = fields?.map(OptionCustomFieldDto::mapItem),
    menuItemLabels = ArrayList(menuItemLabels.map(MenuItemLabelDto::mapItem)),
    baseCalories = baseCalories.orEmpty(),
    maxCalories = maxCalories.orEmpty(),
    caloriesSeparator = caloriesSeparator.orEmpty(),
    adjustsParentPrice = adjustsParentPrice,
    adjustsParentCalories = adjustsParentCalories,
    availability = availability.mapItem(),
    metadata = metadata?.map(MetadataDto::mapItem),
)

/**
 * Arguments are positional: name, code, images.
 */
fun MenuItemLabelDto.mapItem(): MenuItemLabel = MenuItemLabel(name, code, images)

/**
 * Arguments are positional: id, required, label, max length, all passed unchanged.
 */
fun OptionCustomFieldDto.mapItem(): OptionCustomField = OptionCustomField(id, isRequired, label, maxLength)

/**
 * always and now pass through, and the three texts default to empty strings.
 */
fun MenuAvailabilityDto.mapItem(): MenuAvailability =
    MenuAvailability(always, now, description.orEmpty(), startDate.orEmpty(), endDate.orEmpty())

/**
 * Carries the same five fields as menu availability, plus isDisabled.
 */
fun ProductAvailabilityDto.mapItem(): ProductAvailability =
    ProductAvailability(always, now, description.orEmpty(), startDate.orEmpty(), endDate.orEmpty(), isDisabled)

/**
 * Keeps the metadata key and value pair.
 */
fun MetadataDto.mapItem(): RestaurantMetadata = RestaurantMetadata(key, value)
