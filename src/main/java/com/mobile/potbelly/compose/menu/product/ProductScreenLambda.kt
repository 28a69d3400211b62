/*
 * Packs the arguments of one of five different calls into a single two-argument function object
 * that can be invoked later with a composer and a changed value. Each constructor fixes caseId to
 * 0 through 4 and stores its parameters in the shared fields, so what each field holds depends on
 * caseId. invoke reads caseId, casts the fields back to the types that constructor took, and makes
 * the matching call. Cases 0 and 1 return that call's result, while cases 2, 3 and 4 return
 * nv.a0_2.a.
 */
package com.mobile.potbelly.compose.menu.product

import com.google.maps.android.compose.CameraPositionState
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel
import com.mobile.potbelly.compose.order.location.renderGoogleMapsContainer

// Recomposition lambda shared by several composables; caseId selects which one is restarted.
class ProductScreenLambda : Function2<Any?, Any?, Any?> {
    /**
     * Set only by the constructors, to 0 through 4; invoke sends every value other than 0 to 3 to
     * its else branch.
     */
    @JvmField val caseId: Int
    /**
     * Holds a String in cases 0 and 4, a CameraPositionState in case 1, an h2.q_2 in case 2 and a
     * u0.v0_2 in case 3.
     */
    @JvmField val firstArg: Any?
    @JvmField val flagArg: Boolean
    @JvmField val secondArg: Any?
    @JvmField val thirdArg: Any?
    @JvmField val fourthArg: Any?
    @JvmField val callback: Any?
    @JvmField val leadingArg: Any?
    @JvmField val changedFlags: Int

    /**
     * invoke passes the stored values back in exactly this parameter order, so reordering these
     * parameters means reordering that call too.
     */
    constructor(leadingArg: String, callback: dw.a_2, thirdArg: dw.a_2, flagArg: Boolean, firstArg: String, fourthArg: MenuProductUIModel, secondArg: String, changedFlags: Int){
        caseId = 0
        this.leadingArg = leadingArg
        this.callback = callback
        this.thirdArg = thirdArg
        this.flagArg = flagArg
        this.firstArg = firstArg
        this.fourthArg = fourthArg
        this.secondArg = secondArg
        this.changedFlags = changedFlags
    }

    /**
     * Stores the arguments for renderGoogleMapsContainer, which invoke passes back in this same
     * order.
     */
    constructor(
        firstArg: CameraPositionState,
        flagArg: Boolean,
        secondArg: RestaurantUIModel,
        thirdArg: Function1<*, *>,
        fourthArg: List<*>,
        callback: dw.a_2,
        leadingArg: String,
        changedFlags: Int
    ){
        caseId = 1
        this.firstArg = firstArg
        this.flagArg = flagArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.callback = callback
        this.leadingArg = leadingArg
        this.changedFlags = changedFlags
    }

    /**
     * Stores the arguments for m1.d6_2.d, which invoke passes back in this same order, followed by
     * the composer.
     */
    constructor(leadingArg: Function2<*, *, *>, flagArg: Boolean, callback: dw.a_2, firstArg: h2.q_2, secondArg: Function2<*, *, *>, thirdArg: o2.v0_2, fourthArg: m1.z2_2, changedFlags: Int){
        caseId = 2
        this.leadingArg = leadingArg
        this.flagArg = flagArg
        this.callback = callback
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.changedFlags = changedFlags
    }

    /**
     * Case 3 takes no delegate call; invoke uses these values directly, and its callback field
     * holds an x3.a0_2 rather than a dw.a_2.
     */
    constructor(leadingArg: f1.x0_2, firstArg: u0.v0_2, flagArg: Boolean, secondArg: Function1<*, *>, callback: x3.a0_2, thirdArg: x3.s_2, fourthArg: f4.c_2, changedFlags: Int){
        caseId = 3
        this.leadingArg = leadingArg
        this.firstArg = firstArg
        this.flagArg = flagArg
        this.secondArg = secondArg
        this.callback = callback
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.changedFlags = changedFlags
    }

    /**
     * Stores the four Strings and two dw.a_2 values that invoke passes to sz.m.a in this same
     * order.
     */
    constructor(leadingArg: String, firstArg: String, secondArg: String, fourthArg: String, flagArg: Boolean, callback: dw.a_2, thirdArg: dw.a_2, changedFlags: Int){
        caseId = 4
        this.leadingArg = leadingArg
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.fourthArg = fourthArg
        this.flagArg = flagArg
        this.callback = callback
        this.thirdArg = thirdArg
        this.changedFlags = changedFlags
    }

    /**
     * A composer or changed value of the wrong type throws ClassCastException at these casts.
     * Cases 0, 1 and 3 cast changed to Int, while cases 2 and 4 never read it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (caseId) {
            0 -> {
                val composerImpl = composer as s1.n
                val changedValue = changed as Int
                return AlertDialog(
                    leadingArg as String,
                    callback as dw.a_2,
                    thirdArg as dw.a_2,
                    flagArg,
                    firstArg as String,
                    fourthArg as MenuProductUIModel,
                    secondArg as String,
                    changedFlags,
                    composerImpl,
                    changedValue
                )
            }
            1 ->{
                val composerImpl = composer as s1.n
                val changedValue = changed as Int
                return renderGoogleMapsContainer(
                    firstArg as CameraPositionState,
                    flagArg,
                    secondArg as RestaurantUIModel,
                    thirdArg as Function1<Any?, Unit>,
                    fourthArg as List<Nothing>,
                    callback as dw.a_2,
                    leadingArg as String,
                    changedFlags,
                    composerImpl,
                    changedValue,
                )
            }
            2 -> {
                val composerImpl = composer as s1.n
                // Setting bit 0 always makes the value odd, so changedFlags 6 becomes 7 before
                // s1.z_2.K.
                val updatedFlags = s1.z_2.K(changedFlags or 1)
                m1.d6_2.d(
                    leadingArg as Function2<*, *, *>,
                    flagArg,
                    callback as dw.a_2,
                    firstArg as h2.q_2,
                    secondArg as Function2<*, *, *>,
                    thirdArg as o2.v0_2,
                    fourthArg as m1.z2_2,
                    composerImpl,
                    updatedFlags
                )
                return nv.a0_2.a
            }

            3 -> {
                val textState = leadingArg as f1.x0_2
                val fieldState = firstArg as u0.v0_2
                val onValueChange = secondArg as Function1<*, *>
                val transformed = callback as x3.a0_2
                val offsetMapping = thirdArg as x3.s_2
                val density = fourthArg as f4.c_2
                val changedValue = changed as Int
                var showHandles = true
                // This is false only when the low two bits are exactly 2. A changed value of 2
                // gives false, while 0 or 3 gives true.
                val shouldExecute = (changedValue and 3) != 2
                // This is 1 for any odd changed value and 0 for any even one.
                val forceBit = changedValue and 1
                val composerImpl = composer as s1.r_2
                // When P returns false, the whole block is skipped and only S() runs.
                if (composerImpl.P(forceBit, shouldExecute)) {
                    val measurePolicy = u0.c0_2(fieldState, onValueChange, transformed, offsetMapping, density, changedFlags)
                    // Long.hashCode folds the 64-bit value into an Int as (v xor (v ushr 32)).
                    val compositeKeyHash = java.lang.Long.hashCode(composerImpl.T)
                    val localMap = composerImpl.m()
                    val modifier = fw.a_2.Y(h2.n.b, composerImpl)
                    val factory = h3.g_2.b
                    composerImpl.d0()
                    // Exactly one of l(factory) or n0() runs, depending on S, before the values
                    // below are set.
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.n0()
                    }
                    // The five calls below pair each value with a different h3.g_2 field: f, e, g,
                    // h and then d.
                    s1.z_2.G(measurePolicy, h3.g_2.f, composerImpl)
                    s1.z_2.G(localMap, h3.g_2.e, composerImpl)
                    s1.z_2.w(composerImpl, compositeKeyHash, h3.g_2.g)
                    s1.z_2.D(composerImpl, h3.g_2.h)
                    s1.z_2.G(modifier, h3.g_2.d, composerImpl)
                    composerImpl.q(true)
                    // showHandles stays true only if a() is not None, c() is non-null, the
                    // coordinates are attached and flagArg is true. For example, attached
                    // coordinates with flagArg false still give false.
                    if (fieldState.a() != u0.j0_2.None && fieldState.c() != null) {
                        val coordinates = fieldState.c()!!
                        if (!coordinates.isAttached || !flagArg) {
                            showHandles = false
                        }
                    } else {
                        showHandles = false
                    }
                    u0.s_2.h(textState, showHandles, composerImpl, 0)
                    // The second call on textState runs only when a() is Cursor and flagArg is
                    // true, and each branch passes its own integer to Z.
                    if (fieldState.a() == u0.j0_2.Cursor && flagArg) {
                        composerImpl.Z(-714666198)
                        u0.s_2.i(textState, composerImpl, 0)
                    } else {
                        composerImpl.Z(-747377894)
                    }
                    composerImpl.q(false)
                } else {
                    composerImpl.S()
                }
                return nv.a0_2.a
            }
            else -> {
                // Since the constructors set only 0 to 4, this branch is reached only for case 4.
                val composerImpl = composer as s1.n
                val updatedFlags = s1.z_2.K(changedFlags or 1)
                sz.m.a(
                    leadingArg as String,
                    firstArg as String,
                    secondArg as String,
                    fourthArg as String,
                    flagArg,
                    callback as dw.a_2,
                    thirdArg as dw.a_2,
                    composerImpl,
                    updatedFlags
                )
                return nv.a0_2.a
            }
        }
    }
}
