/*
 * Converts UserDto to and from kotlinx formats by mapping 26 elements, by index, to keys from
 * "FirstName" through "NotificationSettings". Primitive and string elements use the library's
 * built-in serializers directly, while the seven list elements at indices 19 to 25 take their
 * serializers from UserDto.serializers. Decoding fills one local per element plus a bit mask, then
 * calls UserDto's mask constructor with the values in element order. Encoding writes the
 * non-optional elements on every call and skips an optional one when it holds the compared value,
 * unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.model.user

import app.billing.dto.BillingAccountDto
import app.billing.dto.DeliveryAddressDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
internal object UserDtoSerializer : GeneratedSerializer<UserDto> {
    /**
     * Assigned once in init and shared by every call.
     */
    override val descriptor: SerialDescriptor

    init {
        // Elements 0, 1, 3 and 18 to 25 are flagged optional. Elements 2 and 4 to 17 are not, even
        // the nullable ones such as Birthday (10) and SmsOptin (11). The keys are the wire names
        // and differ from the local names below; for instance, PointBalance is read into
        // coinBalance. Renaming a local therefore leaves the format unchanged, while editing a
        // string here changes it.
        val descriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.user.UserDto", this, 26)
        descriptor.addElement("FirstName", true)
        descriptor.addElement("LastName", true)
        descriptor.addElement("EmailAddress", false)
        descriptor.addElement("ContactNumber", true)
        descriptor.addElement("PointBalance", false)
        descriptor.addElement("PaytronixCard", false)
        descriptor.addElement("PaytronixAccessToken", false)
        descriptor.addElement("PaytronixRefreshToken", false)
        descriptor.addElement("PaytronixExpiration", false)
        descriptor.addElement("OloAccessToken", false)
        descriptor.addElement("Birthday", false)
        descriptor.addElement("SmsOptin", false)
        descriptor.addElement("EmailOptin", false)
        descriptor.addElement("AccountBalance", false)
        descriptor.addElement("CurrentTierLevelName", false)
        descriptor.addElement("NextTierCoinLabel", false)
        descriptor.addElement("NextTierLevelName", false)
        descriptor.addElement("PointPerSpend", false)
        descriptor.addElement("AnnualPointBalance", true)
        descriptor.addElement("RecentOrders", true)
        descriptor.addElement("BillingAccounts", true)
        descriptor.addElement("DeliveryAddresses", true)
        descriptor.addElement("FaveLocations", true)
        descriptor.addElement("QualifyingRewards", true)
        descriptor.addElement("coinExpirations", true)
        descriptor.addElement("NotificationSettings", true)
        this.descriptor = descriptor
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = UserDto.serializers
        val stringSerializer = StringSerializer
        val booleanSerializer = BooleanSerializer
        // Entries line up with element indices. Slots 20 and 24 are used without the nullable
        // wrapper, matching the non-null decode and encode calls for them below, while the other
        // list slots are wrapped.
        return arrayOf(stringSerializer.nullable, stringSerializer.nullable, stringSerializer, stringSerializer.nullable, stringSerializer, stringSerializer, stringSerializer, stringSerializer, IntSerializer, stringSerializer, stringSerializer.nullable, booleanSerializer.nullable, booleanSerializer, FloatSerializer, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer, (serializers[19].value as KSerializer<Any>).nullable, serializers[20].value, (serializers[21].value as KSerializer<Any>).nullable, (serializers[22].value as KSerializer<Any>).nullable, (serializers[23].value as KSerializer<Any>).nullable, serializers[24].value, (serializers[25].value as KSerializer<Any>).nullable)
    }

    override fun deserialize(decoder: Decoder): UserDto {
        val descriptor = this.descriptor
        val reader = decoder.beginStructure(descriptor)
        val serializers = UserDto.serializers
        var next = true
        // Each element gets one bit worth 2 to the power of its index, so all 26 fit in one Int;
        // element 25, for example, sets 33554432.
        var readProperties: Int = 0
        var firstName: String? = null
        var lastName: String? = null
        var emailAddress: String? = null
        var contactNumber: String? = null
        var coinBalance: String? = null
        var paytronixCard: String? = null
        var paytronixAccessToken: String? = null
        var paytronixRefreshToken: String? = null
        // The Int, Boolean and Float locals (elements 8, 12 and 13) start at 0, false and 0.0f. If
        // their keys are missing, these placeholders reach the constructor with the matching mask
        // bit clear.
        var paytronixExpiration: Int = 0
        var oloAccessToken: String? = null
        var birthday: String? = null
        var smsOptin: Boolean? = null
        var emailOptin: Boolean = false
        var accountBalance: Float = 0.0f
        var currentTierLevelName: String? = null
        var nextTierCoinLabel: String? = null
        var nextTierLevelName: String? = null
        var coinsPerSpend: String? = null
        var annualCoinBalance: String? = null
        var recentOrders: List<RecentOrderDto>? = null
        var billingAccounts: List<BillingAccountDto>? = null
        var deliveryAddresses: List<DeliveryAddressDto>? = null
        var faveLocations: List<FaveLocationsDto>? = null
        var qualifyingRewards: List<Any>? = null
        var coinExpirations: List<Any>? = null
        var notificationSettings: List<Any>? = null
        while (next) {
            // -1 ends the loop, and any index outside 0 to 25 throws UnknownFieldException. A key
            // that repeats is decoded again into the same local, and its bit stays set.
            val index = reader.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    next = false
                }
                0 -> {
                    firstName = reader.decodeNullableSerializableElement<String>(descriptor, 0, StringSerializer, firstName)
                    readProperties = readProperties or 1
                }
                1 -> {
                    lastName = reader.decodeNullableSerializableElement<String>(descriptor, 1, StringSerializer, lastName)
                    readProperties = readProperties or 2
                }
                2 -> {
                    // The email is read with the non-null string reader, so unlike its nullable
                    // neighbours it cannot come back as null.
                    emailAddress = reader.decodeStringElement(descriptor, 2)
                    readProperties = readProperties or 4
                }
                3 -> {
                    contactNumber = reader.decodeNullableSerializableElement<String>(descriptor, 3, StringSerializer, contactNumber)
                    readProperties = readProperties or 8
                }
                4 -> {
                    coinBalance = reader.decodeStringElement(descriptor, 4)
                    readProperties = readProperties or 16
                }
                5 -> {
                    paytronixCard = reader.decodeStringElement(descriptor, 5)
                    readProperties = readProperties or 32
                }
                6 -> {
                    paytronixAccessToken = reader.decodeStringElement(descriptor, 6)
                    readProperties = readProperties or 64
                }
                7 -> {
                    paytronixRefreshToken = reader.decodeStringElement(descriptor, 7)
                    readProperties = readProperties or 128
                }
                8 -> {
                    paytronixExpiration = reader.decodeIntElement(descriptor, 8)
                    readProperties = readProperties or 256
                }
                9 -> {
                    oloAccessToken = reader.decodeStringElement(descriptor, 9)
                    readProperties = readProperties or 512
                }
                10 -> {
                    birthday = reader.decodeNullableSerializableElement<String>(descriptor, 10, StringSerializer, birthday)
                    readProperties = readProperties or 1024
                }
                11 -> {
                    smsOptin = reader.decodeNullableSerializableElement<Boolean>(descriptor, 11, BooleanSerializer, smsOptin)
                    readProperties = readProperties or 2048
                }
                12 -> {
                    emailOptin = reader.decodeBooleanElement(descriptor, 12)
                    readProperties = readProperties or 4096
                }
                13 -> {
                    accountBalance = reader.decodeFloatElement(descriptor, 13)
                    readProperties = readProperties or 8192
                }
                14 -> {
                    currentTierLevelName = reader.decodeNullableSerializableElement<String>(descriptor, 14, StringSerializer, currentTierLevelName)
                    readProperties = readProperties or 16384
                }
                15 -> {
                    nextTierCoinLabel = reader.decodeNullableSerializableElement<String>(descriptor, 15, StringSerializer, nextTierCoinLabel)
                    readProperties = readProperties or 32768
                }
                16 -> {
                    nextTierLevelName = reader.decodeNullableSerializableElement<String>(descriptor, 16, StringSerializer, nextTierLevelName)
                    readProperties = readProperties or 65536
                }
                17 -> {
                    coinsPerSpend = reader.decodeNullableSerializableElement<String>(descriptor, 17, StringSerializer, coinsPerSpend)
                    readProperties = readProperties or 131072
                }
                18 -> {
                    // Element 18 is optional in the descriptor but is read with the non-null
                    // string reader, so a present value must be a string. When the key is absent,
                    // the local stays null and bit 18 (262144) stays clear.
                    annualCoinBalance = reader.decodeStringElement(descriptor, 18)
                    readProperties = readProperties or 262144
                }
                19 -> {
                    recentOrders = @Suppress("UNCHECKED_CAST") (reader.decodeNullableSerializableElement<Any>(descriptor, 19, serializers[19].value, recentOrders)) as List<RecentOrderDto>?
                    readProperties = readProperties or 524288
                }
                20 -> {
                    // Elements 20 and 24 are decoded through the non-nullable entry point. No null
                    // check is made before serializers[20] or serializers[24] gets the input, but
                    // the result is still cast to a nullable list.
                    billingAccounts = @Suppress("UNCHECKED_CAST") (reader.decodeSerializableElement<Any?>(descriptor, 20, serializers[20].value, billingAccounts)) as List<BillingAccountDto>?
                    readProperties = readProperties or 1048576
                }
                21 -> {
                    deliveryAddresses = @Suppress("UNCHECKED_CAST") (reader.decodeNullableSerializableElement<Any>(descriptor, 21, serializers[21].value, deliveryAddresses)) as List<DeliveryAddressDto>?
                    readProperties = readProperties or 2097152
                }
                22 -> {
                    faveLocations = @Suppress("UNCHECKED_CAST") (reader.decodeNullableSerializableElement<Any>(descriptor, 22, serializers[22].value, faveLocations)) as List<FaveLocationsDto>?
                    readProperties = readProperties or 4194304
                }
                23 -> {
                    qualifyingRewards = @Suppress("UNCHECKED_CAST") (reader.decodeNullableSerializableElement<Any>(descriptor, 23, serializers[23].value, qualifyingRewards)) as List<Any>?
                    readProperties = readProperties or 8388608
                }
                24 -> {
                    coinExpirations = @Suppress("UNCHECKED_CAST") (reader.decodeSerializableElement<Any?>(descriptor, 24, serializers[24].value, coinExpirations)) as List<Any>?
                    readProperties = readProperties or 16777216
                }
                25 -> {
                    notificationSettings = @Suppress("UNCHECKED_CAST") (reader.decodeNullableSerializableElement<Any>(descriptor, 25, serializers[25].value, notificationSettings)) as List<Any>?
                    readProperties = readProperties or 33554432
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure closes the object before construction. The constructor takes the mask first
        // and then the locals in element order, 0 to 25, so any reordering here must match
        // UserDto's mask constructor.
        reader.endStructure(descriptor)
        return UserDto(readProperties, firstName, lastName, emailAddress, contactNumber, coinBalance, paytronixCard, paytronixAccessToken, paytronixRefreshToken, paytronixExpiration, oloAccessToken, birthday, smsOptin, emailOptin, accountBalance, currentTierLevelName, nextTierCoinLabel, nextTierLevelName, coinsPerSpend, annualCoinBalance, recentOrders, billingAccounts, deliveryAddresses, faveLocations, qualifyingRewards, coinExpirations, notificationSettings)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: UserDto) {
        // Only the fields tested before writing are copied to locals; the others are read straight
        // from dto at their encode calls.
        val dto = value
        val lastName = dto.lastName
        val firstName = dto.firstName
        val emailAddress = dto.emailAddress
        val notificationSettings = dto.notificationSettings
        val coinExpirations = dto.coinExpirations
        val qualifyingRewards = dto.qualifyingRewards
        val faveLocations = dto.faveLocations
        val deliveryAddresses = dto.deliveryAddresses
        val billingAccounts = dto.billingAccounts
        val recentOrders = dto.recentOrders
        val annualCoinBalance = dto.annualCoinBalance
        val contactNumber = dto.contactNumber
        val descriptor = this.descriptor
        val writer = encoder.beginStructure(descriptor)
        val childSerializers = UserDto.serializers
        // Elements 0, 1 and 3 are skipped when they equal "" under default settings. A null value
        // is not equal to "", so it is written as an explicit null through the nullable writer.
        if (writer.shouldEncodeElementDefault(descriptor, 0) || firstName != "") {
            writer.encodeNullableSerializableElement(descriptor, 0, StringSerializer, firstName)
        }
        if (writer.shouldEncodeElementDefault(descriptor, 1) || lastName != "") {
            writer.encodeNullableSerializableElement(descriptor, 1, StringSerializer, lastName)
        }
        // The email is always written, because element 2 is not optional.
        writer.encodeStringElement(descriptor, 2, emailAddress)
        if (writer.shouldEncodeElementDefault(descriptor, 3) || contactNumber != "") {
            writer.encodeNullableSerializableElement(descriptor, 3, StringSerializer, contactNumber)
        }
        writer.encodeStringElement(descriptor, 4, dto.coinBalance)
        writer.encodeStringElement(descriptor, 5, dto.paytronixCard)
        writer.encodeStringElement(descriptor, 6, dto.paytronixAccessToken)
        writer.encodeStringElement(descriptor, 7, dto.paytronixRefreshToken)
        writer.encodeIntElement(descriptor, 8, dto.paytronixExpiration)
        writer.encodeStringElement(descriptor, 9, dto.oloAccessToken)
        // Elements 10 to 17 are written on every call, nulls included, because the descriptor does
        // not flag them optional.
        writer.encodeNullableSerializableElement(descriptor, 10, StringSerializer, dto.birthday)
        writer.encodeNullableSerializableElement(descriptor, 11, BooleanSerializer, dto.smsOptin)
        writer.encodeBooleanElement(descriptor, 12, dto.emailOptin)
        writer.encodeFloatElement(descriptor, 13, dto.accountBalance)
        writer.encodeNullableSerializableElement(descriptor, 14, StringSerializer, dto.currentTierLevelName)
        writer.encodeNullableSerializableElement(descriptor, 15, StringSerializer, dto.nextTierCoinLabel)
        writer.encodeNullableSerializableElement(descriptor, 16, StringSerializer, dto.nextTierLevelName)
        writer.encodeNullableSerializableElement(descriptor, 17, StringSerializer, dto.coinsPerSpend)
        // Element 18 is left out when it equals "" under default settings; otherwise it goes
        // through the non-null string writer.
        if (writer.shouldEncodeElementDefault(descriptor, 18) || annualCoinBalance != "") {
            writer.encodeStringElement(descriptor, 18, annualCoinBalance)
        }
        // List elements 19, 21, 22, 23 and 25 are skipped when null. For example, a null
        // recentOrders under default settings produces no RecentOrders key.
        if (writer.shouldEncodeElementDefault(descriptor, 19) || recentOrders != null) {
            writer.encodeNullableSerializableElement(descriptor, 19, childSerializers[19].value as KSerializer<Any>, recentOrders)
        }
        // Elements 20 and 24 are compared with an empty list instead of null. An empty list is
        // omitted under default settings, and a non-empty list goes to the non-nullable writer.
        if (writer.shouldEncodeElementDefault(descriptor, 20) || billingAccounts != emptyList<Any>()) {
            writer.encodeSerializableElement(descriptor, 20, childSerializers[20].value as KSerializer<Any?>, billingAccounts)
        }
        if (writer.shouldEncodeElementDefault(descriptor, 21) || deliveryAddresses != null) {
            writer.encodeNullableSerializableElement(descriptor, 21, childSerializers[21].value as KSerializer<Any>, deliveryAddresses)
        }
        if (writer.shouldEncodeElementDefault(descriptor, 22) || faveLocations != null) {
            writer.encodeNullableSerializableElement(descriptor, 22, childSerializers[22].value as KSerializer<Any>, faveLocations)
        }
        if (writer.shouldEncodeElementDefault(descriptor, 23) || qualifyingRewards != null) {
            writer.encodeNullableSerializableElement(descriptor, 23, childSerializers[23].value as KSerializer<Any>, qualifyingRewards)
        }
        if (writer.shouldEncodeElementDefault(descriptor, 24) || coinExpirations != emptyList<Any>()) {
            writer.encodeSerializableElement(descriptor, 24, childSerializers[24].value as KSerializer<Any?>, coinExpirations)
        }
        if (writer.shouldEncodeElementDefault(descriptor, 25) || notificationSettings != null) {
            writer.encodeNullableSerializableElement(descriptor, 25, childSerializers[25].value as KSerializer<Any>, notificationSettings)
        }
        // endStructure has to come last so the format can close the object.
        writer.endStructure(descriptor)
    }
}
