/*
 * Single-argument callback whose fixed case number picks one action on a shared MutableState2:
 * store the incoming value, optionally after converting or unwrapping it; pass the state and value
 * to a permission or text-layout handler; or read the state to act on the value. Case 18 and every
 * larger number store the value as a ModelValue.
 */
package app.compose

import actions.ActionResult
import actions.ActionResultImpl
import android.content.res.Resources
import com.mobile.potbelly.compose.dialogs.permission.bluetoothResultHandler
import com.mobile.potbelly.compose.dialogs.permission.locationPermissionResultHandler
import com.mobile.potbelly.compose.dialogs.permission.storeBackgroundLocationResult
import com.mobile.potbelly.compose.dialogs.permission.storeNotificationResult
import com.mobile.potbelly.compose.profile.orderhistory.receipt.recordItemNameTextLayout
import geometry.GeoMath
import kotlin.jvm.functions.Function1
import layout.ModelValue
import navigation.NavigationHolder
import runtime.MutableState2
import semantics.ItemScope
import unit.DpValue
import unit.PackedSize

class StateUpdater(
    private val case: Int,
    private val state: MutableState2<Any?>
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (case) {
            0 -> {
                // The packed Long is cut to its low 32 bits and divided by the system display
                // density to get dp, so 300 with density 2.0 gives 150; case 9 does the same.
                val density = (value as PackedSize).packedValue.toInt() / Resources.getSystem().displayMetrics.density
                state.value = DpValue(density)
            }
            1 -> {
                val coordinates = value as GeoMath
                // Runs the action of the stored OptionalState; a null state or a null action does
                // nothing.
                val clearAction = (state.value as OptionalState?)?.action
                clearAction?.invoke()
            }
            // Only an exact 0f sets the state to true; any other value leaves it unchanged.
            2 -> if ((value as Float) == 0f) state.value = true
            3 -> state.value = value as ModelValue
            4 -> locationPermissionResultHandler(
                state,
                value as Map<String, Boolean>
            )
            5 -> storeBackgroundLocationResult(
                state,
                value as Boolean
            )
            6 -> storeNotificationResult(
                state,
                value as Boolean
            )
            7 -> bluetoothResultHandler(
                state,
                value as Map<String, Boolean>
            )
            8 -> recordItemNameTextLayout(
                state,
                value as s3.p0_2
            )
            9 -> {
                val density = (value as PackedSize).packedValue.toInt() / Resources.getSystem().displayMetrics.density
                state.value = DpValue(density)
            }
            10 -> state.value = value as Function3<*, *, *, *>
            11 -> {
                val size = value as PackedSize
                NavigationHolder.latestNavigationData
                state.value = size
            }
            12 -> {
                val scope = value as ItemScope
                // The stored text is written into the scope only when it is not blank, and the
                // state must hold a String or the cast throws.
                if (!(state.value as CharSequence).isBlank()) {
                    scope.set(p3.z_2.L, state.value as String)
                }
            }
            13 -> state.value = value as ModelValue
            // Unwrapping requires the ActionResultImpl implementation or the cast throws; cases 15
            // and 16 do the same.
            14 -> state.value = ((value as ActionResult) as ActionResultImpl).value()
            15 -> state.value = ((value as ActionResult) as ActionResultImpl).value()
            16 -> state.value = ((value as ActionResult) as ActionResultImpl).value()
            17 -> state.value = value as s3.p0_2
            18 -> state.value = value as ModelValue
            else -> state.value = value as ModelValue
        }
    }
}
