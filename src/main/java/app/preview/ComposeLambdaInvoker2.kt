/*
 * Maps a selector to one of thirty two-argument bodies, so one class can stand in for many
 * callbacks. Most low selectors forward p1 as s1.n and p2 as Int to a fixed composable lambda;
 * others read one field of the second argument, build a value pair, join strings, or, from 25
 * upward, run one of five data definitions that take the same two argument types. The selector is
 * set once by a constructor and never changes, and every branch casts its arguments, so a wrong
 * type throws ClassCastException.
 */
package app.preview

import app.dispatch.d0_2
import app.dispatch.f_2
import com.syladex.kmpignite.data.di.fifthDataDefinition
import com.syladex.kmpignite.data.di.firstDataDefinition
import com.syladex.kmpignite.data.di.fourthDataDefinition
import com.syladex.kmpignite.data.di.secondDataDefinition
import com.syladex.kmpignite.data.di.thirdDataDefinition
import com.mobile.potbelly.compose.checkout.widgets.`ComposableSingletons$PaymentSectionKt`
import com.mobile.potbelly.compose.checkout.widgets.`ComposableSingletons$SecondaryPaymentSectionKt`
import com.mobile.potbelly.compose.checkout.widgets.`ComposableSingletons$TipSelectionSectionKt`
import com.mobile.potbelly.compose.errors.`ComposableSingletons$FullScreenWarningKt`
import com.mobile.potbelly.compose.errors.`ComposableSingletons$InlineErrorKt`
import com.mobile.potbelly.compose.errors.`ComposableSingletons$SomethingWentWrongErrorKt`
import com.mobile.potbelly.compose.forceupdate.`ComposableSingletons$ForceUpdateScreenKt`
import com.mobile.potbelly.compose.hamburgersignin.`ComposableSingletons$HamburgerSignInScreenKt`
import d4.e_2
import d4.r_2
import d4.s_2
import p1.p_2
import s3.g0_2
import s3.i0_2
import s3.k_2
import s3.y_2

/**
 * Two-argument lambda whose body is chosen by [selector].
 */
class ComposeLambdaInvoker2 : (Any?, Any?) -> Any? {
    val selector: Int

    // This form always selects the body of case 22; the argument is not used.
    constructor(value: Int) {
        selector = 22
    }

    /**
     * The Byte marker is never read; it only separates this overload from the one above, and this
     * constructor is the only way to get a selector other than 22.
     */
    constructor(value: Int, marker: Byte) {
        selector = value
    }

    /**
     * Negative selectors and those above 28 reach the else branch and run the fifth data
     * definition.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? = when (this.selector) {
        0 -> `ComposableSingletons$PaymentSectionKt`.`lambda-1`(p1 as s1.n, p2 as Int)
        1 -> `ComposableSingletons$PaymentSectionKt`.`lambda-6`(p1 as s1.n, p2 as Int)
        2 -> `ComposableSingletons$SecondaryPaymentSectionKt`.`lambda-5`(p1 as s1.n, p2 as Int)
        3 -> `ComposableSingletons$SecondaryPaymentSectionKt`.`lambda-2`(p1 as s1.n, p2 as Int)
        4 -> `ComposableSingletons$SecondaryPaymentSectionKt`.`lambda-3`(p1 as s1.n, p2 as Int)
        5 -> `ComposableSingletons$SecondaryPaymentSectionKt`.`lambda-4`(p1 as s1.n, p2 as Int)
        6 -> `ComposableSingletons$SecondaryPaymentSectionKt`.`lambda-7`(p1 as s1.n, p2 as Int)
        7 -> `ComposableSingletons$SecondaryPaymentSectionKt`.`lambda-8`(p1 as s1.n, p2 as Int)
        8 -> `ComposableSingletons$TipSelectionSectionKt`.`lambda-2`(p1 as s1.n, p2 as Int)
        9 -> {
            (p2 as p_2).a.d() as Float
        }
        10 -> `ComposableSingletons$FullScreenWarningKt`.`lambda-1`(p1 as s1.n, p2 as Int)
        11 -> `ComposableSingletons$InlineErrorKt`.`lambda-2`(p1 as s1.n, p2 as Int)
        12 -> `ComposableSingletons$SomethingWentWrongErrorKt`.`lambda-3`(p1 as s1.n, p2 as Int)
        13 -> `ComposableSingletons$ForceUpdateScreenKt`.`lambda-1`(p1 as s1.n, p2 as Int)
        14 -> `ComposableSingletons$HamburgerSignInScreenKt`.`lambda-2`(p1 as s1.n, p2 as Int)
        15 -> `ComposableSingletons$HamburgerSignInScreenKt`.`lambda-4`(p1 as s1.n, p2 as Int)
        16 -> `ComposableSingletons$HamburgerSignInScreenKt`.`lambda-3`(p1 as s1.n, p2 as Int)
        17 -> {
            val scope = p1 as e2.n
            val value = p2 as y_2
            // Case 17 passes value.a first and the g0_2 built from k_2(value.b) second; case 20
            // below uses the reverse order with r_2 and i0_2.e, so the two cases are not
            // interchangeable.
            jw.k_2.h(
                value.a,
                g0_2.a(k_2(value.b), i0_2.b, scope)
            )
        }
        // Cases 18, 19 and 21 ignore p1 and return the a field of the second argument.
        18 -> (p2 as k_2).a
        19 -> (p2 as e_2).a
        20 -> {
            val scope = p1 as e2.n
            val value = p2 as s_2
            jw.k_2.h(
                g0_2.a(r_2(value.a), i0_2.e, scope),
                value.b
            )
        }
        21 -> (p2 as r_2).a
        22 -> {
            // Ignores p2; every instance made by the one-argument constructor runs this branch.
            io.sentry.config.a_2.g(p1 as s1.n, s1.z_2.K(1))
            Unit
        }
        23 -> {
            val str = p1 as String
            val el = p2 as sv.e_2

            // Adds ", " only when the text so far is non-empty: "" and x give "x", while "a" and x
            // give "a, x".
            if (str.isEmpty()) el.toString() else str + ", " + el
        }
        24 -> {
            // Ignores both arguments and builds a new value on each call.
            f_2.u(300, 0, d0_2.a, 2)
        }
        25 -> {
            // Cases 25 to 28 and else differ only in which data definition they call; each expects
            // p1 as r10.a_2 and p2 as n10.a_2.
            firstDataDefinition(
                p1 as r10.a_2,
                (p2 as n10.a_2)
            )
        }
        26 -> {
            secondDataDefinition(
                p1 as r10.a_2,
                (p2 as n10.a_2)
            )
        }
        27 -> {
            thirdDataDefinition(
                p1 as r10.a_2,
                (p2 as n10.a_2)
            )
        }
        28 -> {
            fourthDataDefinition(
                p1 as r10.a_2,
                (p2 as n10.a_2)
            )
        }
        else -> fifthDataDefinition(
            p1 as r10.a_2,
            (p2 as n10.a_2)
        )
    }
}
