/*
 * A restart function that stores up to five untyped arguments plus a changed mask and, when called
 * with a composer, casts them back and calls one of eight composables chosen by kind. Its three
 * constructors fill the same fields from different argument orders, so each call site can match
 * its target's parameter layout. All branches except kind 1 return Unit and pass
 * updateChangedFlags(changed or 1) as the final mask. Kind 1 instead returns the callee's result
 * and also passes changedArg.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.content.ContentOwner
import app.ui.host.HostScreen
import app.ui.items.Dimens
import app.ui.items.ItemState
import app.ui.payment.PaymentItemState
import app.ui.screens.ContentRenderer
import com.mobile.potbelly.compose.dialogs.alert.alertDialogContent
import kotlinx.coroutines.CoroutineScope

/**
 * Restart lambda shared by several composables; [kind] selects which one is re-invoked.
 */
class DialogContentLambda2 : Function2<Any?, Any?, Any?> {
    /**
     * Values 0 through 6 select explicit branches; any other value falls through to
     * HostScreen.show.
     */
    val kind: Int
    /**
     * Field names do not follow argument positions in every constructor. fifth holds the modifier
     * when one of the first two constructors is used, and fourth holds the content lambda.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fifth: Any?
    val fourth: Any?
    val changed: Int

    /**
     * Fixes kind to 6 and stores the modifier in fifth and the content in fourth, exactly where
     * branch 6 reads them.
     */
    constructor(first: j4.e0_2, second: a2.i_2, third: m1.ob, modifier: Modifier, content: a2.i_2, changed: Int) {
        kind = 6
        this.first = first
        this.second = second
        this.third = third
        this.fifth = modifier
        this.fourth = content
        this.changed = changed
    }

    /**
     * Branches 2, 3 and 4 expect this layout: they read the modifier from fifth, third as their
     * third parameter and fourth as the trailing content.
     */
    constructor(first: Any?, second: Any?, modifier: Modifier, third: Any?, content: a2.i_2, changed: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.fifth = modifier
        this.third = third
        this.fourth = content
        this.changed = changed
    }

    /**
     * Fields are stored positionally. Branches 0, 1, 5 and the default branch read them in the
     * same order.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, changed: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.changed = changed
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // Every branch casts the stored fields unchecked, so a kind paired with the wrong
        // constructor arguments throws ClassCastException here rather than at construction.
        when (kind) {
            0 -> {
                ContentRenderer.render(
                    first as String,
                    second as String,
                    third as String,
                    fourth as String,
                    fifth as Modifier,
                    composer,
                    updateChangedFlags(changed or 1)
                )
                return Unit
            }
            1 -> {
                // This is the only branch that uses changedArg, which must be an Int. It forwards
                // the stored changed value unmodified.
                return alertDialogContent(
                    first as String,
                    second as String,
                    third as String,
                    fourth as CoroutineScope,
                    fifth as m1.ob,
                    changed,
                    composer,
                    changedArg as Int
                )
            }
            2 -> {
                kotlin.jvm.internal.l_2.l(
                    first as l0.o1_2,
                    second as Function3<*, *, *, *>,
                    fifth as Modifier,
                    third as a2.i_2,
                    fourth as a2.i_2,
                    composer,
                    updateChangedFlags(changed or 1)
                )
                return Unit
            }
            3 -> {
                kotlin.jvm.internal.l_2.g(
                    first as l0.o1_2,
                    second as Function3<*, *, *, *>,
                    fifth as Modifier,
                    third as PaymentItemState,
                    fourth as a2.i_2,
                    composer,
                    updateChangedFlags(changed or 1)
                )
                return Unit
            }
            4 -> {
                ContentOwner.itemContent(
                    first as ItemState,
                    second as Dimens,
                    fifth as Modifier,
                    third as Function0<*>,
                    fourth as a2.i_2,
                    composer,
                    updateChangedFlags(changed or 1)
                )
                return Unit
            }
            5 -> {
                m1.k4_2.a(
                    first as m1.o0_2,
                    second as m1.e5_2,
                    third as m1.b8_2,
                    fourth as m1.vb_2,
                    fifth as a2.i_2,
                    composer,
                    updateChangedFlags(changed or 1)
                )
                return Unit
            }
            6 -> {
                n1.t0_2.a(
                    first as j4.e0_2,
                    second as a2.i_2,
                    third as m1.ob,
                    fifth as Modifier,
                    fourth as a2.i_2,
                    composer,
                    updateChangedFlags(changed or 1)
                )
                return Unit
            }
            else -> {
                // The fallback branch for every kind above 6 or below 0.
                HostScreen.show(
                    first as jz.e1_2,
                    second as x6.f0_2,
                    third as x8.b_2,
                    fourth as Function1<*, *>,
                    fifth as Function1<*, *>,
                    composer,
                    updateChangedFlags(changed or 1)
                )
                return Unit
            }
        }
    }
}
