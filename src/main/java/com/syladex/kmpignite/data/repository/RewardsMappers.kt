/*
 * Builds a CalculatePriceOrder by copying the DTO's scalar fields and mapping each sale group
 * through toSaleGroup, which maps each of its items through toSaleItem. A null saleGroups or
 * saleItems list stays null rather than becoming empty. No state is shared, so the functions can
 * be called in any order.
 */
package com.syladex.kmpignite.data.repository

import app.rewards.CalculatePriceOrderDto
import app.rewards.SaleGroupDto
import app.rewards.SaleItemDto
import app.sale.CalculatePriceOrder
import app.sale.SaleGroup
import app.sale.SaleItem

// The rewards repository's mappers: a priced (or sold) order of the rewards API to the sale domain types.

fun CalculatePriceOrderDto.toCalculatePriceOrder(): CalculatePriceOrder = CalculatePriceOrder(
    result = result,
    finalBalance = finalBalance,
    pointsWalletLabel = pointsWalletLabel,
    orderNumber = orderNumber,
    saleGroups = saleGroups?.map(SaleGroupDto::toSaleGroup),
    discount = discount,
    promotionItems = promotionItems,
    promotionItemCount = promotionItemCount,
    subtotal = subtotal,
    totalPrice = totalPrice,
)

/**
 * Arguments are positional, so groupNumber then the item list must match SaleGroup's constructor
 * order.
 */
fun SaleGroupDto.toSaleGroup(): SaleGroup = SaleGroup(groupNumber, saleItems?.map(SaleItemDto::toSaleItem))

/**
 * A plain field-for-field copy; no value is defaulted or checked.
 */
fun SaleItemDto.toSaleItem(): SaleItem = SaleItem(
    code = code,
    itemNumber = itemNumber,
    label = label,
    price = price,
    quantity = quantity,
    thumbnailImageUrl = thumbnailImageUrl,
    discount = discount,
    recipientMessage = recipientMessage,
    deliveryUrl = deliveryUrl,
)
