/*
 * Binds one String to one of thirty calls chosen by a final selector and returns that call's
 * result on invoke(). Cases 0 to 6 reach manager classes, 8 to 15 reach outgoing property and
 * event helpers, and 16 to 19 reach the app's regex validation helpers. Cases 20 to 21 reach
 * request classes, and 22 onward reach storage providers. Case 7 returns the string itself without
 * calling anything.
 */
package app.analytics3;

import com.braze.managers.q0_2;
import com.braze.managers.t0_2;
import com.braze.models.outgoing.BrazeProperties;
import com.braze.storage.BannersDataStoreProvider$Companion;
import com.braze.storage.ContentCardsDataStoreProvider$Companion;
import com.braze.storage.FeatureFlagsDataStoreProvider$Companion;
import com.braze.storage.SessionStorageDataStoreProvider$Companion;
import com.braze.storage.TriggerDataStoreProvider$Companion;
import com.braze.storage.e1_2;
import com.mobile.potbelly.utils.text.RegexValidationUtilsKt;

public final class BrazeStringCall implements dw.a_2 {
    public final int selector;
    /**
     * Passed unchanged to whichever call runs, so the callee alone decides what a null or empty
     * value does.
     */
    public final String value;

    public BrazeStringCall(String value, int selector) {
        this.selector = selector;
        this.value = value;
    }

    @Override
    public Object invoke() {
        switch (this.selector) {
            case 0:
                return com.braze.managers.m.c(this.value);
            case 1:
                return com.braze.managers.m.d(this.value);
            case 2:
                return com.braze.managers.m.b(this.value);
            case 3:
                return com.braze.managers.q_2.b(this.value);
            case 4:
                return q0_2.b(this.value);
            case 5:
                return t0_2.b(this.value);
            case 6:
                return com.braze.managers.w_2.a(this.value);
            // An identity branch. For example, a selector of 7 holding "abc" makes invoke() return
            // that same "abc" reference.
            case 7:
                return this.value;
            case 8:
                return BrazeProperties.f(this.value);
            case 9:
                return com.braze.models.outgoing.event.a_2.n(this.value);
            case 10:
                return com.braze.models.outgoing.event.a_2.d(this.value);
            case 11:
                return com.braze.models.outgoing.event.a_2.f(this.value);
            case 12:
                return com.braze.models.outgoing.event.a_2.h(this.value);
            case 13:
                return com.braze.models.outgoing.event.a_2.l(this.value);
            case 14:
                return com.braze.models.outgoing.event.a_2.j(this.value);
            case 15:
                return com.braze.models.outgoing.event.a_2.b(this.value);
            // Cases 16 to 19 call into the app's validation utilities, not com.braze. Their
            // results depend on that code's rules for the given text.
            case 16:
                return RegexValidationUtilsKt.textRuleResult(this.value);
            case 17:
                return RegexValidationUtilsKt.textRuleMessage(this.value);
            case 18:
                return RegexValidationUtilsKt.textFormatResult(this.value);
            case 19:
                return RegexValidationUtilsKt.textFormatMessage(this.value);
            case 20:
                return com.braze.requests.b_2.a(this.value);
            case 21:
                return com.braze.requests.l_2.b(this.value);
            // Cases 22 to 28 pass the string to the data-store provider companions. Banners use h,
            // content cards use b, feature flags use f or i, session storage uses a, and triggers
            // use b or f.
            case 22:
                return BannersDataStoreProvider$Companion.h(this.value);
            case 23:
                return ContentCardsDataStoreProvider$Companion.b(this.value);
            case 24:
                return FeatureFlagsDataStoreProvider$Companion.f(this.value);
            case 25:
                return FeatureFlagsDataStoreProvider$Companion.i(this.value);
            case 26:
                return SessionStorageDataStoreProvider$Companion.a(this.value);
            case 27:
                return TriggerDataStoreProvider$Companion.b(this.value);
            case 28:
                return TriggerDataStoreProvider$Companion.f(this.value);
            // Taken by 29 and by any value outside 0 to 28. For example, -5 also ends in e1_2.a.
            default:
                return e1_2.a(this.value);
        }
    }
}
