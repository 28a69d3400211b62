/*
 * Wraps one captured Ref.ObjectRef and an index into a no-argument function, so one class can
 * stand in for twelve different Braze static calls, with the call chosen each time invoke runs.
 */
package app.ui.factories

import com.braze.Braze
import com.braze.communication.dust.h_2
import com.braze.communication.dust.i_2
import com.braze.managers.n
import com.braze.support.ValidationUtils
import com.braze.support.WebContentUtils
import com.braze.ui.support.UriUtils
import kotlin.jvm.internal.Ref

class BrazeCallable(
    val argument: Ref.ObjectRef<*>,
    val index: Int,
): Function0<Any?> {

    // Each index runs a different Braze callback on the shared captured reference
    override fun invoke(): Any? =
        when (index) {
            // Indices 0 to 10 each map to one call, and any other value, negative ones included,
            // falls through to i_2.b. Whatever the chosen call returns is passed back unchanged.
            0 -> UriUtils.c(argument)
            1 -> UriUtils.b(argument)
            2 -> n.a(argument)
            3 -> ValidationUtils.e(argument)
            4 -> WebContentUtils.i(argument)
            5 -> WebContentUtils.b(argument)
            6 -> Braze.b1(argument)
            7 -> Braze.G2(argument)
            8 -> Braze.n(argument)
            9 -> h_2.a(argument)
            10 -> i_2.a(argument)
            else -> i_2.b(argument)
        }

}
