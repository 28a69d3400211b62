/*
 * Bundles unrelated two-argument callbacks into one Function2 class. A case number chosen at
 * construction selects a branch, and function is the wrapped callback that branch forwards or
 * renders. Branches 1 to 4 read an int of flags and compose only when P allows it. Branches 1 and
 * 2 nest a new instance with case 4 or 3 around the same function.
 */
package com.mobile.potbelly.utils.biometric;

import app.model.core.q_2;

import com.mobile.potbelly.compose.resources.ThemeKt;
import com.mobile.potbelly.compose.utils.skeleton.SkeletonLoadingContainerKt;

import app.ui2.a1_2;
import app.ui2.c1_2;
import app.ui2.j5_2;
import app.ui2.k5_2;
import app.ui2.l5_2;
import app.ui2.x0_2;
import app.ui2.y0_2;

import io.ktor.util.StringValuesKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

import app.ui4.q9_2;

import nv.a0_2;

import o2.c0_2;
import o2.t_2;

import s1.d0_2;
import s1.n;
import s1.r_2;
import s1.z_2;

public final class BiometricsComposableLambda implements Function2 {
    /**
     * Values 0 to 8 choose a branch, and any other value uses renderTheme in the default.
     */
    public final int switching_field;
    /**
     * Passed unchanged to the chosen helper, or to the nested instance that branches 1 and 2
     * build.
     */
    public final Function2 function;

    // Always selects case 7; the int argument is not used.
    public BiometricsComposableLambda(int i, Function2 function2) {
        this.switching_field = 7;
        this.function = function2;
    }

    /**
     * The argument meaning depends on the branch. In case 0 the first argument is unboxed as an
     * int and the second cast to String, so a null first argument throws NullPointerException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object message, Object failedAttempts) {
        switch (this.switching_field) {
            case 0:
                {
                    int intValue = (Integer) message;
                    String t2 = (String) failedAttempts;
                    return BiometricsAuthImpl.promptInternalError$lambda$0(this.function, intValue, t2);
                }
            case 1:
                {
                    n composer = (n) message;
                    int changed = (Integer) failedAttempts;
                    // shouldRun is false only when the low two bits equal 2. For example, changed
                    // = 2 gives false, and 0, 1 or 3 give true. force keeps only the lowest bit.
                    boolean shouldRun = (changed & 3) != 2;
                    int force = changed & 1;
                    r_2 composerImpl = (r_2) composer;
                    if (composerImpl.P(force, shouldRun)) {
                        d0_2 alphaLocal = a1_2.a;
                        long contentColor = ((t_2) composerImpl.k(c1_2.a)).a;
                        // When i() is true the value is 1.0 if s(contentColor) exceeds 0.5, and
                        // when i() is false it is 1.0 if s(contentColor) is below 0.5; otherwise
                        // it is 0.87. For example, s = 0.7 gives 1.0 when i() is true and 0.87
                        // when it is false.
                        z_2.a(alphaLocal.a((((x0_2) composerImpl.k(y0_2.a)).i() ? c0_2.s(contentColor) > 0.5 : c0_2.s(contentColor) < 0.5) ? 1.0F : 0.87F),
                                q_2.c(-1654653485, new BiometricsComposableLambda(this.function, 4, (byte) 0), composerImpl), composerImpl, 56);
                    } else {
                        // Runs when P returns false, so the nested case-4 content is not built on
                        // that call.
                        composerImpl.S();
                    }
                    return a0_2.a;
                }
            case 2:
                {
                    n composer = (n) message;
                    int changed = (Integer) failedAttempts;
                    boolean shouldRun = (changed & 3) != 2;
                    int force = changed & 1;
                    r_2 composerImpl = (r_2) composer;
                    if (composerImpl.P(force, shouldRun)) {
                        d0_2 alphaLocal = a1_2.a;
                        long contentColor = ((t_2) composerImpl.k(c1_2.a)).a;
                        // Same choice as case 1, with 0.74 and 0.6 in place of 1.0 and 0.87. The
                        // nested instance uses case 3.
                        z_2.a(alphaLocal.a((((x0_2) composerImpl.k(y0_2.a)).i() ? c0_2.s(contentColor) > 0.5 : c0_2.s(contentColor) < 0.5) ? 0.74F : 0.6F),
                                q_2.c(-2126650894, new BiometricsComposableLambda(this.function, 3, (byte) 0), composerImpl), composerImpl, 56);
                    } else {
                        composerImpl.S();
                    }
                    return a0_2.a;
                }
            case 3:
                {
                    n composer = (n) message;
                    int changed = (Integer) failedAttempts;
                    boolean shouldRun = (changed & 3) != 2;
                    int force = changed & 1;
                    r_2 composerImpl = (r_2) composer;
                    if (composerImpl.P(force, shouldRun)) {
                        // Cases 3 and 4 differ only in the field read from the k5_2 value: j here
                        // and g in case 4.
                        j5_2.a(((k5_2) composerImpl.k(l5_2.b)).j, this.function, composerImpl, 0);
                    } else {
                        composerImpl.S();
                    }
                    return a0_2.a;
                }
            case 4:
                {
                    n composer = (n) message;
                    int changed = (Integer) failedAttempts;
                    boolean shouldRun = (changed & 3) != 2;
                    int force = changed & 1;
                    r_2 composerImpl = (r_2) composer;
                    if (composerImpl.P(force, shouldRun)) {
                        j5_2.a(((k5_2) composerImpl.k(l5_2.b)).g, this.function, composerImpl, 0);
                    } else {
                        composerImpl.S();
                    }
                    return a0_2.a;
                }
            case 5:
                {
                    String errorMessage = (String) message;
                    List values = (List) failedAttempts;
                    return StringValuesKt.b(this.function, errorMessage, values);
                }
            case 6:
                {
                    n composer = (n) message;
                    int force = (Integer) failedAttempts;
                    return SkeletonLoadingContainerKt.SkeletonSectionContainer$lambda$4$lambda$3(this.function, composer, force);
                }
            case 7:
                {
                    n composer = (n) message;
                    // The second argument is ignored, and the flags passed on are always z_2.K(1).
                    int changedFlags = z_2.K(1);
                    q9_2.c(this.function, composer, changedFlags);
                    return a0_2.a;
                }
            case 8:
                {
                    n composer = (n) message;
                    int changed = (Integer) failedAttempts;
                    return ThemeKt.renderThemedContent(this.function, composer, changed);
                }
            default:
                {
                    n composer = (n) message;
                    int changed = (Integer) failedAttempts;
                    return ThemeKt.renderTheme(this.function, composer, changed);
                }
        }
    }

    /**
     * The byte is ignored. Unlike the other constructor, this one stores the given case number,
     * and branches 1 and 2 use it.
     */
    public BiometricsComposableLambda(Function2 function2, int i, byte unused) {
        this.switching_field = i;
        this.function = function2;
    }
}
