/*
 * Implements a composable two-argument lambda whose behavior depends on kind. Kinds 0 and 1 emit a
 * column node and run the stored ComposableBlock as its children. Every other kind emits a box
 * that is clipped to a resolved shape and shows an indication for the stored InteractionHub.
 * content must hold the type its kind expects, or the cast fails during composition.
 */
package app.ui4

import app.common.CommonFunctions
import app.draw.DrawModifiers
import app.lambdas.ComposableBlock
import app.layouts.Arrangements
import app.layouts.BoxPolicies
import app.layouts.ColumnPolicies
import app.layouts.ColumnReceiver
import app.measure.LayoutModifiers
import app.motion.ShapeKey
import app.nodes.NodeSetters
import app.runtime.RuntimeFunctions
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.support.Indications
import app.support.KeyUpdates
import app.ui.Alignments
import app.ui.BaseModifier
import app.widgets.InteractionHub

internal class ContentLambda(
    val content: Any?,
    val kind: Int
) : Function2<UiComposer, Int, Unit> {

    override fun invoke(composer: UiComposer, changed: Int) {
        when (kind) {
            0, 1 -> {
                val composerImpl = composer as UiComposerImpl
                // The body runs when bit 0 of changed is set or when the low two bits differ from
                // 2; changed=2 makes the second argument false.
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val block = content as ComposableBlock
                    // The column stacks its children from the top and aligns them to the start
                    // edge.
                    val policy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composerImpl, 0)
                    val hashCode = composerImpl.compoundKey.hashCode()
                    val localMap = composerImpl.localMap()
                    val modifier = CommonFunctions.materialize(BaseModifier.instance, composerImpl)
                    val factory = NodeSetters.nodeFactory
                    composerImpl.startNode()
                    // The node is created on first composition and reused afterwards.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    RuntimeFunctions.set(policy, NodeSetters.setMeasurePolicy, composerImpl)
                    RuntimeFunctions.set(localMap, NodeSetters.setLocalMap, composerImpl)
                    val keySetter = NodeSetters.setCompositeKey
                    // The composite key is written on first insertion, or when the stored slot no
                    // longer matches the compound key hash.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
                        KeyUpdates.applyKey(hashCode, composerImpl, hashCode, keySetter)
                    }
                    RuntimeFunctions.set(modifier, NodeSetters.setModifier, composerImpl)
                    // The content receives the column receiver and 6 as its changed bits.
                    block.invoke(ColumnReceiver.instance, composerImpl, 6)
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            else -> {
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The box's modifier is tagged "indicatorRipple" as its layout id, clipped to
                    // the standard shape, and draws the indication that RippleFactory makes for
                    // the hub's interactions.
                    BoxPolicies.box(
                        Indications.indication(
                            DrawModifiers.clip(
                                LayoutModifiers.layoutId(BaseModifier.instance, "indicatorRipple"),
                                ShapeValues.resolve(ShapeKey.standard, composerImpl)
                            ),
                            content as InteractionHub,
                            RippleFactory.create(0.0f, 7, 0L, false)
                        ),
                        composerImpl,
                        0
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
