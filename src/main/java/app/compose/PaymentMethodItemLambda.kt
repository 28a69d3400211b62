/*
 * Item content for a lazily built list of payment methods. Called with an item scope, an index, a
 * composer and a changed mask, it looks up methods[index] and resolves its icon, a light or dark
 * image, its label, its selection state and its description. It then emits one row through
 * PaymentRows.item. The changed bits decide whether the item may be skipped, and the click
 * callback is remembered and rebuilt only when the callback, the items list or the index changes.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.payments.state.PaymentDescriptions
import app.ui.methods.PaymentMethodData
import app.ui.rows.PaymentRows
import app.ui.style.PaymentRowStyle

/**
 * These values are captured once for the whole list. selectedIndex is compared with each item's
 * index, and items is handed to every item's click lambda.
 */
class PaymentMethodItemLambda(
    val methods: List<PaymentMethodData>,
    val selectedIndex: Int,
    val descriptions: PaymentDescriptions?,
    val itemWidth: Float,
    val rowStyle: PaymentRowStyle,
    val enabled: Boolean,
    val onItemClick: Function1<Int, Unit>,
    val items: List<Any?>
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(itemScopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val itemScope = itemScopeArg as n0.c_2
        val index = (indexArg as Number).toInt()
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // Bits 0x30 describe the index. 32 means changed and 16 means same; when both are zero,
        // the composer is asked.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Masking with 0x93 gives 146 (128 + 16 + 2) only when the scope and the index are both
        // known to be the same, bit 128 is set and the force bit is clear.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must lie within methods; otherwise this throws IndexOutOfBoundsException.
            val method = methods[index]
            composer.startReplaceGroup(-1071139681)
            // The code is appended with no separator; for example, code "card" gives the tag
            // "PaymentMethodsUITestTagcard".
            val tag = "PaymentMethodsUITestTag" + method.code
            val modifier = Modifier.testTag(tag)
            composer.startReplaceGroup(-2091678616)
            val iconRes = p8.u_2.L(method.iconKey, method.iconStyle, method.iconFallback, composer)
            composer.endReplaceGroup()
            composer.startReplaceGroup(-466345931)
            var image = method.lightImage
            val darkImage = method.darkImage
            composer.startReplaceGroup(-201455451)
            composer.startReplaceGroup(-1529074886)
            // A dark theme background selects the dark image variant when one exists.
            val isDarkBackground = o2.c0_2.s(du.s_2.k(composer).a) < 0.5
            composer.endReplaceGroup()
            // On a dark background with no dark variant, the light image is kept. At a value of
            // exactly 0.5 the light image is also kept.
            if (isDarkBackground && darkImage != null) {
                image = darkImage
            }
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            val label = com.bumptech.glide.c_2.G(method.label, composer)
            val isSelected = index == selectedIndex
            val highlighted = method.highlighted
            // The description is null when descriptions is null or has no entry for this method's
            // code.
            val description = descriptions?.find(method.code)?.description
            composer.startReplaceGroup(1073846733)
            val onItemClick = this.onItemClick
            val clickChanged = composer.changed(onItemClick)
            val items = this.items
            val inputsChanged = clickChanged or composer.changedInstance(items)
            // The index counts as changed when its bits are 32, or when the bits are uncertain
            // (for example 0, where 0 xor 0x30 is 48, which exceeds 32) and the composer reports a
            // change. With index bits 16 and unchanged inputs, the remembered lambda is reused.
            val invalid = ((dirty and 0x70 xor 0x30) > 32 && composer.changed(index) || (dirty and 0x30) == 32) or inputsChanged
            var onClick = composer.rememberedValue()
            // Composer.Empty marks the first composition of this slot, so a lambda is created even
            // when nothing is invalid.
            if (invalid || onClick == Composer.Empty) {
                onClick = PaymentMethodClickLambda(onItemClick, items, index, 0)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onClickAction = onClick as () -> Unit
            composer.endReplaceGroup()
            PaymentRows.item(
                itemWidth,
                iconRes,
                image,
                rowStyle,
                label,
                isSelected,
                enabled,
                highlighted,
                description,
                modifier,
                onClickAction,
                composer,
                4096
            )
            // Closes the group opened with key -1071139681. Every start in this body is paired
            // with an end, so the slot table stays balanced.
            composer.endReplaceGroup()
        }
        return Unit
    }
}
