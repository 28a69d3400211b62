/*
 * Routes a five-argument call to one of many screen callbacks, chosen by the id fixed at
 * construction. Most ids cast all five arguments to String and forward them to an offers, rewards
 * or perks screen callback. Id 8 instead sends the selected part of a text to a chosen
 * text-processing activity. Id 17 and every unlisted id run the same step that fills in change
 * bits before calling i_2.c. Each cast assumes the caller passes the types for that id, and a
 * mismatch throws ClassCastException.
 */
package com.mobile.potbelly.compose.perk.offers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.mobile.potbelly.compose.perk.ComposableSingletons$PerksScreenKt;
import com.mobile.potbelly.compose.perk.rewards.PerksRewardsScreenKt;

import dw.q_2;

import nv.a0_2;

import s1.n;
import s1.r_2;

import s3.s0_2;

import x0.g_2;

import z0.i_2;

/** Shared five-argument lambda; {@code id} selects the target. */
public final class PerksOffersPanelDispatcher implements q_2 {
    /**
     * Values above 17, and negative values, all reach the default branch.
     */
    public final int id;

    public PerksOffersPanelDispatcher(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        switch (this.id) {
            case 0:
                // Ids 0 through 3 go to offers screen callbacks, 4 through 7 to the rewards screen
                // and 9 through 16 to the perks screen, each passing the five arguments in the
                // same order.
                return PerksOffersScreenKt.perksOffersScreen$lambda$20((String) obj, (String) obj2, (String) obj3, (String) obj4, (String) obj5);
            case 1:
                return PerksOffersScreenKt.perksOffersScreen$lambda$21((String) obj, (String) obj2, (String) obj3, (String) obj4, (String) obj5);
            case 2:
                return PerksOffersScreenKt.perksOffersScreen$lambda$22((String) obj, (String) obj2, (String) obj3, (String) obj4, (String) obj5);
            case 3:
                return PerksOffersScreenKt.perksOffersScreen$lambda$23((String) obj, (String) obj2, (String) obj3, (String) obj4, (String) obj5);
            case 4:
                return PerksRewardsScreenKt.perksRewardsScreen$lambda$0((String) obj, (String) obj2, (String) obj3, (String) obj4, (String) obj5);
            case 5:
                return PerksRewardsScreenKt.perksRewardsScreen$lambda$1((String) obj, (String) obj2, (String) obj3, (String) obj4, (String) obj5);
            case 6:
                return PerksRewardsScreenKt.perksRewardsScreen$lambda$2((String) obj, (String) obj2, (String) obj3, (String) obj4, (String) obj5);
            case 7:
                return PerksRewardsScreenKt.perksRewardsScreen$lambda$3((String) obj, (String) obj2, (String) obj3, (String) obj4, (String) obj5);
            case 8:
                Context context = (Context) obj;
                ResolveInfo resolveInfo = (ResolveInfo) obj2;
                // Unboxing throws NullPointerException if the third argument is null.
                boolean readOnly = (Boolean) obj3;
                CharSequence text = (CharSequence) obj4;
                s0_2 selection = (s0_2) obj5;
                // The substring runs between the two indices that s0_2.f and s0_2.e return for the
                // packed selection value.
                String selectedText = text.subSequence(s0_2.f(selection.a), s0_2.e(selection.a)).toString();
                // Hands the selected text to the chosen PROCESS_TEXT activity
                Intent processTextIntent = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly);
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                // Setting the class name from the resolved activity's package and name makes the
                // intent explicit, so it reaches exactly that activity rather than any
                // PROCESS_TEXT handler; the selected text travels in EXTRA_PROCESS_TEXT.
                Intent targetIntent = processTextIntent.setClassName(activityInfo.packageName, activityInfo.name).putExtra("android.intent.extra.PROCESS_TEXT", selectedText);
                context.startActivity(targetIntent);
                return a0_2.a;
            case 9:
                return ComposableSingletons$PerksScreenKt.perksScreen$lambda$0((String) obj, (String) obj2, (String) obj3, (String) obj4, (String) obj5);
            case 10:
                return ComposableSingletons$PerksScreenKt.perksScreen$lambda$1((String) obj, (String) obj2, (String) obj3, (String) obj4, (String) obj5);
            case 11:
                return ComposableSingletons$PerksScreenKt.perksScreen$lambda$2((String) obj, (String) obj2, (String) obj3, (String) obj4, (String) obj5);
            case 12:
                return ComposableSingletons$PerksScreenKt.perksScreen$lambda$3((String) obj, (String) obj2, (String) obj3, (String) obj4, (String) obj5);
            case 13:
                return ComposableSingletons$PerksScreenKt.perksScreen$lambda$4((String) obj, (String) obj2, (String) obj3, (String) obj4, (String) obj5);
            case 14:
                return ComposableSingletons$PerksScreenKt.perksScreen$lambda$5((String) obj, (String) obj2, (String) obj3, (String) obj4, (String) obj5);
            case 15:
                return ComposableSingletons$PerksScreenKt.perksScreen$lambda$6((String) obj, (String) obj2, (String) obj3, (String) obj4, (String) obj5);
            case 16:
                return ComposableSingletons$PerksScreenKt.perksScreen$lambda$7((String) obj, (String) obj2, (String) obj3, (String) obj4, (String) obj5);
            case 17:
                g_2 scope = (g_2) obj;
                b1.f_2 data = (b1.f_2) obj2;
                dw.a_2 action = (dw.a_2) obj3;
                n composer = (n) obj4;
                int flags = (Integer) obj5;
                // Records which arguments changed before deciding whether to recompose
                if ((flags & 6) == 0) {
                    flags |= ((flags & 8) == 0 ? ((r_2) composer).g(scope) : ((r_2) composer).i(scope)) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= ((flags & 64) == 0 ? ((r_2) composer).g(data) : ((r_2) composer).i(data)) ? 32 : 16;
                }
                if ((flags & 384) == 0) {
                    flags |= ((r_2) composer).i(action) ? 256 : 128;
                }
                r_2 composerImpl = (r_2) composer;
                // P's second argument is false only when flags masked with 1171 equal 1170,
                // meaning bit 1 is clear and 2, 16, 128 and 1024 are all set. Starting from 0 with
                // three false results gives 146, which masks to 146, so the second argument is
                // true. Masking with 1022 keeps the bits from 2 through 512 and drops 1 and 1024.
                if (composerImpl.P(flags & 1, (flags & 1171) != 1170)) {
                    i_2.c(scope, data, action, composerImpl, flags & 1022);
                } else {
                    composerImpl.S();
                }
                return a0_2.a;
            default:
                g_2 scope2 = (g_2) obj;
                b1.f_2 data2 = (b1.f_2) obj2;
                dw.a_2 action2 = (dw.a_2) obj3;
                n composer2 = (n) obj4;
                int flags2 = (Integer) obj5;
                // Same bit handling as id 17, applied in the default branch with the same masks.
                if ((flags2 & 6) == 0) {
                    flags2 |= ((flags2 & 8) == 0 ? ((r_2) composer2).g(scope2) : ((r_2) composer2).i(scope2)) ? 4 : 2;
                }
                if ((flags2 & 48) == 0) {
                    flags2 |= ((flags2 & 64) == 0 ? ((r_2) composer2).g(data2) : ((r_2) composer2).i(data2)) ? 32 : 16;
                }
                if ((flags2 & 384) == 0) {
                    flags2 |= ((r_2) composer2).i(action2) ? 256 : 128;
                }
                r_2 composerImpl2 = (r_2) composer2;
                if (composerImpl2.P(flags2 & 1, (flags2 & 1171) != 1170)) {
                    i_2.c(scope2, data2, action2, composerImpl2, flags2 & 1022);
                } else {
                    composerImpl2.S();
                }
                return a0_2.a;
        }
    }
}
