/*
 * Converts UserTransactionDto to and from five elements: a nullable date, three Float point
 * figures and a nullable expiration date. deserialize records every element index it sees in a bit
 * mask and requires all five, even the nullable ones. It then passes the values to the constructor
 * in descriptor order. serialize writes each element unconditionally, with the Kotlin coin
 * properties mapped onto the point-named keys.
 */
package data.model.user

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object UserTransactionDtoSerializer : GeneratedSerializer<UserTransactionDto> {
  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.syladex.kmpignite.data.model.user.UserTransactionDto") {
        // The date and expirationDate elements are nullable but not optional, so their keys must
        // be present even when the value is null.
        element("date", String.serializer().nullable.descriptor)
        element("pointsEarned", Float.serializer().descriptor)
        element("pointsRedeemed", Float.serializer().descriptor)
        element("expirationDate", String.serializer().nullable.descriptor)
        element("pointsBalance", Float.serializer().descriptor)
      }

  /**
   * The array follows descriptor order: date, earned, redeemed, expiration, balance.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer = String.serializer()
    val dateSerializer = stringSerializer.nullable
    val expirationDateSerializer = stringSerializer.nullable
    val floatSerializer = Float.serializer()
    return arrayOf(dateSerializer, floatSerializer, floatSerializer, expirationDateSerializer, floatSerializer)
  }

  public override fun deserialize(decoder: Decoder): UserTransactionDto {
    val desc = descriptor
    val composite = decoder.beginStructure(desc)
    // Bit values: 1 date, 2 pointsEarned, 4 pointsRedeemed, 8 expirationDate, 16 pointsBalance.
    var mask = 0
    var earned = 0.0f
    var redeemed = 0.0f
    var balance = 0.0f
    var reading = true
    var date: String? = null
    var expirationDate: String? = null
    while (reading) {
      val index = composite.decodeElementIndex(desc)
      when (index) {
        -1 -> reading = false
        0 -> {
          // An explicit null still sets bit 1, so a null date counts as present.
          date = composite.decodeNullableSerializableElement(desc, 0, String.serializer(), date)
          mask = mask or 1
        }
        1 -> {
          earned = composite.decodeFloatElement(desc, 1)
          mask = mask or 2
        }
        2 -> {
          redeemed = composite.decodeFloatElement(desc, 2)
          mask = mask or 4
        }
        3 -> {
          expirationDate = composite.decodeNullableSerializableElement(desc, 3, String.serializer(), expirationDate)
          mask = mask or 8
        }
        4 -> {
          balance = composite.decodeFloatElement(desc, 4)
          mask = mask or 16
        }
        else -> throw SerializationException("An unknown field for index $index")
      }
    }
    composite.endStructure(desc)
    // All five fields are required
    if ((mask and 31) != 31) throwMissingFieldException(mask, 31, desc)
    // No !! is needed: the floats start at 0.0f and the strings may be null. The check has already
    // ensured each one was read.
    return UserTransactionDto(date, earned, redeemed, expirationDate, balance)
  }

  override fun serialize(encoder: Encoder, value: UserTransactionDto) {
    val desc = descriptor
    val composite = encoder.beginStructure(desc)
    composite.encodeNullableSerializableElement(desc, 0, String.serializer(), value.date)
    // The element keys come from the descriptor, so coinsEarned, coinsRedeemed and coinBalance go
    // out as pointsEarned, pointsRedeemed and pointsBalance.
    composite.encodeFloatElement(desc, 1, value.coinsEarned)
    composite.encodeFloatElement(desc, 2, value.coinsRedeemed)
    composite.encodeNullableSerializableElement(desc, 3, String.serializer(), value.expirationDate)
    composite.encodeFloatElement(desc, 4, value.coinBalance)
    composite.endStructure(desc)
  }
}
