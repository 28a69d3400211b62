/*
 * Groups standalone helpers: a Composable that renders the Afterpay message as HTML with an inline
 * logo, conversions between OkHttp messages and the app's FlagHolder and NetworkResponse types,
 * and extension functions that forward ElementSource calls to DefinitionDefaults. buildRequest and
 * toNetworkResponse are the two ends of one call: the first builds the OkHttp Request, and the
 * second wraps the received Response and keeps a reference to it. The rest map a throwable to
 * display text, read a version code across SDK levels and read numbers from a ValueSource.
 */
package app.coroutines2

import afterpay.AfterpayInfo
import android.content.pm.PackageInfo
import android.os.Build
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import app.data.loader.AfterpayIcon
import app.payment.model.Element
import app.payment.model.ElementArguments
import app.payment.model.ElementMetadata
import app.payment.model.ElementSource
import app.payment.ui.FlagHolder
import app.payment.ui.Headers
import app.payment.ui.NetworkBody
import app.payment.ui.NetworkResponse
import app.util.ActionEvent
import com.stripe.android.core.exception.APIConnectionException
import com.stripe.android.uicore.shouldUseDarkDynamicColor
import com.stripe.android.uicore.stripeColors
import definitions.DefinitionDefaults
import methods.SupportedMethod
import okhttp3.Request
import okhttp3.Response
import payments.PaymentMethodData
import stringformat.displayText
import strings.DisplayText
import strings.StaticDisplayText
import values.ValueSource

@Composable
fun AfterpayMessage(center: Boolean, element: AfterpayInfo, modifier: Modifier) {
    val context = LocalContext.current
    val resources = context.resources

    var text = resources.getString(R.string.afterpay_message)
    // This must run before the next replace: it appends a non-breaking space and a bold circled i
    // after each placeholder, which it can only find while the bare "<img/>" is still there.
    text = text.replace("<img/>", "<img/>\u00A0<b>\u24D8</b>")
    // The src key "afterpay" must match the key of the icon map built below, or the logo has
    // nothing to resolve to.
    text = text.replace("<img/>", "<img src=\"afterpay\"/>")

    // A currency code of "GBP", in any case, picks the mono black Clearpay logo and the in-full
    // title; any other code, or none, picks the Afterpay logo and the in-3 title.
    val logo = AfterpayIcon(
        if ("GBP".equals(element.currencyCode, ignoreCase = true))
            R.drawable.stripe_ic_afterpay_clearpay_logo_mono_black
        else
            R.drawable.stripe_ic_afterpay_logo,
        if ("GBP".equals(element.currencyCode, ignoreCase = true))
            R.string.afterpay_in_full_title
        else
            R.string.afterpay_in_3_title,
        if (MaterialTheme.colors.surface.shouldUseDarkDynamicColor()) {
            // No color filter is passed when the surface calls for dark dynamic color; otherwise
            // the logo is tinted white.
            null
        } else {
            ColorFilter.tint(Color.White)
        }
    )
    val map: Map<String, AfterpayIcon> = mapOf(
        "afterpay" to logo
    )

    val textColor = MaterialTheme.stripeColors.subtitle
    val style: TextStyle = MaterialTheme.typography.h6

    // Keyed on element and context, so the click lambda is recreated only when one of them
    // changes.
    val action: () -> Unit = remember(element, context) {
        { element.openInfo(context) }
    }
    ActionEvent.Html(
        text,
        modifier,
        map,
        textColor,
        style,
        center,
        SpanStyle(),
        3,
        action
    )
}

internal fun requirePositivePx(px: Int) {
    // Zero is rejected as well as negatives, so 0 throws IllegalArgumentException.
    if (px <= 0) {
        throw IllegalArgumentException("px must be > 0.")
    }
}

fun Response.toNetworkResponse(): NetworkResponse {
    // Header names are grouped case-insensitively under their lower-case form.
    val headerMap = LinkedHashMap<String, MutableList<String>>()
    for ((name, value) in headers) {
        // "Set-Cookie" and "set-cookie" both land under "set-cookie", with values in arrival
        // order; the LinkedHashMap keeps names in first-seen order.
        headerMap.getOrPut(name.lowercase()) { ArrayList() }.add(value)
    }
    // The body source stays tied to this Response, so it can only be read until the Response is
    // closed; a null body gives a null NetworkBody.
    val responseBody = body?.let { NetworkBody(it.source()) }
    return NetworkResponse(
        code,
        sentRequestAtMillis,
        receivedResponseAtMillis,
        Headers(headerMap.toMap()),
        responseBody,
        this
    )
}

/**
 * The suspend modifier is kept although nothing suspends, and the warning about it is silenced.
 */
@Suppress("RedundantSuspendModifier")
suspend fun FlagHolder.buildRequest(): Request {
    val request = Request.Builder()
    request.url(url)
    // A null body makes OkHttp reject methods that require one, such as POST, with
    // IllegalArgumentException.
    request.method(method, null)
    val headerBuilder = okhttp3.Headers.Builder()
    for ((name, values) in headers.map) {
        for (value in values) {
            // Each value of a multi-valued name becomes its own header line, and non-ASCII values
            // are accepted where add would reject them.
            headerBuilder.addUnsafeNonAscii(name, value)
        }
    }
    request.headers(headerBuilder.build())
    return request.build()
}

fun ElementSource.canBeDisplayed(definition: Element, sharedDataSpecs: List<*>): Boolean {
    return DefinitionDefaults.canBeDisplayed(this, definition, sharedDataSpecs)
}

fun ElementSource.formElements(
    definition: Element,
    metadata: ElementMetadata,
    sharedDataSpecs: List<*>,
    arguments: ElementArguments
): List<*> {
    return DefinitionDefaults.formElements(this, definition, metadata, sharedDataSpecs, arguments)
}

fun ElementSource.supportedMethod(
    definition: Element,
    metadata: ElementMetadata,
    sharedDataSpecs: List<*>,
    enabled: Boolean
): SupportedMethod {
    return DefinitionDefaults.supportedMethod(this, definition, metadata, sharedDataSpecs, enabled)
}

fun errorText(e: Throwable): DisplayText {
    // A connection failure always gets the fixed resource text, whatever its message.
    if (e is APIConnectionException) {
        return displayText(2132018500, arrayOf<Any>(), emptyList())
    }
    val localizedMessage = e.localizedMessage
    if (localizedMessage != null) {
        return StaticDisplayText(localizedMessage, emptyList())
    }
    // Reached only when the throwable has no localized message.
    return displayText(2132018526, arrayOf<Any>(), emptyList())
}

@Suppress("DEPRECATION")
fun longVersionCode(info: PackageInfo): Long {
    // longVersionCode exists only from API 28; older levels widen the int versionCode.
    if (Build.VERSION.SDK_INT >= 28) {
        return info.longVersionCode
    }
    return info.versionCode.toLong()
}

fun readInt(source: ValueSource): Int {
    return source.intValue()
}

fun ElementSource.paymentMethodData(
    metadata: ElementMetadata,
    definition: Element,
    sharedDataSpecs: List<*>
): PaymentMethodData {
    return DefinitionDefaults.paymentMethodData(this, metadata, definition, sharedDataSpecs)
}

fun readLong(source: ValueSource): Long {
    return source.longValue()
}
