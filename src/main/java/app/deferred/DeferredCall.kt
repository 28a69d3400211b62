/*
 * Wraps one of two deferred calls as a Function0; the constructor's argument order picks the kind,
 * and invoke runs that call with the stored values.
 */
package app.deferred

import com.braze.support.ReflectionUtils
import com.braze.triggers.managers.a_2
import kotlin.jvm.internal.f0_2

class DeferredCall private constructor(
    val kind: Int,
    val name: f0_2<*>,
    val target: String
) : Function0<Any?> {

    /**
     * A target-first argument order gives kind 0, so invoke calls ReflectionUtils.e.
     */
    constructor(target: String, name: f0_2<*>) : this(0, name, target)
    constructor(name: f0_2<*>, target: String) : this(1, name, target)

    override fun invoke(): Any? = when (kind) {
        0 -> ReflectionUtils.e(target, name)
        else -> a_2.a(name, target)
    }
}
