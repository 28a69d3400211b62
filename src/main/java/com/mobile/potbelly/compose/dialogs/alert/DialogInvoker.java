/*
 * Packs a target, an argument and a boolean into a zero-argument callback whose meaning depends on
 * kind. Cases range from closing a standard dialog to building a view-model state from a customer
 * holder, closing a navigation drawer, and closing a profile route. Other cases forward the stored
 * values to Braze methods. Both constructors differ only in parameter order, and each needs the
 * target and argument types to match the kind, since invoke casts them without checks.
 */
package com.mobile.potbelly.compose.dialogs.alert;

import com.braze.Braze;

import core.Unit;

import coroutines.CoroutineBuilders;

import app.compose.DismissEvent;

import factories.ResultFactory;

import flow.CoroutineFlow;

import flows.FlowUtils;

import kotlin.jvm.functions.Function0;

import app.paymentsheet.coroutines.CustomerHolder;

import app.analytics3.ThunkInvoker;

import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import app.ui4.DrawerEffect;
import material.DrawerState;
import app.ui4.DrawerValue;

import profile.ProfileRoute;

import payment.sheet.OnCloseCallback;

import text.TextFieldEvent;

import viewstate.ViewModelState;

public final class DialogInvoker implements Function0 {
    public final Object target;
    public final int kind;
    public final Object argument;
    public final boolean flag;

    /**
     * Stores target, argument and flag in that order, with kind last. The second constructor
     * accepts the flag first instead.
     */
    public DialogInvoker(Object obj, Object obj2, boolean z, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
        this.flag = z;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DialogsKt.dismissStandardDialog(this.flag, (DialogState) this.target, (Function0) this.argument);
            case 1:
                CustomerHolder customerHolder = (CustomerHolder) this.target;
                // Derives two separate flows from the same customer source through FlowUtils.map
                // with different ResultFactory codes. These are combined with the session state,
                // the argument flow, the text state, the flag and a ThunkInvoker bound to the
                // holder, yielding a fresh ViewModelState on each call.
                return new ViewModelState(FlowUtils.map((CoroutineFlow) customerHolder.source, new ResultFactory(21)), customerHolder.session.state, FlowUtils.map((CoroutineFlow) customerHolder.source, new ResultFactory(22)), (CoroutineFlow) this.argument, customerHolder.textState, this.flag, new ThunkInvoker(customerHolder, 11));
            case 2:
                return com.braze.models.outgoing.event.a_2.b((Throwable) this.target, (com.braze.models.q_2) this.argument, this.flag);
            case 3:
                DrawerState drawerState = (DrawerState) this.target;
                CoroutineScope coroutineScope = (CoroutineScope) this.argument;
                // The drawer closes only when the flag is set and confirmStateChange accepts
                // Closed. Otherwise nothing is launched and the call just returns Unit.
                if (this.flag && ((Boolean) drawerState.confirmStateChange.invoke(DrawerValue.Closed)).booleanValue()) {
                    // The close runs as a DrawerEffect coroutine in the given scope, so invoke
                    // returns before the drawer finishes moving.
                    CoroutineBuilders.launch(coroutineScope, null, null, new DrawerEffect(drawerState, null, 0), 3);
                }
                return Unit.INSTANCE;
            case 4:
                ProfileRoute profileRoute = (ProfileRoute) this.target;
                OnCloseCallback onCloseCallback = (OnCloseCallback) this.argument;
                // Order matters here. The dismiss event goes out only when the flag is set, then
                // the close callback always runs, and then event 17 is always sent to the route's
                // event handler.
                if (this.flag) {
                    profileRoute.dismissHandler.invoke(DismissEvent.INSTANCE);
                }
                onCloseCallback.invoke();
                profileRoute.eventHandler.invoke(new TextFieldEvent(17));
                return Unit.INSTANCE;
            case 5:
                return Braze.p((String) this.target, (Set) this.argument, this.flag);
            default:
                return Braze.c((Braze) this.target, (String) this.argument, this.flag);
        }
    }

    /**
     * Same fields as the other constructor, but with the flag first, so a call site can pick
     * whichever order its arguments arrive in.
     */
    public DialogInvoker(boolean z, Object obj, Object obj2, int i) {
        this.kind = i;
        this.flag = z;
        this.target = obj;
        this.argument = obj2;
    }
}
