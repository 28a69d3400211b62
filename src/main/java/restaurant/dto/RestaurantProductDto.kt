@file:UseSerializers(BigDecimalSerializer::class)

package restaurant.dto

import menu.ProductAvailability
import app.catalog.RestaurantProductChoice
import app.catalog.RestaurantMetadata
import app.catalog.RestaurantProduct
import kotlinx.serialization.UseSerializers
import serializers.BigDecimalSerializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Only name is required; any other absent key leaves its field null. Input keys are lowercase and
 * mapped by SerialName. id, productid and chainproductid are separate keys, so any mix of them may
 * be set. Calories and quantity limits are held as strings, and the images, choices and
 * handoff-mode lists may hold null entries.
 */
@Serializable
data class RestaurantProductDto(
    val id: RestaurantId? = null,
    @SerialName("productid") val productId: RestaurantId? = null,
    @SerialName("chainproductid") val chainProductId: RestaurantId? = null,
    val name: String,
    val description: String? = null,
    val cost: Double? = null,
    @SerialName("basecalories") val baseCalories: String? = null,
    @SerialName("maxcalories") val maxCalories: String? = null,
    @SerialName("caloriesseparator") val caloriesSeparator: String? = null,
    val quantity: String? = null,
    @SerialName("maximumquantity") val maxQuantity: String? = null,
    @SerialName("minimumquantity") val minQuantity: String? = null,
    @SerialName("maximumbasketquantity") val maxBasketQuantity: String? = null,
    @SerialName("minimumbasketquantity") val minBasketQuantity: String? = null,
    @SerialName("quantityincrement") val quantityIncrement: String? = null,
    @SerialName("shortdescription") val shortDescription: String? = null,
    val metadata: List<MetadataDto>? = null,
    @SerialName("alcoholstatus") val alcoholStatus: String? = null,
    val images: List<ImageDto?>? = null,
    val availability: ProductAvailabilityDto? = null,
    @SerialName("unavailablehandoffmodes") val unavailableHandoffModes: List<String?>? = null,
    val choices: List<RestaurantProductChoiceDto?>? = null,
) {
    /**
     * The product as the menu shows it: absent texts become empty, null list entries are dropped,
     * and a quantity that is absent or not a number is 0.
     */
    fun convertToEntity(): RestaurantProduct = RestaurantProduct(
        id = id,
        productId = productId,
        chainProductId = chainProductId,
        name = name,
        description = description ?: "",
        cost = cost,
        baseCalories = baseCalories ?: "",
        maxCalories = maxCalories ?: "",
        caloriesSeparator = caloriesSeparator ?: "",
        maxQuantity = maxQuantity ?: "",
        minQuantity = minQuantity ?: "",
        maxBasketQuantity = maxBasketQuantity ?: "",
        minBasketQuantity = minBasketQuantity ?: "",
        quantityIncrement = quantityIncrement ?: "",
        shortDescription = shortDescription ?: "",
        metadata = metadata?.map { RestaurantMetadata(it.key, it.value) },
        alcoholStatus = alcoholStatus ?: "",
        images = images?.filterNotNull(),
        availability = availability?.let {
            ProductAvailability(it.always, it.now, it.description ?: "", it.startDate ?: "", it.endDate ?: "", it.isDisabled)
        },
        unavailableHandoffModes = unavailableHandoffModes?.filterNotNull() ?: emptyList(),
        quantity = quantity?.toIntOrNull() ?: 0,
        choices = choices?.filterNotNull()?.map { RestaurantProductChoice(it.name, it.optionId, it.quantity) },
    )
}
