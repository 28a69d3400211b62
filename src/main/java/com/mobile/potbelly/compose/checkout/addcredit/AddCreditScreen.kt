/*
 * Shows a full-height bottom sheet for entering a payment card, built entirely from the values and
 * callbacks held in an AddCreditState. The state's observable fields decide what is visible (the
 * scan button, the save-card toggle, the inline error) and whether the bottom button is enabled.
 * User actions flow back out through the state's lambdas. Card entry is handled by an embedded
 * Android view from the Olo Pay library, which reports its current payment parameters on every
 * input change. BottomCTA is a separate reusable composable for the pinned button at the bottom.
 */
package com.mobile.potbelly.compose.checkout.addcredit

import android.view.ContextThemeWrapper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.viewinterop.AndroidView
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.errors.InlineError
import com.mobile.potbelly.compose.resources.Blue
import com.mobile.potbelly.compose.resources.getDimens
import com.mobile.potbelly.compose.ui.InternalAppBar
import com.mobile.potbelly.compose.ui.buttons.ButtonBooleanState
import com.mobile.potbelly.compose.ui.buttons.IconTextToggleButton
import com.mobile.potbelly.compose.ui.buttons.LargePrimaryButton
import com.mobile.potbelly.compose.ui.buttons.LargerClickableTextWithLeftIconButton
import com.mobile.potbelly.compose.utils.HorizontalDropShadow
import com.mobile.potbelly.compose.utils.Preview
import com.selnonex.olopay.controls.PaymentCardDetailsMultiLineView
import com.selnonex.olopay.controls.callbacks.CardInputListener
import com.selnonex.olopay.data.CardField
import com.selnonex.olopay.data.ICardFieldState
import com.selnonex.olopay.data.IPaymentMethodParams

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddCreditScreen(
    state: AddCreditState,
) {
    // Reading through the `by` delegate observes the State, so toggling it recomposes this screen
    // and adds or removes the scan button.
    val showScanButton by state.showScanButton
    // skipPartiallyExpanded makes the sheet open straight to full height. Swipe-dismiss, the app
    // bar's back action and its close action all route to the same onDismissRequest, so callers
    // handle one exit path.
    ModalBottomSheet(
        onDismissRequest = state.onDismissRequest,
        modifier = Modifier.padding(top = getDimens().spacingExtraLarge),
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        dragHandle = {
            InternalAppBar(
                isCloseButton = false,
                title = stringResource(R.string.add_payment_method_title),
                onBackPressed = state.onDismissRequest,
                onClosePressed = state.onDismissRequest,
                modifier = Modifier.background(Color.White, RectangleShape),
            )
        },
    ) {
        Surface(color = Color.White) {
            Column(modifier = Modifier.fillMaxSize()) {
                Spacer(Modifier.height(getDimens().spacingExtraLarge))
                if (showScanButton) {
                    LargerClickableTextWithLeftIconButton(
                        text = stringResource(R.string.scan_your_card),
                        testTag = "scan_card_button",
                        onClick = state.onScanCardClicked,
                        modifier = Modifier.fillMaxWidth(),
                        color = Blue,
                        Color.Transparent,
                        MaterialTheme.typography.bodyLarge,
                        FontWeight.Bold,
                        true,
                        icon = R.drawable.ic_card,
                    )
                }
                // Only the current card number and the change callback are passed in. Everything
                // else about card entry lives inside the embedded view.
                CreditInfoWidget(
                    modifier = Modifier
                        .padding(getDimens().spacingMedium)
                        .fillMaxWidth(),
                    value = state.cardNumber.value,
                    onInputChanged = state.onInputChanged,
                )
                // The `== true` comparison shows the toggle only when loggedIn is exactly true.
                // Any other value keeps the save-card option hidden.
                AnimatedVisibility(visible = state.loggedIn.value == true) {
                    Spacer(Modifier.height(getDimens().spacingSmall))
                    IconTextToggleButton(
                        iconResId = R.drawable.ic_checked_toggle,
                        selectedIconResId = R.drawable.ic_unchecked_toggle,
                        primaryText = stringResource(R.string.save_card_for_future_use),
                        contentDescription = stringResource(R.string.save_card_for_future_use),
                        isSelected = state.saveCardChecked.value,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("save_card"),
                        onCheckedChange = state.onSaveCardClicked,
                    )
                }
                // Pushes the error and the bottom CTA to the bottom of the sheet
                Spacer(Modifier.weight(1f))
                // Visibility follows whether an error message is set. Clearing the message
                // animates the error out.
                AnimatedVisibility(visible = state.inlineError.value != null) {
                    InlineError(
                        modifier = Modifier.padding(
                            horizontal = getDimens().spacingSmall,
                            vertical = getDimens().spacingLarge
                        ),
                        messageText = state.inlineError.value ?: ""
                    )
                }
                // The button's enabled flag comes straight from state, so this screen applies no
                // card validation of its own before calling onBottomCtaClicked.
                BottomCTA(
                    buttonText = stringResource(R.string.use_card_button_text),
                    enabled = state.bottomCtaEnabled.value,
                    testTag = "add_payment_bottom_cta",
                    onClick = state.onBottomCtaClicked,
                )
            }
        }
    }
}

@Composable
fun BottomCTA(
    buttonText: String,
    enabled: Boolean,
    testTag: String,
    onClick: () -> Unit,
) {
    // The opaque white background stops content behind this column from showing under the drop
    // shadow and button.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White, RectangleShape)
            .padding(bottom = getDimens().spacingLarge)
    ) {
        HorizontalDropShadow()
        // This spacer only adds room below the shadow, so it is hidden from accessibility
        // services.
        Spacer(
            Modifier
                .height(getDimens().spacingLarge)
                .semantics { hideFromAccessibility() }
        )
        LargePrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = getDimens().spacingLarge, end = getDimens().spacingLarge)
                .testTag("contact_info_continue_button"),
            text = buttonText,
            onClick = onClick,
            testTag = testTag,
            state = ButtonBooleanState(enabled = enabled)
        )
    }
}

/**
 * This is a complex component, using an olo pay reusable, which is a view wrapped by a composable
 * wrapped by this top level composable.
 */
@Composable
private fun CreditInfoWidget(
    modifier: Modifier,
    value: String?,
    onInputChanged: (IPaymentMethodParams?) -> Unit,
) {
    // stringResource can only be called during composition, not inside the factory lambda, so the
    // hint is resolved here and captured.
    val postalHint = stringResource(id = R.string.postal_code_hint)

    // The factory runs once to create the view. The update block runs on later recompositions,
    // when it pushes a non-null card number into the view; a null value leaves the field's
    // existing text alone.
    AndroidView(
        factory = { context ->
            PaymentCardDetailsMultiLineView(
                ContextThemeWrapper(context, R.style.PotBelly_Stripe)
            ).apply {
                setHintText(CardField.PostalCode, postalHint)
                cardInputListener = object : CardInputListener {
                    override fun onInputChanged(
                        isValid: Boolean,
                        fieldStates: Map<CardField, ICardFieldState>
                    ) {
                        // This runs on every field change whether or not isValid is true. It
                        // forwards the view's current paymentMethodParams, so the caller sees each
                        // intermediate state of the input.
                        onInputChanged(paymentMethodParams)
                    }
                }
            }
        },
        modifier = modifier,
        update = {
            value?.let { number -> it.cardNumber = number }
        }
    )
}

@Composable
private fun PreviewAddCreditScreen() {
    Preview {
    }
}

@Composable
private fun PreviewAddCreditScreenWithError() {
    Preview {
    }
}
