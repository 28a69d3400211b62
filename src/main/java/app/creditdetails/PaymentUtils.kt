/*
 * Top-level checkout helpers that share no state and need no call order. Some shape data for the
 * checkout screens: they move a chosen cart state to the front of a list, build the entries of a
 * setup form, split a four-character expiry value into month and year parameters, and decide
 * whether a payment method is stored. Others map type parameters to projections, decode bytes, and
 * look up polymorphic serializers, falling back to PolymorphicErrors.subtypeNotRegistered when
 * none is found.
 */
package app.creditdetails

import bytes.ByteArrayWrapper
import captcha.SiteParams
import cart.CartModel
import cart.OrderModel
import checkout.Disabled
import checkout.Inherited
import checkout.Requested
import checkout.SaveConsentBehavior
import checkout.SetupArguments
import checkout.SetupMetadata
import codec.EncodingSerializer
import codec.SerializerType
import descriptors.ClassDef
import app.serial2.ValueReader
import encoding.ValueWriter
import data.model.user.FaveProductDto
import fetch.SuspendFetcher
import app.ui.screens.CartCallbacks
import app.dispatch.TextHelpers
import io.sentry.config.SentryConfigBuilder
import java.nio.charset.Charset
import java.util.AbstractList
import params.ParamValue
import payment.CartState
import payment.IntentModel
import payment.PaymentIntentModel
import payment.SetupIntentModel
import app.entity.FavoriteProduct
import results.KeyResult
import serial.PolymorphicErrors
import serial.PolymorphicResolver
import state.ContinuationState
import text.ContentRenderer
import types.ValueCollector

public suspend fun selectMatchingFirst(
    listOrder: List<CartState>,
    candidateFetcher: SuspendFetcher,
    useDefaultWebOrderStatus: Boolean,
    defaultWebOrderStatus: String?,
): List<CartState> {
    // When the flag is set, the fetcher is never called; otherwise a result that is not a
    // KeyResult yields a null key.
    val webOrderStatus = when {
        useDefaultWebOrderStatus ->
            defaultWebOrderStatus

        else ->
            (candidateFetcher.fetch() as? KeyResult)?.key
    }

    // Only the first element with a matching key moves to the front, and the others keep their
    // order, so keys [a, b, c] with status c give [c, a, b]; with no match the list comes back
    // unchanged.
    return listOrder
        .find { it.key == webOrderStatus }?.let { orderListTab ->
            listOf(orderListTab) + (listOrder - orderListTab)
        } ?: listOrder
}

public fun addSetupFields(
    list: AbstractList<Any>,
    metadata: SetupMetadata,
    arguments: SetupArguments,
) {
    val request = CartModel(arguments.enabled, arguments.label)
    // The `as` cast throws ClassCastException if the controller state is not a ContinuationState.
    val cardStyleFontData = request.controller.state as ContinuationState
    val cartCreditCard = metadata.saveOptions
    // A null saveOptions counts as disabled, so only the CartModel entry is added.
    val show = cartCreditCard?.enabled ?: false

    list.add(request)

    if (show) {
        // The initial value comes from the first entry whose key starts with the SaveFlag key; a
        // missing entry or null value gives false.
        val orderModel = arguments.initialValues.entries.find { cards ->
            cards.key.key.startsWith(CartCallbacks.SaveFlag.key)
        }
        val orderModelParamRequest = orderModel?.value?.toBoolean() ?: false
        val orderList = arguments.shouldSave
        list.add(OrderModel(orderModelParamRequest, cardStyleFontData, orderList))
    }
}

@Suppress("MagicNumber")
public fun typeParamValue(typeParamValue: ParamValue): Map<CartCallbacks, ParamValue> {
    val monthCardComments = CartCallbacks.ExpiryMonth
    // Rendered text of length 4 is read as MMYY: "0725" takes "07", parses to 7 and pads back to
    // "07"; any other length or a null value gives "-1", and non-digits fail requireNotNull.
    val expiryMonth = ParamValue.withValue(
        (typeParamValue.value?.let { ContentRenderer.render(it) }?.run {
            if (length == 4) requireNotNull(take(2).toIntOrNull()) else -1
        } ?: -1).toString().padStart(2, '0'),
        typeParamValue,
    )

    val typeParamKey = CartCallbacks.ExpiryYear
    val expiryYear = ParamValue.withValue(
        (typeParamValue.value?.let { ContentRenderer.render(it) }?.run {
            // The last two digits plus 2000 give the year, so "0725" becomes "2025"; the fallback
            // is "-1".
            if (length == 4) requireNotNull(takeLast(2).toIntOrNull()) + 2_000 else -1
        } ?: -1).toString(),
        typeParamValue,
    )

    return mapOf(
        monthCardComments to expiryMonth,
        typeParamKey to expiryYear,
    )
}

public fun substitutionMap(
    from: ClassDef,
    to: ClassDef,
): ValueCollector {
    // Both sizes are read but never compared.
    from.declaredTypeParameters.size
    to.declaredTypeParameters.size
    // zip pairs parameters by position and stops at the shorter list; toMap keeps the last pair
    // for a repeated constructor.
    val toAndFromMap = from.declaredTypeParameters.map {
        it.typeConstructor
    } zip to.declaredTypeParameters.map {
        TypeProjections.toProjection(it.defaultType)
    }

    return ValueCollector(
        toAndFromMap.toMap(),
    )
}

public fun ByteArrayWrapper.decodeToString(
    charset: Charset,
): String =
    String(bytes, charset)

public fun PolymorphicResolver.findPolymorphicSerializer(
    decoder: ValueReader,
    serializedClassName: String?,
): SerializerType {
    return this.findDeserializer(decoder, serializedClassName)
        ?: PolymorphicErrors.subtypeNotRegistered(serializedClassName, baseClass)
}

public fun PolymorphicResolver.findPolymorphicEncoder(
    encoder: ValueWriter,
    value: Any,
): EncodingSerializer {
    return this.findSerializer(encoder, value) ?: run {
        // The error names the simple class name, or the full class description when there is none,
        // as for anonymous objects.
        val valueClass = value::class
        val baseType = baseClass
        PolymorphicErrors.subtypeNotRegistered(
            valueClass.simpleName ?: valueClass.toString(),
            baseType,
        )
    }
}

public fun SiteParams.getInitParams(): LinkedHashMap<String, Any> {
    // site_key goes in first, and an extraParams entry with the same key overwrites it.
    return LinkedHashMap(TextHelpers.mapOfPair("site_key", siteKey)).apply { putAll(extraParams) }
}

public fun checkAndStore(
    code: String,
    paymentMethodSaveConsentBehavior: SaveConsentBehavior,
    intent: IntentModel,
    isLiveMode: Boolean,
): Boolean {
    // Requested stores only for a payment intent without future usage for this code in live mode,
    // never for a setup intent.
    return when (paymentMethodSaveConsentBehavior) {
        is Disabled -> false
        is Inherited -> isLiveMode
        is Requested -> when (intent) {
            is PaymentIntentModel -> !intent.hasFutureUsage(code) && isLiveMode
            is SetupIntentModel -> false
        }
    }
}

/**
 * A null image path becomes an empty string.
 */
public fun FaveProductDto.toPaymentResponse(): FavoriteProduct =
    FavoriteProduct(
        this.name,
        this.dateCreated,
        this.id,
        this.imagePath ?: "",
        SentryConfigBuilder.convertProduct(this.product),
    )
