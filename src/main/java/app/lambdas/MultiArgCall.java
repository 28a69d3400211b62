/*
 * Producer that stores two untyped arguments and, on invoke, casts them to the types a
 * kind-selected static call needs before calling it. Most kinds forward to Braze data store,
 * storage, image, intent, web-content, trigger or user calls. Kind 27 instead checks a polling
 * state and notifies a view model. The same two fields serve every kind, so their runtime types
 * must match the casts of the chosen branch.
 */
package app.lambdas;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.braze.BrazeUser;
import com.braze.enums.DataStoreKey;
import com.braze.storage.DataStoreProvider;
import com.braze.storage.ServerConfigDataStoreProvider$Companion;
import com.braze.storage.d2_2;
import com.braze.storage.f1_2;
import com.braze.storage.i1;
import com.braze.storage.i2_2;
import com.braze.storage.p1_2;
import com.braze.storage.q2_2;
import com.braze.storage.s1_2;
import com.braze.storage.w1_2;
import com.braze.storage.x0_2;
import com.braze.storage.y1_2;
import com.braze.support.BrazeImageUtils;
import com.braze.support.IntentUtils;
import com.braze.support.WebContentUtils;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity;

import app.ui.polling.PollingStatus;
import app.ui.polling.PollingViewModel;
import app.ui.screens2.RewardsItem;

import common.UnitValue;

import functions.Producer;

import preferences.PreferenceKey;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Set;

import org.json.JSONArray;

import state.ObservableState;

import values.TypedValue;

public final class MultiArgCall implements Producer {
    /**
     * Fixed at construction; values 0 to 28 pick explicit branches, and anything else, negatives
     * included, takes the default trigger-manager call.
     */
    public final int kind;
    /**
     * Its expected type depends on kind: a DataStoreKey for kinds 0, 1, 3, 4 and 6; a Context for
     * kinds 7, 8, 11 to 13 and 15 to 20; a PollingActivity for kind 27.
     */
    public final Object first;
    /**
     * A value of the wrong type throws ClassCastException when invoke runs, not at construction,
     * since the constructor accepts any Object.
     */
    public final Object second;

    public MultiArgCall(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 4 pair a key with a Boolean, String, Long or Integer; kind 2 instead
                // takes a provider instance and a String.
                return DataStoreProvider.e((DataStoreKey) this.first, (Boolean) this.second);
            case 1:
                return DataStoreProvider.c((DataStoreKey) this.first, (String) this.second);
            case 2:
                return DataStoreProvider.f((DataStoreProvider) this.first, (String) this.second);
            case 3:
                return DataStoreProvider.d((DataStoreKey) this.first, (Long) this.second);
            case 4:
                return DataStoreProvider.b((DataStoreKey) this.first, (Integer) this.second);
            case 5:
                return ((DataStoreProvider.Companion) null).b((String) this.first, (TypedValue) this.second);
            case 6:
                return ServerConfigDataStoreProvider$Companion.f((DataStoreKey) this.first, (ArrayList) this.second);
            case 7:
                // Kinds 7 to 20 mostly pass a Context plus an instance of the called class itself;
                // kinds 9, 10 and 14 take sets or a model instead.
                return d2_2.a((Context) this.first, (d2_2) this.second);
            case 8:
                return com.braze.storage.e_2.a((Context) this.first, (com.braze.storage.e_2) this.second);
            case 9:
                return f1_2.a((f1_2) this.first, (Set) this.second);
            case 10:
                return f1_2.a((f1_2) this.first, (com.braze.models.k_2) this.second);
            case 11:
                return i1.a((Context) this.first, (i1) this.second);
            case 12:
                return i2_2.a((Context) this.first, (i2_2) this.second);
            case 13:
                return com.braze.storage.m.a((Context) this.first, (com.braze.storage.m) this.second);
            case 14:
                return com.braze.storage.p_2.a((Set) this.first, (Set) this.second);
            case 15:
                return p1_2.a((Context) this.first, (p1_2) this.second);
            case 16:
                return q2_2.a((Context) this.first, (q2_2) this.second);
            case 17:
                return s1_2.a((Context) this.first, (s1_2) this.second);
            case 18:
                return w1_2.a((Context) this.first, (w1_2) this.second);
            case 19:
                return x0_2.a((Context) this.first, (x0_2) this.second);
            case 20:
                return y1_2.a((Context) this.first, (y1_2) this.second);
            case 21:
                // Kinds 21 to 25 call image, intent and web-content helpers; kind 22 passes a
                // String together with an Exception.
                return BrazeImageUtils.t((URL) this.first, (BitmapFactory.Options) this.second);
            case 22:
                return BrazeImageUtils.j((String) this.first, (Exception) this.second);
            case 23:
                return BrazeImageUtils.b((Uri) this.first, (BitmapFactory.Options) this.second);
            case 24:
                return IntentUtils.b((ComponentName) this.first, (Intent) this.second);
            case 25:
                return WebContentUtils.j((File) this.first, (String) this.second);
            case 26:
                return com.braze.triggers.actions.g_2.a((com.braze.triggers.actions.g_2) this.first,
                        (com.braze.triggers.events.b_2) this.second);
            case 27:
                {
                    PollingActivity pollingActivity = (PollingActivity) this.first;
                    // Reads the current RewardsItem held by the ObservableState; only a Failed
                    // status triggers onPollingFailed, and any other status does nothing.
                    if (((RewardsItem) ((ObservableState) this.second).getValue()).status == PollingStatus.Failed) {
                        ((PollingViewModel) pollingActivity.d.getValue()).onPollingFailed();
                    }
                    // Both outcomes return UnitValue.INSTANCE, so callers get the same result
                    // whether or not a failure was reported.
                    return UnitValue.INSTANCE;
                }
            case 28:
                return BrazeUser.B((String) this.first, (JSONArray) this.second);
            default:
                return com.braze.triggers.managers.a_2.a((String) this.first, (PreferenceKey) this.second);
        }
    }
}
