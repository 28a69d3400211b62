package app.compose

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.unit.Density

/**
 * Single-argument callback that runs [callback] in the way selected by [kind].
 */
class CallbackDispatcher(
    val callback: () -> Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Kinds that ignore target still cast it where its type is known, so a wrong argument type
     * throws before callback runs; nullable casts let null through.
     */
    override fun invoke(target: Any?): Any? {
        when (kind) {
            // The click action runs callback and reports the click as handled.
            0 -> (target as SemanticsPropertyReceiver).onClick { callback(); true }
            1 -> {
                val state = target as FocusState
                // callback runs only when the state is focused.
                if (state.isFocused) {
                    callback()
                }
            }
            // The authentication result is not read.
            2 -> callback()
            3 -> {
                // holder is never read; the callback's own result is returned, cast to Offset?.
                val holder = target as Density?
                return callback() as Offset?
            }
            4 -> {
                val state = target as Offset?
                callback()
            }
            // The key is not read; the callback's result is the value.
            5 -> return callback()
            6 -> {
                val cause = target as Throwable?
                callback()
            }
            7 -> {
                val rule = target as Boolean
                // callback runs only when target is false.
                if (!rule) callback()
            }
            8 -> {
                callback()
            }
            9 -> {
                val state = target as Offset?
                callback()
            }
            // callback must return a Number; its Float value becomes the layer alpha.
            10 -> (target as GraphicsLayerScope).alpha = (callback() as Number).toFloat()
            11 -> {
                val cause = target as Throwable?
                callback()
            }
            12 -> {
                val state = target as Offset?
                callback()
            }
            13 -> {
                val state = target as Offset?
                callback()
            }
            14 -> {
                val scope = target as SemanticsPropertyReceiver
                val current = callback()
                // A NaN progress value is reported as 0
                val progress = (if ((current as Number).toFloat().isNaN()) null else current) as Float?
                val value = progress ?: 0.0f
                scope.progressBarRangeInfo = ProgressBarRangeInfo(value, 0.0f..1.0f)
            }
            15 -> {
                target as Float
                // target is only type-checked; the result comes solely from callback.
                return (callback() as Number).toFloat()
            }
            16 -> {
                val cause = target as Throwable?
                callback()
            }
            else -> {
                val state = target as Offset?
                callback()
            }
        }
        // Kinds without an explicit return yield Unit.
        return Unit
    }
}
