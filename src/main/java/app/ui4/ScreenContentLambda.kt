/*
 * Holds four composable bodies selected by kind, each reading its two captured values by cast.
 * Kind 0 lays out a row sized by the Dimensions minimums, kind 1 draws an element tagged
 * "indicator" offset by a state, kind 2 forwards to tw.k0_2.P, and any other kind calls the f
 * function of an entry's destination.
 */
package app.ui4

// Composable body shared by several call sites; kind selects which one runs.
class ScreenContentLambda(val kind: Int, val content: Any?, val content2: Any?) : Function2<Any?, Any?, Any?> {

	override fun invoke(p1: Any?, p2: Any?): Any? {
		when (kind) {
			0 -> {
				val composer = p1 as s1.n
				val changed = (p2 as Number).toInt()
				val shouldCompose = (changed and 3) != 2
				val force = changed and 1
				val composerImpl = composer as s1.r_2
				// content is the l0.m1_2 applied after the minimum-size modifier, and content2 is
				// the row content, invoked with l0.x1_2.a and flags 6 before q(true) closes the
				// row.
				if (composerImpl.P(force, shouldCompose)) {
					val minWidth = Dimensions.minWidth
					val minHeight = Dimensions.minHeight
					val modifier = l0.d_2.w(
						androidx.compose.foundation.layout.b_2.a(h2.n.b, minWidth, minHeight),
						content as l0.m1_2,
					)
					val arrangement = l0.j_2.e
					val alignment = h2.d_2.k
					val rowContent = content2 as dw.o_2
					val rowPolicy = l0.t1_2.a(arrangement, alignment, composerImpl, 54)
					val compositeKeyHash = composerImpl.T.hashCode()
					val localMap = composerImpl.m()
					val materialized = fw.a_2.Y(modifier, composerImpl)
					val nodeFactory = h3.g_2.b
					composerImpl.d0()
					if (composerImpl.S) {
						composerImpl.l(nodeFactory)
					} else {
						composerImpl.n0()
					}
					s1.z_2.G(rowPolicy, h3.g_2.f, composerImpl)
					s1.z_2.G(localMap, h3.g_2.e, composerImpl)
					val setHash = h3.g_2.g
					if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
						f0.z_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
					}
					s1.z_2.G(materialized, h3.g_2.d, composerImpl)
					rowContent.invoke(l0.x1_2.a, composerImpl, 6)
					composerImpl.q(true)
				} else {
					composerImpl.S()
				}
				return nv.a0_2.a
			}

			1 -> {
				val composer = p1 as s1.n
				val changed = (p2 as Number).toInt()
				val offsetState = content as s1.w2_2
				val shouldCompose = (changed and 3) != 2
				val force = changed and 1
				val composerImpl = composer as s1.r_2
				if (composerImpl.P(force, shouldCompose)) {
					val tagged = f3.a0_2.l(h2.n.b, "indicator")
					val stateChanged = composerImpl.g(offsetState)
					var offsetBlock = composerImpl.M()
					// The offset lambda a0.v1_2 is rebuilt only when offsetState differs or no
					// value is stored yet.
					if (stateChanged || offsetBlock === s1.m.a) {
						offsetBlock = a0.v1_2(offsetState, 20)
						composerImpl.k0(offsetBlock)
					}
					l0.p_2.a(
						f0.p_2.f(
							o2.c0_2.n(tagged, offsetBlock as Function1<*, *>),
							(content2 as IndicatorColors).color,
							ShapeValues.resolve(q1.z_2.c, composerImpl),
						),
						composerImpl,
						0,
					)
				} else {
					composerImpl.S()
				}
				return nv.a0_2.a
			}

			2 -> {
				val composer = p1 as s1.n
				// Kind 2 and the fallback branch call S only when the low two bits of changed
				// equal 2 and B returns true; in every other case the content runs.
				if (((p2 as Number).toInt() and 3) == 2 && (composer as s1.r_2).B()) {
					composer.S()
				} else {
					tw.k0_2.P(content as e2.d_2, content2 as a2.i_2, composer, 0)
				}
				return nv.a0_2.a
			}

			else -> {
				val composer = p1 as s1.n
				val changed = (p2 as Number).toInt()
				// content must be an x6.k_2 whose b is a y6.h_2; if either cast fails,
				// ClassCastException is thrown.
				val entry = content as x6.k_2
				if ((changed and 3) == 2 && (composer as s1.r_2).B()) {
					composer.S()
				} else {
					val destination = entry.b
					(destination as y6.h_2).f.invoke(content2 as z.n, entry, composer, 0)
				}
				return nv.a0_2.a
			}
		}
	}
}
