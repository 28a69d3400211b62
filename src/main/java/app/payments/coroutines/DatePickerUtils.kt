/*
 * Date-picker support: a CalendarDate value ordered by UTC milliseconds, helpers that cache ICU
 * and java.time formatters in a map the caller owns, and composables that assemble an anchored
 * popup. AnchoredPopupBox lays out one node and composes AnchoredPopup only while the popup
 * state's b() is true. It always composes PopupAnchor around content and passes one visibleState
 * to both. Each composable packs per-argument comparison bits into a dirty Int, shifts those bit
 * groups when calling the next function, and hands its restart scope a lambda built from its
 * original arguments.
 */
package app.payments.coroutines

import android.content.Context
import android.icu.text.DateFormat
import android.icu.text.DisplayContext
import android.icu.util.TimeZone
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.w1_2
import app.compose.a3_2
import app.compose.g7_2
import app.compose.h3_2
import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import l0.l2_2
import app.ui4.l4_2
import app.ui4.ob
import app.ui4.pb_2
import app.ui4.q1_2
import app.ui4.x7_2
import s1.n1_2
import s1.u1_2

/**
 * Ordering uses utcTimeMillis alone, while the generated equals compares all four fields, so two
 * dates can compare as 0 yet be unequal.
 */
internal data class CalendarDate(
    val year: Int,
    val month: Int,
    val dayOfMonth: Int,
    val utcTimeMillis: Long
) : Comparable<CalendarDate> {
    override fun compareTo(other: CalendarDate): Int =
        utcTimeMillis.compareTo(other.utcTimeMillis)
}

/**
 * These five vectors start as null and nothing here assigns them, so every reader must handle
 * null.
 */
@JvmField
var primaryVector: u2.f_2? = null

@JvmField
var secondaryVector: u2.f_2? = null

@JvmField
var tertiaryVector: u2.f_2? = null

@JvmField
var quaternaryVector: u2.f_2? = null

@JvmField
var quinaryVector: u2.f_2? = null

@JvmField
val EMPTY_STACK_TRACE: Array<StackTraceElement> = emptyArray()

@Suppress("UNCHECKED_CAST")
fun AnchoredPopupBox(
    positionProvider: j4.e0_2,
    popupContent: a2.i_2,
    state: ob,
    modifier: h2.q_2,
    content: a2.i_2,
    composer: s1.n,
    changed: Int,
) {
    val composerImpl = composer as s1.r_2
    composerImpl.b0(-1221877520)
    // Each argument owns a group of bits in `dirty` telling whether it changed.
    var dirty: Int
    // The groups are 3 bits wide from bit 1: positionProvider, popupContent, state, modifier, a
    // null literal, the constants false, true and false, then content. A group that changed
    // already holds is kept as passed.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.g(positionProvider)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(popupContent)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (if ((changed and 0x200) == 0) composerImpl.g(state) else composerImpl.i(state)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.i(null)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.h(false)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(true)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(false)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(content)) 67108864 else 33554432)
    }
    // 0x2492493 keeps bit 0 and the low bit of each of the nine groups; the result equals
    // 38347922, making P's second argument false, only when every low bit is set and bit 0 is
    // clear.
    if (composerImpl.P(dirty and 1, (0x2492493 and dirty) != 38347922)) {
        var scopeValue = composerImpl.M()
        val empty: s1.v0_2 = s1.m.a
        // The scope and the state from s1.z_2.A(false) are built only when M() returns s1.m.a;
        // that one visibleState object then goes to both AnchoredPopup and PopupAnchor.
        if (scopeValue == empty) {
            scopeValue = s1.z_2.p(composerImpl)
            composerImpl.k0(scopeValue)
        }
        val scope = scopeValue as CoroutineScope
        var visibleValue = composerImpl.M()
        if (visibleValue == empty) {
            visibleValue = s1.z_2.A(false)
            composerImpl.k0(visibleValue)
        }
        val visibleState = visibleValue as s1.z0_2<Boolean>
        val measurePolicy: f3.v0_2 = l0.p_2.d(h2.d_2.a, false)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap: n1_2 = composerImpl.m()
        val materialized: h2.q_2 = fw.a_2.Y(h2.n.b, composerImpl)
        val factory: dw.a_2 = h3.g_2.b
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.l(factory)
        } else {
            composerImpl.n0()
        }
        s1.z_2.G(measurePolicy, h3.g_2.f, composerImpl)
        s1.z_2.G(localMap, h3.g_2.e, composerImpl)
        val setHash: h3.e_2 = h3.g_2.g
        if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
            f0.z_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
        }
        s1.z_2.G(materialized, h3.g_2.d, composerImpl)
        val popupState = state as pb_2
        // Both branches call Z with distinct keys and close with q(false), so the Z/q calls stay
        // paired whether or not AnchoredPopup is composed.
        if (popupState.b()) {
            composerImpl.Z(-1891243071)
            // The argument moves the positionProvider, state, null-literal and popupContent groups
            // into the callee's first, second, third and seventh slots; for example, state at
            // 0x380 shifted right by 3 lands on 0x70. The constant 0x30000 fills the visibleState
            // slot, so the callee does not compare it again.
            AnchoredPopup(
                positionProvider, popupState, scope, false, visibleState, popupContent, composerImpl,
                (dirty and 0xe) or 0x30000 or ((dirty shr 3) and 0x70) or ((dirty shr 6) and 0x380) or ((dirty shl 15) and 0x380000)
            )
            composerImpl.q(false)
        } else {
            composerImpl.Z(-1890863476)
            composerImpl.q(false)
        }
        // The true constant and the second false constant become the first and fourth slots, state
        // moves to the second, modifier (shifted left by 3) to the fifth and content (shifted
        // right by 9) to the sixth. The constant 0x180 fills the visibleState slot.
        PopupAnchor(
            popupState, visibleState, modifier, content, composerImpl,
            ((dirty shr 18) and 0xe) or 0x180 or ((dirty shr 3) and 0x70) or ((dirty shr 12) and 0x1c00) or (0xe000 and (dirty shl 3)) or ((dirty shr 9) and 0x70000)
        )
        composerImpl.q(true)
        // This yields 1 when the state group is 256, or when bit 0x200 is set and i(popupState) is
        // true. For example, a group of 128 with 0x200 clear gives 0, so q1_2 is rebuilt only if
        // M() returned s1.m.a.
        val stateChanged = if ((dirty and 0x380) != 256 && ((dirty and 0x200) == 0 || !composerImpl.i(popupState))) 0 else 1
        var effect = composerImpl.M()
        if (stateChanged != 0 || effect == empty) {
            effect = q1_2(popupState, 8)
            composerImpl.k0(effect)
        }
        s1.z_2.e(popupState, effect as Function1<Any?, Any?>, composerImpl)
    } else {
        composerImpl.S()
    }
    // When s() returns non-null, its d receives a lambda built from the original arguments and the
    // incoming changed, not dirty.
    val restartScope: u1_2? = composerImpl.s()
    if (restartScope != null) {
        restartScope.d = g7_2(positionProvider, popupContent, state, modifier, content, changed)
    }
}

@Suppress("UNCHECKED_CAST")
fun LifecycleObserverEffect(
    owner: androidx.lifecycle.k0_2,
    callback: Function1<Any?, Any?>,
    action: dw.a_2,
    composer: s1.n,
    changed: Int,
) {
    val composerImpl = composer as s1.r_2
    composerImpl.b0(-1868327245)
    // Unlike the other composables here, all three groups are always computed and ORed onto
    // changed, without checking whether changed already holds them.
    val dirty = (if (composerImpl.i(owner)) 4 else 2) or changed or
        (if (composerImpl.i(callback)) 32 else 16) or (if (composerImpl.i(action)) 256 else 128)
    // The value 0x93 keeps bit 0 and each group's low bit, and the masked result equals 146 only
    // when all three low bits are set and bit 0 is clear.
    if (composerImpl.P(dirty and 1, (dirty and 0x93) != 146)) {
        // The effect is rebuilt when the callback group is 32, the action group is 256, or
        // i(owner) is true; owner is checked by a fresh call, not by its dirty bits.
        val invalid = ((dirty and 0x70) == 32) or composerImpl.i(owner) or ((dirty and 0x380) == 256)
        var effect = composerImpl.M()
        if (invalid || effect == s1.m.a) {
            effect = w1_2(owner, callback, action, 29)
            composerImpl.k0(effect)
        }
        s1.z_2.e(owner, effect as Function1<Any?, Any?>, composerImpl)
    } else {
        composerImpl.S()
    }
    val restartScope: u1_2? = composerImpl.s()
    if (restartScope != null) {
        restartScope.d = x7_2(changed, 1, owner, callback, action)
    }
}

fun AnchoredPopup(
    positionProvider: j4.e0_2,
    state: ob,
    scope: CoroutineScope,
    focusable: Boolean,
    visibleState: s1.z0_2<Boolean>,
    popupContent: a2.i_2,
    composer: s1.n,
    changed: Int,
) {
    val composerImpl = composer as s1.r_2
    composerImpl.b0(-1413720282)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.g(positionProvider)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        // Bit 0x40 picks i over g for state; it is the bit that AnchoredPopupBox's 0x200 becomes
        // after that function's shift right by 3.
        dirty = dirty or (if (if ((changed and 0x40) == 0) composerImpl.g(state) else composerImpl.i(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(null)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.i(scope)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(focusable)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.g(visibleState)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(popupContent)) 1048576 else 524288)
    }
    // There are seven groups here; the masked value equals 599186 only when each group's low bit
    // is set and bit 0 is clear.
    if (composerImpl.P(dirty and 1, (0x92493 and dirty) != 599186)) {
        val label = k5.e_2.T(composerImpl, 2132018794)
        val nullChanged = (dirty and 0x380) == 256
        // dismissAction is rebuilt when the state group is 32 (or 0x40 is set and i(state) is
        // true), the null-literal group is 256, i(scope) is true, or the visibleState group is
        // 131072. The 0x30000 that AnchoredPopupBox passes makes that last test false.
        val invalid = ((dirty and 0x70) == 32 || (dirty and 0x40) != 0 && composerImpl.i(state)) or nullChanged or
            composerImpl.i(scope) or ((0x70000 and dirty) == 131072)
        var dismissAction = composerImpl.M()
        if (invalid || dismissAction == s1.m.a) {
            dismissAction = a2.b_2(state, scope, visibleState, 22)
            composerImpl.k0(dismissAction)
        }
        j4.o_2.a(
            positionProvider, dismissAction as dw.a_2, j4.f0_2(focusable, 14),
            a2.q_2.c(-1287705660, h3_2(23, label, popupContent), composerImpl), composerImpl,
            (dirty and 0xe) or 0xc00, 0
        )
    } else {
        composerImpl.S()
    }
    val restartScope: u1_2? = composerImpl.s()
    if (restartScope != null) {
        restartScope.d = ct.c0_2(positionProvider, state, scope, focusable, visibleState, popupContent, changed)
    }
}

fun PopupAnchor(
    state: ob,
    visibleState: s1.z0_2<Boolean>,
    modifier: h2.q_2,
    content: a2.i_2,
    composer: s1.n,
    changed: Int,
) {
    val composerImpl = composer as s1.r_2
    composerImpl.b0(1873232064)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.h(true)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) composerImpl.g(state) else composerImpl.i(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.g(visibleState)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(false)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(content)) 131072 else 65536)
    }
    // There are six groups; 0x12493 masked must equal 74898 for P's second argument to be false.
    if (composerImpl.P(dirty and 1, (0x12493 and dirty) != 74898)) {
        var scopeValue = composerImpl.M()
        if (scopeValue == s1.m.a) {
            scopeValue = s1.z_2.p(composerImpl)
            composerImpl.k0(scopeValue)
        }
        val scope = scopeValue as CoroutineScope
        val label = k5.e_2.T(composerImpl, 2132018795)
        val pointerModifier: h2.q_2 = b3.n0_2.b(
            b3.n0_2.b(modifier, state, PopupPointerHandler(state, 0)), state, PopupPointerHandler(state, 1)
        )
        val action = LabeledStateAction(label, scope, state, 0)
        // The modifiers nest, innermost first: the two PopupPointerHandler wrappers plus
        // ActionModifier(action), then m2.d_2.c with a block over scope and state, then z2.e_2.b
        // with a block over state and visibleState.
        val anchorModifier: h2.q_2 = z2.e_2.b(
            m2.d_2.c(
                pointerModifier.c(ActionModifier(action)),
                io.ktor.client.plugins.websocket.b_2(13, scope, state)
            ),
            av.e_2(4, state, visibleState)
        )
        val measurePolicy: f3.v0_2 = l0.p_2.d(h2.d_2.a, false)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap: n1_2 = composerImpl.m()
        val materialized: h2.q_2 = fw.a_2.Y(anchorModifier, composerImpl)
        val factory: dw.a_2 = h3.g_2.b
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.l(factory)
        } else {
            composerImpl.n0()
        }
        s1.z_2.G(measurePolicy, h3.g_2.f, composerImpl)
        s1.z_2.G(localMap, h3.g_2.e, composerImpl)
        val setHash: h3.e_2 = h3.g_2.g
        if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
            f0.z_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
        }
        s1.z_2.G(materialized, h3.g_2.d, composerImpl)
        // Shifting right by 15 moves the content group (bits 16–18) into bits 1–3.
        o.d0_2.A((dirty shr 15) and 0xe, content, composerImpl, true)
    } else {
        composerImpl.S()
    }
    val restartScope: u1_2? = composerImpl.s()
    if (restartScope != null) {
        restartScope.d = a3_2(changed, 13, state, visibleState, modifier, content)
    }
}

/**
 * Each call makes a new l2_2(3) key, so under ChildSemantics' identity equality the element is
 * unequal to those from earlier calls.
 */
fun withChildSemantics(modifier: h2.q_2): h2.q_2 {
    val properties = l2_2(3)
    return modifier.c(ChildSemantics(properties))
}

fun formatWithSkeleton(
    utcTimeMillis: Long,
    skeleton: String,
    locale: Locale,
    cache: LinkedHashMap<String, Any>,
): String {
    // The key joins a prefix, the skeleton and the language tag; for example, "yMMMd" with
    // Locale.US gives "S:yMMMden-US". The S: and P: prefixes keep the two formatter kinds apart
    // when one map backs both functions.
    val key = "S:" + skeleton + locale.toLanguageTag()
    var formatter = cache[key]
    if (formatter == null) {
        val instanceForSkeleton = DateFormat.getInstanceForSkeleton(skeleton, locale)
        formatter = instanceForSkeleton
        instanceForSkeleton.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE)
        // With the GMT zone, the output shows the UTC calendar day of utcTimeMillis whatever the
        // device zone is.
        instanceForSkeleton.timeZone = TimeZone.GMT_ZONE
        cache[key] = formatter
    }
    return (formatter as DateFormat).format(Date(utcTimeMillis))
}

fun getCachedDateTimeFormatter(
    pattern: String,
    locale: Locale,
    cache: MutableMap<String, Any>,
): DateTimeFormatter {
    val key = "P:" + pattern + locale.toLanguageTag()
    var formatter = cache[key]
    if (formatter == null) {
        // DecimalStyle.of(locale) makes the output use the locale's zero digit and signs.
        formatter = DateTimeFormatter.ofPattern(pattern, locale).withDecimalStyle(DecimalStyle.of(locale))
        cache[key] = formatter
    }
    return formatter as DateTimeFormatter
}

/**
 * The result is q() from the parent data only when t() yields an f3.c0_2; null or any other type
 * gives null.
 */
fun parentDataValue(measurable: f3.r_2): Any? {
    val parentData = measurable.t()
    val typedData: f3.c0_2? = if (parentData is f3.c0_2) parentData else null
    if (typedData != null) {
        return typedData.q()
    }
    return null
}

fun stringFromResources(composer: s1.n, id: Int): String {
    val firstLocal: s1.d0_2 = AndroidCompositionLocals_androidKt.a
    val composerImpl = composer as s1.r_2
    // The first local is read for its side effect only.
    composerImpl.k(firstLocal)
    // An unknown id makes Resources.getString throw Resources.NotFoundException.
    return (composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context).resources.getString(id)
}

/**
 * Any hashCode override on state is ignored.
 */
fun identityHash(state: l4_2): Int {
    return System.identityHashCode(state)
}

fun subtractOrZero(value: Int, amount: Int): Int {
    // Int.MAX_VALUE passes through unchanged whatever amount is.
    if (value == Int.MAX_VALUE) {
        return value
    }
    val result = value - amount
    // Results below zero clamp to 0: (10, 3) gives 7 and (3, 10) gives 0.
    return if (result < 0) 0 else result
}
