/*
 * A single Function0 whose invoke returns a value chosen by the index fixed at construction, so
 * one class serves as many no-argument factories. Indices 0 to 2 and 12 return
 * z_2.A(Boolean.FALSE), 3 the shared DefaultState, 4 to 10 and 19 to 28 forward to static
 * accessors from Braze and screen singleton holders, 11 builds a new CallFactoryNetworkClient, 13
 * to 17 touch a static field of a Stripe view class and return Unit, and 18 returns Boolean.FALSE.
 */
package app.ui.state;

import com.braze.storage.BannersDataStoreProvider$Companion;
import com.braze.storage.ContentCardsDataStoreProvider$Companion;
import com.braze.storage.DataStoreProvider;
import com.mobile.potbelly.compose.forceupdate.ComposableSingletons$ForceUpdateScreenKt;
import com.mobile.potbelly.compose.hamburgersignin.ComposableSingletons$HamburgerSignInScreenKt;
import com.mobile.potbelly.compose.hamburgersignin.HamburgerSignInScreenState;
import com.stripe.android.view.BecsDebitBsbEditText;
import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.CvcEditText;
import com.stripe.android.view.ExpiryDateEditText;
import com.stripe.android.view.PaymentAuthWebView;

import app.coroutines2.CallFactoryNetworkClient;

import app.events.RecordEvent;

import app.payment.ui.DefaultState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import s1.z_2;

public final class SingletonSupplier implements Function0<Object> {

    /**
     * index is not range-checked; any value outside 0 to 28 reaches the default branch.
     */
    public SingletonSupplier(int index) {
        this.index = index;
    }

    public final int index;

    @Override
    public final Object invoke() {
        int which = this.index;
        // Unit.INSTANCE is read once here and returned by the cases that run only for their side
        // effect.
        Unit unit = Unit.INSTANCE;
        switch(which) {
            case 0:
                return z_2.A(Boolean.FALSE);
            case 1:
                return z_2.A(Boolean.FALSE);
            case 2:
                return z_2.A(Boolean.FALSE);
            case 3:
                // Returns the shared DefaultState.INSTANCE, so every call with index 3 gives the
                // same object.
                return DefaultState.INSTANCE;
            case 4:
                return com.braze.requests.framework.g_2.j();
            case 5:
                return ComposableSingletons$ForceUpdateScreenKt.ForceUpdateNoOp();
            case 6:
                return ComposableSingletons$HamburgerSignInScreenKt.emptyVersionCallback();
            case 7:
                return ComposableSingletons$HamburgerSignInScreenKt.emptyDefaultVersionAction();
            case 8:
                return ComposableSingletons$HamburgerSignInScreenKt.emptySignInAction();
            case 9:
                return ComposableSingletons$HamburgerSignInScreenKt.emptySignInCallback();
            case 10:
                return HamburgerSignInScreenState.emptyAction();
            case 11:
                // A new RecordEvent and a new client are built on each invoke, so two calls with
                // index 11 return distinct objects.
                RecordEvent recordEvent = new RecordEvent();
                return new CallFactoryNetworkClient(recordEvent);
            case 12:
                return z_2.A(Boolean.FALSE);
            case 13:
                // field reads only force class initialization
                int bsbField = BecsDebitBsbEditText.t;
                return unit;
            case 14:
                // As in case 13, the value read is discarded; invoke() with index 14 yields
                // Unit.INSTANCE.
                int cardNumberField = CardNumberEditText.H;
                return unit;
            case 15:
                int cvcField = CvcEditText.s;
                return unit;
            case 16:
                // Reading this KProperty array likewise only serves to load ExpiryDateEditText
                // before Unit is returned.
                KProperty[] delegatedProperties = ExpiryDateEditText.v;
                return unit;
            case 17:
                int webViewField = PaymentAuthWebView.b;
                return unit;
            case 18:
                // Returns the boxed Boolean.FALSE itself, unlike cases 0 to 2 and 12, which pass
                // it to z_2.A.
                return Boolean.FALSE;
            case 19:
                // Indices 19 to 23 map to five Banners accessors in the order g, i, f, c, e, and
                // 24 to 28 to five ContentCards accessors in the order g, f, e, c, d.
                return BannersDataStoreProvider$Companion.g();
            case 20:
                return BannersDataStoreProvider$Companion.i();
            case 21:
                return BannersDataStoreProvider$Companion.f();
            case 22:
                return BannersDataStoreProvider$Companion.c();
            case 23:
                return BannersDataStoreProvider$Companion.e();
            case 24:
                return ContentCardsDataStoreProvider$Companion.g();
            case 25:
                return ContentCardsDataStoreProvider$Companion.f();
            case 26:
                return ContentCardsDataStoreProvider$Companion.e();
            case 27:
                return ContentCardsDataStoreProvider$Companion.c();
            case 28:
                return ContentCardsDataStoreProvider$Companion.d();
            default:
                return ((DataStoreProvider.Companion) null).a();
        }
    }
}
