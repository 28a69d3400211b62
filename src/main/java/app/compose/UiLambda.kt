/*
 * Packs several UI callbacks into one Function1 that switches on kind, casting first and second
 * back to the types each kind expects, with enabled shaping what each branch does. The branches
 * configure a PayButton, attach semantics to an ItemScope, place a layout item, launch a coroutine
 * request, or handle a link click. The secondary constructors only reorder their arguments, except
 * the three-argument one, which fixes kind 8 so the else branch handles it.
 */
package app.compose

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.wallet.button.PayButton
import com.mobile.potbelly.compose.authentication.signup.invokeOptInToggleSemantics
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import com.mobile.potbelly.compose.menu.product.options.applySelectionSemantics
import com.mobile.potbelly.compose.menu.product.options.optionModifierPickerRowOnSelect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.actions.ActionLambda
import app.callbacks.Callback3
import app.controls.ActionTarget
import app.focus.ReadyState
import app.focus.ViewState
import app.layout.LayoutItem
import app.layout.LayoutScope
import app.semantics.ItemProperties
import app.semantics.ItemScope
import app.semantics.addAction
import app.semantics.applyDescription
import app.semantics.applyLabel
import app.semantics.applyRole
import app.state.ObservableState
import app.strings.ResolvableText
import app.text.AnnotatedText
import app.text.MeasureRequest
import app.ui4.StateHandler

class UiLambda(
    val first: Any?,
    val second: Any?,
    val enabled: Boolean,
    val kind: Int
): Function1<Any?, Any?> {
    constructor(
        enabled: Boolean,
        first: Any?,
        second: Any?,
        kind: Int
    ): this(first, second, enabled, kind)

    constructor(
        first: Any?,
        enabled: Boolean,
        second: Any?,
        kind: Int
    ): this(first, second, enabled, kind)

    /**
     * context goes into first and onClick into second, which matches the casts made in the else
     * branch.
     */
    constructor(
        enabled: Boolean,
        onClick: () -> Unit,
        context: Context
    ): this(context, onClick, enabled, 8)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val minHeight = first as Int?
                val readyToPay: () -> Unit = second as () -> Unit
                val button = p1 as PayButton
                // When findInnerView returns a view, its minimum height is replaced only if
                // minHeight is non-null.
                val view = findInnerView(button, 2)
                if (view != null) {
                    view.minimumHeight = minHeight ?: view.minimumHeight
                }
                val isEnabled: Boolean = enabled
                // A disabled button is dimmed to half opacity and has its click listener cleared,
                // so an earlier ClickAction cannot fire once enabled turns false.
                button.alpha = if (isEnabled) 1.0f else 0.5f
                button.isEnabled = isEnabled
                if (isEnabled) {
                    button.setOnClickListener(ClickAction(readyToPay, 0))
                } else {
                    button.setOnClickListener(null)
                }
                return Unit
            }
            1 -> {
                val readyToPay: ProductOptionGroupUIModel = first as ProductOptionGroupUIModel
                val onSelect: Callback3 = second as Callback3
                val isEnabled: Boolean = enabled
                // p1 must be an Int and is passed as the last argument.
                return readyToPay.optionModifierPickerRowOnSelect(
                    onSelect,
                    isEnabled,
                    p1 as Int
                )
            }
            2 -> {
                val readyToPay: String = first as String
                val optionsUIModel: ProductOptionsUIModel = second as ProductOptionsUIModel
                val isEnabled: Boolean = enabled
                return applySelectionSemantics(
                    isEnabled,
                    readyToPay,
                    optionsUIModel,
                    p1 as ItemScope
                )
            }
            3 -> {
                val context: Context = first as Context
                val savedItem: ObservableState = second as ObservableState
                val receiver: ItemScope = p1 as ItemScope
                // The label is resolved again from the observed ResolvableText and the stored
                // Context on every invocation.
                applyLabel((savedItem.value as ResolvableText).resolve(context), receiver)
                // When disabled, the label stays but the displayed text is replaced with an empty
                // AnnotatedText.
                if (!enabled) {
                    val emptyText = AnnotatedText(6, "", null)
                    receiver.set(ItemProperties.displayedText, emptyText)
                }
                return Unit
            }
            4 -> {
                val loyaltyIdentifier: String = first as String
                val notAvailable: String = second as String
                val isEnabled: Boolean = enabled
                return invokeOptInToggleSemantics(
                    loyaltyIdentifier,
                    notAvailable,
                    isEnabled,
                    p1 as ItemScope
                )
            }
            5 -> {
                val originalScope: CoroutineScope = first as CoroutineScope
                val extras: StateHandler = second as StateHandler
                val state: ViewState = p1 as ViewState
                // If the ViewState is not a ReadyState, the cast throws. The request is launched
                // in the stored scope only when the state is ready and enabled is true, so invoke
                // itself never suspends.
                if ((state as ReadyState).isReady() && enabled) {
                    originalScope.launch {
                        extras.request()
                    }
                }
                return Unit
            }
            6 -> {
                val savedItem: ObservableState = first as ObservableState
                val isEnabled: Boolean = enabled
                // Example: a saved value of 2 gives a fourth argument of 7.0f when enabled and
                // 2.0f when disabled. The saved value must be a Number.
                val item: LayoutItem = second as LayoutItem
                (p1 as LayoutScope).placeItem(
                    item,
                    0,
                    0,
                    (savedItem.value as Number).toFloat() + isEnabled.let { if (it) 5.0f else 0f }
                )
                return Unit
            }
            7 -> {
                val readyToPay: String = first as String
                val target: ActionTarget = second as ActionTarget
                val isEnabled: Boolean = enabled
                val receiver = p1 as ItemScope
                // Role 0 is applied only when enabled, but the action and the description are
                // always added.
                if (isEnabled) {
                    applyRole(0, receiver)
                }
                addAction(receiver, ActionLambda(target, 26))
                applyDescription(readyToPay, receiver)
                return Unit
            }
            else -> {
                val enabled: Boolean = enabled
                val onClick = second as () -> Unit
                val context = first as Context
                val annotatedStringRanges: List<*> = p1 as List<*>
                // When disabled, nothing runs, not even onClick. When enabled, onClick runs first.
                // Then, if the list has a first element, that element must be a MeasureRequest,
                // and its item string is opened as an ACTION_VIEW URI. With an empty list, only
                // onClick runs.
                if (enabled) {
                    onClick()
                    annotatedStringRanges.firstOrNull()?.let { it as MeasureRequest }?.let {
                        val intent = Intent()
                        context.startActivity(intent.apply {
                            action = Intent.ACTION_VIEW
                            data = Uri.parse(it.item as String)
                        })
                    }
                }
                return Unit
            }
        }

    }

}
