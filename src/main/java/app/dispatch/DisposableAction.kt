/*
 * Releases one earlier registration when dispose runs, with first and second cast to the types the
 * chosen branch expects. Many branches reverse a call made by a LambdaDispatcher branch that
 * returned this object with the same two values. For example, an add to a set i or j is reversed
 * by a remove from it. A value whose type does not fit its opcode fails with ClassCastException at
 * the cast. Any opcode outside 0 to 15 reaches the final branch, which expects first.value to be a
 * list.
 */
package app.dispatch

import android.view.View

/**
 * Several dispose callbacks merged into one class; [opcode] selects what is undone,
 * [first] and [second] are the captured values.
 */
class DisposableAction(
    val opcode: Int,
    val first: Any?,
    val second: Any?,
) : s1.i0_2 {
    override fun dispose() {
        when (opcode) {
            15 -> {
                ((first as x6.k_2).h.l as androidx.lifecycle.m0_2).b(second as y6.k_2)
            }
            14 -> {
                (first as androidx.lifecycle.k0_2).lifecycle.b(second as ws.j_2)
            }
            13 -> {
                (first as u0.s1_2).c.remove(second as Function1<*, *>)
            }
            12 -> {
                val publisher = first as s1.z0_2
                val interaction = publisher.value as j0.o_2?
                if (interaction != null) {
                    val cancel = j0.n(interaction)
                    val callback = second as j0.l_2?
                    if (callback != null) {
                        (callback as j0.m).c(cancel)
                    }
                    // The value is cleared whether or not a callback was captured, so a later
                    // dispose finds null at the check above and does nothing.
                    publisher.value = null
                }
            }
            11 -> {
                val io = first as ss.o_2
                val options = second as ss.y_2

                io.q.invoke(ss.m.a)

                // Only an explicit true takes this path; a false or null result leads to j(false).
                if (options.d
                        .a<Boolean>("should_reset") == true
                ) {
                    options.i(null)
                } else {
                    options.j(false)
                }
                // Both when arms call next.b.b(), so a stored E runs once whatever next.a is;
                // clearing it afterwards keeps a repeated dispose from running it again.
                val next = options.E
                if (next != null) {
                    when (next.a) {
                        0 -> next.b.b()
                        else -> next.b.b()
                    }
                }
                options.E = null
            }
            10 -> {
                (first as p0.e1_2).c.j(second)
            }
            9 -> {
                (first as View).viewTreeObserver.removeOnGlobalLayoutListener(second as com.google.firebase.perf.util.a_2)
            }
            8 -> {
                val callback = first as androidx.lifecycle.a0_2
                val n1 = second as androidx.lifecycle.i0_2
                callback.b(n1)
            }
            7 -> {
                val mobileCarrier = first as l0.k2_2

                val view = second as View

                // Only the dispose that brings u to zero tears the view down. From 2, the first
                // dispose leaves 1 and stops; the second reaches 0 and clears both view entries
                // and the listener.
                mobileCarrier.u--

                if (mobileCarrier.u == 0) {
                    l5.j0_2.l(view, null)

                    l5.s0_2.o(view, null)

                    view.removeOnAttachStateChangeListener(mobileCarrier.v)
                }
            }
            6 -> {
                val scrollableWidgetId = first as g.b_2
                val onVisible = second as f.i_2

                scrollableWidgetId.b(onVisible)
            }
            5 -> {
                val indexRanges = first as g.b_2
                val currentAlpha = second as f.f_2

                indexRanges.b(currentAlpha)
            }
            4 -> {
                (first as androidx.lifecycle.k1_2).j(second as androidx.lifecycle.q_2)
            }
            3 -> {
                val mapping = first as l2_2
                val pool = second as h2_2
                mapping.i.remove(pool)
            }
            2 -> {
                val graph = first as l2_2
                val state = second as e2_2

                // While state.b.value is null nothing is removed from graph.i.
                val value = state.b.value as d2_2?
                if (value != null) {
                    graph
                        .i
                        .remove(value.a)
                }
            }
            1 -> {
                val componentRegistry = first as l2_2
                val observer = second as l2_2
                componentRegistry.j.remove(observer)
            }
            0 -> (first as p0_2).a.j(second as m0_2)
            else -> {
                // Each element of the list is passed in order to the b of what second.b() returns;
                // a first.value that is not a List throws ClassCastException.
                for (entry in (first as s1.w2_2).value as List<*>) {
                    (second as y6.i_2).b().b(entry as x6.k_2)
                }
            }
        }
    }
}
