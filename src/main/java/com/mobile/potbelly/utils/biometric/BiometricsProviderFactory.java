/*
 * Produces objects on demand through a zero-argument invoke, with the case number fixed at
 * construction deciding what is built. Cases 0 to 2 delegate to static helpers and case 3 returns
 * null. The others construct a new e_2 or k0_2 around shared singleton values, so each call gives
 * a fresh wrapper around the same singleton.
 */
package com.mobile.potbelly.utils.biometric;

import app.serialization.e_2;
import app.serialization.k0_2;
import app.serialization.y1_2;

import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity;

import restaurant.dto.c1_2;
import restaurant.dto.c3_2;
import restaurant.dto.d_2;
import restaurant.dto.e0_2;
import restaurant.dto.h2_2;
import restaurant.dto.i1;
import restaurant.dto.j_2;
import restaurant.dto.l1_2;
import restaurant.dto.n0_2;
import restaurant.dto.o1_2;
import restaurant.dto.v_2;
import restaurant.dto.x1_2;
import restaurant.dto.y_2;
import restaurant.dto.z2_2;

import s1.d0_2;

import tw.p_2;

import app.billing.dto.m;

public final class BiometricsProviderFactory implements dw.a_2 {
    /**
     * Several numbers give matching results. Cases 12, 13, 25 and 27 wrap y1_2.a; 19 to 22 wrap
     * o1_2.a; 23 and 24 wrap j_2.a; 10 and 14 wrap m.a. Values above 28 or below 0 take the
     * default.
     */
    public final int switching_field;

    /**
     * Each instance serves one case, so producing something else needs another instance.
     */
    public BiometricsProviderFactory(int i) {
        this.switching_field = i;
    }

    @Override // dw.a_2
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return BiometricsAuthImpl.BiometricsProviderFactory$lambda$0();
            case 1:
                return BiometricsAuthImpl.BiometricsProviderFactory$lambda$1();
            case 2:
                return FinancialConnectionsSheetLiteActivity.h();
            case 3:
                {
                    // Only reads the field; the result is always null.
                    d0_2 ignored = d7.a_2.a;
                    return null;
                }
            case 4:
                return new e_2(y_2.a);
            case 5:
                return new e_2(c1_2.a);
            case 6:
                return new e_2(z2_2.a);
            case 7:
                return new e_2(c3_2.a);
            case 8:
                return new e_2(d_2.a);
            case 9:
                return new e_2(l1_2.a);
            case 10:
                return new e_2(m.a);
            case 11:
                return new e_2(h2_2.a);
            case 12:
                return new e_2(y1_2.a);
            case 13:
                return new e_2(y1_2.a);
            case 14:
                return new e_2(m.a);
            case 15:
                return new e_2(e0_2.a);
            case 16:
                {
                    y1_2 keySerializer = y1_2.a;
                    // Cases 16 to 18 pass two values and the constant 1 to k0_2. Here y1_2.a fills
                    // both positions.
                    return new k0_2(keySerializer, keySerializer, 1);
                }
            case 17:
                {
                    y1_2 keySerializer = y1_2.a;
                    // Differs from case 16 only in that the second value first goes through p_2.w.
                    return new k0_2(keySerializer, p_2.w(keySerializer), 1);
                }
            case 18:
                return new k0_2(y1_2.a, n0_2.a, 1);
            case 19:
                return new e_2(o1_2.a);
            case 20:
                return new e_2(o1_2.a);
            case 21:
                return new e_2(o1_2.a);
            case 22:
                return new e_2(o1_2.a);
            case 23:
                return new e_2(j_2.a);
            case 24:
                return new e_2(j_2.a);
            case 25:
                return new e_2(y1_2.a);
            case 26:
                return new e_2(i1.a);
            case 27:
                return new e_2(y1_2.a);
            case 28:
                return new e_2(v_2.a);
            default:
                return new e_2(x1_2.a);
        }
    }
}
