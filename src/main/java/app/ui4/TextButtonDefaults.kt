/*
 * Holds shared values and a composable that places a tooltip host inside a box centered
 * horizontally. The tooltip text comes from a string resource, and icon is passed on to
 * TooltipHost.host. The call runs in a restart group, and the block registered at its end reruns
 * titledButton with the same icon and changed bits.
 */
package app.ui4

import app.dispatch.AnimationSpecs
import app.animations.Easings
import app.common.CommonFunctions
import app.lambdas.ComposableBlock
import app.lambdas.ComposableBlocks
import app.layouts.AlignElement
import app.layouts.BoxPolicies
import app.nodes.NodeSetters
import app.restart.RecomposeBlock
import app.runtime.RuntimeFunctions
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.support.KeyUpdates
import app.texts.TextBlock
import app.ui.Alignments
import app.ui4.ComposeLambdaDispatcher

object TextButtonDefaults {
    val iconSize = 22f
    val animationSpec = AnimationSpecs.tween(300, 0, Easings.standard, 2)

    fun titledButton(icon: ComposableBlock, composer: UiComposer, changed: Int) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(1033612924)
        // The mask 0x13 keeps bits 0, 1 and 4. The second argument is false only when bits 1 and 4
        // are set and bit 0 is clear, as with changed=18.
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            val title = ComposeLambdaDispatcher.getString(composerImpl, 2132017651)
            val alignment = Alignments.centerHorizontally
            // The node's modifier only centers the box horizontally, while the box policy aligns
            // its own children to the top start.
            val alignElement = AlignElement(alignment)
            val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
            val hashCode = composerImpl.compoundKey.hashCode()
            val localMap = composerImpl.localMap()
            val modifier = CommonFunctions.materialize(alignElement, composerImpl)
            val factory = NodeSetters.nodeFactory
            composerImpl.startNode()
            // The node is created on first composition and reused afterwards.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            RuntimeFunctions.set(boxPolicy, NodeSetters.setMeasurePolicy, composerImpl)
            RuntimeFunctions.set(localMap, NodeSetters.setLocalMap, composerImpl)
            val keySetter = NodeSetters.setCompositeKey
            // As elsewhere, the key is written on insertion or when the stored slot differs from
            // the compound key hash.
            if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
                KeyUpdates.applyKey(hashCode, composerImpl, hashCode, keySetter)
            }
            RuntimeFunctions.set(modifier, NodeSetters.setModifier, composerImpl)
            // The tooltip content block is remembered under a fixed key and wraps the resolved
            // title; the host's state is remembered too.
            TooltipHost.host(
                TooltipPositions.provider(1, 0.0f, composerImpl, 390, 2),
                ComposableBlocks.remember(2059851063, TextBlock(title, 3), composerImpl),
                TooltipHost.rememberState(composerImpl),
                null,
                false,
                icon,
                composerImpl,
                100663344,
                248
            )
            composerImpl.end(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            // The restart block captures icon and the original changed bits, so recomposition
            // reruns this same call.
            restartScope.block = RecomposeBlock(icon, changed, 4)
        }
    }
}
