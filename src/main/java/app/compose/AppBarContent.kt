/*
 * Implements a composable slot with a receiver that draws one of two things, picked by a kind code
 * fixed by the public constructor used: kind 0 reads a PaymentSheetTopBarState and may draw an
 * edit action, and kind 1 renders content for a PaymentButtonStyle. The single untyped state field
 * holds whichever object the constructor took, and invoke casts it back by kind.
 */
package app.compose

import androidx.compose.runtime.Composer
import app.content.StyleContent
import app.payments.state.PaymentButtonStyle

class AppBarContent private constructor(
    private val kind: Int,
    private val enabled: Boolean,
    private val color: Long,
    private val state: Any?,
) : (Any?, Composer, Int) -> Unit {
    constructor(
        state: PaymentSheetTopBarState,
        enabled: Boolean,
        color: Long,
    ) : this(0, enabled, color, state)

    constructor(
        enabled: Boolean,
        color: Long,
        style: PaymentButtonStyle,
    ) : this(1, enabled, color, style)

    override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skips only when bit 0 of changed is clear, bit 4 is set and the composer allows
                // skipping: changed 16 can skip, while 17 forces the body to run.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val topBarState = state as PaymentSheetTopBarState
                    // Nothing is drawn unless showEditMenu is set; isEditing only picks which text
                    // id the action gets.
                    if (topBarState.showEditMenu) {
                        val textResId =
                            if (topBarState.isEditing) {
                                2132018486
                            } else {
                                2132018487
                            }
                        val onEditIconPressed = topBarState.onEditIconPressed
                        ActionRenderer(textResId, enabled, color, onEditIconPressed, composer, 0)
                    }
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    t10.a_2.b(
                        enabled,
                        null,
                        m1.q_2.z(q1.x_2.DefaultEffects, composer),
                        null,
                        a2.q_2.c(-2064098104, StyleContent(state as PaymentButtonStyle, 2, color), composer),
                        composer,
                        24576,
                        10,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
