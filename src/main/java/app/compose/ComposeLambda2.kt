/*
 * Wraps several callbacks in one Function1 that picks its behaviour by kind and casts the stored
 * fields back to concrete types inside invoke. Kind 0 and any kind above 2 build a PayButton from
 * the Context passed in. Kind 1 builds the main navigation graph into a GraphBuilder. Kind 2
 * advances an item model by a computed number of steps. If a kind is paired with the wrong
 * argument types, the first invocation throws a ClassCastException.
 */
package app.compose

import android.content.Context
import com.google.android.gms.wallet.button.ButtonOptions
import com.google.android.gms.wallet.button.PayButton
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.app.buildMainNavGraph
import com.mobile.potbelly.utils.window.DevicePosture
import app.payments2.ButtonTheme
import app.payments2.ButtonType
import app.ui.screens.ActionModel
import app.focus.ItemModel
import app.state.MutableState2
import app.input.TextInputValue
import app.navigation.GraphBuilder
import app.navigation.NavigationState
import com.google.common.util.concurrent.PaymentUiUtils

/**
 * The meaning of each field depends on kind. For kind 2, cornerRadius holds the step input. For
 * kind 1, allowedPaymentMethods holds a DevicePosture.
 */
class ComposeLambda2(
    val cornerRadius: Int,
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val allowedPaymentMethods: Any?
): Function1<Any?, Any?> {
    /**
     * Stores kind 3, which is handled by the else branch of invoke; the error callback goes into
     * first and the overlay state into second.
     */
    constructor(
        cornerRadius: Int,
        allowedPaymentMethods: String,
        onPayButtonError: (Throwable) -> Unit,
        showOverlay: MutableState2
    ) : this(cornerRadius, 3, onPayButtonError, showOverlay, allowedPaymentMethods) {
        val buttonTheme = ButtonTheme.Dark
        val buttonType = ButtonType.Buy
    }

    /**
     * itemViewType is stored in the cornerRadius slot and is later passed to stepsFor.
     */
    constructor(
        allowedPaymentMethods: String,
        selectorModel: ActionModel,
        itemViewType: Int,
        viewModel: ItemModel
    ) : this(itemViewType, 2, selectorModel, viewModel, allowedPaymentMethods)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val overlay0 = first as ThemeOption
                val overlay1: TypeOption = second as TypeOption
                val overlay: String = allowedPaymentMethods as String
                // Unlike the default branch, this initialization has no guard, so an exception
                // from initialize reaches the caller.
                return PayButton(p1 as Context).apply {
                    initialize(
                        ButtonOptions.newBuilder()
                            .setButtonTheme(overlay0.value)
                            .setButtonType(overlay1.value)
                            .setCornerRadius(this@ComposeLambda2.cornerRadius)
                            .setAllowedPaymentMethods(overlay)
                            .build()
                    )
                }
            }
            1 -> {
                return buildMainNavGraph(
                    first as NavigationState,
                    second as MainWindowControls,
                    cornerRadius,
                    allowedPaymentMethods as DevicePosture,
                    p1 as GraphBuilder
                )
            }
            2 -> {
                val context: String = allowedPaymentMethods as String
                val selectorModel = first as ActionModel
                val stateMachine = second as ItemModel
                val spinnerCallback: TextInputValue = p1 as TextInputValue
                // The first character is dropped only when both the stored string and the text are
                // non-blank, and non-blank text always has a first character to drop. Example:
                // stored "x" with text "$12" gives "12"; a blank stored string leaves "$12"
                // unchanged.
                val text = spinnerCallback.annotatedText.text.let {
                    if (context.isBlank() || it.isBlank()) {
                        it
                    } else {
                        it.substring(1)
                    }
                }
                // moveNext is called once per step, so when stepsFor returns zero the item model
                // is left unchanged.
                for (step in 0 until selectorModel.stepCounter.stepsFor(cornerRadius, text)) {
                    PaymentUiUtils.moveNext(stateMachine, 1)
                }
                return Unit
            }
            else -> {
                val buttonTheme = ButtonTheme.Dark
                val buttonType = ButtonType.Buy

                val paymentMethods: String = allowedPaymentMethods as String
                val onPayButtonError = first as (Throwable) -> Unit
                val showOverlay = second as MutableState2
                val context = p1 as Context

                return PayButton(context).apply {
                    try {
                        // Theme and type are fixed at 1 here, unlike kind 0, which takes them from
                        // the stored options.
                        val buttonOptions = ButtonOptions.newBuilder()
                            .setButtonTheme(1)
                            .setButtonType(1)
                            .setCornerRadius(this@ComposeLambda2.cornerRadius)
                            .setAllowedPaymentMethods(paymentMethods)
                            .build()
                        initialize(buttonOptions)
                    } catch (error: Throwable) {
                        // The button is still returned after a failure; the error callback runs
                        // first and then the overlay flag is set to true.
                        onPayButtonError(error)
                        showOverlay.value = true
                    }
                }
            }
        }

    }
}
