/*
 * Defers a call on one stored int until invoke() runs. The kind picks one of twenty-four targets
 * across the configuration, in-app message, push, content card, permission and validation helpers,
 * and the int is passed as their only argument. Every invoke() repeats the call; nothing is
 * cached.
 */
package app.dispatch3;

import com.braze.configuration.BrazeConfig;
import com.braze.enums.Month;
import com.braze.managers.m;
import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.support.PermissionUtils;
import com.braze.support.ValidationUtils;
import com.braze.support.o_2;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;

public final class BrazeFactory implements dw.a_2 {
     /**
      * Values 0 to 22 select a case; 23, any larger value and any negative value fall through to
      * the default call.
      */
     public final int kind;
     public final int argument;
    /**
     * Takes the argument before the kind; both are ints, so swapping them still compiles and picks
     * a different call.
     */
    public BrazeFactory(final int argument, final int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return BrazeConfig.Builder.a(argument);
            }
            case 1:{
                return InAppMessageBase.a(argument);
            }
            case 2: return InAppMessageBase.e(argument);
            // Cases 3 to 6 send the same int to four different notification helpers; the kind
            // alone decides which result comes back.
            case 3: return BrazeNotificationUtils.s(argument);
            case 4: return BrazeNotificationUtils.Z(argument);
            case 5: return BrazeNotificationUtils.Y(argument);
            case 6: return BrazeNotificationUtils.d(argument);
            case 7: return BrazePushReceiver.Companion.h(argument);
            case 8: return ContentCardAdapter.i(argument);
            case 9: return ContentCardAdapter.j(argument);
            case 10: return DefaultInAppMessageViewWrapper.r(argument);
            case 11:return DefaultInAppMessageViewWrapper.k(argument);
            case 12:return InAppMessageHtmlBaseView.e(argument);
            case 13: return InAppMessageImmersiveBaseView.d(argument);
            case 14: return ((Month.Companion) null).a(argument);
            case 15: return m.a(argument);
            case 16: return m.b(argument);
            // Cases 17 to 19 share the permission helpers and differ only in which method receives
            // the int.
            case 17: return PermissionUtils.f(argument);
            case 18: return PermissionUtils.d(argument);
            case 19: return PermissionUtils.b(argument);
            case 20: return ValidationUtils.b(argument);
            case 21:return ValidationUtils.c(argument);
            case 22: return o_2.a(argument);
            default: return com.braze.triggers.managers.c_2.a(argument);
        }
    }
}
