/*
 * Runs one of six bodies picked by the int field, reading its inputs from the four untyped
 * constructor slots, which each case casts to a different type. Case 3 treats p1 as an index and
 * p2 as a type argument and returns a kw.z_2 projection. Every other case treats p1 as a composer
 * and p2 as an Int flag word, tests the low two bits of p2, and returns unit. Case 0 rebuilds a
 * typography and shapes from a style and passes them with content to z0_2.g. Cases 1 and 2 emit
 * one layout around content. Case 4 calls a fixed sequence of tr.p_2 and u_2 pieces. The else
 * branch caches view-model method references and passes them to p1_2.b.
 */
package app.ui.compose

import androidx.lifecycle.w1_2

import app.compose.a5_2

import cx.c1_2
import cx.e1_2

import app.ui.compose.m
import app.ui.compose.n
import app.ui.compose.o_2
import app.ui.compose.s_2
import app.ui.compose.t_2

import app.ui.x_2

import app.ui2.k5_2
import app.ui2.l5_2
import app.ui2.x0_2
import app.ui2.y3_2
import app.ui2.z0_2
import app.ui2.z3_2

import kotlin.jvm.internal.f0_2

import l0.m1_2
import l0.w_2

import app.ui4.fa_2
import app.ui4.s6_2

import app.payments.coroutines.b1_2
import app.payments.coroutines.w0_2

import nv.a0_2

import nw.h2_2

import o.d0_2

import o2.v0_2

import p8.u_2

import s1.n1_2
import s1.w2_2
import s1.x2_2
import s1.z_2

import s3.t0_2

import tw.v_2

import app.pipeline.p1_2
import app.pipeline.t1_2

/**
 * An instance only works when its slots match the case chosen by int: target must be an n in case
 * 0, an m in case 1, a ClassLoader in case 3 and a yp.z_2 in the else branch, and a mismatch fails
 * with ClassCastException at the first cast in that case.
 */
class SwitchLambda(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?,
    @JvmField val state: Any?,
    @JvmField val int: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Any int outside 0..4 falls into the else branch rather than failing, so a wrong selector
     * shows up as a cast error there.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Cases 1, 2 and 4 start their modifiers from this value; cases 0 and 3 never read it.
        val baseModifier: h2.q_2 = h2.n.b
        val unit = a0_2.a
        when (int) {
            0 -> {
                val composer = p1 as s1.n
                // Skip when nothing changed and the composer allows skipping.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as s1.r_2
                    if (composerImpl.B()) {
                        composerImpl.S()
                        return unit
                    }
                }
                val emitter: x0_2 = (target as n).i
                val style = argument as t_2
                val color = style.h
                val errorColor = style.a
                val divider = style.b
                val paySheetStyle: t0_2? = style.l
                val cornerShape = style.d
                val fontResource: Number? = style.k
                // fontFamilyOverride is non-null only when style.k holds a number, which is passed
                // to tw.p_2.a with null and 14 and then wrapped by v_2.G.
                val fontFamilyOverride: w3.i_2? = if (fontResource != null) {
                    v_2.G(tw.p_2.a(fontResource.toInt(), null, 14))
                } else {
                    null
                }
                // All seven rebuilt styles below are copies of this one shared base, each changing
                // only its size, weight, family and letter spacing.
                val baseStyle = s_2.q(t0_2.d)
                val defaultFontFamily = w3.i_2.a
                // For h4 the pay-sheet family wins over the override: the chain tries
                // paySheetStyle.a.f, then fontFamilyOverride, then defaultFontFamily, and a null
                // paySheetStyle simply makes the first term null.
                val h4FontFamily: w3.i_2 =
                    (if (paySheetStyle != null) paySheetStyle.a.f else null) ?: fontFamilyOverride ?: defaultFontFamily
                val paySheetFontSize: f4.o_2? = if (paySheetStyle != null) f4.o_2(paySheetStyle.a.b) else null
                val h4Size = style.j
                fw.a_2.m(h4Size)
                // The bits under this mask hold the unit type of a packed size; zero means unspecified.
                var h4FontSize = fw.a_2.d0(f4.o_2.c(h4Size) * cornerShape, h4Size and 0xff00000000L)
                // The pay-sheet size replaces the scaled size only when it has a nonzero value
                // under the mask; a pay-sheet size whose bits there are all zero behaves the same
                // as a missing paySheetStyle.
                if (paySheetFontSize != null) {
                    val paySheetSize = paySheetFontSize.a
                    if ((paySheetSize and 0xff00000000L) != 0L) {
                        h4FontSize = paySheetSize
                    }
                }
                // The pay-sheet weight is used when present; otherwise style.c is wrapped in
                // w3.s_2.
                val h4Weight: w3.s_2 =
                    (if (paySheetStyle != null) paySheetStyle.a.c else null) ?: w3.s_2(style.c)
                val paySheetLetterSpacing: f4.o_2? = if (paySheetStyle != null) f4.o_2(paySheetStyle.a.h) else null
                // Letter spacing defaults to the base style's own value and takes the pay-sheet
                // spacing under the same nonzero-mask rule as the size.
                var h4LetterSpacing = baseStyle.a.h
                if (paySheetLetterSpacing != null) {
                    val paySheetSpacing = paySheetLetterSpacing.a
                    if ((paySheetSpacing and 0xff00000000L) != 0L) {
                        h4LetterSpacing = paySheetSpacing
                    }
                }
                // Only h4 reads pay-sheet values; h5, h6, body1, subtitle1, caption and body2 are
                // built from style fields alone.
                val h4Style = t0_2.a(baseStyle, 0L, h4FontSize, h4Weight, h4FontFamily, h4LetterSpacing, 0, 0L, null, null, 16777049)
                // From here on the override comes before the style's own family, the reverse of
                // h4, so a set style.k hides style.o_3 and the other per-style families.
                val h5FontFamily: w3.i_2 = fontFamilyOverride ?: style.o_3 ?: defaultFontFamily
                val h5Size = style.i
                fw.a_2.m(h5Size)
                // h5 and h6 both take divider as their weight and use fixed letter spacings of
                // -0.32 and -0.15 through fw.a_2.M.
                val h5Style = t0_2.a(baseStyle, 0L, fw.a_2.d0(f4.o_2.c(h5Size) * cornerShape, h5Size and 0xff00000000L), w3.s_2(divider), h5FontFamily,
                    fw.a_2.M(-0.32), 0, 0L, null, null, 16777049)
                val h6FontFamily: w3.i_2 = fontFamilyOverride ?: style.p ?: defaultFontFamily
                val h6Size = style.g
                fw.a_2.m(h6Size)
                val h6Style = t0_2.a(baseStyle, 0L, fw.a_2.d0(f4.o_2.c(h6Size) * cornerShape, h6Size and 0xff00000000L), w3.s_2(divider), h6FontFamily,
                    fw.a_2.M(-0.15), 0, 0L, null, null, 16777049)
                val body1FontFamily: w3.i_2 = fontFamilyOverride ?: style.m_2 ?: defaultFontFamily
                fw.a_2.m(color)
                // body1 and subtitle1 both scale color, so its masked unit bits are taken once
                // here and reused for both.
                val colorSizeUnit = color and 0xff00000000L
                // body1 and caption pass 0L for letter spacing and 16777177 as the last argument,
                // unlike the other rebuilt styles.
                val body1Style = t0_2.a(baseStyle, 0L, fw.a_2.d0(f4.o_2.c(color) * cornerShape, colorSizeUnit), w3.s_2(errorColor), body1FontFamily, 0L, 0, 0L, null,
                    null, 16777177)
                val subtitle1FontFamily: w3.i_2 = fontFamilyOverride ?: style.q ?: defaultFontFamily
                fw.a_2.m(color)
                val subtitle1Style = t0_2.a(baseStyle, 0L, fw.a_2.d0(f4.o_2.c(color) * cornerShape, colorSizeUnit), w3.s_2(errorColor), subtitle1FontFamily, fw.a_2.M(-0.15),
                    0, 0L, null, null, 16777049)
                val captionFontFamily: w3.i_2 = fontFamilyOverride ?: style.r ?: defaultFontFamily
                val captionSize = style.f
                fw.a_2.m(captionSize)
                val captionStyle = t0_2.a(baseStyle, 0L, fw.a_2.d0(f4.o_2.c(captionSize) * cornerShape, captionSize and 0xff00000000L), w3.s_2(divider), captionFontFamily,
                    0L, 0, 0L, null, null, 16777177)
                val body2FontFamily: w3.i_2 = fontFamilyOverride ?: style.n ?: defaultFontFamily
                val body2Size = style.e
                fw.a_2.m(body2Size)
                val body2Style = t0_2.a(baseStyle, 0L, fw.a_2.d0(f4.o_2.c(body2Size) * cornerShape, body2Size and 0xff00000000L), w3.s_2(errorColor), body2FontFamily,
                    fw.a_2.M(-0.15), 0, 0L, null, null, 16777049)
                val typographyLocal: x2_2 = l5_2.b
                val composerImpl = composer as s1.r_2
                // The current typography supplies h1, h2, h3, subtitle2, button and overline, each
                // passed through s_2.q, and these are merged with the seven rebuilt styles in
                // k5_2's argument order.
                val currentTypography = composerImpl.k(typographyLocal) as k5_2
                val h1Style = s_2.q(currentTypography.a)
                val h2Style = s_2.q(currentTypography.b)
                val h3Style = s_2.q(currentTypography.c)
                val subtitle2Style = s_2.q(currentTypography.h)
                val buttonStyle = s_2.q(currentTypography.k)
                val overlineStyle = s_2.q(currentTypography.m_2)
                val typography = k5_2(h1Style, h2Style, h3Style, h4Style, h5Style, h6Style, subtitle1Style, subtitle2Style, body1Style, body2Style, buttonStyle, captionStyle,
                    overlineStyle)
                val shapeSpec = extra as o_2
                val currentShapes = composerImpl.k(z3_2.a) as y3_2
                val cornerRadius = shapeSpec.a
                // Small and medium shapes are both built from shapeSpec.a, while the large shape
                // is kept from the current shapes read through z3_2.a.
                val smallShape = t0.g_2.a(cornerRadius)
                val mediumShape = t0.g_2.a(cornerRadius)
                val largeShape = currentShapes.c
                val shapes = y3_2(smallShape, mediumShape, largeShape)
                val content = state as a2.i_2
                // Content is wrapped with a5_2(content, 3) and passed through a2.q_2.c with a
                // fixed integer before it reaches z0_2.g together with the merged typography and
                // shapes.
                z0_2.g(emitter, typography, shapes, a2.q_2.c(-1175408073, a5_2(content, 3), composer), composer, 3072, 0)
                return unit
            }
            1 -> {
                val composer = p1 as s1.n
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as s1.r_2
                    if (composerImpl.B()) {
                        composerImpl.S()
                        return unit
                    }
                }
                var modifier: h2.q_2 = baseModifier
                val ordinal = (target as m).ordinal
                // Ordinal 0 extends the modifier and ordinal 1 keeps baseModifier unchanged; any
                // other ordinal throws NoWhenBranchMatchedException before anything is emitted.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                } else {
                    // argument and extra are cast only in this branch, so for ordinal 1 they may
                    // hold any value.
                    modifier = l2.g_2.a(l0.d_2.x(modifier, (argument as x_2).a), extra as v0_2)
                }
                val content = state as a2.i_2
                val measurePolicy = w_2.a(l0.j_2.c, h2.d_2.m, composer, 0)
                // This case takes the hash from z_2.t(composer), while case 2 uses
                // composerImpl.T.hashCode().
                val compositeKeyHash = z_2.t(composer)
                val composerImpl = composer as s1.r_2
                val localMap: n1_2 = composerImpl.m()
                val materializedModifier = fw.a_2.Y(modifier, composer)
                val nodeFactory = h3.g_2.b
                composerImpl.d0()
                // The S flag is read again below, and there it forces the hash write even when M()
                // already returns the same hash.
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.n0()
                }
                // The measure policy, local map and modifier are each set with z_2.G and a
                // different h3.g_2 member, with the hash write placed between the map and the
                // modifier.
                z_2.G(measurePolicy, h3.g_2.f, composer)
                z_2.G(localMap, h3.g_2.e, composer)
                val setCompositeKeyHash = h3.g_2.g
                // The hash is written when S is set or when M() returns a value other than
                // compositeKeyHash; otherwise the write is skipped.
                if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
                    f0.z_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                z_2.G(materializedModifier, h3.g_2.d, composer)
                // Content runs only after all the node values above are set, and q(true) must
                // follow it to close what d0() began.
                content.invoke(composer, 0)
                composerImpl.q(true)
                return unit
            }
            2 -> {
                val composer = p1 as s1.n
                val changed = (p2 as Number).toInt()
                // shouldCompose is false only when the low two bits equal 2. forceFlag is bit 0.
                // For example, changed = 6 (binary 110) gives low bits 2, so shouldCompose is
                // false and forceFlag is 0; changed = 7 gives low bits 3, so shouldCompose is true
                // and forceFlag is 1.
                val shouldCompose = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as s1.r_2
                // The whole layout runs only when P returns true; otherwise the else branch calls
                // S() and returns unit.
                if (composerImpl.P(forceFlag, shouldCompose)) {
                    val taggedModifier = f3.a0_2.l(baseModifier, "Container")
                    val valueOwnerClass = s1.z0_2::class.java
                    val valueHolder = target as s1.z0_2
                    // valueReference refers to the getter "value" on target, typed as s1.z0_2; it
                    // is handed to w1_2 together with layoutState and placement, so the modifier
                    // holds the reference rather than a value read now.
                    val valueReference = w0_2(0, 0, valueOwnerClass, valueHolder, "value", "getValue()Ljava/lang/Object;")
                    val placement = b1_2.d(argument as fa_2)
                    val layoutState = extra as m1_2
                    val sheetDimension = s6_2.a
                    val containerModifier = l2.g_2.e(taggedModifier, w1_2(valueReference, layoutState, placement, 27))
                    val content = state as a2.i_2
                    // The measure policy is built from h2.d_2.a and true; the node steps that
                    // follow mirror case 1.
                    val measurePolicy: f3.v0_2 = l0.p_2.d(h2.d_2.a, true)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap: n1_2 = composerImpl.m()
                    val materializedModifier = fw.a_2.Y(containerModifier, composerImpl)
                    val nodeFactory = h3.g_2.b
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    z_2.G(measurePolicy, h3.g_2.f, composerImpl)
                    z_2.G(localMap, h3.g_2.e, composerImpl)
                    val setCompositeKeyHash = h3.g_2.g
                    if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
                        f0.z_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    z_2.G(materializedModifier, h3.g_2.d, composerImpl)
                    // Unlike case 1, content is run by d0_2.A with true, and no separate q(true)
                    // follows.
                    d0_2.A(0, content, composerImpl, true)
                } else {
                    composerImpl.S()
                }
                return unit
            }
            3 -> {
                val loader = target as ClassLoader
                val typeTable = argument as h2_2
                // Only the nullness of resolver is used below; its value is never called.
                val resolver = extra as dw.a_2?
                val reference = state as f0_2
                val index = (p1 as Number).toInt()
                val typeArgument = p2 as c1_2
                // A type-parameter resolver exists only when resolver is non-null, and index is
                // read only through it, so with a null resolver the index has no effect.
                val typeParameterResolver: nw.f_2? = if (resolver == null) {
                    null
                } else {
                    nw.f_2(cy.d_2(reference, 6), index, 0)
                }
                val projection: kw.z_2
                // The c1_2.c argument maps straight to kw.z_2.c without reading its variance or
                // type.
                if (typeArgument == c1_2.c) {
                    projection = kw.z_2.c
                } else {
                    val variance: e1_2? = typeArgument.a
                    val kind: kw.a0_2? = if (variance != null) {
                        // Variance ordinals 0, 1 and 2 map to INVARIANT, IN and OUT; for example,
                        // ordinal 2 yields OUT. A null variance gives a null kind, and any larger
                        // ordinal throws.
                        when (variance.ordinal) {
                            0 -> kw.a0_2.INVARIANT
                            1 -> kw.a0_2.IN
                            2 -> kw.a0_2.OUT
                            else -> throw NoWhenBranchMatchedException()
                        }
                    } else {
                        null
                    }
                    val type: cx.z0_2? = typeArgument.b
                    // A null type gives a null resolvedType, so the projection may carry a null
                    // kind, a null type or both.
                    val resolvedType: az.s_2? = if (type != null) a.a_2.e0(type, loader, typeTable, typeParameterResolver) else null
                    projection = kw.z_2(kind, resolvedType)
                }
                return projection
            }
            4 -> {
                val composer = p1 as s1.n
                val changed = (p2 as Number).toInt()
                // uiState is cast before the skip test, so a wrong argument type throws even on a
                // call that would otherwise return early.
                val uiState = argument as tr.j_2
                if ((changed and 3) == 2) {
                    val composerImpl = composer as s1.r_2
                    if (composerImpl.B()) {
                        composerImpl.S()
                        return unit
                    }
                }
                // The pieces are called in a fixed order: u_2.l on target, tr.p_2.e, tr.p_2.a,
                // l0.d_2.e with baseModifier passed through b_2.d with 40, tr.p_2.b, and finally
                // u_2.e.
                u_2.l(target as ct.q_2, false, null, composer, 48, 4)
                tr.p_2.e(uiState, composer, 0)
                tr.p_2.a(uiState, composer, 0)
                l0.d_2.e(androidx.compose.foundation.layout.b_2.d(baseModifier, 40), composer)
                // extra and state are cast to dw.a_2 only here, after the earlier pieces have
                // already run.
                tr.p_2.b(uiState, extra as dw.a_2, state as dw.a_2, composer, 0)
                u_2.e(0.0f, composer, 0, 1)
                return unit
            }
            else -> {
                val composer = p1 as s1.n
                val changed = (p2 as Number).toInt()
                val viewModel = target as yp.z_2
                if ((changed and 3) == 2) {
                    val composerImpl = composer as s1.r_2
                    if (composerImpl.B()) {
                        composerImpl.S()
                        return unit
                    }
                }
                // Both state holders are read through .value after the skip test, so a skipped
                // call reads neither.
                val linkState = (extra as w2_2).value as t1_2
                val observedState = (state as w2_2).value as jq.i_2
                val viewModelDependency: ks.a_2 = viewModel.d
                val composerImpl = composer as s1.r_2
                // Each Z/q(false) pair brackets one cached callback. The value stored in M() is
                // reused unless i(viewModel) returns true or the stored value is the sentinel
                // s1.m.a; in either of those cases a new reference is built and stored with k0.
                composerImpl.Z(683975960)
                val dismissChanged = composerImpl.i(viewModel)
                var dismissVerification = composerImpl.M()
                val empty = s1.m.a
                // The sentinel test uses ===, so only the exact sentinel object triggers a
                // rebuild.
                if (dismissChanged || dismissVerification === empty) {
                    val dismissReference = rq.g_2(0, viewModel, yp.z_2::class.java, "onDismissVerificationClicked",
                        "onDismissVerificationClicked()V", 0, 24)
                    composerImpl.k0(dismissReference)
                    dismissVerification = dismissReference
                }
                val onDismissVerificationClicked = dismissVerification as kw.g_2
                composerImpl.q(false)
                composerImpl.Z(683978146)
                val goBackChanged = composerImpl.i(viewModel)
                var goBack = composerImpl.M()
                if (goBackChanged || goBack === empty) {
                    // goBack and backPressed both name goBack()V, but they are built with
                    // different final ints, 25 and 27, and cached under different Z keys, so they
                    // stay separate objects.
                    goBack = rq.g_2(0, viewModel, yp.z_2::class.java, "goBack", "goBack()V", 0, 25)
                    composerImpl.k0(goBack)
                }
                val onGoBack = goBack as kw.g_2
                composerImpl.q(false)
                composerImpl.Z(683979492)
                val navigateChanged = composerImpl.i(viewModel)
                var navigate = composerImpl.M()
                if (navigateChanged || navigate === empty) {
                    navigate = ab.g_2(2, viewModel, yp.z_2::class.java, "navigate",
                        "navigate(Lcom/stripe/android/link/LinkScreen;ZZ)V", 0, 4)
                    composerImpl.k0(navigate)
                }
                val onNavigate = navigate as Function2<*, *, *>
                composerImpl.q(false)
                composerImpl.Z(683980872)
                val dismissSheetChanged = composerImpl.i(viewModel)
                var dismissSheet = composerImpl.M()
                if (dismissSheetChanged || dismissSheet === empty) {
                    dismissSheet = rq.g_2(0, viewModel, yp.z_2::class.java, "dismissSheet", "dismissSheet()V", 0, 26)
                    composerImpl.k0(dismissSheet)
                }
                val onDismissSheet = dismissSheet as kw.g_2
                composerImpl.q(false)
                composerImpl.Z(683982707)
                val webResultChanged = composerImpl.i(viewModel)
                var handleWebActivityResult = composerImpl.M()
                if (webResultChanged || handleWebActivityResult === empty) {
                    // rq.g_2 builds the no-argument references, which are later cast to dw.a_2,
                    // and ss.n builds the one-argument references, which are later cast to
                    // Function1.
                    handleWebActivityResult = ss.n(1, viewModel, yp.z_2::class.java, "handleWebActivityResult",
                        "handleWebActivityResult(Lcom/stripe/android/link/LinkActivityResult;)V", 0, 23)
                    composerImpl.k0(handleWebActivityResult)
                }
                val onWebActivityResult = handleWebActivityResult as kw.g_2
                composerImpl.q(false)
                composerImpl.Z(683987532)
                val viewActionChanged = composerImpl.i(viewModel)
                var handleViewAction = composerImpl.M()
                if (viewActionChanged || handleViewAction === empty) {
                    handleViewAction = ss.n(1, viewModel, yp.z_2::class.java, "handleViewAction",
                        "handleViewAction(Lcom/stripe/android/link/LinkAction;)V", 0, 24)
                    composerImpl.k0(handleViewAction)
                }
                val onViewAction = handleViewAction as kw.g_2
                composerImpl.q(false)
                composerImpl.Z(683989221)
                val moveToWebChanged = composerImpl.i(viewModel)
                var moveToWeb = composerImpl.M()
                if (moveToWebChanged || moveToWeb === empty) {
                    moveToWeb = ss.n(1, viewModel, yp.z_2::class.java, "moveToWeb", "moveToWeb(Ljava/lang/Throwable;)V", 0, 25)
                    composerImpl.k0(moveToWeb)
                }
                val onMoveToWeb = moveToWeb as kw.g_2
                composerImpl.q(false)
                composerImpl.Z(683990594)
                val backPressedChanged = composerImpl.i(viewModel)
                var backPressed = composerImpl.M()
                if (backPressedChanged || backPressed === empty) {
                    backPressed = rq.g_2(0, viewModel, yp.z_2::class.java, "goBack", "goBack()V", 0, 27)
                    composerImpl.k0(backPressed)
                }
                val onBackPressed = backPressed as kw.g_2
                composerImpl.q(false)
                composerImpl.Z(683992039)
                val changeEmailChanged = composerImpl.i(viewModel)
                var changeEmail = composerImpl.M()
                if (changeEmailChanged || changeEmail === empty) {
                    changeEmail = rq.g_2(0, viewModel, yp.z_2::class.java, "changeEmail", "changeEmail()V", 0, 28)
                    composerImpl.k0(changeEmail)
                }
                val onChangeEmail = changeEmail as kw.g_2
                composerImpl.q(false)
                composerImpl.Z(683994125)
                val navEntryChanged = composerImpl.i(viewModel)
                var navEntry = composerImpl.M()
                if (navEntryChanged || navEntry === empty) {
                    navEntry = ss.n(1, viewModel, yp.z_2::class.java, "onNavEntryChanged",
                        "onNavEntryChanged(Lcom/stripe/android/uicore/navigation/NavBackStackEntryUpdate;)V", 0,
                        22)
                    composerImpl.k0(navEntry)
                }
                val onNavEntryChanged = navEntry as kw.g_2
                composerImpl.q(false)
                // viewModel.s and viewModel.d are read on each pass and are not cached like the
                // callbacks.
                val viewModelFlow: jz.c1_2 = viewModel.s
                val screenHost = argument as hu.l_2
                val navEntryCallback = onNavEntryChanged as Function1<*, *>
                val dismissVerificationCallback = onDismissVerificationClicked as dw.a_2
                val goBackCallback = onGoBack as dw.a_2
                val dismissSheetCallback = onDismissSheet as dw.a_2
                val webActivityResultCallback = onWebActivityResult as Function1<*, *>
                composerImpl.Z(683984806)
                val actionChanged = composerImpl.i(viewModel)
                var viewModelAction = composerImpl.M()
                if (actionChanged || viewModelAction === empty) {
                    // This callback is cached under its own key like the others, although it comes
                    // from tr.f_2(viewModel, 19) rather than a method reference.
                    viewModelAction = tr.f_2(viewModel, 19)
                    composerImpl.k0(viewModelAction)
                }
                val viewModelCallback = viewModelAction as dw.a_2
                composerImpl.q(false)
                // p1_2.b receives screenHost, the two state values, viewModel.d and viewModel.s,
                // then the eleven callbacks in a fixed order, and finally composerImpl and 520.
                p1_2.b(screenHost, linkState, observedState, viewModelDependency, viewModelFlow, navEntryCallback, dismissVerificationCallback, goBackCallback,
                    onNavigate, dismissSheetCallback, webActivityResultCallback, viewModelCallback,
                    onViewAction as Function1<*, *>, onMoveToWeb as Function1<*, *>, onBackPressed as dw.a_2, onChangeEmail as dw.a_2, composerImpl, 520)
                return unit
            }
        }
    }
}
