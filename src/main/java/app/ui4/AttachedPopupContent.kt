/*
 * Composes a top bar whose container color is animated from a derived state. It checks the height,
 * animates the color, and builds a box node whose modifier draws that color behind it and adds
 * semantics and pointer input. It then passes the colors, title, actions and an offset source to
 * TopBarLayout.render inside the box. Values kept across recompositions are read from the
 * composer's slots in a fixed order, and each is rebuilt only when its inputs changed or its slot
 * is empty.
 */
package app.ui4

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.blocks.ContentBlock
import app.blocks.DrawBlock
import app.common.CommonFunctions
import app.derived.StateLambda
import app.draw.DrawModifiers
import app.functions.Producer
import app.graphics.ColorValue
import app.input.PointerModifiers
import app.lambdas.ComposableBlocks
import app.layouts.Arrangements
import app.layouts.BoxPolicies
import app.layouts.InsetsModifiers
import app.measure.LayoutModifiers
import app.modifiers.HeightBlock
import app.motion.MotionKey
import app.nodes.NodeSetters
import app.runtime.ComposerDefaults
import app.runtime.RuntimeFunctions
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.runtime.ValueState
import app.semantics.SemanticsModifiers
import app.support.KeyUpdates
import animation2.ColorAnimations
import app.ui.Alignments
import app.ui.BaseModifier
import app.widgets.OffsetSource

object AttachedPopupContent {
    fun content(instance: Popup, composer: UiComposer, changed: Int) {
        val expandedHeight = instance.expandedHeight
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(2137486921)
        // Bit value 4 marks the instance as changed and 2 as unchanged; with changed=0 and an
        // unchanged instance, dirty is 2.
        val dirty = changed or (if (composerImpl.changed(instance)) 4 else 2)
        // The second argument is false only when the low two bits equal 2, as in that example,
        // which lets shouldExecute keep the previous output.
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val colors = instance.colors
            val scrollBehavior = instance.scrollBehavior
            // A NaN or infinite height fails here, before any slot is read or written.
            if (expandedHeight.isNaN() || expandedHeight.isInfinite()) {
                throw IllegalArgumentException("The expandedHeight is expected to be specified and finite")
            }
            // A non-short-circuiting or is used, so both changed calls always run, in the same
            // order.
            val stateChanged = composerImpl.changed(colors) or composerImpl.changed(scrollBehavior)
            var colorState = composerImpl.rememberedValue()
            val empty = ComposerDefaults.empty
            if (stateChanged || colorState === empty) {
                // The derived state is built from StateLambda over the instance, and its value
                // must be a ColorValue, which is unwrapped below.
                colorState = RuntimeFunctions.derivedState(StateLambda(instance, 4))
                composerImpl.updateRememberedValue(colorState)
            }
            // The color animates with the DefaultEffects motion spec, and the returned state
            // object keys the draw block below.
            val animationState = ColorAnimations.animateColor(
                ((colorState as ValueState).value as ColorValue).value,
                MotionTokens.spec(MotionKey.DefaultEffects, composerImpl),
                composerImpl,
                0,
                12
            )
            val title = ComposableBlocks.remember(-1658896622, ContentBlock(instance, 9), composerImpl)
            composerImpl.startReplaceGroup(690108113)
            composerImpl.end(false)
            val base = BaseModifier.instance
            val modifier = instance.modifier.then(base)
            val drawChanged = composerImpl.changed(animationState)
            var draw = composerImpl.rememberedValue()
            // The draw block is rebuilt only when the animation state object itself differs from
            // the last one seen.
            if (drawChanged || draw === empty) {
                draw = DrawBlock(animationState, 9)
                composerImpl.updateRememberedValue(draw)
            }
            val drawn = DrawModifiers.drawBehind(modifier, draw as Function1<Any?, Any?>)
            var semantics = composerImpl.rememberedValue()
            // The semantics and pointer blocks have no inputs, so each is created once and then
            // reused from its slot.
            if (semantics === empty) {
                semantics = SemanticsBlock(4)
                composerImpl.updateRememberedValue(semantics)
            }
            val withSemantics = SemanticsModifiers.semantics(drawn, false, semantics as Function1<Any?, Any?>)
            var pointer = composerImpl.rememberedValue()
            if (pointer === empty) {
                pointer = PointerBlock.shared
                composerImpl.updateRememberedValue(pointer)
            }
            val handler = pointer as PointerInputEventHandler
            val withPointer = PointerModifiers.pointerInput(withSemantics, Unit, handler)
            val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
            val hashCode = composerImpl.compoundKey.hashCode()
            val localMap = composerImpl.localMap()
            val materialized = CommonFunctions.materialize(withPointer, composerImpl)
            val factory = NodeSetters.nodeFactory
            // The node is set up in order: created or reused, then given its measure policy,
            // locals, composite key and modifier. Its children follow, and end(true) closes it.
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
            // The key is written on first insertion, or when the stored slot differs from the
            // current compound key hash.
            if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
                KeyUpdates.applyKey(hashCode, composerImpl, hashCode, keySetter)
            }
            RuntimeFunctions.set(materialized, NodeSetters.setModifier, composerImpl)
            // The bar's own modifier starts from the bare base, pads by the window insets and
            // clips to bounds, apart from the outer chain.
            val insetsModifier = DrawModifiers.clipToBounds(InsetsModifiers.insetsPadding(base, instance.windowInsets))
            val localKey = TopBarLayout.localKey
            // With no scroll behavior or no state, the bar keeps the inset modifier; otherwise a
            // layout step from HeightBlock is appended.
            val barModifier = scrollBehavior?.state?.let {
                LayoutModifiers.layout(insetsModifier, HeightBlock(it, 28))
            } ?: insetsModifier
            // With changed=0, a changed instance gives dirty 4 and so true; an unchanged one gives
            // 2 and so false.
            val instanceChanged = (dirty and 0xe) == 4
            var offset = composerImpl.rememberedValue()
            if (instanceChanged || offset === empty) {
                offset = OffsetProvider(instance, 0)
                composerImpl.updateRememberedValue(offset)
            }
            val offsetSource = offset as OffsetSource
            val containerColor = colors.containerColor
            val scrolledColor = colors.scrolledColor
            val iconColor = colors.iconColor
            val titleColor = colors.titleColor
            val titleContent = instance.title
            val titleStyle = instance.titleStyle
            val subtitleStyle = instance.subtitleStyle
            val arrangement = Arrangements.spaceBetween
            val actions = instance.actions
            val height = instance.expandedHeight
            var heightCallback = composerImpl.rememberedValue()
            if (heightCallback === empty) {
                heightCallback = DefaultBlock(0)
                composerImpl.updateRememberedValue(heightCallback)
            }
            TopBarLayout.render(
                barModifier,
                offsetSource,
                containerColor,
                scrolledColor,
                titleColor,
                iconColor,
                titleContent,
                titleStyle,
                subtitleStyle,
                heightCallback as Producer,
                arrangement,
                actions,
                title,
                height,
                composerImpl,
                0
            )
            composerImpl.end(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        // When a scope is returned, its block reruns content with the original changed bits and
        // the same instance.
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = RestartBlock(this, changed, 3, instance)
        }
    }
}
