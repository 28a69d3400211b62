/*
 * Three-argument factory whose fixed case number picks what it builds. Case 0 inflates the primary
 * button layout, styles the button from theme defaults and the flow's configured color, and
 * publishes it through a shared state. Every other case passes its three captured values and then
 * its three call arguments, in that order, to a composable content function for product options,
 * perk selection, a secondary button or checkout.
 */
package app.compose

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mobile.potbelly.R
import com.mobile.potbelly.compose.checkout.CheckoutState
import com.mobile.potbelly.compose.checkout.checkoutContent
import com.mobile.potbelly.compose.menu.product.AppDynamicsListener1
import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel
import com.mobile.potbelly.compose.perk.rewards.PerksProductSelectionState
import com.mobile.potbelly.compose.perk.rewards.productSelectionSheetContent
import com.mobile.potbelly.compose.ui.buttons.ButtonBooleanState
import com.mobile.potbelly.compose.ui.buttons.ButtonStyle
import com.mobile.potbelly.compose.ui.buttons.secondaryButtonContent
import com.stripe.android.paymentsheet.ui.PrimaryButton
import databinding.ButtonContentBinding
import flow.ComposeFlow
import foundation.ColumnContentScope
import foundation.RowContentScope
import kotlin.jvm.functions.Function3
import lists.ListItemScope
import modifier.Modifier2
import runtime.MutableState2
import runtime.ObservableState
import scope.AppPaymentModel
import style.SheetContentStyle
import app.ui.compose.AppTheme
import theme.ThemeDefaults

class ViewFactoryFunction3(
    private val case: Int,
    private val captured1: Any?,
    private val captured2: Any?,
    private val captured3: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (case) {
            0 -> {
                val viewStyle = captured1 as ComposeFlow
                val context = captured2 as Context
                val viewRef = captured3 as MutableState2<PrimaryButton>
                val inflater = p1 as LayoutInflater
                val parent = p2 as ViewGroup
                val embed = p3 as Boolean
                // Inflating with attachToRoot false and adding the view only when embed is true
                // leaves attachment to the parent under the caller's control.
                val rootView = inflater.inflate(R.layout.viewstyle_primarybutton_content, parent, false)
                if (embed) parent.addView(rootView)
                val viewId = R.id.button_content
                val binding = com.bumptech.glide.d_2.u(viewId, rootView) as PrimaryButton?

                if (binding == null) {
                    // A missing button view fails at once, with the resource name in the message,
                    // instead of as a null later on.
                    val missingId = rootView.resources.getResourceName(viewId)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
                // The layout root must be a FrameLayout or the cast throws.
                val bindingA = ButtonContentBinding(rootView as android.widget.FrameLayout, binding)
                // Publishing the button through viewRef lets code outside this factory reach it
                // after inflation.
                viewRef.value = binding

                val defaultStyle = ThemeDefaults.primaryButtonStyle
                // A configured primary color takes precedence; when it is null, the default
                // style's background color for this context is used.
                val tintList = (viewStyle.config.primaryButtonColor) ?: ColorStateList.valueOf(AppTheme.backgroundColor(defaultStyle, context))
                val shape = defaultStyle.shape
                // The shape's corner radius and border width are converted to pixels using the
                // button's own context.
                binding.j = AppTheme.toPx(shape.cornerRadius, binding.context)
                binding.k = AppTheme.toPx(shape.borderStrokeWidth, binding.context)
                binding.l = AppTheme.borderColor(defaultStyle, binding.context)
                binding.g.e.setImageTintList(ColorStateList.valueOf(AppTheme.iconColor(defaultStyle, binding.context)))
                binding.a = tintList
                binding.setBackgroundTintList(tintList)
                binding.m_2 = AppTheme.alternateBackgroundColor(defaultStyle, binding.context)
                binding.n = AppTheme.alternateForegroundColor(defaultStyle, binding.context)
                // The height comes from the shape and is applied only if the button already has
                // layout params; otherwise it is skipped.
                binding.layoutParams?.apply { height = AppTheme.toPx(shape.height, binding.context).toInt() }
                bindingA
            }
            1 -> {
                val groupName = captured1 as String
                val options = captured2 as ProductOptionGroupUIModel
                val option = captured3 as ProductOptionGroupUIModel
                val appPaymentModel = p1 as AppPaymentModel
                val composer = p2 as s1.n
                val changed = p3 as Int
                AppDynamicsListener1(
                    groupName,
                    options,
                    option,
                    appPaymentModel,
                    composer,
                    changed
                )
            }
            2 -> {
                val state = captured1 as PerksProductSelectionState
                val modifier = captured2 as Modifier2
                val sheetStyle = captured3 as SheetContentStyle
                val columnScope = p1 as ColumnContentScope
                val composer = p2 as s1.n
                val changed = p3 as Int
                productSelectionSheetContent(
                    state,
                    modifier,
                    sheetStyle,
                    columnScope,
                    composer,
                    changed
                )
            }
            3 -> {
                val buttonStyle = captured1 as ButtonStyle
                val buttonState = captured2 as ButtonBooleanState
                val content = captured3 as String
                val rowScope = p1 as RowContentScope
                val composer = p2 as s1.n
                val changed = p3 as Int
                secondaryButtonContent(
                    buttonStyle,
                    buttonState,
                    content,
                    rowScope,
                    composer,
                    changed
                )
            }
            else -> {
                // Checkout content receives the state and two observable values captured when this
                // factory was created.
                val action = captured1 as CheckoutState
                val localBraintreeDetails = captured2 as ObservableState
                val localPaymentServices = captured3 as ObservableState
                val itemScope = p1 as ListItemScope
                val composer = p2 as s1.n
                val changed = p3 as Int
                checkoutContent(
                    action,
                    localBraintreeDetails,
                    localPaymentServices,
                    itemScope,
                    composer,
                    changed
                )
            }
        }
    }
}
