/*
 * Defers building an analytics event for a route until invoke is called, using kind to decide
 * whether the stored Route is read as a CreateAccount or a SignUp.
 */
package com.mobile.potbelly.ui.authentication.signup;

import com.mobile.potbelly.ui.CreateAccount;
import com.mobile.potbelly.ui.Route;
import com.mobile.potbelly.ui.SignUp;

public final class RouteContentFactory implements dw.a_2 {
    public final Route route;
    public final int kind; // 0=buildCreateAccountEvent, otherwise signInFormAnalyticsEvent

    public RouteContentFactory(Route route, int kind) {
        this.route = route;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return CreateAccountComposableKt.buildCreateAccountEvent((CreateAccount) route);
            default: return SignUpComposableKt.signInFormAnalyticsEvent((SignUp) route);
        }
    }
}
