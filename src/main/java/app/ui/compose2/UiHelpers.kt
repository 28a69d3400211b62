/*
 * Stateless helpers for Compose screens: text rendering through Plane, enum and input-event
 * conversions, a DTO-to-model mapping and decoding of a route object from a Request's saved state
 * and arguments. The text path runs from renderElement, which resolves a formatted string
 * resource, into renderTaggedContent, which builds the style and hands off to Plane. The other
 * helpers stand alone and share no state.
 */
package app.ui.compose2

import android.os.Build
import android.view.InputDevice
import android.view.MotionEvent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.indirect.AndroidIndirectPointerEvent
import androidx.compose.ui.input.indirect.IndirectPointerEvent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import app.ui.compose.AppTheme
import app.ui.compose.TextScale
import app.ui.pointer.Plane
import app.ui.pointer.SourceType
import app.holder.Request
import app.entity.LoyaltyVendor
import app.ui4.DispatchingLambda
import app.db.DYConfigManager
import app.pipeline.PaymentUiUtils
import content.UserDtoCompanion
import data.model.user.LoyaltyVendorDto
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

object UiHelpers {
    /**
     * Being lateinit, reading this before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedStore: DYConfigManager

    @Composable
    fun renderTaggedContent(
        text: String?,
        typography: Modifier,
        style: TextAlign = TextAlign.Left,
        fontSize: TextOverflow = TextOverflow.Clip,
        color: Map<String, Any> = emptyMap()
    ) {
        // A null text renders nothing, so callers may pass an unresolved value directly.
        if (text != null) {
            val baseStyle = MaterialTheme.typography.bodySmall
            val baseFontSize = baseStyle.fontSize
            // Line height is the theme's font size plus 3sp when that size is given in sp
            val lineHeight = if (baseFontSize.isSp) (baseFontSize.value + 3).sp else baseFontSize
            val textColor = AppTheme.colors.textColor
            // The size is fixed at 11sp times the default scale factor, so only the theme's line
            // height and other bodySmall attributes carry through.
            val textStyle = baseStyle.copy(
                fontSize = 11.sp * TextScale.Default.factor,
                fontWeight = FontWeight.Normal,
                textAlign = style,
                lineHeight = lineHeight
            )
            Plane(
                text = text,
                modifier = typography.semantics(mergeDescendants = true) {}.testTag("mandate_test_tag"),
                arguments = color,
                color = textColor,
                style = textStyle,
                linkStyle = SpanStyle(color = MaterialTheme.colorScheme.primary),
                overflow = fontSize
            )
        }
    }

    @Composable
    fun renderElement(element: UserDtoCompanion, modifier: Modifier) {
        // The format arguments are spread into stringResource as varargs, so their order must
        // match the resource's placeholders.
        val ss = element.formatArgs.toTypedArray()
        renderTaggedContent(stringResource(element.resId, *ss), modifier)
    }

    fun toVariance(c: SourceType): Variance {
        // This depends on SourceType's declaration order: ordinal 0, 1 and 2 map to INV, IN and
        // OUT, and any later constant throws.
        return when (c.ordinal) {
            0 -> Variance.INV
            1 -> Variance.IN
            2 -> Variance.OUT
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun getAutofillStringResId(): Int {
        // On API 26 and below a fixed integer is returned; on later versions the platform's
        // autofill string is used.
        return if (Build.VERSION.SDK_INT <= 26) {
            2132017217
        } else {
            android.R.string.autofill
        }
    }

    fun unwrapMotionEvent(b: IndirectPointerEvent?): MotionEvent {
        // A null event or one of another implementation fails the cast with an exception.
        return (b as AndroidIndirectPointerEvent).nativeEvent
    }

    /**
     * Returns 1 when the device's X axis dominates, 2 when its Y axis dominates, 0 otherwise.
     */
    fun touchNavigationAxis(event: MotionEvent): Int {
        if (!event.isFromSource(InputDevice.SOURCE_TOUCH_NAVIGATION)) {
            throw IllegalArgumentException("MotionEvent must be a touch navigation source")
        } else {
            // A missing device yields 0. Axes 0 and 1 are AXIS_X and AXIS_Y.
            val device = event.device ?: return 0
            val xRange = device.getMotionRange(0)
            val yRange = device.getMotionRange(1)
            return if (xRange != null && yRange == null) {
                1
            } else if (yRange != null && xRange == null) {
                2
            } else if (xRange != null && yRange != null) {
                val xRangeRange = xRange.range
                val yRangeRange = yRange.range
                // One axis dominates only if it is at least five times the other's range, or the
                // other range is zero. For example, x 100 and y 10 gives a ratio of 10, so the
                // result is 1; x 100 and y 30 gives a ratio of about 3.3, so the result is 0 on
                // the next branch.
                if (xRangeRange > yRangeRange && (yRangeRange == 0.0f || xRangeRange / yRangeRange >= 5.0f)) {
                    1
                } else if (!(yRangeRange > xRangeRange) || xRangeRange != 0.0f && !(yRangeRange / xRangeRange >= 5.0f)) {
                    0
                } else {
                    2
                }
            } else {
                0
            }
        }
    }

    fun toModel(dto: LoyaltyVendorDto): LoyaltyVendor {
        return LoyaltyVendor(
            id = dto.id,
            name = dto.name,
            storeName = dto.storeName,
            streetAddress = dto.streetAddress,
            distance = dto.distance,
            extRef = dto.extRef ?: "",
            supportsOnlineOrdering = dto.supportsOnlineOrdering,
            canDeliver = dto.canDeliver,
            canPickup = dto.canPickup,
            supportsCurbside = dto.supportsCurbside,
            rewards = dto.rewards.map { r -> PaymentUiUtils.mapToCardModel(r) }
        )
    }

    @OptIn(InternalSerializationApi::class)
    fun createRouteViewModel(k: Request, route: KClass<*>): Any {
        // Without a saved bundle, an empty one is used, so decoding still runs from the arguments
        // alone.
        val bundle = k.state.bundle() ?: bundleOf()
        val items = k.target.arguments()
        // Each argument is unwrapped to its data value before decoding.
        val destination = items.mapValues { entry -> entry.value.data }
        // The KClass-based serializer lookup throws if route has no serializer.
        return DispatchingLambda(bundle, destination).decode(route.serializer())
    }
}
