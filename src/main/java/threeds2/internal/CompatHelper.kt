/*
 * Bundles several unrelated adapters in one class: it builds SQLite open helpers from a
 * configuration holder, recognizes and wraps SSL sockets, turns a payment JSON result into a card
 * reference, feeds file descriptors to media extractors and retrievers, and recomputes card shadow
 * padding. The kind field is read only by the two setDataSource methods, which use it to decide
 * how to cast the source object. The companion object holds stateless factories: a timed-out
 * challenge result, BigInteger builders from primitive values and strings, and lookups of enum
 * entries by code. The class itself keeps no mutable state; setMaxElevation changes only the
 * drawable and delegate it is given.
 */
package threeds2.internal

import app.bridge.NavController
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import androidx.cardview.widget.CardView
import app.switchmap.TokenJsonParser
import com.stripe.android.model.StripeIntent
import io.sentry.android.sqlite.g_2
import org.json.JSONException
import org.json.JSONObject
import p00.DecimalParser
import px.TypeAnnotationHolder
import q7.OpenHelper
import q7.OpenHelperFactory
import app.payments.HandoffMode
import r7.SqliteOpenHelper
import rt.ChallengeRequestData
import rt.ErrorData
import s00.OpenSslSocketAdapter
import s00.SocketAdapter
import s00.SocketAdapterFactory
import su.ValueHelpers
import w.CardPaddingCalculator
import w.RoundRectDrawableWithShadow
import app.db.DYConfigManager
import xf.SheetAnchorState
import yl.BigDecimal
import yl.DecimalMode
import yl.RoundingMode
import z10.JsonHelpers
import zl.BigInteger
import zl.Sign
import zq.AuthCredentials
import zq.AuthHeader
import zq.BillingDetails
import zq.CardBrand
import zq.CardRef
import zq.CodedValue
import zq.PaymentMethodType
import java.io.IOException
import javax.net.ssl.SSLSocket
import kotlin.math.abs
import kotlin.reflect.KClass

/**
 * Shared implementation of several small adapters; [kind] selects the variant
 * (14 reads media from an [AssetFileDescriptor], others from a [ParcelFileDescriptor]).
 */
class CompatHelper(@JvmField val kind: Int) :
    OpenHelperFactory, SocketAdapterFactory, ValueHelpers, SheetAnchorState {

    /**
     * Matching is done only on the runtime class name prefix, so any socket class in that package
     * tree qualifies, while a subclass declared in another package does not.
     */
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.")
    }

    /**
     * The five configuration fields are copied into a SqliteOpenHelper before it is handed on; the
     * non-null casts fail if context or callback is null or of another type, and only name may be
     * null.
     */
    override fun create(configuration: TypeAnnotationHolder): OpenHelper {
        return g_2.c(
            SqliteOpenHelper(
                configuration.context as Context,
                configuration.name as String?,
                configuration.callback as NavController,
                configuration.useNoBackupDirectory,
                configuration.allowDataLossOnRecovery
            )
        )
    }

    /**
     * The search starts at the concrete socket class and climbs superclasses comparing simple
     * names only, so the adapter receives the first class named OpenSSLSocketImpl in whatever
     * package it lives. Climbing past Object returns a null superclass, which raises the
     * AssertionError.
     */
    override fun create(sslSocket: SSLSocket): SocketAdapter {
        val socketClass: Class<*> = sslSocket.javaClass
        var possibleClass: Class<*> = socketClass
        // Walk up the hierarchy until the OpenSSL socket implementation is found.
        while (possibleClass.simpleName != "OpenSSLSocketImpl") {
            possibleClass = possibleClass.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketClass")
        }
        return OpenSslSocketAdapter(possibleClass)
    }

    @Throws(JSONException::class)
    fun parseCardPaymentMethod(paymentData: JSONObject): CardRef {
        // getJSONObject and getString throw JSONException when paymentMethodData, tokenizationData
        // or token is absent; info is required too, but billingAddress inside it is optional.
        val paymentMethodData = paymentData.getJSONObject("paymentMethodData")
        val tokenJson = paymentMethodData.getJSONObject("tokenizationData").getString("token")
        // The token field holds JSON inside a string, so it is parsed a second time; the parsed
        // token is nullable, and a null token later gives an empty id and no brand.
        val token = TokenJsonParser.parse(JSONObject(tokenJson))

        val billingAddressJson = paymentMethodData.getJSONObject("info").optJSONObject("billingAddress")
        // The six address parts are read in one order but passed alphabetically (city, country,
        // line1, line2, postalCode, state), so keep that order when changing the constructor call.
        val billingAddress = if (billingAddressJson != null) {
            val line1 = JsonHelpers.optString("address1", billingAddressJson)
            val line2 = JsonHelpers.optString("address2", billingAddressJson)
            val city = JsonHelpers.optString("locality", billingAddressJson)
            val state = JsonHelpers.optString("administrativeArea", billingAddressJson)
            val country = JsonHelpers.optString("countryCode", billingAddressJson)
            val postalCode = JsonHelpers.optString("postalCode", billingAddressJson)
            AuthCredentials(city, country, line1, line2, postalCode, state)
        } else {
            null
        }

        // Name and phone number are taken from the billing address object, which may be null at
        // this point, while email comes from the top-level payment data.
        val name = JsonHelpers.optString("name", billingAddressJson)
        val email = JsonHelpers.optString("email", paymentData)
        val phoneNumber = JsonHelpers.optString("phoneNumber", billingAddressJson)

        // The shipping address fields are read but not used.
        val shippingAddressJson = paymentData.optJSONObject("shippingAddress")
        if (shippingAddressJson != null) {
            JsonHelpers.optString("address1", shippingAddressJson)
            JsonHelpers.optString("address2", shippingAddressJson)
            JsonHelpers.optString("postalCode", shippingAddressJson)
            JsonHelpers.optString("locality", shippingAddressJson)
            JsonHelpers.optString("administrativeArea", shippingAddressJson)
            JsonHelpers.optString("countryCode", shippingAddressJson)
            JsonHelpers.optString("name", shippingAddressJson)
            JsonHelpers.optString("phoneNumber", shippingAddressJson)
        }

        // A missing token gives an empty id; setOfNotNull drops a null brand, so the brand set
        // holds zero or one entries.
        val tokenId = token?.id ?: ""
        val brand = token?.card?.brand?.toString()
        val card = AuthHeader(null, null, null, null, tokenId, setOfNotNull(brand), null, 79)
        val billingDetails = BillingDetails(billingAddress, email, name, phoneNumber)
        return CardRef(PaymentMethodType.Card, card, null, null, null, billingDetails, null, null, 1736700)
    }

    @Throws(IOException::class)
    override fun setDataSource(extractor: MediaExtractor, source: Any) {
        // For kind 14 the asset's start offset and length are passed so that only that slice of
        // the file is read; every other kind passes the whole descriptor. A source whose type does
        // not match the kind throws ClassCastException.
        when (kind) {
            14 -> {
                val descriptor = source as AssetFileDescriptor
                extractor.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
            }
            else -> extractor.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
        }
    }

    /**
     * Uses the same kind switch as the extractor overload, so both must change together whenever a
     * kind is added.
     */
    override fun setDataSource(retriever: MediaMetadataRetriever, source: Any) {
        when (kind) {
            14 -> {
                val descriptor = source as AssetFileDescriptor
                retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
            }
            else -> retriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
        }
    }

    /**
     * Stores the new maximum elevation and the card's current padding flags on the background
     * drawable, then derives from that drawable the shadow padding reported to the delegate.
     */
    fun setMaxElevation(delegate: DYConfigManager, maxElevation: Float) {
        val background = delegate.cardBackground as RoundRectDrawableWithShadow
        val cardView = delegate.cardView as CardView

        val useCompatPadding = cardView.getUseCompatPadding()
        val preventCornerOverlap = cardView.getPreventCornerOverlap()
        // The drawable is changed only when at least one of the three values differs, so repeated
        // calls with unchanged settings skip updateBounds and invalidateSelf.
        if (maxElevation != background.padding || background.insetForPadding != useCompatPadding || background.insetForRadius != preventCornerOverlap) {
            background.padding = maxElevation
            background.insetForPadding = useCompatPadding
            background.insetForRadius = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }

        // Without compat padding no shadow space is reserved, so all four sides are zeroed and the
        // calculation below is skipped.
        if (!cardView.getUseCompatPadding()) {
            delegate.setShadowPadding(0, 0, 0, 0)
            return
        }

        // The padding read here is the field the block above stores the maximum elevation in, and
        // it serves as the maximum shadow size.
        val background2 = delegate.cardBackground as RoundRectDrawableWithShadow
        val maxShadowSize = background2.padding
        val cornerRadius = background2.radius
        // Both paddings are rounded up, so a computed 4.2 becomes 5 and fractional space is never
        // lost; left and right share the horizontal value, top and bottom the vertical one.
        val horizontalPadding2 = Math.ceil(
            CardPaddingCalculator.horizontalPadding(maxShadowSize, cornerRadius, cardView.getPreventCornerOverlap()).toDouble()
        ).toInt()
        val verticalPadding = Math.ceil(
            CardPaddingCalculator.verticalPadding(maxShadowSize, cornerRadius, cardView.getPreventCornerOverlap()).toDouble()
        ).toInt()
        delegate.setShadowPadding(
            horizontalPadding2,
            verticalPadding,
            horizontalPadding2,
            verticalPadding
        )
    }

    companion object {

        /**
         * Builds a fixed timeout error for a challenge request: the four transaction identifiers
         * and the message version come from the request, the code, descriptions, component label
         * and last argument are constants, and the result is wrapped in a HandoffMode.
         */
        @JvmStatic
        fun challengeTimeoutResult(requestData: ChallengeRequestData): HandoffMode {
            val sdkTransactionId = requestData.sdkTransactionId
            val messageVersion = requestData.messageVersion
            val acsTransactionId = requestData.acsTransactionId
            val serverTransactionId = requestData.serverTransactionId
            val errorData = ErrorData(
                serverTransactionId,
                acsTransactionId,
                402.toString(),
                "Transaction timed-out.",
                "Challenge request timed-out",
                "CReq",
                messageVersion,
                sdkTransactionId,
                4
            )
            return HandoffMode(errorData)
        }

        @JvmStatic
        fun fromByte(value: Byte): BigInteger {
            val magnitude = longArrayOf(abs(value.toInt()).toLong())
            val number: Number = value
            val type: KClass<*> = Byte::class
            val sign = when (type) {
                Long::class -> {
                    number as Long
                    when {
                        number.toLong() < 0L -> Sign.NEGATIVE
                        number.toLong() > 0L -> Sign.POSITIVE
                        else -> Sign.ZERO
                    }
                }
                Int::class -> {
                    number as Int
                    when {
                        number.toInt() < 0 -> Sign.NEGATIVE
                        number.toInt() > 0 -> Sign.POSITIVE
                        else -> Sign.ZERO
                    }
                }
                Short::class -> {
                    number as Short
                    when {
                        number.toInt() < 0 -> Sign.NEGATIVE
                        number.toInt() > 0 -> Sign.POSITIVE
                        else -> Sign.ZERO
                    }
                }
                Byte::class -> when {
                    number.toInt() < 0 -> Sign.NEGATIVE
                    number.toInt() > 0 -> Sign.POSITIVE
                    else -> Sign.ZERO
                }
                else -> throw RuntimeException("Unsupported type ${Byte::class}")
            }
            return BigInteger(magnitude, sign)
        }

        @JvmStatic
        fun codedValueOf(code: String): CodedValue? {
            // Linear search in declaration order: the first entry whose code equals the string
            // wins, and an unknown code gives null.
            return CodedValue.entries.firstOrNull { it.code == code }
        }

        @JvmStatic
        fun cardBrandOf(code: String): CardBrand? {
            // Each brand can list several codes; the first brand in declaration order whose
            // collection contains the code is returned, so a code shared by two brands resolves to
            // the earlier one.
            return CardBrand.entries.firstOrNull { code in it.codes }
        }

        @JvmStatic
        fun intentStatusOf(code: String): StripeIntent.Status? {
            // Same first-match lookup over the status entries, with null for an unknown code.
            return StripeIntent.Status.entries.firstOrNull { it.code == code }
        }

        @JvmStatic
        fun fromInt(value: Int): BigInteger {
            // abs is applied after widening to Long, so Int.MIN_VALUE gives 2147483648 instead of
            // wrapping back to a negative number; only the Int branch runs, and it tests value
            // directly.
            val magnitude = longArrayOf(abs(value.toLong()))
            val number: Number = value
            val type: KClass<*> = Int::class
            val sign = when (type) {
                Long::class -> {
                    number as Long
                    when {
                        number.toLong() < 0L -> Sign.NEGATIVE
                        number.toLong() > 0L -> Sign.POSITIVE
                        else -> Sign.ZERO
                    }
                }
                Int::class -> when {
                    value < 0 -> Sign.NEGATIVE
                    value > 0 -> Sign.POSITIVE
                    else -> Sign.ZERO
                }
                Short::class -> {
                    number as Short
                    when {
                        value < 0 -> Sign.NEGATIVE
                        value > 0 -> Sign.POSITIVE
                        else -> Sign.ZERO
                    }
                }
                Byte::class -> {
                    number as Byte
                    when {
                        value < 0 -> Sign.NEGATIVE
                        value > 0 -> Sign.POSITIVE
                        else -> Sign.ZERO
                    }
                }
                else -> throw RuntimeException("Unsupported type ${Int::class}")
            }
            return BigInteger(magnitude, sign)
        }

        @JvmStatic
        fun fromLong(value: Long): BigInteger {
            // Long.MIN_VALUE has no positive counterpart, so its magnitude spills into a second word.
            val magnitude = if (value == Long.MIN_VALUE) {
                longArrayOf(0L, 1L)
            } else {
                // For every other value abs is exact and the mask keeps each word within 63 bits,
                // the same width fromULong relies on, where the Long.MIN_VALUE pair [0, 1] means 0
                // plus 1·2^63.
                longArrayOf(abs(value) and 0x7fffffffffffffffL)
            }
            val number: Number = value
            val type: KClass<*> = Long::class
            val sign = when (type) {
                // Only this branch runs; the sign follows the original value, so Long.MIN_VALUE
                // becomes NEGATIVE with magnitude 2^63.
                Long::class -> when {
                    value < 0L -> Sign.NEGATIVE
                    value > 0L -> Sign.POSITIVE
                    else -> Sign.ZERO
                }
                Int::class -> {
                    number as Int
                    when {
                        number.toInt() < 0 -> Sign.NEGATIVE
                        number.toInt() > 0 -> Sign.POSITIVE
                        else -> Sign.ZERO
                    }
                }
                Short::class -> {
                    number as Short
                    when {
                        number.toInt() < 0 -> Sign.NEGATIVE
                        number.toInt() > 0 -> Sign.POSITIVE
                        else -> Sign.ZERO
                    }
                }
                Byte::class -> {
                    number as Byte
                    when {
                        number.toInt() < 0 -> Sign.NEGATIVE
                        number.toInt() > 0 -> Sign.POSITIVE
                        else -> Sign.ZERO
                    }
                }
                else -> throw RuntimeException("Unsupported type ${Long::class}")
            }
            return BigInteger(magnitude, sign)
        }

        @JvmStatic
        fun fromShort(value: Short): BigInteger {
            // The short is widened to Int before abs, so -32768 gives 32768; only the Short branch
            // runs.
            val magnitude = longArrayOf(abs(value.toInt()).toLong())
            val number: Number = value
            val type: KClass<*> = Short::class
            val sign = when (type) {
                Long::class -> {
                    number as Long
                    when {
                        number.toLong() < 0L -> Sign.NEGATIVE
                        number.toLong() > 0L -> Sign.POSITIVE
                        else -> Sign.ZERO
                    }
                }
                Int::class -> {
                    number as Int
                    when {
                        number.toInt() < 0 -> Sign.NEGATIVE
                        number.toInt() > 0 -> Sign.POSITIVE
                        else -> Sign.ZERO
                    }
                }
                Short::class -> when {
                    number.toInt() < 0 -> Sign.NEGATIVE
                    number.toInt() > 0 -> Sign.POSITIVE
                    else -> Sign.ZERO
                }
                Byte::class -> {
                    number as Byte
                    when {
                        number.toInt() < 0 -> Sign.NEGATIVE
                        number.toInt() > 0 -> Sign.POSITIVE
                        else -> Sign.ZERO
                    }
                }
                else -> throw RuntimeException("Unsupported type ${Short::class}")
            }
            return BigInteger(magnitude, sign)
        }

        /** Treats [value] as unsigned; a set top bit is carried into a second word. */
        @JvmStatic
        fun fromULong(value: Long): BigInteger {
            // With the top bit set, for example -1L read as unsigned 2^64 − 1, the result is
            // [0x7fffffffffffffff, 1], meaning the low 63 bits plus 1·2^63; otherwise the value
            // fits in one word.
            val magnitude = if ((Long.MIN_VALUE and value) != 0L) {
                longArrayOf(value and 0x7fffffffffffffffL, 1L)
            } else {
                longArrayOf(value)
            }
            return BigInteger(magnitude, Sign.POSITIVE)
        }

        /** Parses a decimal integer; a string with a dot is accepted only without a fractional part. */
        @JvmStatic
        fun parseString(string: String): BigInteger {
            // A dot sends the string through decimal parsing, and the value is kept only if
            // subtracting its floor leaves nothing: "12.5" floors to 12 and leaves 0.5, so it
            // throws, "12.0" leaves 0 and converts, and "-0.5" floors to -1 and throws.
            if (string.contains('.')) {
                val decimal = DecimalParser.parse(string)
                val exponent = decimal.exponent
                val floor = if (exponent < 0L) {
                    when (decimal.significand.sign) {
                        Sign.NEGATIVE -> {
                            val one = BigDecimal.ONE
                            BigDecimal(one.significand.negate(), one.exponent, one.decimalMode)
                        }
                        Sign.POSITIVE, Sign.ZERO -> BigDecimal.ZERO
                    }
                } else {
                    decimal.roundSignificand(DecimalMode(exponent + 1L, RoundingMode.FLOOR, 4))
                }
                if (decimal.subtract(floor, decimal.resolveDecimalMode(floor)).compareTo(0) > 0) {
                    throw NumberFormatException("Supplied string is decimal, which cannot be converted to BigInteger without precision loss.")
                }
                return decimal.toBigInteger()
            }
            // Unsigned input: a lone "0" returns the shared ZERO, and anything else is parsed with
            // a positive sign. An empty string fails at string[0] with an index exception.
            if (string[0] != '-' && string[0] != '+') {
                if (string.length == 1 && string[0] == '0') {
                    return BigInteger.ZERO
                }
                return BigInteger(BigInteger.arithmetic.parse(string), Sign.POSITIVE)
            }
            if (string.length == 1) {
                throw NumberFormatException("Invalid big integer: $string")
            }
            // The sign character is stripped before the digits are parsed; "-0" and "+0" both
            // return ZERO, and "-42" parses "42" with NEGATIVE.
            val sign = if (string[0] == '-') Sign.NEGATIVE else Sign.POSITIVE
            if (string.length == 2 && string[1] == '0') {
                return BigInteger.ZERO
            }
            val digits = string.substring(1, string.length)
            return BigInteger(BigInteger.arithmetic.parse(digits), sign)
        }
    }
}
