/*
 * measure takes one of three paths. A lookahead pass measures the child and records its packed
 * size in lastSize. When shouldAnimate returns true, a main pass builds derived states from the
 * enter, exit and change-size holders and sizes itself to the animated size, kept within the
 * constraints. It places the child with alignment, change-size and exit offsets plus a bundle of
 * graphics states. Any other main pass places the child at its measured size. lastSize returns to
 * UNSPECIFIED on construction and on attach, so the main pass falls back to the child's own size
 * until a lookahead runs.
 */
package animation2;

import app.dispatch.AnimatedValueHolder;
import app.dispatch.DerivedAnimatedState;
import app.dispatch.TransitionHolder;
import nodes.LayoutNodeBase;

// Layout node that measures its content and animates the resulting size and offset
// while the enter/exit transition runs.
public final class SizeTransitionNode extends LayoutNodeBase {

    /**
     * Source of currentState, targetState and segment(); it is read on every measure to track
     * alignment.
     */
    public TransitionHolder transition;
    public AnimatedValueHolder enterAnimation;
    public AnimatedValueHolder exitAnimation;
    public AnimatedValueHolder changeSizeAnimation;
    public SourceType enterData;
    public ExitSourceType exitData;
    // Whether the animated measurement path is used
    public functions.Callback0 shouldAnimate;
    public ValueCollector animationSpecs;
    // Alignment used while current and target state differ; null otherwise
    public ui.FormState alignment;
    // Size measured in the lookahead pass
    public long lastSize;

    /**
     * Passed as the first key when the enter animation's derived state is fetched in the animated
     * pass.
     */
    public final NodeSpecLambda enterSizeProvider = new NodeSpecLambda(this, 0);

    /**
     * Passed as the first key when the change-size animation's derived state is fetched in the
     * animated pass.
     */
    public final NodeSpecLambda exitSizeProvider = new NodeSpecLambda(this, 1);

    public SizeTransitionNode(TransitionHolder transition,
                               AnimatedValueHolder enterAnim,
                               AnimatedValueHolder exitAnim,
                               AnimatedValueHolder changeSizeAnim,
                               SourceType enterData,
                               ExitSourceType exitData,
                               functions.Callback0 shouldAnimate,
                               ValueCollector animationSpecs) {
        super(1);
        this.transition         = transition;
        this.enterAnimation     = enterAnim;
        this.exitAnimation      = exitAnim;
        this.changeSizeAnimation = changeSizeAnim;
        this.enterData          = enterData;
        this.exitData           = exitData;
        this.shouldAnimate      = shouldAnimate;
        this.animationSpecs     = animationSpecs;
        this.lastSize           = FlingDefaults.UNSPECIFIED;
        geometry.ConstraintsUtil.createWithDefaults(0, 0, 15);
    }

    // Picks the size-change alignment, preferring the enter side while entering.
    // Returns null if neither side has one.
    public ui.FormState resolveAlignment() {
        TransitionHolder v = this.transition;
        // Only the PreEnter to Visible segment counts as entering; every other segment, including
        // settled ones, prefers the exit side.
        if (v.segment().matches(EnterExitPhase.PreEnter, EnterExitPhase.Visible)) {
            SizeChangeInfo p1 = this.enterData.data.sizeChange;
            if (p1 != null) {
                ui.FormState result = p1.alignment;
                // An enter sizeChange without an alignment falls through to the exit side, whose
                // alignment is returned even if it is null.
                if (result != null) return result;
            }
            p1 = this.exitData.data.sizeChange;
            if (p1 != null) {
                return p1.alignment;
            }
        } else {
            SizeChangeInfo p1 = this.exitData.data.sizeChange;
            if (p1 != null) {
                ui.FormState result = p1.alignment;
                if (result != null) return result;
            }
            p1 = this.enterData.data.sizeChange;
            if (p1 != null) {
                return p1.alignment;
            }
        }
        return null;
    }

    @Override
    public layout.MeasureOutcome measure_3p2s80s(final layout.MeasuringScope scope, layout.MeasurableChild measurable, long constraints) {
        Object currentState = this.transition.currentState.currentValue();
        Object targetState  = this.transition.targetState.getValue();

        // Track alignment state
        if (currentState == targetState) {
            this.alignment = null;
        } else if (this.alignment == null) {
            ui.FormState resolved = this.resolveAlignment();
            this.alignment = resolved != null ? resolved : ui.AlignmentCompanion.DEFAULT;
        }

        lines.NoAlignmentLines noLines = lines.NoAlignmentLines.INSTANCE;

        // Lookahead measurement pass
        if (scope.isLookahead()) {
            layout.MeasuredChild placeable = measurable.measureChild(constraints);
            // Width goes in the high 32 bits and height in the low 32; the mask stops a negative
            // height from filling the high bits. Width 100 and height 50 pack to
            // 0x0000006400000032.
            long packed = (long) placeable.width << 32 | (long) placeable.height & 4294967295L;
            this.lastSize = packed;
            int w = (int)(packed >> 32);
            int h = (int)(packed & 4294967295L);
            // The lookahead pass returns the child's plain size; only lastSize is kept for later
            // main passes.
            return scope.layoutResult(w, h, noLines, new animation.PlaceAction(placeable, 3));
        }

        // Check if animations should run
        Boolean shouldAnim = (Boolean) this.shouldAnimate.invoke();
        if (shouldAnim) {
            // These holders come from animationSpecs, not from this node's own fields; the node's
            // fields are used later for size and offsets.
            ValueCollector specs = this.animationSpecs;
            AnimatedValueHolder enterAnim = specs.enterAnimation;
            AnimatedValueHolder exitAnim = specs.exitAnimation;
            TransitionHolder ts = specs.transition;
            SourceType enterD = specs.enterData;
            ExitSourceType exitD = specs.exitData;
            AnimatedValueHolder changeSizeAnim = specs.changeSizeAnimation;

            DerivedAnimatedState enterState = null;
            if (enterAnim != null) {
                EnterStateLambda keys1 = new EnterStateLambda(enterD, exitD, 0);
                EnterStateLambda keys2 = new EnterStateLambda(enterD, exitD, 1);
                // Each derived state is keyed by a pair of lambdas over the enter and exit data,
                // with kinds 0 and 1; a null holder leaves the state null.
                enterState = enterAnim.getOrCreateDerivedState(keys1, keys2);
            }
            DerivedAnimatedState exitState = null;
            if (exitAnim != null) {
                ExitStateLambda keys1 = new ExitStateLambda(enterD, exitD, 0);
                ExitStateLambda keys2 = new ExitStateLambda(enterD, exitD, 1);
                exitState = exitAnim.getOrCreateDerivedState(keys1, keys2);
            }

            // Origin of the entering side while entering, else of the exiting side
            graphics.PackedPoint sizeForLayout;
            // Only PreEnter counts as entering here, so the enter scale origin is preferred; in
            // every other state the exit origin wins. sizeForLayout stays null when neither side
            // has a scale.
            if (ts.currentState.currentValue() == EnterExitPhase.PreEnter) {
                ScaleInfo eSize = enterD.data.scale;
                if (eSize != null) {
                    sizeForLayout = new graphics.PackedPoint(eSize.origin());
                } else {
                    ScaleInfo xSize = exitD.data.scale;
                    sizeForLayout = xSize != null ? new graphics.PackedPoint(xSize.origin()) : null;
                }
            } else {
                ScaleInfo xSize = exitD.data.scale;
                if (xSize != null) {
                    sizeForLayout = new graphics.PackedPoint(xSize.origin());
                } else {
                    ScaleInfo eSize = enterD.data.scale;
                    sizeForLayout = eSize != null ? new graphics.PackedPoint(eSize.origin()) : null;
                }
            }

            DerivedAnimatedState layoutStateObj = null;
            if (changeSizeAnim != null) {
                lambdas.OriginLambda sizeFn = new lambdas.OriginLambda(sizeForLayout, enterD, exitD, 4);
                // The origin, possibly null, goes into the change-size state's lambda; without a
                // change-size holder the third state is null.
                layoutStateObj = changeSizeAnim.getOrCreateDerivedState(JsonHeaders.ORIGIN_SPEC, sizeFn);
            }

            // Bundles the three states, any of which may be null, for use when the child is
            // placed.
            layers.GraphicsLayerBlock statesTriple = new layers.GraphicsLayerBlock(enterState, exitState, layoutStateObj, 2);

            // Measure inner content
            layout.MeasuredChild placeable = measurable.measureChild(constraints);
            int placeW = placeable.width;
            // Same packing as in the lookahead path, built from the child measured under the
            // current constraints.
            long innerSize = (long) placeW << 32 | (long) placeable.height & 4294967295L;

            // Determine lookahead size
            long lookaheadSize;
            // A recorded lookahead size wins; before any lookahead pass, the child's own size is
            // used. The comparison is on the packed value, so only both halves equal to
            // Integer.MIN_VALUE count as unset.
            if (!geometry.PackedSize.equalsPacked(this.lastSize, FlingDefaults.UNSPECIFIED)) {
                lookaheadSize = this.lastSize;
            } else {
                lookaheadSize = innerSize;
            }

            // Animated size for the main pass, kept within the constraints
            DerivedAnimatedState animState = null;
            AnimatedValueHolder enterForSize = this.enterAnimation;
            if (enterForSize != null) {
                animState = enterForSize.getOrCreateDerivedState(
                    this.enterSizeProvider,
                    new LookaheadSizeLambda(this, lookaheadSize, 0)
                );
            }
            // Without an enter holder the child's size is used. Either way the result is
            // constrained, so an animated size above the maximum is cut down to it.
            long animSize = geometry.ConstraintsUtil.constrain(constraints,
                    animState != null ? ((geometry.PackedSize) animState.getValue()).packed : innerSize);

            // Get exit offset
            long exitOffset = 0L;
            AnimatedValueHolder exitForOffset = this.exitAnimation;
            if (exitForOffset != null) {
                DerivedAnimatedState exitOffsetState = exitForOffset.getOrCreateDerivedState(
                    JsonHeaders.OFFSET_SPEC,
                    new LookaheadSizeLambda(this, lookaheadSize, 1)
                );
                // The exit offset stays 0 without an exit holder, and it is passed to placement
                // separately from the other offsets.
                exitOffset = ((geometry.PackedOffset) exitOffsetState.getValue()).packed;
            }

            // Get layout size offset
            long layoutOffset = 0L;
            AnimatedValueHolder layoutForOffset = this.changeSizeAnimation;
            if (layoutForOffset != null) {
                DerivedAnimatedState layoutOffsetState = layoutForOffset.getOrCreateDerivedState(
                    this.exitSizeProvider,
                    new LookaheadOffsetLambda(this, lookaheadSize)
                );
                // The change-size offset likewise stays 0 when there is no holder.
                layoutOffset = ((geometry.PackedOffset) layoutOffsetState.getValue()).packed;
            }

            // Alignment offset
            long alignmentOffset = 0L;
            if (this.alignment != null) {
                // Aligns content of the lookahead size within the animated size, left to right;
                // with no alignment set, the offset stays 0.
                alignmentOffset = this.alignment.align(lookaheadSize, animSize,
                    geometry.GuidanceTarget.Ltr);
            }

            // Combined offset (alignment + layout size)
            long combinedOffset = geometry.PackedOffset.add(alignmentOffset, layoutOffset);

            // Reports the animated size as the node's size. The combined alignment and change-size
            // offset, the exit offset and the state bundle go to the placement lambda.
            return scope.layoutResult((int)(animSize >> 32), (int)(animSize & 4294967295L), noLines,
                new PlacementLambda(placeable, combinedOffset, exitOffset, statesTriple));
        } else {
            // Non-animated pass: place normally
            layout.MeasuredChild placeable = measurable.measureChild(constraints);
            int w = placeable.width;
            int h = placeable.height;
            return scope.layoutResult(w, h, noLines, new animation.PlaceAction(placeable, 4));
        }
    }

    @Override
    public void onAttach() {
        // Reattaching drops the old lookahead size, so a stale value is not used before the next
        // lookahead pass.
        this.lastSize = FlingDefaults.UNSPECIFIED;
    }
}
