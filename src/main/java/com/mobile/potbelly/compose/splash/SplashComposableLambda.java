/*
 * Bundles eight callbacks behind one three-argument invoke, and the classId fixed at construction
 * picks which body runs. Each call receives an argument, a composer that is cast to r_2, and an
 * int of change bits. Most branches fold the argument's state into those bits, test them, and then
 * either run their content when P returns true or call S instead, returning a0_2.a. Case 0 hands
 * off to ComposableSingletons$SplashScreenKt.splashContentLambda. Case 6 is the only branch that
 * returns a q_2, built from a remembered block.
 */
package com.mobile.potbelly.compose.splash;

import dw.o_2;

import app.flow.c1_2;
import app.flow.d1_2;

import app.ui2.d4_2;
import app.ui2.f4_2;
import app.ui2.z0_2;

import h2.q_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l0.w1_2;

import l2.g_2;

import nv.a0_2;

import s1.m;
import s1.n;
import s1.r_2;

import animation2.d0_2;

public final class SplashComposableLambda implements o_2 {
    /**
     * Selects the switch branch in invoke. It is final, so one instance always runs the same body,
     * and any value outside 0 to 7 falls to default, which has the same body as case 7.
     */
    public final int classId;

    public SplashComposableLambda(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object arg, Object composerArg, Object changedArg) {
        switch (classId) {
            case 0:
                return ComposableSingletons$SplashScreenKt.splashContentLambda((d0_2) arg, (n) composerArg, (Integer) changedArg);
            case 1:
                {
                    w1_2 scope = (w1_2) arg;
                    n composer = (n) composerArg;
                    int changed = (Integer) changedArg;
                    // Empty body: the composer only decides whether the group is skipped.
                    boolean hasChanges = (changed & 0x11) != 16;
                    // Bit 0 goes to P as force. With changed = 16, changed & 0x11 is 16, so
                    // hasChanges is false. With changed = 17 it is 17, so hasChanges is true and
                    // force is 1.
                    int force = changed & 1;
                    r_2 composerImpl = (r_2) composer;
                    // S is called only when P returns false, because this branch has no content to
                    // run.
                    if (!composerImpl.P(force, hasChanges)) {
                        composerImpl.S();
                    }
                    return a0_2.a;
                }
            case 2:
                {
                    // Same check as case 1; the two branches differ only in which classId selects
                    // them.
                    w1_2 scope = (w1_2) arg;
                    n composer = (n) composerArg;
                    int changed = (Integer) changedArg;
                    boolean hasChanges = (changed & 0x11) != 16;
                    int force = changed & 1;
                    r_2 composerImpl = (r_2) composer;
                    if (!composerImpl.P(force, hasChanges)) {
                        composerImpl.S();
                    }
                    return a0_2.a;
                }
            case 3:
                {
                    d4_2 item = (d4_2) arg;
                    n composer = (n) composerArg;
                    int changed = (Integer) changedArg;
                    // Mark whether the argument differs from the previous composition.
                    if ((changed & 6) == 0) {
                        // If g(item) is true the value 4 is set, otherwise 2. Either one fills a
                        // bit masked by 6, so the argument is checked once per call.
                        changed |= ((r_2) composer).g(item) ? 4 : 2;
                    }
                    // Worked example: changed = 16 with g false becomes 18, and 18 & 0x13 is 18,
                    // so hasChanges is false. With g true it becomes 20, which masks to 16, so
                    // hasChanges is true.
                    boolean hasChanges = (changed & 0x13) != 18;
                    int force = changed & 1;
                    r_2 composerImpl = (r_2) composer;
                    if (composerImpl.P(force, hasChanges)) {
                        // changed & 0xe keeps only the values 2, 4 and 8, so z0_2.i receives the
                        // item's change status without the force bit.
                        z0_2.i(item, null, null, composerImpl, changed & 0xe);
                    } else {
                        composerImpl.S();
                    }
                    return a0_2.a;
                }
            case 4:
                {
                    // Same body as case 3; both call z0_2.i with the item and two null arguments.
                    d4_2 item = (d4_2) arg;
                    n composer = (n) composerArg;
                    int changed = (Integer) changedArg;
                    if ((changed & 6) == 0) {
                        changed |= ((r_2) composer).g(item) ? 4 : 2;
                    }
                    boolean hasChanges = (changed & 0x13) != 18;
                    int force = changed & 1;
                    r_2 composerImpl = (r_2) composer;
                    if (composerImpl.P(force, hasChanges)) {
                        z0_2.i(item, null, null, composerImpl, changed & 0xe);
                    } else {
                        composerImpl.S();
                    }
                    return a0_2.a;
                }
            case 5:
                {
                    io.ktor.util.collections.a_2.j(arg);
                    n composer = (n) composerArg;
                    int changed = (Integer) changedArg;
                    if ((changed & 6) == 0) {
                        // Bit value 8 chooses the check: when it is clear g(null) is used, when it
                        // is set i(null) is used. For example, changed = 8 calls i(null).
                        changed |= ((changed & 8) == 0 ? ((r_2) composer).g(null) : ((r_2) composer).i(null)) ? 4 : 2;
                    }
                    boolean hasChanges = (changed & 0x13) != 18;
                    int force = changed & 1;
                    r_2 composerImpl = (r_2) composer;
                    if (composerImpl.P(force, hasChanges)) {
                        // f4_2.a receives only nulls, zeros and 0.0F plus the masked bits, so
                        // nothing taken from arg reaches it.
                        f4_2.a(null, null, 0L, 0L, 0L, 0.0F, composerImpl, changed & 0xe);
                    } else {
                        composerImpl.S();
                    }
                    return a0_2.a;
                }
            case 6:
                {
                    // Unlike the other branches this one returns the extended q_2 rather than
                    // a0_2.a. It only unboxes the change bits, which throws on a null Integer.
                    q_2 modifier = (q_2) arg;
                    n composer = (n) composerArg;
                    ((Integer) changedArg).getClass();
                    r_2 composerImpl = (r_2) composer;
                    // Z with this fixed key is called before the remembered slot is read, and
                    // q(false) is called after it is written. Keep both calls around this block.
                    composerImpl.Z(-2126899193);
                    // Reads field a of the c1_2 returned for key d1_2.a. The result of f on this
                    // long feeds the rebuild check below.
                    long localValue = ((c1_2) composerImpl.k(d1_2.a)).a;
                    boolean valueChanged = composerImpl.f(localValue);
                    Object cached = composerImpl.M();
                    // Rebuild the remembered block only when the local value changed.
                    if (valueChanged || cached == m.a) {
                        // The new jz.m captures localValue with tag 3 and is stored through k0, so
                        // later calls with an unchanged value reuse the cached object.
                        cached = new jz.m(localValue, 3);
                        composerImpl.k0(cached);
                    }
                    Function1 function = (Function1) cached;
                    // The block is wrapped by g_2.d together with h2.n.b and chained onto the
                    // incoming modifier through c.
                    q_2 result = modifier.c(g_2.d(h2.n.b, function));
                    composerImpl.q(false);
                    return result;
                }
            case 7:
                {
                    // Cases 7 and default run the passed Function2 itself and check it with i
                    // rather than g.
                    Function2 function = (Function2) arg;
                    n composer = (n) composerArg;
                    int changed = (Integer) changedArg;
                    if ((changed & 6) == 0) {
                        changed |= ((r_2) composer).i(function) ? 4 : 2;
                    }
                    boolean hasChanges = (changed & 0x13) != 18;
                    int force = changed & 1;
                    r_2 composerImpl = (r_2) composer;
                    if (composerImpl.P(force, hasChanges)) {
                        // If P returns true the function gets the composer and the masked bits.
                        // For example, changed = 0 with i false becomes 2, so hasChanges is true
                        // and the function receives 2.
                        function.invoke(composerImpl, changed & 0xe);
                    } else {
                        composerImpl.S();
                    }
                    return a0_2.a;
                }
            default:
                {
                    Function2 function = (Function2) arg;
                    n composer = (n) composerArg;
                    int changed = (Integer) changedArg;
                    if ((changed & 6) == 0) {
                        changed |= ((r_2) composer).i(function) ? 4 : 2;
                    }
                    boolean hasChanges = (changed & 0x13) != 18;
                    int force = changed & 1;
                    r_2 composerImpl = (r_2) composer;
                    if (composerImpl.P(force, hasChanges)) {
                        function.invoke(composerImpl, changed & 0xe);
                    } else {
                        composerImpl.S();
                    }
                    return a0_2.a;
                }
        }
    }
}
