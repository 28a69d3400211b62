/*
 * Models one loyalty reward that is read from and written to serialized data through
 * kotlinx.serialization, using the serializer named on the class. The serializer and the internal
 * constructor share one contract: the Int mask, the property order and the companion's element
 * array must all line up by index. Properties typed as RestaurantId are BigDecimal values from the
 * ionspin bignum library under an import alias, and they are encoded through BigDecimalSerializer.
 */
package cart

import serializers.checkFields

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import serializers.BigDecimalSerializer

import android.annotation.SuppressLint
import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * The 28 properties map in declaration order to bits 0 through 27 of the constructor's mask, so
 * reference is bit 1 (value 2) and tinyName is bit 27 (134217728). An unset optional bit yields
 * null. Six parameters have no default: membershipId, applied, availableOnline, availableOffline,
 * isDollarQuantity and allowRedemption, at bits 0, 6, 13, 14, 21 and 26. That gives 1 + 64 + 8192
 * + 16384 + 2097152 + 67108864 = 69230657, the required mask passed to checkFields.
 * isDollarQuantity and allowRedemption are nullable but have no default, so their keys must be
 * present yet may carry null.
 */
@Serializable(with = LoyaltyRewardDtoSerializer::class)
@SuppressLint("UnsafeOptInUsageError")
data class LoyaltyRewardDto(
    val membershipId: RestaurantId,
    val reference: String? = null,
    val label: String? = null,
    val type: String? = null,
    val value: Double? = null,
    val rewardId: RestaurantId? = null,
    val applied: Boolean,
    val quantityAvailable: Double? = null,
    val quantityApplied: Double? = null,
    val description: String? = null,
    val finePrint: String? = null,
    val imageUrl: String? = null,
    val validMinutes: Int? = null,
    val availableOnline: Boolean,
    val availableOffline: Boolean,
    val expirationDate: String? = null,
    val externalReference: String? = null,
    val vendorRefs: List<String>? = null,
    val items: List<String>? = null,
    val categories: List<String>? = null,
    val categoryId: RestaurantId? = null,
    val isDollarQuantity: Boolean?,
    val perksCode: String? = null,
    val webImageFile: ImageFileDto? = null,
    val mobileImageUrl: String? = null,
    val shortNameLabel: String? = null,
    val allowRedemption: Boolean?,
    val tinyName: String? = null,
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, membershipId: RestaurantId?, reference: String?, label: String?, type: String?, value: Double?, rewardId: RestaurantId?, applied: Boolean?, quantityAvailable: Double?, quantityApplied: Double?, description: String?, finePrint: String?, imageUrl: String?, validMinutes: Int?, availableOnline: Boolean?, availableOffline: Boolean?, expirationDate: String?, externalReference: String?, vendorRefs: List<String>?, items: List<String>?, categories: List<String>?, categoryId: RestaurantId?, isDollarQuantity: Boolean?, perksCode: String?, webImageFile: ImageFileDto?, mobileImageUrl: String?, shortNameLabel: String?, allowRedemption: Boolean?, tinyName: String?) : this(
        membershipId = run { checkFields(seen0, 69230657, LoyaltyRewardDtoSerializer.descriptor); membershipId as RestaurantId },
        reference = if (seen0 and 2 != 0) reference else null,
        label = if (seen0 and 4 != 0) label else null,
        type = if (seen0 and 8 != 0) type else null,
        value = if (seen0 and 16 != 0) value else null,
        rewardId = if (seen0 and 32 != 0) rewardId else null,
        applied = applied as Boolean,
        quantityAvailable = if (seen0 and 128 != 0) quantityAvailable else null,
        quantityApplied = if (seen0 and 256 != 0) quantityApplied else null,
        description = if (seen0 and 512 != 0) description else null,
        finePrint = if (seen0 and 1024 != 0) finePrint else null,
        imageUrl = if (seen0 and 2048 != 0) imageUrl else null,
        validMinutes = if (seen0 and 4096 != 0) validMinutes else null,
        availableOnline = availableOnline as Boolean,
        availableOffline = availableOffline as Boolean,
        expirationDate = if (seen0 and 32768 != 0) expirationDate else null,
        externalReference = if (seen0 and 65536 != 0) externalReference else null,
        vendorRefs = if (seen0 and 131072 != 0) vendorRefs else null,
        items = if (seen0 and 262144 != 0) items else null,
        categories = if (seen0 and 524288 != 0) categories else null,
        categoryId = if (seen0 and 1048576 != 0) categoryId else null,
        isDollarQuantity = isDollarQuantity,
        perksCode = if (seen0 and 4194304 != 0) perksCode else null,
        webImageFile = if (seen0 and 8388608 != 0) webImageFile else null,
        mobileImageUrl = if (seen0 and 16777216 != 0) mobileImageUrl else null,
        shortNameLabel = if (seen0 and 33554432 != 0) shortNameLabel else null,
        allowRedemption = allowRedemption,
        tinyName = if (seen0 and 134217728 != 0) tinyName else null,
    )

    /**
     * Each entry is created only on first access through Lazy. Nullability follows the property
     * types. For example, index 0 (membershipId) uses plain BigDecimalSerializer, while indices 5
     * and 20 (rewardId, categoryId) wrap it in nullable. The required Boolean flags at 6, 13 and
     * 14 use the non-null Boolean serializer, while the nullable ones at 21 and 26 use the
     * nullable form. Inserting or reordering a property shifts every later index here and in the
     * masks.
     */
    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { BigDecimalSerializer },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { Double.serializer().nullable },
            lazyElement { BigDecimalSerializer.nullable },
            lazyElement { Boolean.serializer() },
            lazyElement { Double.serializer().nullable },
            lazyElement { Double.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { Int.serializer().nullable },
            lazyElement { Boolean.serializer() },
            lazyElement { Boolean.serializer() },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { ListSerializer(String.serializer()).nullable },
            lazyElement { ListSerializer(String.serializer()).nullable },
            lazyElement { ListSerializer(String.serializer()).nullable },
            lazyElement { BigDecimalSerializer.nullable },
            lazyElement { Boolean.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { ImageFileDto.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer().nullable },
            lazyElement { Boolean.serializer().nullable },
            lazyElement { String.serializer().nullable },
        )
    }
}
