/*
 * Renders a Google Pay button. GooglePayButton builds the payment-data request JSON, theme, label
 * and semantics, then hands them to GooglePayButtonCore. GooglePayButtonCore converts sizes to
 * pixels and hosts a native view through AndroidView, using a remembered PayButtonFactory and a
 * remembered PayButtonUpdater. What each of these is keyed on decides whether a change makes a new
 * factory or only a new updater. findChildView searches nested view groups for a descendant view.
 */
package app.compose

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import app.button.ButtonType
import app.googlepay.BillingAddressConfig
import app.googlepay.GooglePayRequestFactory
import app.ui.util.UiHelpers
import app.wallet.PaymentMethodGroup
import org.json.JSONArray

object GooglePayButtons {
    @Composable
    fun GooglePayButton(
        allowCreditCards: Boolean,
        buttonType: ButtonType,
        billingAddressParameters: BillingAddressConfig,
        enabled: Boolean,
        onPressed: () -> Unit,
        modifier: Modifier,
        paymentMethod: PaymentMethodGroup,
    ) {
        val context = LocalContext.current
        val isInEditMode = LocalInspectionMode.current
        // The request string is recomputed only when the context, inspection mode, credit card
        // flag or billing address settings change; other recompositions reuse it.
        val paymentDataRequestJson = remember(
            context,
            isInEditMode,
            allowCreditCards,
            billingAddressParameters,
        ) {
            // In inspection mode, no GooglePayRequestFactory is created and no request is built.
            if (isInEditMode) {
                ""
            } else {
                val consumer = GooglePayRequestFactory(context, paymentMethod)
                // The single request from createRequest, called with false as its third argument,
                // is wrapped in a JSON array and serialized to a string.
                JSONArray().put(
                    consumer.createRequest(
                        billingAddressParameters,
                        allowCreditCards,
                        false,
                    ),
                ).toString()
            }
        }
        // The theme is Light when f0.p_2.m() returns true and Dark otherwise.
        val buttonTheme = if (f0.p_2.m()) {
            MenuTheme.Light
        } else {
            MenuTheme.Dark
        }
        // Keyed on onPressed, so a new callback yields new semantics. The modifier chain then
        // applies them without merging descendants and adds a fixed test tag.
        val pressSemantics = remember(onPressed) { ButtonSemantics(onPressed, 0) }
        val clickableModifier = androidx.compose.foundation.layout.b_2.c(Modifier, 1.0f)
            .semantics(mergeDescendants = false, properties = pressSemantics)
            .testTag("google-pay-button")
        // Each ButtonType maps to the GooglePayButtonLabel of the same name, with no fallback
        // branch.
        val buttonLabel = when (buttonType) {
            ButtonType.Plain -> GooglePayButtonLabel.Plain
            ButtonType.Buy -> GooglePayButtonLabel.Buy
            ButtonType.Book -> GooglePayButtonLabel.Book
            ButtonType.Checkout -> GooglePayButtonLabel.Checkout
            ButtonType.Donate -> GooglePayButtonLabel.Donate
            ButtonType.Order -> GooglePayButtonLabel.Order
            ButtonType.Pay -> GooglePayButtonLabel.Pay
            ButtonType.Subscribe -> GooglePayButtonLabel.Subscribe
        }
        val cornerRadius = UiHelpers.rememberSpacing().cornerRadius
        val borderWidth = UiHelpers.rememberSpacing().borderWidth
        GooglePayButtonCore(
            onPressed = onPressed,
            paymentDataRequestJson = paymentDataRequestJson,
            modifier = clickableModifier,
            buttonTheme = buttonTheme,
            buttonLabel = buttonLabel,
            borderWidth = borderWidth,
            cornerRadius = cornerRadius,
            enabled = enabled,
        )
    }

    @Composable
    fun GooglePayButtonCore(
        onPressed: () -> Unit,
        paymentDataRequestJson: String,
        modifier: Modifier,
        buttonTheme: MenuTheme,
        buttonLabel: GooglePayButtonLabel,
        borderWidth: Dp?,
        cornerRadius: Dp,
        enabled: Boolean,
    ) {
        // Dp values become whole pixels by truncation. For example, 8.dp at density 2.625 gives
        // 21.0 px, or 21, while 1.dp gives 2.625 px, or 2.
        val pixelCornerRadius =
            with(LocalDensity.current) { cornerRadius.toPx() }.toInt()
        val densityComponent = LocalDensity.current
        // A null border width stays null instead of being converted.
        val pixelBorderWidth =
            borderWidth?.let { width -> with(densityComponent) { width.toPx() }.toInt() }
        // A change in theme, label, corner radius or request JSON makes a new PayButtonFactory.
        // Border width and enabled are not keys here, so they reach the view only through the
        // updater.
        val factory = remember(
            buttonTheme,
            buttonLabel,
            pixelCornerRadius,
            paymentDataRequestJson,
        ) {
            PayButtonFactory(pixelCornerRadius, 0, buttonTheme, buttonLabel, paymentDataRequestJson)
        }
        // A new updater is made when the border width, enabled state or click callback changes.
        val update = remember(pixelBorderWidth, enabled, onPressed) {
            PayButtonUpdater(enabled, pixelBorderWidth, onPressed, 0)
        }
        AndroidView(factory = factory, modifier = modifier, update = update)
    }

    // Walks down `additional` levels of nested view groups.
    fun findChildView(container: ViewGroup, additional: Int): View? {
        val searchResult =
            bz.z_2.q0(bz.q_2(container, 3)) as View?
        return if (additional == 0) {
            searchResult
        } else if (searchResult is ViewGroup) {
            findChildView(searchResult, additional - 1)
        } else {
            null
        }
    }
}
