/*
 * Runs one body per invoke call, chosen by opcode, with first and second as captured values and p
 * as the argument, cast to whatever that body needs. Opcodes 0 to 28 have their own branches, and
 * any other value reaches the final one. Seven branches return a DisposableAction built from the
 * same two values, most right after a call that adds or registers them, so the caller receives the
 * matching undo step. Most other branches act on p and return nv.a0_2.a. A captured value or
 * argument of the wrong type fails with ClassCastException at its cast.
 */
package app.dispatch

import android.view.View
import com.mobile.potbelly.compose.home.registerResumeObserver
import h0.q3_2
import io.ktor.utils.io.ByteChannel

/**
 * Several single-argument lambdas merged into one class; [opcode] selects the body
 * that runs, [first] and [second] are its captured values.
 */
@Suppress("UNCHECKED_CAST")
class LambdaDispatcher(
    val opcode: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {
    /**
     * Sets opcode 29, which has no branch of its own, so invoke runs the final branch with spec as
     * first and config as second.
     */
    constructor(host: u0.s1_2, spec: s3.e_2, config: u0.w0_2) : this(29, spec, config)

    override fun invoke(p: Any?): Any? =
        when (opcode) {
            28 -> {
                val listOfUnpinnedLayers = first as List<*>
                val layout = second as u0.x0_2
                p as f3.l1_2

                // A null result skips the loop; otherwise entries are handled in index order, each
                // passing its a as the measurable along with a third value taken from its optional
                // block.
                val layersWithDuplicates = u0.s_2.l(listOfUnpinnedLayers, layout.a)

                if (layersWithDuplicates != null) {
                    val size = layersWithDuplicates.size
                    var i = 0

                    while (i < size) {
                        val layerWithDuplicates = layersWithDuplicates[i] as nv.k_2
                        val measurable = layerWithDuplicates.a as f3.m1_2
                        // Without a block the third argument is 0L; with one, the a of the f4.j_2
                        // it returns is used.
                        val block = layerWithDuplicates.b as dw.a_2?

                        f3.l1_2.n(
                            p,
                            measurable,
                            if (block != null) (block.invoke() as f4.j_2).a else 0L,
                        )

                        ++i
                    }
                }

                nv.a0_2.a
            }
            27 -> {
                val scope = first as u0.v0_2
                val drawInWindow = second as o2.q_2
                p as q2.c_2

                p.o0()

                // p.o0() always runs; the L call follows only while either the s or the t state
                // holds true.
                if ((scope.s.value as Boolean) || (scope.t.value as Boolean)) {
                    q2.f_2.L(p, drawInWindow, 0L, 0L, 0.0f, null, 126)
                }

                nv.a0_2.a
            }
            26 -> {
                val onChanged = first as x3.a0_2
                val block = second as Function1<Any?, Any?>
                p as x3.a0_2

                // block runs only when p is not equal to the captured value, so passing an equal
                // value does nothing.
                if (onChanged != p) {
                    block(p)
                }

                nv.a0_2.a
            }
            25 -> {
                val obs = first as s1.y_2
                val state = second as x.j0_2?
                obs.z(p)
                // obs.z always receives p; state.a is called only when a state was captured.
                state?.a(p)

                nv.a0_2.a
            }
            // p must be a Map; it becomes the middle constructor argument and the new p0.e1_2 is
            // the result.
            24 -> {
                val pair = first as e2.h_2
                val vmFactory = second as e2.d_2?
                p0.e1_2(pair, p as Map<*, *>, vmFactory)
            }
            23 -> {
                val list = first as p0.e1_2
                val key = second

                // This call on list.c with key is matched by the j call on the same object in
                // DisposableAction opcode 10.
                list.c.i(key)
                DisposableAction(
                    10,
                    list,
                    key,
                )
            }
            22 -> {
                val value = first as androidx.lifecycle.a0_2
                val observer = second as androidx.lifecycle.i0_2
                value.a(observer)
                // This branch returns an i3.n0_2 built from 2 and the same two values rather than
                // a DisposableAction.
                i3.n0_2(2, value, observer)
            }
            21 -> {
                val resultCallback = first as mi.d_2
                val onDestroy = second as f.m

                // The field is assigned first, and the new mi.e_2 wrapping resultCallback is the
                // result.
                resultCallback.e = onDestroy
                mi.e_2(resultCallback)
            }
            20 -> {
                val callIfNotOverlapped = first as mi.d_2
                val predicate = second as Function1<Any?, Any?>
                p as Boolean

                // d runs before predicate, and predicate's result is discarded in favour of
                // nv.a0_2.a.
                callIfNotOverlapped.d()
                predicate(p)

                nv.a0_2.a
            }
            19 -> {
                val activeTab = first as n1.p0_2
                val startOutState = second as l0.j2_2
                val endContentState = p as l0.j2_2
                // The value computed from the captured start state and the end state in p is
                // written into activeTab.a.
                val startIndex =
                    l0.i0_2(
                        startOutState,
                        endContentState,
                    )

                activeTab.a.value = startIndex

                nv.a0_2.a
            }
            18 -> {
                val localDecorView = first as l0.k2_2
                val view = second as View
                localDecorView.a(view)
                // The returned opcode 7 action decrements localDecorView.u and clears the view
                // only when u reaches zero.
                DisposableAction(
                    7,
                    localDecorView,
                    view,
                )
            }
            17 -> {
                val size = first as l0.l1_2
                val dynamicSizeAxis = second as f3.m1_2
                p as f3.l1_2

                // When e is set the q helper receives both converted sizes; otherwise l is called
                // with them and a trailing 0.0f. Branch 15 follows the same shape with flag c.
                if (size.e) {
                    f3.l1_2.q(
                        p,
                        dynamicSizeAxis,
                        p.C(size.a),
                        p.C(size.b),
                    )
                } else {
                    p.l(dynamicSizeAxis, p.C(size.a), p.C(size.b), 0.0f)
                }

                nv.a0_2.a
            }
            16 -> {
                val fragmentManager = first as l0.h1
                val contentPadding = second as f3.m1_2
                val windowSize = p as f3.l1_2
                // The result packs two ints into one Long, high 32 bits first and low 32 bits
                // second. For example 0x00000064000000C8 yields 100 and 200, and a low half of
                // 0xFFFFFFFF becomes -1.
                val size = (fragmentManager.a.invoke(windowSize) as f4.j_2).a
                // Flag b picks t; otherwise D gets the same coordinates plus null and 12.
                if (fragmentManager.b) {
                    f3.l1_2.t(
                        windowSize,
                        contentPadding,
                        (size shr 32).toInt(),
                        (size and 0xffffffffL).toInt(),
                    )
                } else {
                    f3.l1_2.D(
                        windowSize,
                        contentPadding,
                        (size shr 32).toInt(),
                        (size and 0xffffffffL).toInt(),
                        null,
                        12,
                    )
                }

                nv.a0_2.a
            }
            15 -> {
                val size = first as l0.f1_2
                val bottom = second as f3.m1_2
                p as f3.l1_2

                if (size.c) {
                    f3.l1_2.q(
                        p,
                        bottom,
                        p.C(size.a),
                        p.C(size.b),
                    )
                } else {
                    p.l(bottom, p.C(size.a), p.C(size.b), 0.0f)
                }

                nv.a0_2.a
            }
            14 -> {
                val myOutboundFlow = first as ByteChannel
                val reader = second as ByteChannel

                // Both channels and p, which may be null, go to io.ktor.util.b, and its result is
                // returned.
                io.ktor.util.b(myOutboundFlow, reader, p as Throwable?)
            }
            13 -> {
                val transition = first as q3_2
                val awaitFrame = second as Function1<Any?, Any?>
                val frameTimeMs = p as Long

                // The stored value is read before being reset. With e at 0.25, awaitFrame gets
                // 0.25 and e is left at 0.0f; swapping the two lines would always pass 0.0f.
                val t1 = transition.e
                transition.e = 0.0f
                awaitFrame(t1)

                nv.a0_2.a
            }
            12 -> {
                val dynamicForwardButton = first as h0.b3_2
                val scrollState = second as h0.d3_2
                p as h0.j0_2

                // The first argument of h is -1.0f when p.b is true and 1.0f otherwise; the last
                // argument of a is 1 for Horizontal and 2 for any other orientation.
                dynamicForwardButton.a(
                    1,
                    n2.b_2.h(
                        if (p.b) {
                            -1.0f
                        } else {
                            1.0f
                        },
                        if (scrollState.d ==
                            h0.b2.Horizontal
                        ) {
                            n2.b_2.a(p.a, 0.0f, 0.0f, 1)
                        } else {
                            n2.b_2.a(p.a, 0.0f, 0.0f, 2)
                        },
                    ),
                )

                nv.a0_2.a
            }
            11 -> {
                val isVertical = first as g1.y_2
                val newLayoutParams = second as h0.d1_2
                val orientationProcessingPixels =
                    (
                        p as h0.j0_2
                    ).a

                // The sign handed to h is -1.0f when newLayoutParams.z is set and 1.0f otherwise;
                // branch 9 repeats this with state.z0().
                val actualLayoutParams =
                    if (newLayoutParams.z) {
                        n2.b_2.h(-1.0f, orientationProcessingPixels)
                    } else {
                        n2.b_2.h(1.0f, orientationProcessingPixels)
                    }
                // Picks the component of the packed offset that lies on the scroll axis
                val delta =
                    Float.fromBits(
                        (
                            if (newLayoutParams.v == h0.b2.Vertical) {
                                // Suppose the high half holds the bits of 2.0f (0x40000000) and
                                // the low half those of 1.0f (0x3F800000). Then Vertical yields
                                // 1.0f and any other orientation yields 2.0f.
                                actualLayoutParams and 0xffffffffL
                            } else {
                                actualLayoutParams shr 32
                            }
                        ).toInt(),
                    )

                // When a is 0, the converted delta is set into g of the target's state and h is
                // zeroed; any other value hands the l result to n1.j_2.a.
                when (isVertical.a) {
                    0 -> {
                        val flag = isVertical.b as g1.z_2
                        val target = flag.o as g1.w_2
                        val backgroundOpacity =
                            flag.k(delta)
                        val state = target.a
                        state.g.m(backgroundOpacity)
                        state.h.m(0.0f)
                    }
                    else -> {
                        val node = isVertical.b as g1.z_2
                        n1.j_2.a(
                            node.o as n1.j_2,
                            node.l(delta),
                        )
                    }
                }

                nv.a0_2.a
            }
            10 -> {
                val strategy = first as h0.p_2
                val provider = second as h0.v_2
                strategy.a.j(provider)

                nv.a0_2.a
            }
            9 -> {
                val state = first as h0.l_2
                val scroller = second as h0.o_2

                val windowSize =
                    (
                        p as h0.j0_2
                    ).a
                val v1pixels =
                    if (state.z0()) {
                        n2.b_2.h(
                            -1.0f,
                            windowSize,
                        )
                    } else {
                        n2.b_2.h(
                            1.0f,
                            windowSize,
                        )
                    }
                // Picks the component of the packed offset that lies on the scroll axis
                val delta =
                    Float.fromBits(
                        (
                            if (state.v == h0.b2.Vertical) {
                                v1pixels and 0xffffffffL
                            } else {
                                v1pixels shr 32
                            }
                        ).toInt(),
                    )

                // The delta goes through state.u.j before it reaches scroller.
                h0.o_2.b(scroller, state.u.j(delta))

                nv.a0_2.a
            }
            8 -> {
                val bc = first as fv.c_2
                val thumbHeight = second
                p as Collection<*>
                // The result is true exactly when remove reported false, and Z0 is called with the
                // element either way.
                val valueChanged = bc.remove(thumbHeight)

                app.order.Z0(thumbHeight)
                !valueChanged
            }
            7 -> {
                val iScroller = first as fv.c_2
                val atBottomCheck = second as fv.b_2
                p as Collection<*>

                // Removal runs from the front and stops at the first element that fails b, so
                // later matches stay. With checks true, true, false, true, the first two are
                // reported through c.e and removed, and the fourth is kept.
                val iterator = iScroller.iterator()

                while (iterator.hasNext()) {
                    val selectedElement = iterator.next() as fv.a_2
                    if (atBottomCheck.b(selectedElement)) {
                        atBottomCheck.c.e(selectedElement.a)

                        iterator.remove()
                    } else {
                        break
                    }
                }

                nv.a0_2.a
            }
            // The captured j0.l_2 must also be a j0.m, since c is called through that cast.
            6 -> {
                val scrollerOffset = first as j0.l_2
                val interaction = second as j0.j_2

                (scrollerOffset as j0.m).c(interaction)

                nv.a0_2.a
            }
            5 -> {
                val indicator = first as g.b_2
                val callback2 = second as f.i_2
                indicator.a(callback2)

                // Disposal through opcode 6 calls b on the same indicator with the same callback.
                DisposableAction(
                    6,
                    indicator,
                    callback2,
                )
            }
            4 -> {
                val externalObserver = first as androidx.lifecycle.k0_2
                val pipeline = second as dw.a_2
                val left = p as s1.j0_2
                // Whatever registerResumeObserver returns is the result of this branch.
                registerResumeObserver(
                    externalObserver,
                    pipeline,
                    left,
                )
            }
            3 -> {
                val ex = first as l2_2
                val external = second as h2_2
                // Opcode 3 removes external from ex.i again on dispose.
                ex.i.add(external)
                DisposableAction(
                    3,
                    ex,
                    external,
                )
            }
            2 -> {
                val yourCustomSubcomponent = first as l2_2
                val visibleParent = second as e2_2

                // Nothing is added here; on dispose the action removes the a of whatever
                // visibleParent.b holds then, or nothing if that is null.
                DisposableAction(
                    2,
                    yourCustomSubcomponent,
                    visibleParent,
                )
            }
            1 -> {
                val transientSubcomponent = first as l2_2
                val animateUntil = second as l2_2
                // Matched by the removal from j in DisposableAction opcode 1.
                transientSubcomponent.j.add(animateUntil)
                DisposableAction(
                    1,
                    transientSubcomponent,
                    animateUntil,
                )
            }
            0 -> {
                val outputExpression = first as p0_2
                val effectInvoker = second as m0_2

                outputExpression.a.b(effectInvoker)

                val effectState = outputExpression.b

                // The flag set here stays true after dispose, because opcode 0 there only calls
                // a.j.
                effectState.value = true

                DisposableAction(0, outputExpression, effectInvoker)
            }
            else -> {
                val spec = first as s3.e_2
                val flags = (second as u0.w0_2).b
                p as u0.z0_2

                val node = spec.a as s3.n

                // node.b() is called again for each flagged spec; bits 1, 2 and 4 of flags.j()
                // select the b, c and d fields of its result.
                val currentSizeSpecs = node.b()
                val baseSpec: s3.j0_2? = currentSizeSpecs?.a

                var firstSpec: s3.j0_2? =
                    if ((flags.j() and 1) != 0) {
                        node.b()?.b
                    } else {
                        null
                    }
                // Specs merge left to right through d: a present base absorbs the first, a present
                // first absorbs the second, and the second absorbs the third. With flags.j() equal
                // to 5 and a non-null base, firstSpec becomes base.d(b). If that is non-null,
                // secondSpec becomes firstSpec.d(null), and the result is secondSpec.d(d).
                if (baseSpec != null) {
                    firstSpec = baseSpec.d(firstSpec)
                }

                var secondSpec: s3.j0_2? =
                    if ((flags.j() and 2) != 0) {
                        node.b()?.c
                    } else {
                        null
                    }
                if (firstSpec != null) {
                    secondSpec = firstSpec.d(secondSpec)
                }

                val thirdSpec: s3.j0_2? =
                    if ((flags.j() and 4) != 0) {
                        node.b()?.d
                    } else {
                        null
                    }

                // With no second spec, the third, possibly null, is used alone.
                val sizeSpecs = if (secondSpec != null) secondSpec.d(thirdSpec) else thirdSpec

                val holder = kotlin.jvm.internal.b0_2()
                // p.b receives what p.a.d returns for a new d6.e1_2 wrapping a fresh holder, spec
                // and the merged specs.
                p.b =
                    p
                        .a
                        .d(
                            d6.e1_2(holder, spec, sizeSpecs, 6),
                        )

                nv.a0_2.a
            }
        }
}
