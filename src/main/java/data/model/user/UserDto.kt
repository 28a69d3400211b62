/*
 * Models a user profile record for kotlinx.serialization and binds it to UserDtoSerializer.
 * Decoding ends in the internal mask constructor, which gets one nullable argument per element
 * plus a bit mask of the keys that were read. That constructor checks the required bits against
 * UserDtoSerializer.descriptor, casts the required values to their non-null types, and gives each
 * unread optional element the same default that the primary constructor declares. The companion's
 * serializers array holds one element serializer per property, in declaration order. Adding,
 * removing or reordering a property therefore means changing the mask bits, the defaults and that
 * array together.
 */
package data.model.user

import app.billing.dto.DeliveryAddressDto
import app.billing.dto.BillingAccountDto
import serializers.checkFields

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Property order sets the element indices 0 to 25: firstName is 0, emailAddress 2, coinsPerSpend
 * 17, annualCoinBalance 18 and notificationSettings 25, and bit n of the decoding mask has the
 * value 2^n. Only the properties with a default may be missing from the input. Nullable properties
 * that have no default, such as birthday and smsOptin, are still required keys. For example, the
 * required mask 262132 equals 4 plus the powers 16 through 131072, which covers bits 2 and 4 to
 * 17. Input that lacks coinBalance (bit 4) therefore fails the check, while input that lacks only
 * annualCoinBalance (bit 18, value 262144) gets "".
 */
@Serializable(with = UserDtoSerializer::class)
data class UserDto(
    val firstName: String? = "",
    val lastName: String? = "",
    val emailAddress: String,
    val contactNumber: String? = "",
    val coinBalance: String,
    val paytronixCard: String,
    val paytronixAccessToken: String,
    val paytronixRefreshToken: String,
    val paytronixExpiration: Int,
    val oloAccessToken: String,
    val birthday: String?,
    val smsOptin: Boolean?,
    val emailOptin: Boolean,
    val accountBalance: Float,
    val currentTierLevelName: String?,
    val nextTierCoinLabel: String?,
    val nextTierLevelName: String?,
    val coinsPerSpend: String?,
    val annualCoinBalance: String = "",
    val recentOrders: List<RecentOrderDto>? = null,
    val billingAccounts: List<BillingAccountDto> = emptyList(),
    val deliveryAddresses: List<DeliveryAddressDto>? = null,
    val faveLocations: List<FaveLocationsDto>? = null,
    val qualifyingRewards: List<@Contextual Any> ? = null,
    val coinExpirations: List<@Contextual Any> = emptyList(),
    val notificationSettings: List<@Contextual Any>? = null,
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, firstName: String?, lastName: String?, emailAddress: String?, contactNumber: String?, coinBalance: String?, paytronixCard: String?, paytronixAccessToken: String?, paytronixRefreshToken: String?, paytronixExpiration: Int?, oloAccessToken: String?, birthday: String?, smsOptin: Boolean?, emailOptin: Boolean?, accountBalance: Float?, currentTierLevelName: String?, nextTierCoinLabel: String?, nextTierLevelName: String?, coinsPerSpend: String?, annualCoinBalance: String?, recentOrders: List<RecentOrderDto>?, billingAccounts: List<BillingAccountDto>?, deliveryAddresses: List<DeliveryAddressDto>?, faveLocations: List<FaveLocationsDto>?, qualifyingRewards: List< Any> ?, coinExpirations: List< Any>?, notificationSettings: List< Any>?) : this(
        firstName = run { checkFields(seen0, 262132, UserDtoSerializer.descriptor); if (seen0 and 1 != 0) firstName else "" },
        lastName = if (seen0 and 2 != 0) lastName else "",
        emailAddress = emailAddress as String,
        contactNumber = if (seen0 and 8 != 0) contactNumber else "",
        coinBalance = coinBalance as String,
        paytronixCard = paytronixCard as String,
        paytronixAccessToken = paytronixAccessToken as String,
        paytronixRefreshToken = paytronixRefreshToken as String,
        paytronixExpiration = paytronixExpiration as Int,
        oloAccessToken = oloAccessToken as String,
        birthday = birthday,
        smsOptin = smsOptin,
        emailOptin = emailOptin as Boolean,
        accountBalance = accountBalance as Float,
        currentTierLevelName = currentTierLevelName,
        nextTierCoinLabel = nextTierCoinLabel,
        nextTierLevelName = nextTierLevelName,
        coinsPerSpend = coinsPerSpend,
        annualCoinBalance = if (seen0 and 262144 != 0) annualCoinBalance as String else "",
        recentOrders = if (seen0 and 524288 != 0) recentOrders else null,
        billingAccounts = if (seen0 and 1048576 != 0) billingAccounts as List<BillingAccountDto> else emptyList(),
        deliveryAddresses = if (seen0 and 2097152 != 0) deliveryAddresses else null,
        faveLocations = if (seen0 and 4194304 != 0) faveLocations else null,
        qualifyingRewards = if (seen0 and 8388608 != 0) qualifyingRewards else null,
        coinExpirations = if (seen0 and 16777216 != 0) coinExpirations as List< Any> else emptyList(),
        notificationSettings = if (seen0 and 33554432 != 0) notificationSettings else null,
    )

    /**
     * Each entry is a Lazy, read through .value, and its nullability matches its property. Index
     * 0, firstName, is a nullable String, while index 2, emailAddress, is a plain String. Index
     * 20, billingAccounts, is a non-null list because its property defaults to emptyList() and not
     * to null. Indices 23 to 25 wrap ContextualSerializer(Any::class), so the serializer for the
     * elements of those lists is looked up in the format's SerializersModule when encoding or
     * decoding. Without such a registration, those three properties cannot be processed.
     */
    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer() },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer() },
            lazyElement { String.serializer() },
            lazyElement { String.serializer() },
            lazyElement { String.serializer() },
            lazyElement { Int.serializer() },
            lazyElement { String.serializer() },
            lazyElement { String.serializer().nullable },
            lazyElement { Boolean.serializer().nullable },
            lazyElement { Boolean.serializer() },
            lazyElement { Float.serializer() },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer() },
            lazyElement { ListSerializer(RecentOrderDto.serializer()).nullable },
            lazyElement { ListSerializer(BillingAccountDto.serializer()) },
            lazyElement { ListSerializer(DeliveryAddressDto.serializer()).nullable },
            lazyElement { ListSerializer(FaveLocationsDto.serializer()).nullable },
            lazyElement { ListSerializer(ContextualSerializer(Any::class)).nullable },
            lazyElement { ListSerializer(ContextualSerializer(Any::class)) },
            lazyElement { ListSerializer(ContextualSerializer(Any::class)).nullable },
        )
    }
}
