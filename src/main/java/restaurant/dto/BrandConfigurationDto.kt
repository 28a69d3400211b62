package restaurant.dto

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless all six keys are present.
 */
@Serializable(with = BrandConfigurationDtoSerializer::class)
data class BrandConfigurationDto(
    // Number of days that restaurant brand allows advance orders
    val advanceOrderDays: Int,

    // Max length restaurant brand allows for delivery instructions
    val deliveryInstructionsMaxLength: Int,

    // List of restaurant delivery modes
    val deliveryModes: List<DeliveryModeDto>,

    // List of allowable login providers for the restaurant brand
    val loginProviders: List<LoginProviderDto>,

    // Notification configuration
    val pushNotifications: PushNotificationDto,

    // List of available time modes
    val timeModes: List<TimeModeDto>,
) {
    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { Int.serializer() },
            lazyElement { Int.serializer() },
            lazyElement { ListSerializer(DeliveryModeDto.serializer()) },
            lazyElement { ListSerializer(LoginProviderDto.serializer()) },
            lazyElement { PushNotificationDto.serializer() },
            lazyElement { ListSerializer(TimeModeDto.serializer()) },
        )
    }
}
