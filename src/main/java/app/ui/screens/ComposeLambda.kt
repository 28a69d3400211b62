/*
 * Draws one of six UI bodies into the composer passed as p1, chosen by caseId, and reads p2 as an
 * integer change mask. The three constructors only store up to three captured values and a flag.
 * Each case casts those values to the types it needs inside invoke, so a wrong combination fails
 * there with ClassCastException. Cases 0, 1 and else may return early on one mask pattern. Cases 2
 * to 4 pass the mask to impl.P and call impl.S instead of drawing when it returns false.
 */
package app.ui.screens

import com.mobile.potbelly.compose.dialogs.permission.ValueLambda
import app.ui2.j5_2
import lambdas.ActionLambda
import lambdas.ContentLambda
import app.ui4.da_2
import app.ui4.la_2
import app.ui4.n6_2
import rows.ItemRow
import sections.ActionSection
import sections.HeaderSection
import sections.InputSection
import sections.SpacerSection
import state.InputState
import theme.appColors
import theme.appContentPadding
import theme.appDimens
import util.orderedItems

/**
 * Composable content shared by several call sites; [caseId] selects which body runs.
 */
class ComposeLambda : Function2<Any?, Any?, Any?> {

	/**
	 * Cases 0 through 4 each have their own body; every other value, negatives included, falls to
	 * the else branch with the header, input and action sections.
	 */
	val caseId: Int
	/**
	 * The type depends on the case: ItemSection for 0, a click callback for 1, an optional
	 * composable for 2, j0.l_2 for 3, la_2 for 4 and an event callback for else.
	 */
	val captured1: Any?
	val captured2: Any?
	val flag: Boolean
	/**
	 * The type depends on the case: ItemActions for 0, the subtitle String for 1, the main
	 * composable for 2, o2.v0_2 for 3, m1.j_2 for 4 and InputState for else.
	 */
	val captured3: Any?

	constructor(captured1: Any?, captured2: Any?, flag: Boolean, captured3: Any?, caseId: Int) {
		this.caseId = caseId
		this.captured1 = captured1
		this.captured2 = captured2
		this.flag = flag
		this.captured3 = captured3
	}

	/**
	 * Fixes caseId at 4, and its parameter types match the casts that case 4 applies, so only this
	 * constructor has its captures checked at compile time.
	 */
	constructor(captured1: la_2, captured2: x.w_2, captured3: m1.j_2, flag: Boolean) {
		this.caseId = 4
		this.captured1 = captured1
		this.captured2 = captured2
		this.captured3 = captured3
		this.flag = flag
	}

	/**
	 * Holds the same fields as the first constructor with flag moved to the front; no argument is
	 * validated.
	 */
	constructor(flag: Boolean, captured1: Any?, captured2: Any?, captured3: Any?, caseId: Int) {
		this.caseId = caseId
		this.flag = flag
		this.captured1 = captured1
		this.captured2 = captured2
		this.captured3 = captured3
	}

	/**
	 * Always returns Unit; p1 must be an s1.n and p2 a Number, or the first casts throw.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any {
		return when (this.caseId) {
			0    -> {
				val composer = p1 as s1.n
				// Only the low two bits decide the early return: 2 and 6 both mask to 2 and may
				// return, while 3 masks to 3 and goes on to draw.
				val changes = (p2 as Number).toInt()
				val section = captured1 as ItemSection
				// Nothing changed and skipping is allowed
				if ((changes and 3) == 2) {
					val skipping = composer as s1.r_2
					if (skipping.B()) {
						skipping.S()
						return Unit
					}
				}
				// The same captured2 set orders the items and is passed to every row as the
				// selection.
				val items = orderedItems(section.items, captured2 as Set<String>)
				val selected = captured2 as Set<String>
				val actions = captured3 as ItemActions
				items.forEachIndexed { index, item ->
					ItemRow(this.flag, item as SectionItem, null, selected, actions, composer, 0, 4)
					val impl = composer as s1.r_2
					// Each row opens a Z group that q(false) closes in the same iteration, so
					// groups stay balanced for any list size; an empty list draws no rows and
					// opens no groups.
					impl.Z(1380655976)
					// Divider between rows, not after the last one
					if (index != section.items.lastIndex) {
						g1.z0_2.e(null, appColors(impl).divider, appDimens(impl).divider, 0.0f, impl, 0, 9)
					}
					impl.q(false)
				}
				Unit
			}

			1    -> {
				val composer = p1 as s1.n
				if (((p2 as Number).toInt() and 3) == 2) {
					val skipping = composer as s1.r_2
					if (skipping.B()) {
						skipping.S()
						return Unit
					}
				}
				val modifier = h2.n.b
				val centerVertically = h2.d_2.k
				val spacing = l0.j_2.g(8)
				val paddedModifier = l0.d_2.x(modifier, 16)
				val onClick = captured1 as () -> Unit
				val title = captured2 as String
				val subtitle = captured3 as String
				// The outer row spaces its children by 8 and centers them vertically inside
				// padding 16; the title and subtitle column takes weight 1.0 and the action label
				// follows it.
				val rowPolicy = l0.t1_2.a(spacing, centerVertically, composer, 54)
				val rowHash = s1.z_2.t(composer)
				val impl = composer as s1.r_2
				val rowLocals = impl.m()
				val rowModifier = fw.a_2.Y(paddedModifier, composer)
				val constructor = h3.g_2.b
				// d0 opens the row node, which uses l(constructor) when impl.S is true and n0
				// otherwise; the row's q(true) comes last, with the column opened and closed in
				// between.
				impl.d0()
				if (impl.S) {
					impl.l(constructor)
				} else {
					impl.n0()
				}
				val setMeasurePolicy = h3.g_2.f
				s1.z_2.G(rowPolicy, setMeasurePolicy, composer)
				val setLocals = h3.g_2.e
				s1.z_2.G(rowLocals, setLocals, composer)
				val setHash = h3.g_2.g
				// The hash is written on the first pass (S) or when the value from M() differs
				// from rowHash; otherwise it is left as it is.
				if (impl.S || impl.M() != rowHash) {
					f0.z_2.w(rowHash, impl, rowHash, setHash)
				}
				val setModifier = h3.g_2.d
				s1.z_2.G(rowModifier, setModifier, composer)
				if (!(1.0f > 0.0)) {
					m0.a_2.a("invalid weight; must be greater than zero")
				}
				val weight = l0.b1_2(1.0f, true)
				val columnPolicy = l0.w_2.a(l0.j_2.c, h2.d_2.m, composer, 0)
				val columnHash = s1.z_2.t(composer)
				val columnLocals = impl.m()
				val columnModifier = fw.a_2.Y(weight, composer)
				impl.d0()
				if (impl.S) {
					impl.l(constructor)
				} else {
					impl.n0()
				}
				s1.z_2.G(columnPolicy, setMeasurePolicy, composer)
				s1.z_2.G(columnLocals, setLocals, composer)
				if (impl.S || impl.M() != columnHash) {
					f0.z_2.w(columnHash, impl, columnHash, setHash)
				}
				s1.z_2.G(columnModifier, setModifier, composer)
				// Title and subtitle take identical numeric arguments and differ only in color:
				// the title uses the g1.l2_2 theme color and the subtitle uses textSecondary.
				j5_2.b(title, null, g1.l2_2.b(composer).e(), 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 0,
					3120, 120826)
				j5_2.b(subtitle, null, appColors(composer).textSecondary, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 0,
					3120, 120826)
				impl.q(true)
				val actionLabel = k5.e_2.T(composer, 2132018471)
				val actionColor = g1.l2_2.b(composer).f()
				val actionStyle = g1.l2_2.d(composer).g
				val fontWeight = w3.s_2.g
				// flag and the captured1 callback go into the label's modifier rather than into
				// the text call; the label string comes from a resource lookup.
				j5_2.b(actionLabel, androidx.compose.foundation.b_2.c(modifier, flag, onClick, null, 6), actionColor, 0L, fontWeight, null, 0L, null, 0L, 0,
					false, 0, 0, null, actionStyle, composer, 196608, 0, 65496)
				impl.q(true)
				Unit
			}

			2    -> {
				val composer = p1 as s1.n
				val changes = (p2 as Number).toInt()
				// z is false only when the low bits are 2, and option is bit 0: changes=2 gives z
				// false and option 0, while changes=1 gives z true and option 1.
				val z = (changes and 3) != 2
				val option = changes and 1
				val impl = composer as s1.r_2
				if (impl.P(option, z)) {
					val modifier = h2.n.b
					val paddedModifier = l0.d_2.B(modifier, 16, 0.0f, 24, 0.0f, 10)
					val centerVertically = h2.d_2.k
					val leading = captured1 as ((s1.n, Int) -> Unit)?
					val colors = captured2 as m1.z2_2
					val content = captured3 as (s1.n, Int) -> Unit
					val rowPolicy = l0.t1_2.a(l0.j_2.a, centerVertically, impl, 48)
					val rowHash = impl.T.hashCode()
					val rowLocals = impl.m()
					val rowModifier = fw.a_2.Y(paddedModifier, impl)
					val constructor = h3.g_2.b
					impl.d0()
					if (impl.S) {
						impl.l(constructor)
					} else {
						impl.n0()
					}
					val setMeasurePolicy = h3.g_2.f
					s1.z_2.G(rowPolicy, setMeasurePolicy, impl)
					val setLocals = h3.g_2.e
					s1.z_2.G(rowLocals, setLocals, impl)
					val setHash = h3.g_2.g
					if (impl.S || impl.M() != rowHash) {
						f0.z_2.w(rowHash, impl, rowHash, setHash)
					}
					val setModifier = h3.g_2.d
					s1.z_2.G(rowModifier, setModifier, impl)
					// With a null leading only an empty group is recorded, so the 12 spacer is
					// skipped too and the content box starts right at the padding.
					if (leading != null) {
						impl.Z(-2013920011)
						impl.Z(1141354218)
						// flag chooses colors.a over colors.b here and, for the content below,
						// colors.c over colors.d.
						val leadingColor = if (flag) colors.a else colors.b
						val leadingColorState = s1.z_2.F(o2.t_2(leadingColor), impl)
						impl.q(false)
						// The chosen color is read back from the state's value and paired with
						// m1.a1_2.a, and leading is invoked under that pairing.
						s1.z_2.a(f0.z_2.s((leadingColorState.value as o2.t_2).a, m1.a1_2.a), leading, impl, 8)
						l0.d_2.e(androidx.compose.foundation.layout.b_2.p(modifier, 12), impl)
						impl.q(false)
					} else {
						impl.Z(-2013707630)
						impl.q(false)
					}
					if (!(1.0f > 0.0)) {
						m0.a_2.a("invalid weight; must be greater than zero")
					}
					// The weighted box holds content; q(true) at 232 closes the box and q(true) at
					// 235 closes the row.
					val weight = l0.b1_2(1.0f, true)
					val boxPolicy = l0.p_2.d(h2.d_2.a, false)
					val boxHash = impl.T.hashCode()
					val boxLocals = impl.m()
					val boxModifier = fw.a_2.Y(weight, impl)
					impl.d0()
					if (impl.S) {
						impl.l(constructor)
					} else {
						impl.n0()
					}
					s1.z_2.G(boxPolicy, setMeasurePolicy, impl)
					s1.z_2.G(boxLocals, setLocals, impl)
					if (impl.S || impl.M() != boxHash) {
						f0.z_2.w(boxHash, impl, boxHash, setHash)
					}
					s1.z_2.G(boxModifier, setModifier, impl)
					impl.Z(1275109558)
					val contentColor = if (flag) colors.c else colors.d
					val contentColorState = s1.z_2.F(o2.t_2(contentColor), impl)
					impl.q(false)
					s1.z_2.a(f0.z_2.s((contentColorState.value as o2.t_2).a, m1.a1_2.a), content, impl, 8)
					impl.q(true)
					impl.Z(-2013238414)
					impl.q(false)
					impl.q(true)
				} else {
					impl.S()
				}
				Unit
			}

			3    -> {
				val composer = p1 as s1.n
				val changes = (p2 as Number).toInt()
				val z = (changes and 3) != 2
				val option = changes and 1
				val impl = composer as s1.r_2
				if (impl.P(option, z)) {
					// All layout is delegated; the second argument is fixed at false, and the
					// three captures are cast at this call.
					n6_2.a.a(this.flag, false, captured1 as j0.l_2, null, captured2 as da_2, captured3 as o2.v0_2, 0.0f, 0.0f, impl, 100663296, 200)
				} else {
					impl.S()
				}
				Unit
			}

			4    -> {
				val composer = p1 as s1.n
				val changes = (p2 as Number).toInt()
				val z = (changes and 3) != 2
				val option = changes and 1
				val impl = composer as s1.r_2
				if (impl.P(option, z)) {
					val localContentColor = m1.a1_2.a
					// la_2's f is paired with m1.a1_2.a, and a new ContentLambda with tag 3 is
					// built on each pass and wrapped by a2.q_2.c under a fixed key.
					s1.z_2.a(f0.z_2.s((captured1 as la_2).f, localContentColor),
						a2.q_2.c(-596940007, ContentLambda(captured2 as x.w_2, captured3 as m1.j_2, flag, 3), impl), impl, 56)
				} else {
					impl.S()
				}
				Unit
			}

			else -> {
				val composer = p1 as s1.n
				if (((p2 as Number).toInt() and 3) == 2) {
					val skipping = composer as s1.r_2
					if (skipping.B()) {
						skipping.S()
						return Unit
					}
				}
				// The background fill comes before the content padding, so the padding lies inside
				// the filled area; the column stacks header, spacer, input and action.
				val backgroundModifier = f0.p_2.f(h2.n.b, appColors(composer).surface.background(), o2.c0_2.b)
				val paddedModifier = l0.d_2.w(backgroundModifier, appContentPadding())
				val onEvent = captured1 as (Any?) -> Unit
				val text = captured2 as String
				val inputState = captured3 as InputState
				val columnPolicy = l0.w_2.a(l0.j_2.c, h2.d_2.m, composer, 0)
				val columnHash = s1.z_2.t(composer)
				val impl = composer as s1.r_2
				val columnLocals = impl.m()
				val columnModifier = fw.a_2.Y(paddedModifier, composer)
				val constructor = h3.g_2.b
				impl.d0()
				if (impl.S) {
					impl.l(constructor)
				} else {
					impl.n0()
				}
				s1.z_2.G(columnPolicy, h3.g_2.f, composer)
				s1.z_2.G(columnLocals, h3.g_2.e, composer)
				val setHash = h3.g_2.g
				if (impl.S || impl.M() != columnHash) {
					f0.z_2.w(columnHash, impl, columnHash, setHash)
				}
				s1.z_2.G(columnModifier, h3.g_2.d, composer)
				// Callbacks are remembered and only rebuilt when onEvent changes
				impl.Z(161248413)
				val headerChanged = impl.g(onEvent)
				var headerAction = impl.M()
				val empty = s1.m.a
				// A new lambda is built when g reports a changed onEvent or M returns the s1.m.a
				// marker, as on a first pass; otherwise the stored object is reused and keeps its
				// identity.
				if (headerChanged || headerAction === empty) {
					headerAction = ActionLambda(onEvent, 25)
					impl.k0(headerAction)
				}
				val onHeaderAction = headerAction as () -> Unit
				impl.q(false)
				HeaderSection(flag, onHeaderAction, composer, 0)
				SpacerSection(composer, 0)
				impl.Z(161258209)
				// Same pattern as the header block, except that the stored lambda is a ValueLambda
				// with tag 18 used as the (String) -> Unit handler.
				val inputChanged = impl.g(onEvent)
				var inputAction = impl.M()
				if (inputChanged || inputAction === empty) {
					inputAction = ValueLambda(onEvent, 18)
					impl.k0(inputAction)
				}
				val onValueChange = inputAction as (String) -> Unit
				impl.q(false)
				InputSection(text, true, inputState, onValueChange, composer, 48)
				// The action section's enabled state follows inputState.enabled as read on this
				// pass.
				val enabled = inputState.enabled
				impl.Z(161263584)
				val submitChanged = impl.g(onEvent)
				var submitAction = impl.M()
				if (submitChanged || submitAction === empty) {
					submitAction = ActionLambda(onEvent, 26)
					impl.k0(submitAction)
				}
				val onSubmit = submitAction as () -> Unit
				impl.q(false)
				ActionSection(enabled, onSubmit, composer, 0)
				// Closes the column node opened by d0 at 292.
				impl.q(true)
				Unit
			}
		}
	}
}
