/*
 * Implements a two-argument function whose body is chosen by kind, so one instance can stand in
 * for several lambdas that capture the same card number, token and transaction limit. Kinds 0 to 5
 * each pass those three values, plus a Composer and an Int, to a different function. Every other
 * kind appends the three values as query parameters to a Ktor URLBuilder.
 */
package com.mobile.potbelly.compose.menu.itemslist

import com.mobile.potbelly.compose.order.delivery.showDeliveryInstructionsText
import com.mobile.potbelly.compose.order.location.store.invokeSectionTitle
import com.mobile.potbelly.compose.profile.orderhistory.handoffDetailsTextWrapper
import com.mobile.potbelly.compose.scan.authPerksScreen
import com.mobile.potbelly.compose.ui.textWithSubtitleContent

// Shared lambda body; [kind] selects which one runs.
internal class ScreenArgsLambda(
    val cardNumber: String,
    val token: String,
    val transactionLimit: Int,
    val kind: Int,
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    /**
     * The arguments arrive untyped and each branch casts them, so passing the wrong types for the
     * chosen kind throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> categoryHeader(
            cardNumber,
            token,
            transactionLimit,
            p1 as androidx.compose.runtime.Composer,
            p2 as Int
        )

        1 -> showDeliveryInstructionsText(
            cardNumber,
            token,
            transactionLimit,
            p1 as androidx.compose.runtime.Composer,
            p2 as Int
        )

        2 -> invokeSectionTitle(
            cardNumber,
            token,
            transactionLimit,
            p1 as androidx.compose.runtime.Composer,
            p2 as Int
        )

        3 -> handoffDetailsTextWrapper(
            cardNumber,
            token,
            transactionLimit,
            p1 as androidx.compose.runtime.Composer,
            p2 as Int
        )

        4 -> authPerksScreen(
            cardNumber,
            token,
            transactionLimit,
            p1 as androidx.compose.runtime.Composer,
            p2 as Int
        )

        5 -> textWithSubtitleContent(
            cardNumber,
            token,
            transactionLimit,
            p1 as androidx.compose.runtime.Composer,
            p2 as Int
        )

        // Kind 6 and the else branch run the same steps, so any kind outside 0 to 5, including
        // negative ones, takes this path. For example, a limit of 50 is appended as the text "50"
        // under transactionlimit.
        6 -> {
            val u = p1 as io.ktor.http.URLBuilder
            u.parameters.append("paytronixcard", cardNumber)
            u.parameters.append("paytronixtoken", token)
            // The append call adds a value rather than replacing one, so running this twice on the
            // same builder leaves duplicate entries under each name.
            u.parameters.append("transactionlimit", transactionLimit.toString())
            // Unit is returned explicitly so that the branch yields a value for the Any? result.
            Unit
        }

        else -> {
            val u = p1 as io.ktor.http.URLBuilder
            u.parameters.append("paytronixcard", cardNumber)
            u.parameters.append("paytronixtoken", token)
            u.parameters.append("transactionlimit", transactionLimit.toString())
            Unit
        }
    }
}
