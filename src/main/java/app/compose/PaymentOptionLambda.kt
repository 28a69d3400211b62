/*
 * Item content for a lazily built list of NamedNode options. It renders options[index] as a
 * PaymentOptionRow after working out whether the option is enabled and selected from the busy and
 * restricted flags. The row's modifier combines a remembered semantics block, a test tag from the
 * option's kind name and a placement animation. The skip rule on the changed bits is the same as
 * in the other list item bodies: 146 after masking with 0x93 lets a skipping composer keep the old
 * output.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.paymentsheet.coroutines.NamedNode

class PaymentOptionLambda(
    val options: List<NamedNode>,
    val isBusy: Boolean,
    val isRestricted: Boolean,
    val selectedOption: NamedNode?,
    val itemWidth: Float,
    val onAction: () -> Unit,
    val onSelect: Function1<NamedNode, Unit>,
    val onDetails: Function1<NamedNode, Unit>
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(itemScopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val itemScope = itemScopeArg as n0.c_2
        val index = (indexArg as Number).toInt()
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        val dirty = if ((changed and 6) == 0) {
            (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        val dirtyWithIndex = if ((changed and 0x30) == 0) {
            dirty or (if (composer.changed(index)) 32 else 16)
        } else {
            dirty
        }
        if ((dirtyWithIndex and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val option = options[index]
            composer.startReplaceGroup(756669293)
            val isBusy = this.isBusy
            val isRestricted = this.isRestricted
            // Busy disables every option. Under restriction only selectable options stay enabled:
            // for example, not busy, restricted and not selectable gives false.
            val enabled = !isBusy && (!isRestricted || option.isSelectable())
            // While restricted, no option is shown as selected, even one equal to selectedOption.
            val isSelected = option == selectedOption && !isRestricted
            composer.startReplaceGroup(-806855242)
            var properties = composer.rememberedValue()
            // The slot is remembered with no keys, so the same PaymentOptionClickHandler object
            // stays for the life of this slot.
            if (properties == Composer.Empty) {
                properties = PaymentOptionClickHandler
                composer.updateRememberedValue(properties)
            }
            @Suppress("UNCHECKED_CAST")
            val semanticsBlock = properties as Function1<Any?, Unit>
            composer.endReplaceGroup()
            val modifier = p3.q_2.c(Modifier, false, semanticsBlock).testTag(option.kind().name)
            // Placement animation spec with a visibility threshold of IntOffset(1, 1).
            val one = 1L
            // Both 32-bit halves hold 1, so the packed value is (1 and 0xffffffff) or (1 shl 32) =
            // 4294967297.
            val placementSpec = a0.f_2.t(0.0f, 400.0f, f4.j_2((one and 0xffffffffL) or (one shl 32)), 1)
            val animatedModifier = modifier.then(p0.k_2(placementSpec))
            PaymentOptionRow(
                option,
                itemWidth,
                enabled,
                this.isRestricted,
                isSelected,
                onAction,
                onSelect,
                onDetails,
                animatedModifier,
                composer,
                0
            )
            // Closes the group opened with key 756669293, keeping starts and ends paired.
            composer.endReplaceGroup()
        }
        return Unit
    }
}
