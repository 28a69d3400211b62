package app.compose

import com.mobile.potbelly.utils.biometric.BiometricsAuthImpl

import io.ktor.util.collections.ConcurrentMap
import io.ktor.utils.io.ByteWriteChannelOperationsKt

/**
 * Single-argument callback that runs [callback] in the way selected by [kind].
 */
class CallbackDispatcher(
    val callback: () -> Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Kinds that ignore target still cast it, so a wrong argument type throws before callback
     * runs; nullable casts let null through.
     */
    override fun invoke(target: Any?): Any? {
        when (kind) {
            0 -> p3.b0_2.e(
                target as p3.e0_2,
                ScreenActionDispatcher(callback, 0),
            )
            1 -> {
                val state = target as m2.f0_2
                // callback runs only when a() on the state returns true.
                if ((state as m2.g0_2).a()) {
                    callback()
                }
            }
            2 -> return BiometricsAuthImpl.requestAuthenticationSuccess(
                callback,
                target as t.t_2,
            )
            3 -> {
                // holder is never read; the callback's own result is returned, cast to n2.b_2?.
                val holder = target as f4.c_2?
                return callback() as n2.b_2?
            }
            4 -> {
                val state = target as n2.b_2?
                callback()
            }
            5 -> return ConcurrentMap.b(
                callback,
                target,
            )
            6 -> return ByteWriteChannelOperationsKt.a(
                callback,
                target as Throwable?,
            )
            7 -> {
                val rule = target as Boolean
                // callback runs only when target is false.
                if (!rule) callback()
            }
            8 -> {
                val state = target as jq.i0_2
                callback()
            }
            9 -> {
                val state = target as n2.b_2?
                callback()
            }
            // callback must return a Number; its Float value is passed to b.
            10 -> (target as o2.s0_2).b((callback() as Number).toFloat())
            11 -> {
                val cause = target as Throwable?
                callback()
            }
            12 -> {
                val state = target as n2.b_2?
                callback()
            }
            13 -> {
                val state = target as n2.b_2?
                callback()
            }
            14 -> {
                val scope = target as p3.e0_2
                val current = callback()
                // A NaN progress value is reported as 0
                val progress = (if ((current as Number).toFloat().isNaN()) null else current) as Float?
                val value = progress ?: 0.0f
                val range = jw.d_2(1.0f)
                p3.b0_2.k(scope, p3.j_2(value, range))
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
                val state = target as n2.b_2?
                callback()
            }
        }
        // Kinds without an explicit return yield Unit.
        return Unit
    }
}
