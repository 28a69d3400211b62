/*
 * Defers a call on one stored string until invoke() runs. The selector picks one of thirty
 * targets, mostly static helpers on SDK classes, and the string is passed as their only argument.
 * Nothing is cached, so every invoke() repeats the call and returns whatever that call returns.
 */
package app.bridge;

import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.ui.BrazeWebViewActivity$createWebViewClient$1;
import com.braze.ui.BrazeWebViewClient;
import com.braze.ui.JavascriptInterfaceBase;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.braze.ui.actions.UriAction;
import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import x6.w_2;

public final class ReflectiveInvoker implements dw.a_2 {
     /**
      * Values 0 to 28 each name one case; 29, any larger value and any negative value all reach
      * the default branch.
      */
     public final int selector;
     public final String argument;
     /**
      * The string comes first and the selector second, the reverse of the field order.
      */
     public ReflectiveInvoker(String arg, int selector) {
        this.selector = selector;
        this.argument = arg;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                // This is the only branch that constructs an object instead of calling a static
                // method, so each invoke() yields a new w_2.
                return new w_2(argument);
            case 1:
                return BrazeConfigurationProvider.r(argument);
            case 2:
                return com.braze.configuration.e_2.c(argument);
            case 3:
                // Cases 3 to 5 call three different UriAction methods on the same string; which
                // result comes back depends only on the selector.
                return UriAction.j(argument);
            case 4:
                return UriAction.f(argument);
            case 5:
                return UriAction.a(argument);
            case 6:
                return BrazeActionParser.h(argument);
            case 7:
                return BrazeActionParser.d(argument);
            case 8:
                return InAppMessageHtmlBase.p(argument);
            case 9:
                return com.braze.models.inappmessage.b_2.a(argument);
            case 10:
                return BrazeWebViewActivity$createWebViewClient$1.a(argument);
            case 11:
                return BrazeWebViewClient.d(argument);
            case 12:
                // Cases 12 to 14 and 15 to 24 group the javascript-interface helpers; keep the
                // numbers stable, since callers choose a target by integer alone.
                return JavascriptInterfaceBase.b(argument);
            case 13:
                return JavascriptInterfaceBase.c(argument);
            case 14:
                return JavascriptInterfaceBase.a(argument);
            case 15:
                return UserJavascriptInterfaceBase.o(argument);
            case 16:
                return UserJavascriptInterfaceBase.p(argument);
            case 17:
                return UserJavascriptInterfaceBase.t(argument);
            case 18:
                return UserJavascriptInterfaceBase.e(argument);
            case 19:
                return UserJavascriptInterfaceBase.g(argument);
            case 20:
                return UserJavascriptInterfaceBase.E(argument);
            case 21:
                return UserJavascriptInterfaceBase.y(argument);
            case 22:
                return UserJavascriptInterfaceBase.a(argument);
            case 23:
                return UserJavascriptInterfaceBase.H(argument);
            case 24:
                return UserJavascriptInterfaceBase.A(argument);
            case 25:
                return BrazeInAppMessageManager.f0(argument);
            case 26:
                return DefaultInAppMessageWebViewClientListener.d(argument);
            case 27:
                return DefaultInAppMessageWebViewClientListener.b(argument);
            case 28:
                return DefaultInAppMessageWebViewClientListener.a(argument);
            default:
                // Selector 29 and every unlisted value land here, so a mistyped selector runs this
                // call rather than failing.
                return BackgroundInAppMessagePreparer.d(argument);
        }
    }
}
