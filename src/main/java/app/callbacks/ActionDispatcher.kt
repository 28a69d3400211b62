/*
 * Packs many unrelated one-argument actions into one Function1. The constructor captures a target
 * and an id. Each invoke casts the target and its argument to the types that id's branch expects
 * and runs that branch. Any id outside 0 to 17 falls into the color branch. The branches cover
 * touch forwarding, state forking, alignment-line collection, graphics-layer setup, layer drawing,
 * tracking configuration, event logging, collection element rendering and color conversion.
 * Nothing is kept between calls beyond what the target holds, and a target or argument of the
 * wrong type makes the cast throw.
 */
package app.callbacks

import analytics.AnalyticsEvent
import app.collection.ItemList
import app.collection.ItemMap
import app.collection.ItemSet
import app.colorspace.ColorSpaceCatalog
import app.colorspace.ColorSpaceSpec
import app.coroutines.EventSink
import app.coroutines.NetworkState
import app.coroutines.TrackingOptions
import app.coroutines.TrackingSource
import app.dispatch.ColorComponents
import app.dispatch.StateHolder
import app.dispatch.TextHelpers
import app.disposal.EffectHandle
import app.drawing.DrawingScope
import app.effects.ShadowSpec
import app.experiment.Exposure
import app.graphics.ColorFactory
import app.graphics.GraphicsLayerSpec
import app.graphics.LayerScope
import app.graphics.PackedColor
import app.interop.InteropView
import app.iteration.StateSequence
import app.layout.AlignmentLine
import app.modifier.ModifierEvent
import app.node.AlignmentLinesCalculator
import app.node.AlignmentOwner
import app.observe.ObserverList
import app.parsing.StateForker
import app.platform.AppBarIcons
import app.platform.DrawCallbackHolder
import app.platform.NodeType
import app.rendering.LayerRenderer
import app.runtime.EffectScope
import app.state.IteratorState
import app.values.FloatSupplier
import app.vector.GroupChild
import app.vector.NodeGroup

import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.graphics.Canvas

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.SendChannel

/**
 * One-argument action whose behaviour is selected by [id], working on the captured [target].
 */
class ActionDispatcher(val target: Any?, val id: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                // Forwards the event to the target's onTouchEvent and drops its result, so this
                // branch always answers Unit.
                val motionEvent3 = p1 as MotionEvent
                (target as PointerInputState).onTouchEvent.invoke(motionEvent3)
                Unit
            }
            1 -> {
                val motionEvent = p1 as MotionEvent
                val composeView: View = target as InteropView
                // actionMasked codes 0 through 6 are MotionEvent's down, up, move, cancel,
                // outside, pointer-down and pointer-up actions, and these go through the view's
                // touch dispatch. Any other code, such as hover or scroll, is sent as a generic
                // motion event. The Boolean dispatch result is what this branch returns.
                when (motionEvent.actionMasked) {
                    0, 1, 2, 3, 4, 5, 6 -> composeView.dispatchTouchEvent(motionEvent)
                    else -> composeView.dispatchGenericMotionEvent(motionEvent)
                }
            }
            2 -> {
                val it = p1 as Collection<*>
                val holder: StateHolder = target as StateForker
                val iterator = it.iterator()
                val spreadStateStack = holder.state as IteratorState
                // Forking is only allowed on the thread that owns the current state. From any
                // other thread this throws before anything is created.
                if (spreadStateStack.owner.threadId != Thread.currentThread().id) {
                    throw IllegalStateException("Must fork state from the state thread")
                }
                val stateContext = spreadStateStack.context
                // The new state walks the given collection's own iterator but shares the existing
                // state's context. An empty collection yields a state whose iterator is already
                // exhausted.
                val returnNode = IteratorState(iterator, stateContext)
                StateSequence(returnNode, 2)
            }
            3 -> {
                val layoutCoordinates4 = p1 as AlignmentOwner
                val calculator = target as AlignmentLinesCalculator
                // A child whose placeOrder is Int.MAX_VALUE is skipped entirely and contributes no
                // lines.
                if (layoutCoordinates4.placeOrder() != Int.MAX_VALUE) {
                    // Dirty alignment lines are refreshed by laying out the child's children
                    // first, so the map read next is current.
                    if (layoutCoordinates4.alignmentLines().dirty) {
                        layoutCoordinates4.layoutChildren()
                    }

                    // Each line the child reports is added at its recorded value, tagged with the
                    // child's inner coordinator.
                    layoutCoordinates4.alignmentLines().lineMap.entries.forEach { n ->
                        AlignmentLinesCalculator.addLine(calculator, n.key as AlignmentLine, (n.value as Number).toInt(), layoutCoordinates4.innerCoordinator())
                    }

                    // Starting one step past the child's inner coordinator, every coordinator
                    // before the owner's inner coordinator adds its own lines at the positions the
                    // calculator computes. The owner's coordinator itself is not visited. If q is
                    // null before that point is reached, the !! throws.
                    var layoutCoordinates6 = layoutCoordinates4.innerCoordinator().q!!
                    // walk the coordinator chain up to the owner's inner coordinator
                    while (layoutCoordinates6 != (calculator.owner as AlignmentOwner).innerCoordinator()) {
                        val map = calculator.linesFor(layoutCoordinates6)
                        for (k in map.keys) {
                            val line = k as AlignmentLine
                            AlignmentLinesCalculator.addLine(calculator, line, calculator.positionOf(layoutCoordinates6, line), layoutCoordinates6)
                        }

                        layoutCoordinates6 = layoutCoordinates6.q!!
                    }
                }

                Unit
            }
            4 -> {
                val event = p1 as ModifierEvent
                (target as ObserverList).record(event)
                // Answers true after recording, whatever the event was.
                true
            }
            5 -> {
                val scope = p1 as EffectScope
                val composableElement = target as NodeType
                // The scope argument is unused; the returned handle wraps only the target with the
                // constant 2.
                EffectHandle(composableElement, 2)
            }
            6 -> {
                // Only the call that flips the shared flag from false to true sends to the
                // channel; while the flag stays true, further calls send nothing. trySend does not
                // suspend and its result is ignored, so a full or closed channel simply drops the
                // signal.
                if (AppBarIcons.scheduled.compareAndSet(false, true)) {
                    (target as SendChannel<Unit>).trySend(Unit)
                }
                Unit
            }
            7 -> {
                val drawingScope = p1 as DrawingScope
                val holder = target as DrawCallbackHolder
                val canvas: Canvas = drawingScope.context().canvas()
                val onDraw = holder.onDraw
                // With no onDraw set, the branch draws nothing. Otherwise the callback gets the
                // draw context's canvas and layer.
                onDraw?.invoke(canvas, drawingScope.context().layer())
                Unit
            }
            8 -> {
                val taskItemView3 = p1 as LayerScope
                val taskItemView4 = target as ShadowSpec
                // Elevation is multiplied by the scope's density, so elevation 4 at density 2.5
                // sets 10. The other shadow properties are copied unchanged.
                taskItemView3.setShadowElevation(taskItemView4.elevation * taskItemView3.density)
                taskItemView3.setShape(taskItemView4.shape)
                taskItemView3.setClip(taskItemView4.clip)
                taskItemView3.setAmbientShadowColor(taskItemView4.ambientColor)
                taskItemView3.setSpotShadowColor(taskItemView4.spotColor)
                Unit
            }
            9 -> {
                val taskItemView = p1 as LayerScope
                val product1 = target as GraphicsLayerSpec
                taskItemView.setScaleX(product1.scaleX)
                taskItemView.setScaleY(product1.scaleY)
                taskItemView.setAlpha(product1.alpha)
                // Translations and the X and Y rotations are forced to 0, and the render effect to
                // null, whatever the layer held before. Only the spec decides scale, alpha,
                // elevation, Z rotation and the properties set afterwards.
                taskItemView.setTranslationX(0f)
                taskItemView.setTranslationY(0f)
                taskItemView.setShadowElevation(product1.shadowElevation)
                taskItemView.setRotationX(0f)
                taskItemView.setRotationY(0f)
                taskItemView.setRotationZ(product1.rotationZ)
                // changed values are recorded in the flag mask
                if (taskItemView.cameraDistance != product1.cameraDistance) {
                    taskItemView.flags = taskItemView.flags or 0x800
                    taskItemView.cameraDistance = product1.cameraDistance
                }

                taskItemView.setTransformOrigin(product1.transformOrigin)
                taskItemView.setShape(product1.shape)
                taskItemView.setClip(product1.clip)
                taskItemView.setRenderEffect(null)
                taskItemView.setAmbientShadowColor(product1.ambientShadowColor)
                taskItemView.setSpotShadowColor(product1.spotShadowColor)
                // Compositing strategy follows the same compare-then-mark pattern with its own
                // bit, while the plain setters above run unconditionally.
                if (taskItemView.compositingStrategy != product1.compositingStrategy) {
                    taskItemView.flags = taskItemView.flags or 0x80000
                    taskItemView.compositingStrategy = product1.compositingStrategy
                }

                Unit
            }
            10 -> {
                val supplier = target as FloatSupplier
                (p1 as MutableList<Float?>).add(supplier.invoke() as Float?)
                true
            }
            11 -> {
                val options = p1 as TrackingOptions
                val netState = target as NetworkState
                // Sources are added in a fixed order into an insertion-ordered set. With sessions
                // and screen views enabled, the set iterates SESSIONS then SCREEN_VIEWS; with all
                // options off it is empty.
                val sources = LinkedHashSet<TrackingSource>()
                if (options.sessions) {
                    sources.add(TrackingSource.SESSIONS)
                }

                if (options.appLifecycles) {
                    sources.add(TrackingSource.APP_LIFECYCLES)
                }

                if (options.deepLinks) {
                    sources.add(TrackingSource.DEEP_LINKS)
                }

                if (options.screenViews) {
                    sources.add(TrackingSource.SCREEN_VIEWS)
                }

                // The new set replaces whatever the network state held rather than merging with
                // it.
                netState.trackingSources = sources
                Unit
            }
            12 -> {
                val drawingScope = p1 as DrawingScope
                val b = target as LayerRenderer
                val clipPath = b.clipPath

                // Clipping happens only when clipping is enabled, the outline is a path and that
                // path exists. Any other combination draws the layer unclipped.
                if (b.clipEnabled && b.outlineIsPath && clipPath != null) {
                    val drawContext = drawingScope.context()
                    val size_NH_jbRc = drawContext.size
                    // The canvas is saved before clipping. The finally block hands the size read
                    // beforehand to TextHelpers.restoreAndSetLong, so that step runs even when
                    // drawLayer throws.
                    drawContext.canvas().save()
                    try {
                        drawContext.transform().clipPath(clipPath)
                        b.drawLayer(drawingScope)
                    } finally {
                        TextHelpers.restoreAndSetLong(drawContext, size_NH_jbRc)
                    }
                } else {
                    b.drawLayer(drawingScope)
                }

                Unit
            }
            13 -> {
                val child = p1 as GroupChild
                val group = target as NodeGroup
                // The group is invalidated before the optional onInvalidate listener runs, and a
                // null listener is skipped.
                group.invalidate(child)
                val callback = group.onInvalidate
                callback?.invoke(child)

                Unit
            }
            14 -> {
                val exposure = p1 as Exposure
                val map = exposure.component1()
                val spreadState = AnalyticsEvent().apply {
                    // The backslash keeps the dollar sign literal, so the event type is the text
                    // $exposure rather than a string template. The exposure's first component
                    // supplies the properties, and attributes stay null.
                    this.eventType = "\$exposure"
                    this.properties = ov.b0_2.u0(map)
                    this.attributes = null
                }

                (target as EventSink).track(spreadState)
                Unit
            }
            15 -> {
                // Branches 15 to 17 render one element for a collection's text form. An element
                // that is the collection itself prints as (this), so a self-containing collection
                // does not recurse into its own toString. A null element prints as null.
                if (p1 === (target as ItemList)) "(this)" else p1.toString()
            }
            16 -> {
                if (p1 === (target as ItemSet)) "(this)" else p1.toString()
            }
            17 -> {
                if (p1 === (target as ItemMap)) "(this)" else p1.toString()
            }
            else -> {
                val kCVector = p1 as ColorComponents
                val rFloat = kCVector.v2
                // Components are clamped before packing: v2 and v1 to 0..1, and v3 and v4 to
                // -0.5..0.5. For example, v2 1.3, v3 -0.7, v4 0.2 and v1 -0.1 become 1.0, -0.5,
                // 0.2 and 0.0.
                val floatVector = if (rFloat < 0.0f) 0.0f else rFloat
                val rFloat2 = if (floatVector > 1.0f) 1.0f else floatVector
                val rFloat3 = kCVector.v3
                val floatVector2 = if (rFloat3 < -0.5f) -0.5f else rFloat3
                val rFloat4 = if (floatVector2 > 0.5f) 0.5f else floatVector2
                val rFloat5 = kCVector.v4
                val floatVector3 = if (rFloat5 < -0.5f) -0.5f else rFloat5
                val rFloat6 = if (floatVector3 > 0.5f) 0.5f else floatVector3
                val alphaValue = kCVector.v1
                val floatVector4 = if (alphaValue < 0.0f) 0.0f else alphaValue
                val rFloat7 = if (floatVector4 > 1.0f) 1.0f else floatVector4
                // The clamped values go to the factory in the order v2, v3, v4 then v1, tagged
                // with the catalog's interpolation space.
                val packed = ColorFactory.fromComponents(rFloat2, rFloat4, rFloat6, rFloat7, ColorSpaceCatalog.interpolationSpace)
                // The packed color is converted into the target color space and wrapped in a new
                // PackedColor, which is the branch's result.
                val key = PackedColor.convert(packed, target as ColorSpaceSpec)
                PackedColor(key)
            }
        }
    }
}
