/*
 * Encodes any BasePayload by handing it to the generated serializer of its concrete payload class,
 * so the output has that class's own shape. Decoding is refused outright. The descriptor declared
 * here is not used when writing, because each branch encodes through the subtype serializer's own
 * descriptor.
 */
package app.serializers

import app.events.serial.AddToCartPayload
import app.events.serial.BasePayload
import app.events.serial.CampaignPayload
import app.events.serial.CheckoutPayload
import app.events.serial.ItemPayload
import app.events.serial.KeywordSearchEventProperties
import app.events.serial.ListPayload
import app.events.serial.LoginPayload
import app.events.serial.NewsletterSubscriptionEventProperties
import app.events.serial.NotePayload
import app.events.serial.ProductPayload
import app.events.serial.ProductViewPayload
import app.events.serial.PurchaseEventProperties
import app.events.serial.PurchasePayload
import app.events.serial.PushOptInProperties
import app.events.serial.RemoveFromCartPayload
import app.events.serial.ScreenPayload
import app.events.serial.SearchPayload
import app.events.serial.SignUpPayload
import app.events.serial.TokenPayload
import app.events.serial.UserPayload
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ComponentSerializer : KSerializer<BasePayload> {
    /**
     * Declares a class named "PredefinedProperties" with a single String element "dyType". A
     * format that reads the schema from this descriptor sees only that element and not the fields
     * the subtype serializers actually write.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("PredefinedProperties") {
        element<String>("dyType")
    }

    /**
     * Each step tries a safe cast. A failed cast yields null and passes control to the next elvis
     * branch. A successful cast runs let, which returns Unit, and Unit is non-null, so the chain
     * stops at the first match. For example, a LoginPayload fails the first four casts and is
     * written by LoginPayload.serializer(). Because the first match wins, a payload class that
     * extends another listed class must come before it. A value matching no branch returns without
     * writing anything. A new payload type needs its own branch here.
     */
    override fun serialize(encoder: Encoder, value: BasePayload) {
        (value as? AddToCartPayload)?.let { cart ->
            encoder.encodeSerializableValue(AddToCartPayload.serializer(), cart)
        } ?: (value as? RemoveFromCartPayload)?.let { removeFromCart ->
            encoder.encodeSerializableValue(RemoveFromCartPayload.serializer(), removeFromCart)
        } ?: (value as? ProductViewPayload)?.let { productPageView ->
            encoder.encodeSerializableValue(ProductViewPayload.serializer(), productPageView)
        } ?: (value as? ProductPayload)?.let { productPayload ->
            encoder.encodeSerializableValue(ProductPayload.serializer(), productPayload)
        } ?: (value as? LoginPayload)?.let { login ->
            encoder.encodeSerializableValue(LoginPayload.serializer(), login)
        } ?: (value as? SignUpPayload)?.let { sign ->
            encoder.encodeSerializableValue(SignUpPayload.serializer(), sign)
        } ?: (value as? SearchPayload)?.let { searchPayload ->
            encoder.encodeSerializableValue(SearchPayload.serializer(), searchPayload)
        } ?: (value as? PurchasePayload)?.let { purchasePayload ->
            encoder.encodeSerializableValue(PurchasePayload.serializer(), purchasePayload)
        } ?: (value as? PurchaseEventProperties)?.let { purchaseEventProperties ->
            encoder.encodeSerializableValue(PurchaseEventProperties.serializer(), purchaseEventProperties)
        } ?: (value as? UserPayload)?.let { userPayload ->
            encoder.encodeSerializableValue(UserPayload.serializer(), userPayload)
        } ?: (value as? CheckoutPayload)?.let { checkoutPayload ->
            encoder.encodeSerializableValue(CheckoutPayload.serializer(), checkoutPayload)
        } ?: (value as? PushOptInProperties)?.let { pushOptInPayload ->
            encoder.encodeSerializableValue(PushOptInProperties.serializer(), pushOptInPayload)
        } ?: (value as? NewsletterSubscriptionEventProperties)?.let { newsletterPayload ->
            encoder.encodeSerializableValue(NewsletterSubscriptionEventProperties.serializer(), newsletterPayload)
        } ?: (value as? TokenPayload)?.let { tokenPayload ->
            encoder.encodeSerializableValue(TokenPayload.serializer(), tokenPayload)
        } ?: (value as? NotePayload)?.let { notePayload ->
            encoder.encodeSerializableValue(NotePayload.serializer(), notePayload)
        } ?: (value as? KeywordSearchEventProperties)?.let { keywordPayload ->
            encoder.encodeSerializableValue(KeywordSearchEventProperties.serializer(), keywordPayload)
        } ?: (value as? CampaignPayload)?.let { campaignPayload ->
            encoder.encodeSerializableValue(CampaignPayload.serializer(), campaignPayload)
        } ?: (value as? ItemPayload)?.let { itemPayload ->
            encoder.encodeSerializableValue(ItemPayload.serializer(), itemPayload)
        } ?: (value as? ScreenPayload)?.let { screenPayload ->
            encoder.encodeSerializableValue(ScreenPayload.serializer(), screenPayload)
        } ?: (value as? ListPayload)?.let { listPayload ->
            encoder.encodeSerializableValue(ListPayload.serializer(), listPayload)
        }
    }

    /**
     * Always throws, so this serializer can only be used for writing.
     */
    override fun deserialize(decoder: Decoder): BasePayload =
        throw SerializationException("This class can't be deserialize")

}
