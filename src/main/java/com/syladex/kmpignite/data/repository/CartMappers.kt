/*
 * Converts the ordering API's basket, order, billing-account and loyalty-scheme DTOs into checkout
 * and order domain types, with one mapper going the other way, from a cart choice to its DTO.
 * toCart and toOrder are the entry points, and they call the per-part mappers here for products,
 * choices, custom fields, rewards, images and addresses, keeping list order. Absent values are
 * settled field by field: some numbers become 0.0 and some flags false, while nested objects such
 * as the coupon and the delivery address stay null. A basket's delivery mode is parsed with
 * deliveryModeOf, but an order keeps the API's delivery mode string.
 */
package com.syladex.kmpignite.data.repository

import app.billing.BillingAccount
import app.billing.DeliveryAddress
import app.billing.dto.BillingAccountDto
import app.checkout2.LoyaltyBalance
import app.checkout2.LoyaltyMembership
import app.checkout2.LoyaltyScheme
import cart.LoyaltySchemeDto
import app.billing.OrderTimePreference
import app.billing.dto.DeliveryAddressDto
import app.billing.dto.TaxResultDto
import app.checkout2.Cart2
import app.checkout2.CartChoice
import app.checkout2.CartChoiceCustomField
import app.checkout2.CartCustomField
import app.checkout2.CartFee
import app.checkout2.CartProduct
import app.checkout2.Coupon
import app.checkout2.DeliveryMode
import app.checkout2.Discount
import app.checkout2.ImageDetails
import app.checkout2.ImageDimensions
import app.checkout2.ImageFile
import app.checkout2.LoyaltyReward
import app.order.Order2
import app.rewards.RequiredItemDto
import app.sale.RequiredItem
import app.sale.RequiredItemDetails
import app.order.OrderDonation
import app.order.OrderFee
import app.order.OrderProduct
import app.order.OrderProductChoice
import cart.CartChoiceDto
import cart.ChoiceCustomFieldValueDto
import cart.CartCustomFieldDto
import cart.CartDto
import cart.CartProductDto
import cart.ImageFileDto
import cart.LoyaltyRewardDto
import com.mobile.potbelly.compose.orderconfirmation.ArrivalStatus
import com.mobile.potbelly.compose.orderconfirmation.OrderStatus
import order.dto.OrderChoiceDto
import order.dto.OrderCustomFieldValueDto
import order.dto.OrderProductDto
import order.dto.OrderSummaryDto

// The basket's and order's mappers of the cart and order repositories: the ordering API's DTOs to
// the checkout and order domain types. Missing texts become "", unknown codes null.

fun CartDto.toCart(): Cart2 = Cart2(
    id = id,
    timeWanted = timeWanted,
    earliestReadyTime = earliestReadyTime,
    subtotal = subtotal,
    taxes = taxes.map(TaxResultDto::toTaxResult),
    suggestedTipAmount = suggestedTipAmount,
    discount = discount,
    tip = tip,
    coupon = coupon?.let { Coupon(it.couponCode, it.description.orEmpty()) },
    couponDiscount = couponDiscount,
    vendorId = vendorId,
    deliveryMode = deliveryModeOf(deliveryMode),
    isUpsellEnabled = isUpsellEnabled,
    wasUpSold = wasUpSold,
    customerHandoffCharge = customerHandoffCharge,
    leadTimeEstimateMinutes = leadTimeEstimateMinutes,
    timeMode = timeModeOf(timeMode),
    deliveryAddress = deliveryAddress?.toDeliveryAddress(),
    appliedRewards = ArrayList(appliedRewards.map(LoyaltyRewardDto::toLoyaltyReward)),
    fees = fees.map { CartFee(it.description.orEmpty(), it.note.orEmpty(), it.amount) },
    total = total,
    totalFees = totalFees,
    contextualPricing = contextualPricing?.toContextualPricing(),
    customFields = customFields?.map(CartCustomFieldDto::toCustomField),
    validationMessages = validationMessages?.map { it.value },
    allowsTip = allowsTip,
    discounts = ArrayList(discounts.map { Discount(it.description.orEmpty(), it.amount) }),
    products = ArrayList(products.map(CartProductDto::toCartProduct)),
    onPremiseDetails = onPremiseDetails?.tablePosRef.orEmpty(),
)

/**
 * isUpsell defaults to false. Costs and quantity pass through unchanged, and choices keep their
 * order.
 */
fun CartProductDto.toCartProduct(): CartProduct = CartProduct(
    id = id,
    productId = productId,
    chainProductId = chainProductId,
    name = name,
    quantity = quantity,
    baseCost = baseCost,
    totalCost = totalCost,
    specialInstructions = specialInstructions.orEmpty(),
    customData = customData.orEmpty(),
    recipient = recipient.orEmpty(),
    choices = choices.map(CartChoiceDto::toCartChoice),
    source = source,
    isUpsell = isUpsell ?: false,
)

/**
 * customFields stays null when absent, so callers can tell a missing list from an empty one.
 */
fun CartChoiceDto.toCartChoice(): CartChoice = CartChoice(
    id = id,
    optionId = optionId,
    chainOptionId = chainOptionId,
    name = name,
    metric = metric,
    indent = indent,
    cost = cost,
    quantity = quantity,
    customFields = customFields?.map { CartChoiceCustomField(it.fieldId, it.value) },
)

/**
 * Arguments are positional: id, label, value, required, validation regex, scope. A missing
 * required flag becomes false, and a missing regex or scope becomes an empty string. The order
 * field mapper fills the same positions.
 */
fun CartCustomFieldDto.toCustomField(): CartCustomField =
    CartCustomField(id, label, value, isRequired ?: false, validationRegex.orEmpty(), scope.orEmpty())

/**
 * value, quantityAvailable and quantityApplied default to 0.0, and a missing perksCode becomes an
 * empty string. The web image is converted only when present; every other field passes through as
 * is.
 */
fun LoyaltyRewardDto.toLoyaltyReward(): LoyaltyReward = LoyaltyReward(
    membershipId = membershipId,
    reference = reference,
    label = label,
    type = type,
    value = value ?: 0.0,
    rewardId = rewardId,
    applied = applied,
    quantityAvailable = quantityAvailable ?: 0.0,
    quantityApplied = quantityApplied ?: 0.0,
    description = description,
    finePrint = finePrint,
    imageUrl = imageUrl,
    validMinutes = validMinutes,
    availableOnline = availableOnline,
    availableOffline = availableOffline,
    expirationDate = expirationDate,
    externalReference = externalReference,
    vendorRefs = vendorRefs,
    items = items,
    categories = categories,
    categoryId = categoryId,
    isDollarQuantity = isDollarQuantity,
    perksCode = perksCode.orEmpty(),
    webImageFile = webImageFile?.toImageFile(),
    mobileImageUrl = mobileImageUrl,
    shortNameLabel = shortNameLabel,
    allowRedemption = allowRedemption,
    tinyName = tinyName,
)

/**
 * details and its image are read without null checks, so the DTO must carry both. Height is passed
 * before width.
 */
fun ImageFileDto.toImageFile(): ImageFile = ImageFile(
    fileName = fileName,
    contentType = contentType,
    url = url,
    upload = upload,
    uploadFrom = uploadFrom,
    details = ImageDetails(details.size, ImageDimensions(details.image.height, details.image.width)),
)

/**
 * Street, city, zip code and phone become empty strings when missing, while building and special
 * instructions stay null.
 */
fun DeliveryAddressDto.toDeliveryAddress(): DeliveryAddress = DeliveryAddress(
    id = id,
    building = building,
    streetAddress = streetAddress.orEmpty(),
    city = city.orEmpty(),
    zipCode = zipCode.orEmpty(),
    phoneNumber = phoneNumber.orEmpty(),
    specialInstructions = specialInstructions,
    isDefault = isDefault,
)

/** The basket's or order's delivery mode by the API's value (any case); an unknown one is null. */
fun deliveryModeOf(value: String?): DeliveryMode? =
    DeliveryMode.entries.firstOrNull { it.value.equals(value, ignoreCase = true) }

/**
 * Follows the same rule as deliveryModeOf, over the order time preferences: it picks the first
 * entry whose value equals the API value ignoring case. Values that differ only in letter case
 * therefore select the same entry.
 */
fun timeModeOf(value: String?): OrderTimePreference? =
    OrderTimePreference.entries.firstOrNull { it.value.equals(value, ignoreCase = true) }

/**
 * Order DTO lists may hold null elements, and those are dropped before mapping. A null donations
 * list gives an empty list, and a null totalDonations gives 0.0. status goes through
 * OrderStatus.fromValue, and arrivalStatus is matched ignoring case, giving null when unknown.
 */
fun OrderSummaryDto.toOrder(): Order2 = Order2(
    id = id,
    oloId = oloId,
    vendorId = vendorId,
    status = OrderStatus.fromValue(status),
    subtotal = subtotal,
    salesTax = salesTax,
    taxes = taxes.filterNotNull().map(TaxResultDto::toTaxResult),
    fees = fees.filterNotNull().map { OrderFee(it.amount, it.description) },
    totalFees = totalFees,
    totalDonations = totalDonations ?: 0.0,
    donations = donations.orEmpty().filterNotNull().map { OrderDonation(it.amount, it.description) },
    total = total,
    timeMode = timeModeOf(timeMode),
    products = products.filterNotNull().map(OrderProductDto::toOrderProduct),
    tip = tip,
    billingAccountId = billingAccountId.orEmpty(),
    billingAccountIds = billingAccountIds?.filterNotNull(),
    contextualPricing = contextualPricing?.toContextualPricing(),
    deliveryAddress = deliveryAddress?.toDeliveryAddress(),
    // An order's custom field values carry no label, rule or scope.
    customFields = customFields.filterNotNull().map(OrderCustomFieldValueDto::toCustomField),
    isEditableOrCancelable = isEditableOrCancelable,
    discount = discount,
    discounts = discounts.filterNotNull().map { Discount(it.description.orEmpty(), it.amount) },
    orderRef = orderRef,
    timePlaced = timePlaced,
    readyTime = readyTime,
    vendorName = vendorName,
    vendorExtRef = vendorExtRef,
    deliveryMode = deliveryMode,
    customerHandoffCharge = customerHandoffCharge,
    arrivalStatus = ArrivalStatus.entries.firstOrNull { it.value.equals(arrivalStatus, ignoreCase = true) },
    authToken = authToken,
)

/**
 * The positions match the basket's field mapper; only id and value come from the order.
 */
fun OrderCustomFieldValueDto.toCustomField(): CartCustomField = CartCustomField(id, "", value, false, "", "")

/**
 * The two texts become empty strings when missing. The chain id passes through, and the purchase
 * analytics later turns it into a string.
 */
fun OrderProductDto.toOrderProduct(): OrderProduct = OrderProduct(
    id = id,
    chainProductId = chainProductId,
    name = name,
    quantity = quantity,
    totalCost = totalCost,
    customPassthroughData = customPassthroughData.orEmpty(),
    specialInstructions = specialInstructions.orEmpty(),
    choices = choices.map(OrderChoiceDto::toOrderProductChoice),
)

/**
 * Arguments are positional: chain choice id, id, name, quantity.
 */
fun OrderChoiceDto.toOrderProductChoice(): OrderProductChoice = OrderProductChoice(chainChoiceId, id, name, quantity)

/**
 * Card suffix and expiration default to empty strings, and the balance is converted only when
 * present.
 */
fun BillingAccountDto.toBillingAccount(): BillingAccount = BillingAccount(
    accountId = accountId,
    accountIdString = accountIdString,
    accountType = accountType,
    cardType = cardType,
    cardSuffix = cardSuffix.orEmpty(),
    description = description,
    isRemovable = isRemovable,
    expiration = expiration.orEmpty(),
    balance = balance?.toBillingBalance(),
    isDefault = isDefault,
)

/**
 * membership and its loyalty balance are read without null checks, so the DTO must carry both. The
 * rewards are copied into a new ArrayList.
 */
fun LoyaltySchemeDto.toLoyaltyScheme(): LoyaltyScheme = LoyaltyScheme(
    id = id,
    label = label,
    name = name,
    provider = provider,
    canCheckBalance = canCheckBalance,
    multipleRewardsEnabled = multipleRewardsEnabled,
    membership = LoyaltyMembership(
        id = membership.id,
        description = membership.description,
        membershipNumber = membership.membershipNumber,
        loyaltyBalance = membership.loyaltyBalance.let {
            // Only the label gets a default, an empty string; quantity, unit and threshold pass
            // through.
            LoyaltyBalance(it.quantity, it.unit, it.label.orEmpty(), it.rewardThreshold)
        },
        rewards = ArrayList(membership.rewards),
    ),
)

/**
 * A basket choice as the requests send it; [customFields] defaults to the choice's own. Every
 * element is set (the seen mask marks all nine).
 */
fun CartChoice.toChoiceDto(customFields: List<CartChoiceCustomField>? = this.customFields): CartChoiceDto =
    CartChoiceDto(0x1ff, id, optionId, chainOptionId, name, metric, indent, cost, quantity,
        customFields?.map { ChoiceCustomFieldValueDto(it.fieldId, it.value) })

/**
 * Each required item's details keep the product chain id, option chain id, name and parent, in
 * list order.
 */
fun RequiredItemDto.toRequiredItem(): RequiredItem =
    RequiredItem(quantity, ArrayList(items.map { RequiredItemDetails(it.productChainId, it.optionChainId, it.name, it.parent) }))
