/*
 * Serializable delivery record with a decimal id and optional status and driver details, whose
 * JSON keys are mapped to lowercase names.
 */
@file:UseSerializers(BigDecimalSerializer::class)

package order.dto

import kotlinx.serialization.UseSerializers
import serializers.BigDecimalSerializer

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The file-level UseSerializers lets the BigDecimal id use BigDecimalSerializer; the other fields
 * become null when their keys are absent.
 */
@Serializable
data class DeliveryDto(
    val id: RestaurantId,
    val status: String? = null,
    @SerialName("drivername")
    val driverName: String? = null,
    @SerialName("driverphonenumber")
    val driverPhoneNumber: String? = null,
    @SerialName("deliveryservice")
    val deliveryService: String? = null
)
