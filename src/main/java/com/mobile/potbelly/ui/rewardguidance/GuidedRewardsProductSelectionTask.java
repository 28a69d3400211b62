/*
 * Holds the arguments for one of two deferred calls in a single a_2, and invoke() runs that call.
 * Each constructor fixes kind and fills the shared fields with its own types, so the casts in
 * invoke() match only because kind records which constructor ran.
 */
package com.mobile.potbelly.ui.rewardguidance;

import f4.m;

import java.util.List;

import app.ui4.c5_2;
import app.ui4.q4_2;

import dw.a_2;

import nv.a0_2;

public final class GuidedRewardsProductSelectionTask implements a_2 {
    // Selects which lambda body invoke(); each constructor sets its own value.
    public final int kind;
    public final Object owner;
    /**
     * In kind 0 it is passed to submitSelection$lambda$3; in kind 1 it is passed to q4_2.c.
     */
    public final a_2 action;
    public final long value;
    /**
     * Holds a String in kind 0 and a c5_2 in kind 1.
     */
    public final Object firstArg;
    /**
     * Holds a List in kind 0 and an m in kind 1.
     */
    public final Object secondArg;

    public GuidedRewardsProductSelectionTask(GuidedRewardsProductSelectionViewModel guidedRewardsProductSelectionViewModel, long j, String str, List list, a_2 function) {
        this.kind = 0;
        this.owner = guidedRewardsProductSelectionViewModel;
        this.value = j;
        this.firstArg = str;
        this.secondArg = list;
        this.action = function;
    }

    @Override // dw.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Returns submitSelection$lambda$3's result directly.
                return GuidedRewardsProductSelectionViewModel.submitSelection$lambda$3((GuidedRewardsProductSelectionViewModel) this.owner, this.value, (String) this.firstArg, (List) this.secondArg, this.action);
            default:
                {
                    ((q4_2) this.owner).c(this.action, (c5_2) this.firstArg, this.value, (m) this.secondArg);
                    return a0_2.a;
                }
        }
    }

    /**
     * This constructor always sets kind to 1, so invoke() takes the q4_2 branch. The parameter
     * order also differs from the first constructor: the a_2 comes second and the long fourth.
     */
    public GuidedRewardsProductSelectionTask(q4_2 owner, a_2 function, c5_2 selection, long j, m target) {
        this.kind = 1;
        this.owner = owner;
        this.action = function;
        this.firstArg = selection;
        this.value = j;
        this.secondArg = target;
    }
}
