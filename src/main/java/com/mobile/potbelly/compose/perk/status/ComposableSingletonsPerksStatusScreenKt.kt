/*
 * Supplies the item bodies for the perks status screen as three singleton lambdas and the static
 * functions that render them. Each lambda wraps a ComposableScreenDispatcher with index 23, 24 or
 * 25 in a ComposableLambdaImpl. Every function casts the composer to ComposerImpl and runs the
 * same check: it draws its content only when shouldExecute agrees, and otherwise calls
 * skipToGroupEnd. benefitsTableItem and howItWorksStatusItem delegate to BenefitsTable and
 * HowItWorksStatus. guestBenefitsTitleItem builds its content inline: it resolves a string,
 * remembers a semantics block, emits a box node and draws the uppercased title inside it.
 */
package com.mobile.potbelly.compose.perk.status

import androidx.compose.foundation.layout.b_2
import androidx.compose.ui.platform.a_2
import box.FlagHolder
import box.LayoutModifiers
import callback.Callback3
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.menu.product.options.ComposableScreenDispatcher
import com.mobile.potbelly.compose.perk.BenefitsTable
import com.mobile.potbelly.compose.resources.body2Bold
import com.mobile.potbelly.compose.resources.green
import com.mobile.potbelly.compose.resources.offWhite
import com.mobile.potbelly.compose.resources.smallSpace
import app.model.core.ComposableLambdaImpl
import app.ui.ThemeState
import graphics.ColorExt
import lazy.AnimatedScope
import app.ui4.TextKt
import modifier.IntUtils
import node.Composer2
import resources.StringResources
import runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerImpl
import runtime.ComposerUtils
import semantics.ClickableModifier
import semantics.ItemScope
import semantics.SemanticsProperties
import style.CallbackLambda
import ui.AlignmentCompanion
import ui.ModifierCompanion

object ComposableSingletonsPerksStatusScreenKt {
    /**
     * These are built once when the object is initialised, so every caller shares the same lambda
     * instance instead of allocating a new one per composition.
     */
    internal val howItWorksStatusItemLambda: Callback3<*, *, *, *> = ComposableLambdaImpl(ComposableScreenDispatcher(23), false, 1464410846)

    internal val guestBenefitsTitleItemLambda: Callback3<*, *, *, *> = ComposableLambdaImpl(ComposableScreenDispatcher(24), false, 195740767)

    internal val benefitsTableItemLambda: Callback3<*, *, *, *> = ComposableLambdaImpl(ComposableScreenDispatcher(25), false, -1072929312)

    /**
     * The content description comes from the title as resolved, so screen readers get its original
     * casing while the visible text is uppercased.
     */
    private fun setTextSemantics(text: String, semanticsPropertyReceiver: ItemScope) {
        SemanticsProperties.setDescription(text, semanticsPropertyReceiver)
    }

    @JvmStatic
    fun benefitsTableItem(scope: AnimatedScope, composer: Composer?, changed: Int) {
        val composerImpl = composer as ComposerImpl
        // The call passes bit 0 of changed, and whether bits 0 and 4 together differ from bit 4
        // alone; for example changed = 16 gives 16 and so false, while changed = 17 gives true.
        if (composerImpl.shouldExecute(changed and 1, (changed and 17) != 16)) {
            BenefitsTable(composerImpl, 0)
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    @JvmStatic
    fun guestBenefitsTitleItem(scope: AnimatedScope, composer: Composer?, changed: Int) {
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(changed and 1, (changed and 17) != 16)) {
            val title = StringResources.stringResource(composerImpl, R.string.perks_guest_benefits)
            val modifier =
                ThemeState.background(
                    b_2.c(ModifierCompanion.instance, 1.0f),
                    offWhite,
                    ColorExt.defaultShape
                )
            // The semantics block is remembered and only rebuilt when the title changes.
            val titleChanged = composerImpl.changed(title)
            var semanticsBlock = composerImpl.rememberedValue()
            // ComposerEmpty.value means nothing has been stored in this slot yet, as on the first
            // composition, so a block must be created then too.
            if (titleChanged || semanticsBlock === ComposerEmpty.value) {
                semanticsBlock = { receiver: ItemScope -> setTextSemantics(title, receiver) }
                composerImpl.updateRememberedValue(semanticsBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val descriptiveModifier = ClickableModifier.semantics(modifier, true, semanticsBlock as Function1<ItemScope, Unit>)
            // Emits the box layout node that hosts the title text.
            val measurePolicy = FlagHolder.boxMeasurePolicy(AlignmentCompanion.defaultAlignment, false)
            // The key hash and composition locals are captured before the node is started and are
            // written into it once it exists.
            val keyHash = composerImpl.compoundKeyHash.hashCode()
            val compositionLocalMap = composerImpl.currentCompositionLocalMap()
            val modifier2 = IntUtils.materialize(descriptiveModifier, composerImpl)
            val flattenedNode = Composer2.factory
            composerImpl.startReusableNode()
            // When inserting, a new node is made from the factory; otherwise the node already in
            // this slot is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(flattenedNode)
            } else {
                composerImpl.useNode()
            }
            ComposerUtils.update(measurePolicy, Composer2.setMeasurePolicy, composerImpl)
            ComposerUtils.update(compositionLocalMap, Composer2.setCompositionLocalMap, composerImpl)
            ComposerUtils.updateCompositeKeyHash(composerImpl, keyHash, Composer2.setCompositeKeyHash)
            // Initialisation runs after the key hash is set and before the modifier, which is
            // applied last once materialize has resolved it against this composer.
            ComposerUtils.initialize(composerImpl, Composer2.onInit)
            ComposerUtils.update(modifier2, Composer2.setModifier, composerImpl)
            val upperTitle = title.uppercase()
            val textStyle = body2Bold
            val textColor = green
            TextKt.text(upperTitle, a_2.a(LayoutModifiers.padding(ModifierCompanion.instance, smallSpace), "perks_benefits_title"), textColor, 0L, null, 0L, null, CallbackLambda(5), 0L, 0, false, 0, 0, null, textStyle, composerImpl, 432, 12582912, 130040)
            // This closes the node opened by startReusableNode, with the text above as its child;
            // leaving it out would leave the composer's groups unbalanced.
            composerImpl.end(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    @JvmStatic
    fun howItWorksStatusItem(scope: AnimatedScope, composer: Composer?, changed: Int) {
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(changed and 1, (changed and 17) != 16)) {
            HowItWorksStatus(composerImpl, 0)
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
