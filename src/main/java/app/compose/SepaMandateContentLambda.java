/*
 * Builds content for a SepaMandateActivity in three nested levels chosen by kind. The default kind
 * wraps a kind 1 lambda through du.s_2.a. Kind 1 creates a sheet state and passes a kind 0 lambda
 * to tc.b_2.b, together with a reference to the activity's finish method. Kind 0 builds two
 * SepaMandateFinisher callbacks and hands them, with the title, to io.sentry.config.a_2.m. Every
 * level passes the same title and activity down, and kinds 0 and 1 cache their callbacks in
 * composer slots.
 */
package app.compose;

import com.stripe.android.paymentsheet.ui.SepaMandateActivity;

import kotlin.jvm.functions.Function2;

public final class SepaMandateContentLambda implements Function2 {

    public final int kind;
    public final String title;
    public final SepaMandateActivity activity;

    /**
     * Always builds kind 0. Title comes before activity here, the reverse of the three-argument
     * constructor.
     */
    public SepaMandateContentLambda(String str, SepaMandateActivity newActivity) {
        this.kind = 0;
        this.title = str;
        this.activity = newActivity;
    }

    /**
     * Kind is taken as given: 0 and 1 pick their own cases, and any other value selects the
     * outermost default branch.
     */
    public SepaMandateContentLambda(SepaMandateActivity newActivity, String str, int i) {
        this.kind = i;
        this.activity = newActivity;
        this.title = str;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                s1.n composer2 = (s1.n) composer;
                s1.r_2 skippingComposer;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) changed).intValue() & 3) == 2 && (skippingComposer = (s1.r_2) composer2).B()) {
                    skippingComposer.S();
                } else {
                    s1.r_2 composerImpl = (s1.r_2) composer2;
                    composerImpl.Z(-3848641);
                    SepaMandateActivity sepaMandateActivity = this.activity;
                    // The callback is rebuilt when g(activity) returns true or the slot read by
                    // M() holds s1.m.a. The new value is stored with k0 so later passes read it
                    // back from M().
                    boolean i = composerImpl.g(sepaMandateActivity);
                    Object cached = composerImpl.M();
                    s1.v0_2 composerEmpty = s1.m.a;
                    if (i || cached == composerEmpty) {
                        cached = new SepaMandateFinisher(sepaMandateActivity, 0);
                        composerImpl.k0(cached);
                    }
                    dw.a_2 function0 = (dw.a_2) cached;
                    composerImpl.q(false);
                    // The second finisher gets its own Z key and slot, so the two cached callbacks
                    // never overwrite each other; they differ only by the int 0 or 1 passed to
                    // SepaMandateFinisher.
                    composerImpl.Z(-3836662);
                    boolean m_result = composerImpl.g(sepaMandateActivity);
                    Object cached2 = composerImpl.M();
                    if (m_result || cached2 == composerEmpty) {
                        cached2 = new SepaMandateFinisher(sepaMandateActivity, 1);
                        composerImpl.k0(cached2);
                    }
                    dw.a_2 function02 = (dw.a_2) cached2;
                    composerImpl.q(false);
                    io.sentry.config.a_2.m(0, function0, function02, this.title, composerImpl);
                }
                return nv.a0_2.a;
            case 1:
                s1.n composer3 = (s1.n) composer;
                s1.r_2 skippingComposer2;
                if ((((Number) changed).intValue() & 3) == 2 && (skippingComposer2 = (s1.r_2) composer3).B()) {
                    skippingComposer2.S();
                } else {
                    hu.l_2 sheetState = p8.u_2.b0(null, composer3, 3);
                    s1.r_2 composerImpl2 = (s1.r_2) composer3;
                    composerImpl2.Z(-934017577);
                    SepaMandateActivity sepaMandateActivity2 = this.activity;
                    boolean z = composerImpl2.g(sepaMandateActivity2);
                    Object cachedFinish = composerImpl2.M();
                    Object obj = s1.m.a;
                    if (z || cachedFinish == obj) {
                        // Caches a reference to the activity's finish() method, which then reaches
                        // tc.b_2.b as its fourth argument.
                        cachedFinish = new BoundFunctionReference(0, sepaMandateActivity2, SepaMandateActivity.class, "finish", "finish()V", 0, 3);
                        composerImpl2.k0(cachedFinish);
                    }
                    kw.g_2 clickHandler = (kw.g_2) cachedFinish;
                    composerImpl2.q(false);
                    // Builds a fresh kind 0 lambda on each pass through this branch, using the
                    // two-argument constructor, and wraps it with a2.q_2.c under the constant
                    // 740170406.
                    tc.b_2.b(sheetState, null, 0.0F, (dw.a_2) clickHandler, a2.q_2.c(740170406, new SepaMandateContentLambda(this.title, sepaMandateActivity2), composerImpl2), composerImpl2, 24584, 6);
                }
                return nv.a0_2.a;
            default:
                s1.n composer4 = (s1.n) composer;
                s1.r_2 skippingComposer3;
                if ((((Number) changed).intValue() & 3) == 2 && (skippingComposer3 = (s1.r_2) composer4).B()) {
                    skippingComposer3.S();
                } else {
                    String str = this.title;
                    // Creates the kind 1 lambda with the same activity and title. du.s_2.a gets
                    // only this content and the composer; its first seven arguments are null.
                    du.s_2.a(null, null, null, null, null, null, null, a2.q_2.c(324657918, new SepaMandateContentLambda(this.activity, str, 1), composer4), composer4, 12582912, 127);
                }
                return nv.a0_2.a;
        }
    }
}
