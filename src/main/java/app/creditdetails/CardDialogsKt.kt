/*
 * Builds three Compose UI pieces (a credit-details layout, a labeled button with optional dismiss
 * handling and a labeled section), a conditional action element, Kotlin type-system helpers, and
 * mappers from Stripe exceptions to messages and lookup results. Each composable opens with
 * impl.b0 and a fixed key, folds per-argument comparisons into a `dirty` bit set, and skips its
 * body when the flag test and impl.B() both pass. Otherwise it emits its layout, and it always
 * ends by storing a lambda with its original arguments on the scope from impl.s(). The type
 * helpers walk a type's constructor, arguments and parameter upper bounds recursively, and an
 * optional excluded-parameter set stops the descent. The error helpers check exception class first
 * and API error code second.
 */
package app.creditdetails

import android.app.ActivityOptions
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.l1_2
import app.compose.m2_2
import app.callbacks.n0_2
import com.mobile.potbelly.R
import com.mobile.potbelly.compose.dialogs.permission.PermissionDialogContentFunction
import com.mobile.potbelly.compose.home.HomeScreenLambda
import com.stripe.android.core.exception.APIConnectionException
import com.stripe.android.core.exception.APIException
import com.stripe.android.core.exception.LocalStripeException
import com.stripe.android.core.exception.StripeException
import com.stripe.attestation.AttestationError
import app.ui2.c1_2
import app.ui2.x0_2
import app.ui2.y0_2
import app.ui.screens.e1_2
import app.ui.screens.s2_2
import kotlin.NoWhenBranchMatchedException
import nv.a0_2
import o2.c0_2
import py.h0_2
import py.o0_2
import py.s0_2
import py.z0_2
import s3.t0_2
import tw.w0_2
import app.pipeline.b1_2
import yt.c4_2
import yt.v0_2
import zp.g0_2
import zp.i0_2
import zp.j0_2
import zp.k0_2
import zp.l0_2

/**
 * Lays out a row holding a weighted column (header, then the c4_2.c content) followed by the
 * z00.b_2.j list under the "credit_details" route. `changed` packs three bits per argument in
 * argument order: visible uses 0xE, controller 0x70, hiddenIdentifiers 0x380, callbacks 0x1C00 and
 * modifier 0xE000. Bit 0 sits outside these slots.
 */
fun showCreditDetails(
    visible: Boolean,
    controller: v0_2,
    hiddenIdentifiers: Set<Any?>,
    callbacks: e1_2?,
    modifier: h2.q_2,
    composer: s1.n,
    changed: Int
) {
    val impl = composer as s1.r_2
    val c = controller.c
    impl.b0(-1613716093)
    // Compose change flags: bits of `changed` that are still unknown are computed here
    var dirty = if ((changed and 6) == 0) (if (impl.h(visible)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.i(controller)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.i(hiddenIdentifiers)) 256 else 128)
    }
    if ((changed and 0xC00) == 0) {
        // Bit 0x1000 of `changed` chooses whether callbacks is compared with impl.i or impl.g.
        // Either way, a match sets 2048 and a mismatch sets 1024.
        dirty = dirty or (if (if ((changed and 0x1000) == 0) impl.g(callbacks) else impl.i(callbacks)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.g(modifier)) 16384 else 8192)
    }
    // 9362 is 2+16+128+1024+8192, the low bit of each of the five slots, with bit 0 clear. The
    // body is skipped only when the masked flags equal exactly that and impl.B() returns true.
    if ((dirty and 9363) == 9362 && impl.B()) {
        impl.S()
    } else {
        // The options carry the enter_from_bottom and exit_to_bottom animations. They are built
        // from the Context read from the composition on each run of the body.
        val activityOptions = ActivityOptions.makeCustomAnimation(
            impl.k(AndroidCompositionLocals_androidKt.b) as Context,
            R.anim.enter_from_bottom,
            R.anim.exit_to_bottom
        )
        val animation = androidx.core.app.d_2(activityOptions, 0)
        impl.Z(785226307)
        val savedState = controller.b
        if (savedState != null) {
            // value is read but not used
            val hasScanned = (savedState.b as l1_2).a("KEY_HAS_AUTOMATICALLY_LAUNCHED_CARD_SCAN") as Boolean?
        }
        impl.q(false)
        val row = l0.w_2.a(l0.j_2.c, h2.d_2.m, impl, 0)
        val CurrentCompositeKeyHash = impl.T.hashCode()
        val CurrentCompositionLocalContext = impl.m()
        val paddingModifier = fw.a_2.Y(modifier, impl)
        val constructorLambda = h3.g_2.b
        impl.d0()
        if (impl.S) impl.l(constructorLambda) else impl.n0()
        s1.z_2.G(row, h3.g_2.f, impl)
        s1.z_2.G(CurrentCompositionLocalContext, h3.g_2.e, impl)
        val CompositeKeyHashCopy = h3.g_2.g
        // The key hash is written when impl.S is true or when the stored value from impl.M()
        // differs. This avoids rewriting an unchanged hash.
        if (impl.S || impl.M() != CurrentCompositeKeyHash) {
            f0.z_2.w(CurrentCompositeKeyHash, impl, CurrentCompositeKeyHash, CompositeKeyHashCopy)
        }
        s1.z_2.G(paddingModifier, h3.g_2.d, impl)
        val column = l0.j_2.g
        val alignment = h2.d_2.l
        val baseModifier = h2.n.b
        val weightModifier = androidx.compose.foundation.layout.b_2.c(baseModifier, 1f)
        val arrangement = l0.t1_2.a(column, alignment, impl, 54)
        val CurrentCompositeKeyHash2 = impl.T.hashCode()
        val CurrentCompositionLocalContext2 = impl.m()
        val paddingModifier2 = fw.a_2.Y(weightModifier, impl)
        impl.d0()
        if (impl.S) impl.l(constructorLambda) else impl.n0()
        s1.z_2.G(arrangement, h3.g_2.f, impl)
        s1.z_2.G(CurrentCompositionLocalContext2, h3.g_2.e, impl)
        if (impl.S || impl.M() != CurrentCompositeKeyHash2) {
            f0.z_2.w(CurrentCompositeKeyHash2, impl, CurrentCompositeKeyHash2, CompositeKeyHashCopy)
        }
        s1.z_2.G(paddingModifier2, h3.g_2.d, impl)
        val headerText = k5.e_2.T(impl, R.string.payment_details)
        impl.Z(-725989864)
        // Remember pattern: the stored slot value is compared with the sentinel s1.m.a. Only on a
        // match is b1_2(9) created and stored with k0, so later runs reuse the same instance. The
        // Z/q(false) pair around it keeps this slot in its own group.
        var interactionRegistry = impl.M()
        val interactionRegistryCopy = s1.m.a
        if (interactionRegistry == interactionRegistryCopy) {
            interactionRegistry = b1_2(9)
            impl.k0(interactionRegistry)
        }
        impl.q(false)
        p8.u_2.b(headerText, p3.q_2.c(baseModifier, true, interactionRegistry as Function1<Any?, Any?>), false, impl, 0, 4)
        val visibleFlags = dirty and 0xE
        // c4_2.c takes controller as its third argument, so controller's slot bits move from 0x30
        // to 0x180 with shl 3 and the 896 (0x380) mask. For example, a controller flag of 32
        // becomes 256, while visible keeps its 0xE bits.
        c4_2.c(visible, animation, controller, impl, ((dirty shl 3) and 896) or visibleFlags)
        impl.q(true)
        val spacer = l0.d_2.B(baseModifier, 0f, 8, 0f, 0f, 13)
        val currentRoute = gu.d1_2.a("credit_details")
        val menuCategoryCounts = jw.k_2.R(c)
        val menuCategoryOrder = jw.k_2.R(c.c)
        val modifiersFilter = io.sentry.internal.debugmeta.c_2(null, menuCategoryOrder)
        // hiddenIdentifiers and callbacks sit in the same positions (slots 2 and 3) as in this
        // function, so their caller bits pass through unchanged. The argument built here in slot 1
        // and the spacer in slot 4 get the fixed constants 0x40 and 0x6000 instead.
        z00.b_2.j(
            visible,
            s2_2(currentRoute, menuCategoryCounts, modifiersFilter),
            hiddenIdentifiers,
            callbacks,
            spacer,
            impl,
            visibleFlags or 0x6040 or (dirty and 0x380) or (dirty and 0x1C00),
            0
        )
        impl.q(true)
    }
    val scope = impl.s()
    if (scope != null) {
        // The captured value is the original `changed`, not `dirty`, so a rerun through this
        // lambda repeats the flag computation from scratch.
        scope.d = HomeScreenLambda(visible, controller, hiddenIdentifiers, callbacks, modifier, changed, 15)
    }
}

/**
 * Adds a child element only when isEnabled is true and visible is false; otherwise it emits
 * nothing. Slot 0 is not computed here, so its bits come only from `changed`. visible, isEnabled
 * and action fill slots 1 to 3 and are always compared.
 */
fun launchEffectIfNeeded(
    visible: Boolean,
    isEnabled: Boolean,
    action: dw.a_2,
    composer: s1.n,
    changed: Int
) {
    val impl = composer as s1.r_2
    impl.b0(1915019481)
    val dirty = changed or
            (if (impl.h(visible)) 32 else 16) or
            (if (impl.h(isEnabled)) 256 else 128) or
            (if (impl.i(action)) 2048 else 1024)
    // 1170 is 2+16+128+1024. Together with bit 0 clear, it means the low bit of every slot is set
    // before impl.B() is consulted.
    if ((dirty and 1171) == 1170 && impl.B()) {
        impl.S()
    } else if (isEnabled && !visible) {
        val modifier = l0.t_2.a.b(h2.n.b)
        impl.Z(1892188020)
        // A slot-3 value of exactly 2048 means impl.i reported a mismatch for action. In that case
        // the cached m2_2 is rebuilt so it wraps the current action; with 1024 the stored instance
        // is reused.
        val changeAction = (dirty and 7168) == 2048
        var cached = impl.M()
        val interactionRegistryCopy = s1.m.a
        if (changeAction || cached == interactionRegistryCopy) {
            cached = m2_2(action, null, 2)
            impl.k0(cached)
        }
        impl.q(false)
        val actionModifier = n0_2.c(modifier, a0_2.a, cached as Function2<Any?, Any?, Any?>)
        l0.p_2.a(actionModifier, impl, 0)
    }
    val scope = impl.s()
    if (scope != null) {
        scope.d = rq.e_2(visible, isEnabled, action, changed, 1)
    }
}

/**
 * Renders a labeled element through xo.e_2 under a chosen alpha. Bits 8, 0x10, 0x20, 0x40 and 0x80
 * of `defaults` mark modifier, isEnabled, isOpen, isDismissable and onDismiss as omitted. An
 * omitted argument gets both bits of its slot (for example 0xC00) and a fallback value in the
 * body.
 */
fun showPermissionButton(
    label: String,
    visible: Boolean,
    onButtonClick: dw.a_2,
    modifier: h2.q_2,
    isEnabled: Boolean,
    isOpen: Boolean,
    isDismissable: Boolean,
    onDismiss: dw.a_2,
    composer: s1.n,
    changed: Int,
    defaults: Int
) {
    val impl = composer as s1.r_2
    impl.b0(1984530772)
    // `defaults` marks parameters that fall back to their default values
    var dirty = if ((changed and 6) == 0) (if (impl.g(label)) 4 else 2) or changed else changed
    // onButtonClick, and later isOpen and onDismiss when not omitted, are compared without
    // consulting `changed`. Their slot bits are therefore always recomputed here.
    dirty = (if ((changed and 0x30) == 0) dirty or (if (impl.h(visible)) 32 else 16) else dirty) or
            (if (impl.i(onButtonClick)) 256 else 128)
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xC00
    } else if ((changed and 0xC00) == 0) {
        dirty = dirty or (if (impl.g(modifier)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.h(isEnabled)) 16384 else 8192)
    }
    dirty = if ((defaults and 0x20) != 0) {
        dirty or 0x30000
    } else {
        dirty or (if (impl.h(isOpen)) 131072 else 65536)
    }
    if ((defaults and 0x40) != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (impl.h(isDismissable)) 1048576 else 524288)
    }
    dirty = if ((defaults and 0x80) != 0) {
        dirty or 0xC00000
    } else {
        dirty or (if (impl.i(onDismiss)) 8388608 else 4194304)
    }
    var mod3 = modifier
    var enabled = isEnabled
    var open = isOpen
    var dismissable = isDismissable
    val dismiss: dw.a_2
    // 4793490 is the sum of the low bit of all eight slots (2 through 4194304). Bit 0 is excluded
    // by the 4793491 mask.
    if ((dirty and 4793491) == 4793490 && impl.B()) {
        impl.S()
        dismiss = onDismiss
    } else {
        // Fallbacks apply only on the non-skipped path. Omitted booleans become false, the
        // modifier becomes h2.n.b, and the dismiss action becomes a remembered ee.c_2(12), created
        // once per composition slot.
        if ((defaults and 8) != 0) {
            mod3 = h2.n.b
        }
        if ((defaults and 0x10) != 0) {
            enabled = false
        }
        if ((defaults and 0x20) != 0) {
            open = false
        }
        if ((defaults and 0x40) != 0) {
            dismissable = false
        }
        if ((defaults and 0x80) != 0) {
            impl.Z(-987741108)
            var cached = impl.M()
            val interactionRegistryCopy = s1.m.a
            if (cached == interactionRegistryCopy) {
                cached = ee.c_2(12)
                impl.k0(cached)
            }
            dismiss = cached as dw.a_2
            impl.q(false)
        } else {
            dismiss = onDismiss
        }
        val context = impl.k(AndroidCompositionLocals_androidKt.b) as Context
        val contentColor = c0_2.c(du.s_2.c(du.p_2.e, context))
        val secondaryColor = c0_2.c(du.s_2.h(du.p_2.e, context))
        val theme = du.p_2.e
        val border = f0.p_2.a(theme.c.b, c0_2.c(du.s_2.e(theme, context)))
        val shape = t0.g_2.a(du.p_2.e.c.a)
        val textStyle = du.s_2.g(du.p_2.e, impl)
        val contentAlpha = g1.a1_2.a
        val alpha: Float
        // visible decides the alpha. When true, the result is 1 if c0_2.s(onSurface) lies on the
        // side of 0.5 matching the theme, and 0.87 otherwise. For example, a dark theme with a
        // value of 0.9 gives 1, while 0.3 gives 0.87. When false, the alpha is always 0.38.
        if (visible) {
            impl.Z(-987715090)
            val onSurface = (impl.k(c1_2.a) as o2.t_2).a
            val isDarkTheme = (impl.k(y0_2.a) as x0_2).i()
            alpha = if (if (isDarkTheme) c0_2.s(onSurface) > 0.5f else c0_2.s(onSurface) < 0.5f) 1f else 0.87f
            impl.q(false)
        } else {
            impl.Z(-987714350)
            val onSurface2 = (impl.k(c1_2.a) as o2.t_2).a
            // luminance is computed but not used for the disabled alpha
            if ((impl.k(y0_2.a) as x0_2).i()) c0_2.s(onSurface2) else c0_2.s(onSurface2)
            impl.q(false)
            alpha = 0.38f
        }
        // The chosen alpha is provided through contentAlpha.a around the lambda built by xo.e_2,
        // which receives the resolved modifier, enabled, open, dismissable and dismiss values.
        s1.z_2.a(
            contentAlpha.a(alpha),
            a2.q_2.c(
                823672340,
                xo.e_2(mod3, onButtonClick, visible, shape, border, contentColor, enabled, dismiss, label, secondaryColor, textStyle, open, dismissable),
                impl
            ),
            impl,
            56
        )
    }
    val scope = impl.s()
    if (scope != null) {
        // The resolved fallback values are captured here, together with the original `changed` and
        // `defaults`.
        scope.d = PermissionDialogContentFunction(label, visible, onButtonClick, mod3, enabled, open, dismissable, dismiss, changed, defaults)
    }
}

/**
 * All six arguments are compared on every call, using slots 0 to 5. The body is skipped when the
 * masked flags equal 74898, the sum of each slot's low bit.
 */
fun showLabeledSection(
    label: String,
    width: Long,
    textStyle: t0_2,
    isPrimary: Boolean,
    isSecondary: Boolean,
    isTertiary: Boolean,
    composer: s1.n,
    changed: Int
) {
    val impl = composer as s1.r_2
    impl.b0(81045877)
    val condition = changed or
            (if (impl.g(label)) 4 else 2) or
            (if (impl.f(width)) 32 else 16) or
            (if (impl.g(textStyle)) 256 else 128) or
            (if (impl.h(isPrimary)) 2048 else 1024) or
            (if (impl.h(isSecondary)) 16384 else 8192) or
            (if (impl.h(isTertiary)) 131072 else 65536)
    if ((condition and 74899) == 74898 && impl.B()) {
        impl.S()
    } else {
        val context = impl.k(AndroidCompositionLocals_androidKt.b) as Context
        val contrast = du.s_2.h(du.p_2.e, context)
        val container = c0_2.c(contrast)
        val alignment = h2.d_2.d
        // The color from du.s_2.h under du.p_2.e and the current Context is passed to xo.f_2 along
        // with the arguments. The resulting content is placed by l0.d_2.a with alignment h2.d_2.d.
        val bodyContent = a2.q_2.c(1456958795, xo.f_2(label, width, textStyle, isSecondary, isTertiary, container, isPrimary), impl)
        l0.d_2.a(null, alignment, bodyContent, impl, 3120, 5)
    }
    val scope = impl.s()
    if (scope != null) {
        scope.d = xo.c_2(label, width, textStyle, isPrimary, isSecondary, isTertiary, changed)
    }
}

fun py.w_2.asTypeProjection(): h0_2 = h0_2(this)

/**
 * Uppercases only a leading 'a' to 'z', since '{' is the character after 'z'. For example, "card"
 * becomes "Card", while "Card", "1card" and "" come back unchanged.
 */
fun String.capitalizeAsciiFirstChar(): String {
    if (length == 0) {
        return this
    }
    val first = this[0]
    // only lowercase ASCII letters are changed
    if ('a' <= first && first < '{') {
        return StringBuilder(length).append(Character.toUpperCase(first)).append(this, 1, length).toString()
    }
    return this
}

/**
 * Returns true when the type's own constructor matches, or when any type argument recursively
 * contains it. An argument is skipped when argument.c() is true, or when the parameter at the same
 * index, found through ov.s_2.N0, is in excludedParameters. A null excludedParameters excludes
 * nothing.
 */
fun containsTypeConstructor(type: py.w_2, constructor: o0_2, excludedParameters: Set<*>?): Boolean {
    if (type.x() == constructor) {
        return true
    }
    val classifier = type.x().g() as? tw.i_2
    val parameters = classifier?.o()
    return ov.s_2.H1(type.t()).any { indexed ->
        val index = indexed.a
        val argument = indexed.b as s0_2
        val parameter = if (parameters != null) ov.s_2.N0(index, parameters) as w0_2? else null
        if (parameter != null && excludedParameters != null && excludedParameters.contains(parameter) || argument.c()) {
            false
        } else {
            containsTypeConstructor(argument.b(), constructor, excludedParameters)
        }
    }
}

/**
 * The variance is dropped to INVARIANT when it equals the parameter's j(). For example, OUT
 * against an OUT parameter becomes INVARIANT, while OUT against an IN parameter stays OUT. A null
 * parameter always keeps the given variance.
 */
fun createProjection(type: py.w_2, variance: py.c1_2, typeParameter: w0_2?): h0_2 =
    h0_2(type, if (typeParameter?.j() == variance) py.c1_2.INVARIANT else variance)

/**
 * The LinkedHashSet keeps first-seen order and holds each descriptor once.
 */
fun collectTypeParameters(type: py.c0_2, excludedParameters: Set<*>?): LinkedHashSet<Any?> {
    val result = LinkedHashSet<Any?>()
    collectTypeParametersInto(type, type, result, excludedParameters)
    return result
}

/**
 * A type-parameter descriptor is added and the walk stops, unless its constructor is the root's;
 * in that case its upper bounds are walked instead. For other types, each argument is followed,
 * except those that are excluded, those where c() is true, those already in result, and those with
 * the root's constructor. The last two checks keep the walk from re-entering the root or a
 * collected parameter.
 */
fun collectTypeParametersInto(type: py.w_2, root: py.c0_2, result: LinkedHashSet<Any?>, excludedParameters: Set<*>?) {
    val descriptor = type.x().g()
    if (descriptor is w0_2) {
        if (type.x() != root.x()) {
            result.add(descriptor)
            return
        }
        for (bound in descriptor.upperBounds as List<py.w_2>) {
            collectTypeParametersInto(bound, root, result, excludedParameters)
        }
    } else {
        val classifier = type.x().g() as? tw.i_2
        val parameters = classifier?.o()
        val iterator = type.t().iterator()
        var index = 0
        while (iterator.hasNext()) {
            val argument = iterator.next() as s0_2
            val parameter = if (parameters != null) ov.s_2.N0(index, parameters) as w0_2? else null
            if ((parameter == null || excludedParameters == null || !excludedParameters.contains(parameter)) &&
                !argument.c() &&
                !ov.s_2.D0(result, argument.b().x().g()) &&
                argument.b().x() != root.x()
            ) {
                collectTypeParametersInto(argument.b(), root, result, excludedParameters)
            }
            index++
        }
    }
}

fun py.w_2.builtIns(): qw.h_2 = x().d()

fun defaultInstance(): Defaults = Defaults.DEFAULT

/**
 * Picks the first bound whose classifier is a tw.e_2 and whose b() is neither INTERFACE nor
 * ANNOTATION_CLASS. For bounds [an interface, a class], the class bound is returned even though it
 * is listed second. When no bound qualifies, ov.s_2.K0 of the bounds is returned.
 */
fun w0_2.representativeUpperBound(): py.w_2 {
    // result is not used
    upperBounds.isEmpty()
    val classBound = upperBounds.firstOrNull { bound ->
        val descriptor = (bound as py.w_2).x().g() as? tw.e_2
        descriptor != null && descriptor.b() != tw.f_2.INTERFACE && descriptor.b() != tw.f_2.ANNOTATION_CLASS
    } as py.w_2?
    if (classBound == null) {
        return ov.s_2.K0(upperBounds) as py.w_2
    }
    return classBound
}

/**
 * Returns true when some bound contains typeParameter.n().x(), and either no constructor is given
 * or that bound's constructor equals it. An empty bound list gives false.
 */
fun hasRecursiveUpperBound(typeParameter: w0_2, constructor: o0_2?, excludedParameters: Set<*>?): Boolean {
    val upperBounds = typeParameter.upperBounds
    if (!upperBounds.isEmpty()) {
        for (bound in upperBounds as List<py.w_2>) {
            if (containsTypeConstructor(bound, typeParameter.n().x(), excludedParameters) &&
                (constructor == null || bound.x() == constructor)
            ) {
                return true
            }
        }
    }
    return false
}

fun isFailedToAttestRequest(error: Throwable): Boolean {
    if (error is APIException) {
        // A null error object on the exception fails the comparison, so the result is false.
        if (error.a?.c == "link_failed_to_attest_request") {
            return true
        }
    }
    return false
}

fun isFlaggedSpecialType(type: py.c0_2): Boolean = type is ry.i_2 && type.d.b

/**
 * '[' is the character after 'Z', so only 'A' to 'Z' count. An index outside the string throws
 * from String.get.
 */
fun isUpperCaseAsciiAt(index: Int, text: String): Boolean {
    val ch = text[index]
    return 'A' <= ch && ch < '['
}

fun py.w_2.makeNullable(): py.b1_2 = z0_2.g(this, true)

/**
 * When both annotation sets are empty, the same type instance is returned without rebuilding.
 */
fun replaceAnnotations(type: py.w_2, annotations: uw.h_2): py.w_2 {
    if (type.annotations.isEmpty() && annotations.isEmpty()) {
        return type
    }
    return type.R().j0(qb.g_2.Y(type.w(), annotations))
}

/**
 * Replaces each constructor's arguments with h0_2 projections of its own parameters. A constructor
 * with two parameters, for instance, gets a list of two projections. A two-bound py.p_2 has both
 * bounds rewritten, and only bounds with parameters and a non-null classifier change. Any
 * unwrapped type other than py.p_2 or py.c0_2 throws NoWhenBranchMatchedException.
 */
fun replaceArgumentsWithParameterProjections(type: py.w_2): py.b1_2 {
    val unwrapped = type.R()
    val replaced: py.b1_2
    if (unwrapped is py.p_2) {
        var lowerBound = unwrapped.b
        if (!lowerBound.x().parameters.isEmpty() && lowerBound.x().g() != null) {
            lowerBound = py.s_2.k(lowerBound, lowerBound.x().parameters.map { h0_2(it) }, null, 2)
        }
        var upperBound = unwrapped.c
        if (!upperBound.x().parameters.isEmpty() && upperBound.x().g() != null) {
            upperBound = py.s_2.k(upperBound, upperBound.x().parameters.map { h0_2(it) }, null, 2)
        }
        replaced = py.s_2.c(lowerBound, upperBound)
    } else {
        if (unwrapped !is py.c0_2) {
            throw NoWhenBranchMatchedException()
        }
        var simpleType: py.b1_2 = unwrapped
        if (!unwrapped.x().parameters.isEmpty() && unwrapped.x().g() != null) {
            simpleType = py.s_2.k(unwrapped, unwrapped.x().parameters.map { h0_2(it) }, null, 2)
        }
        replaced = simpleType
    }
    return x8.d_2.N(replaced, unwrapped)
}

/**
 * The checks run in a fixed order: a connection failure gives a fixed resource message, then a
 * local display text, then the Stripe error's message, then a second fixed resource. A
 * LocalStripeException whose f is null falls through to the later checks.
 */
fun Throwable.toErrorMessage(): ip.c_2 {
    if (this is APIConnectionException) {
        return p8.u_2.G(2132018564)
    }
    val localError = this as? LocalStripeException
    if (localError != null) {
        val displayMessage = localError.f
        if (displayMessage != null) {
            return p8.u_2.H(displayMessage)
        }
    }
    val stripeError = (this as? StripeException)?.a
    if (stripeError != null) {
        val message = stripeError.b
        if (message != null) {
            return p8.u_2.H(message)
        }
    }
    return p8.u_2.G(2132018729)
}

/**
 * Lists g and j are mapped element by element, and a null list stays null. The other fields are
 * passed through in constructor order.
 */
fun fd.m0_2.toDomain(): gc.f_2 {
    val mappedG = g?.map { io.sentry.config.a_2.l0(it) }
    val mappedJ = j?.map { qb.g_2.b0(it) }
    return gc.f_2(a, b, c, d, e, f, mappedG, h, i, mappedJ, k, l)
}

/**
 * A non-null fq.j_2 result becomes k0_2, and a null one becomes j0_2.a. Anything thrown inside the
 * try, including from jw.k_2.h0 or the cast, goes to the catch.
 */
fun mapLookupResult(result: Any?): l0_2 {
    try {
        jw.k_2.h0(result)
        val details = result as fq.j_2?
        if (details != null) {
            return k0_2(details)
        }
        return j0_2.a
    } catch (e: Throwable) {
        var mapped: Any? = jw.k_2.y(e)
        val error = nv.n.a(mapped)
        // When nv.n.a finds no error, the value from jw.k_2.y is returned as is. Otherwise,
        // attestation failures (AttestationError or the failed-to-attest code) map to zp.h0_2, the
        // "link_consumer_details_not_available" code maps to g0_2, and every other error maps to
        // i0_2.
        if (error != null) {
            mapped = if (error !is AttestationError && !isFailedToAttestRequest(error)) {
                val detailsUnavailable = if (error is APIException) {
                    error.a?.c == "link_consumer_details_not_available"
                } else {
                    false
                }
                if (detailsUnavailable) g0_2(error) else i0_2(error)
            } else {
                zp.h0_2(error)
            }
        }
        return mapped as l0_2
    }
}

/**
 * The builder is presized to the input length because the output length always equals it.
 * Non-ASCII letters are untouched, so "Éa" stays "Éa" while "AB-c" becomes "ab-c".
 */
fun String.toLowerCaseAscii(): String {
    val builder = StringBuilder(length)
    for (index in 0 until length) {
        var ch = this[index]
        // only uppercase ASCII letters are changed
        if ('A' <= ch && ch < '[') {
            ch = Character.toLowerCase(ch)
        }
        builder.append(ch)
    }
    return builder.toString()
}
