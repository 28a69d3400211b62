/*
 * A semantics block with two modes, chosen by which public constructor built it. Tag 0 takes a
 * description string, passes the fixed name "PaymentSheetSavedPaymentOption", the expired flag and
 * the description to p3.b0_2, and sets p3.z_2.i when not selected. Tag 1 takes an f1.k_2 and sets
 * one f1.g0_2.c value built from its position.
 */
package app.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class PaymentOptionSemantics private constructor(
    val tag: Int,
    val contentDescription: Any?,
    val isExpired: Boolean,
    val isSelected: Boolean,
) : Function1<SemanticsPropertyReceiver, Unit> {

    constructor(contentDescription: String, isExpired: Boolean, isSelected: Boolean) :
        this(0, contentDescription, isExpired, isSelected)

    constructor(offsetProvider: f1.k_2, isExpired: Boolean, isSelected: Boolean) :
        this(1, offsetProvider, isExpired, isSelected)

    override fun invoke(p1: SemanticsPropertyReceiver) {
        if (tag == 0) {
            val contentDescription = this.contentDescription as String
            p3.b0_2.o("PaymentSheetSavedPaymentOption", p1)
            p3.b0_2.m(isExpired, p1)
            p3.b0_2.p(p1, s3.g_2(6, contentDescription, null))
            if (!isSelected) {
                p1.set(p3.z_2.i, Unit)
            }
        } else {
            val offsetProvider = this.contentDescription as f1.k_2
            val position = offsetProvider.a()
            // In this mode, the fields keep the names of the other mode: isExpired picks
            // SelectionStart over SelectionEnd, and isSelected picks Left over Right.
            p1.set(
                f1.g0_2.c,
                f1.f0_2(
                    if (isExpired) u0.i0_2.SelectionStart else u0.i0_2.SelectionEnd,
                    position,
                    if (isSelected) f1.e0_2.Left else f1.e0_2.Right,
                    // false only when both packed coordinates are the NaN placeholder
                    (0x7fffffff7fffffffL and position) != 9205357640488583168L,
                ),
            )
        }
    }
}
