/*
 * Holds one composable body per kind value, fixed by which constructor built the instance. Kind 1
 * builds a column whose modifier comes from content, insets and panel state, optionally renders a
 * handle through HandleSlot, then composes the body. Kind 0 is the wrapper kind 1 creates around
 * that handle: a clickable box with semantics built from three strings. Kind 2 composes text
 * styled from two styles, a progress value and an optional tint. The fields are shared, so what
 * each holds depends on kind, and invoke casts them back accordingly.
 */
package app.ui4

import com.mobile.potbelly.compose.ui.PanelClickAction
import kotlinx.coroutines.CoroutineScope

// Composable body shared by several call sites; kind selects which one runs.
class DialogContentLambda : Function2<Any?, Any?, Any?> {

	/**
	 * Set to 0, 1 or 2 by the constructors; invoke routes any value other than 0 and 1 to the
	 * kind-2 branch.
	 */
	val kind: Int
	val content: Any?
	val primary: Any?
	val state: Any?
	val secondary: Any?
	val tertiary: Any?
	val dismiss: Any?
	val scope: Any?
	val enabled: Boolean

	/**
	 * Kind 1 puts insets in primary, handle in secondary and body in tertiary. content must be a
	 * function that yields an l0.j2_2 when called with the composer.
	 */
	constructor(
		content: Function2<*, *, *>?,
		insets: a0.e_2?,
		state: PanelState?,
		handle: Function2<*, *, *>?,
		body: a2.i_2?,
		dismiss: dw.a_2?,
		scope: CoroutineScope?,
		enabled: Boolean,
	) {
		kind = 1
		this.content = content
		primary = insets
		this.state = state
		secondary = handle
		tertiary = body
		this.dismiss = dismiss
		this.scope = scope
		this.enabled = enabled
	}

	/**
	 * Kind 0 puts the three labels in primary, secondary and tertiary. invoke casts them back to
	 * String, so a null label throws there.
	 */
	constructor(
		state: PanelState?,
		dismiss: dw.a_2?,
		scope: CoroutineScope?,
		enabled: Boolean,
		firstLabel: String?,
		secondLabel: String?,
		thirdLabel: String?,
		content: Function2<*, *, *>?,
	) {
		kind = 0
		this.state = state
		this.dismiss = dismiss
		this.scope = scope
		this.enabled = enabled
		primary = firstLabel
		secondary = secondLabel
		tertiary = thirdLabel
		this.content = content
	}

	/**
	 * Kind 2 uses state and dismiss for the two styles, scope for the progress state, primary for
	 * the colour state, secondary for the tint state, tertiary for the label function and enabled
	 * for the tinted flag.
	 */
	constructor(
		startStyle: s3.t0_2?,
		endStyle: s3.t0_2?,
		progress: a0.h2_2?,
		color: a0.h2_2?,
		tinted: Boolean,
		tint: a0.h2_2?,
		label: dw.o_2?,
		labelContent: n1.y0_2?,
	) {
		kind = 2
		state = startStyle
		dismiss = endStyle
		scope = progress
		primary = color
		enabled = tinted
		secondary = tint
		tertiary = label
		content = labelContent
	}

	@Suppress("UNCHECKED_CAST")
	override fun invoke(p1: Any?, p2: Any?): Any? {
		when (kind) {
			0 -> {
				val composer = p1 as s1.n
				val changed = (p2 as Number).toInt()
				val coroutineScope = scope as CoroutineScope
				val onDismiss = dismiss as dw.a_2
				val panelState = state as PanelState
				// A changed value whose low two bits equal 2 is the only case passed to P as not
				// needing composition; the other branches use the same test.
				val shouldCompose = (changed and 3) != 2
				val force = changed and 1
				val composerImpl = composer as s1.r_2
				if (composerImpl.P(force, shouldCompose)) {
					// Boolean or, unlike ||, runs every comparison on each pass, so the same calls
					// happen whichever input changed. The click action is rebuilt when panelState,
					// onDismiss or scope differs, or when nothing is stored yet.
					val clickChanged = composerImpl.g(panelState) or composerImpl.g(onDismiss) or composerImpl.i(coroutineScope)
					var onClick = composerImpl.M()
					val emptyMarker: s1.v0_2 = s1.m.a
					if (clickChanged || onClick === emptyMarker) {
						onClick = PanelClickAction(panelState, onDismiss, coroutineScope)
						composerImpl.k0(onClick)
					}
					val clickAction = onClick as dw.a_2
					val clickable = androidx.compose.foundation.b_2.c(h2.n.b, false, clickAction, null, 7)
					// The three chained flags cover seven inputs: enabled, panelState, the three
					// labels, onDismiss and scope. Any difference among them rebuilds
					// PanelSemantics.
					val labelsChanged = composerImpl.h(enabled) or composerImpl.g(panelState) or composerImpl.g(primary as String)
					val dismissChanged = composerImpl.g(onDismiss) or labelsChanged or composerImpl.g(secondary as String)
					val semanticsChanged = composerImpl.i(coroutineScope) or dismissChanged or composerImpl.g(tertiary as String)
					val firstLabel = primary as String
					val secondLabel = secondary as String
					val thirdLabel = tertiary as String
					val dismissAction = dismiss as dw.a_2
					val launchScope = scope as CoroutineScope
					var semantics = composerImpl.M()
					if (semanticsChanged || semantics === emptyMarker) {
						val properties = PanelSemantics(enabled, panelState, firstLabel, secondLabel, thirdLabel, dismissAction, launchScope)
						composerImpl.k0(properties)
						semantics = properties
					}
					val modifier = p3.q_2.c(clickable, true, semantics as Function1<*, *>)
					val boxContent = content as Function2<*, *, *>
					val measurePolicy = l0.p_2.d(h2.d_2.a, false)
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
					s1.z_2.G(measurePolicy, h3.g_2.f, composerImpl)
					s1.z_2.G(localMap, h3.g_2.e, composerImpl)
					val setHash = h3.g_2.g
					if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
						f0.z_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
					}
					s1.z_2.G(materialized, h3.g_2.d, composerImpl)
					f0.z_2.u(0, boxContent, composerImpl, true)
				} else {
					composerImpl.S()
				}
				return nv.a0_2.a
			}

			1 -> {
				val panelState = state as PanelState
				val composer = p1 as s1.n
				val changed = (p2 as Number).toInt()
				val insets = primary as a0.e_2
				val shouldCompose = (changed and 3) != 2
				val force = changed and 1
				val composerImpl = composer as s1.r_2
				if (composerImpl.P(force, shouldCompose)) {
					// content is called with the composer and 0, and its result, cast to l0.j2_2,
					// is combined with the modifier from b_2.c with 1.0f. Any other result type
					// throws ClassCastException.
					val padded = l0.d_2.H(
						androidx.compose.foundation.layout.b_2.c(h2.n.b, 1.0f),
						(content as Function2<Any?, Any?, Any?>).invoke(composerImpl, 0) as l0.j2_2,
					)
					val insetsChanged = composerImpl.i(insets)
					var layerBlock = composerImpl.M()
					// The layer lambda is rebuilt only when insets differ or nothing is stored;
					// StateLambda for panelState is chained after it.
					if (insetsChanged || layerBlock === s1.m.a) {
						layerBlock = LayerLambda(insets, 1)
						composerImpl.k0(layerBlock)
					}
					val modifier = o2.c0_2.n(o2.c0_2.n(padded, layerBlock as Function1<*, *>), StateLambda(panelState, 1))
					val handle = secondary as Function2<*, *, *>?
					val body = tertiary as a2.i_2
					val onDismiss = dismiss as dw.a_2
					val coroutineScope = scope as CoroutineScope
					val columnPolicy = l0.w_2.a(l0.j_2.c, h2.d_2.m, composerImpl, 0)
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
					s1.z_2.G(columnPolicy, h3.g_2.f, composerImpl)
					s1.z_2.G(localMap, h3.g_2.e, composerImpl)
					val setHash = h3.g_2.g
					if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
						f0.z_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
					}
					s1.z_2.G(materialized, h3.g_2.d, composerImpl)
					// With a handle, three strings are read by resource id in the order third,
					// first, second, and reach the kind-0 constructor in first, second, third
					// order.
					if (handle != null) {
						composerImpl.Z(1352934765)
						val thirdLabel = n1.t0_2.i(composerImpl, 2132017649)
						val firstLabel = n1.t0_2.i(composerImpl, 2132017650)
						val secondLabel = n1.t0_2.i(composerImpl, 2132017652)
						HandleSlot.render(
							a2.q_2.c(
								2000500644,
								DialogContentLambda(panelState, onDismiss, coroutineScope, enabled, firstLabel, secondLabel, thirdLabel, handle),
								composerImpl,
							),
							composerImpl,
							54,
						)
						composerImpl.q(false)
					} else {
						composerImpl.Z(1356009965)
						composerImpl.q(false)
					}
					// The body composes after the optional handle, with l0.z_2.a as receiver and
					// flags 6; q(true) then closes the column.
					body.invoke(l0.z_2.a, composerImpl, 6)
					composerImpl.q(true)
				} else {
					composerImpl.S()
				}
				return nv.a0_2.a
			}

			else -> {
				val composer = p1 as s1.n
				val changed = (p2 as Number).toInt()
				val shouldCompose = (changed and 3) != 2
				val force = changed and 1
				val composerImpl = composer as s1.r_2
				if (composerImpl.P(force, shouldCompose)) {
					// s3.i0_2.h receives both styles and the current progress value as a Float.
					val style = s3.i0_2.h(
						state as s3.t0_2,
						dismiss as s3.t0_2,
						((scope as s1.w2_2).value as Number).toFloat(),
					)
					val tint = secondary as s1.w2_2
					// When enabled, which holds the tinted flag here, is true, a copy of the style
					// takes the tint state's colour field a; otherwise the combined style is used
					// as is.
					val textStyle = if (enabled) {
						s3.t0_2.a(style, (tint.value as o2.t_2).a, 0L, null, null, 0L, 0, 0L, null, null, 16777214)
					} else {
						style
					}
					// n1.b1_2.b gets the colour from primary's state, the chosen style and the
					// label wrapped with at.h3_2.
					n1.b1_2.b(
						((primary as s1.w2_2).value as o2.t_2).a,
						textStyle,
						a2.q_2.c(1157484991, at.h3_2(24, tertiary as dw.o_2, content as n1.y0_2), composerImpl),
						composerImpl,
						384,
					)
				} else {
					composerImpl.S()
				}
				return nv.a0_2.a
			}
		}
	}
}
