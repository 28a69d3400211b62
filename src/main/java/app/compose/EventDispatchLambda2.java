/*
 * Wraps an event callback as a no-argument Callback whose switchId, fixed at construction, decides
 * what one invocation sends. Most branches pass a single preset value to onEvent, such as a
 * singleton action, a selection, a Boolean or a new SelectionChange, and then return
 * UnitValue.VALUE. Cases 2 to 11 instead hand onEvent to a static helper and return whatever that
 * helper returns. Any switchId above 25 or below 0 falls to the default branch.
 */
package app.compose;

import actions.CancelAction;
import app.sheet.ClearCacheAction;
import app.sheet.CloseAction;
import actions.ConfirmAction;
import app.sheet.DismissAction;
import app.sheet.RefreshAction;
import app.payments.state.GiftCardSelection;
import app.payments.state.NoSelection;

import com.mobile.potbelly.compose.dialogs.permission.DialogsPermissionKt;
import com.mobile.potbelly.compose.dialogs.permission.OrderTrackingDialogsPermissionKt;
import com.mobile.potbelly.compose.menu.product.ReviewComboScreenKt;

import core.UnitValue;
import events.CollapseEvent;
import events.ExpandEvent;
import functions.Callback;
import io.ktor.http.parsing.ParserDslKt;
import material.SelectionChange;
import navigation.BackEvent;
import navigation.ForwardEvent;

import kotlin.jvm.functions.Function1;

public final class EventDispatchLambda2 implements Callback {
    public final int switchId;
    /**
     * Receives every event this object sends itself, and is also the argument handed to the static
     * helpers in cases 2 to 11.
     */
    public final Function1 onEvent;

    public EventDispatchLambda2(Function1 function1, int i) {
        this.switchId = i;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (this.switchId) {
            case 0:
                // Creates a new GiftCardSelection on each call, with its three object arguments
                // null.
                GiftCardSelection giftCardSelection = new GiftCardSelection(null, null, null, 7);
                this.onEvent.invoke(giftCardSelection);
                obj = UnitValue.VALUE;
                break;
            case 1:
                // Sends the shared NoSelection singleton; obj is then reused to hold the return
                // value.
                obj = NoSelection.INSTANCE;
                this.onEvent.invoke(obj);
                obj = UnitValue.VALUE;
                break;
            case 2:
                // Cases 2 to 7 delegate to DialogsPermissionKt and cases 8 and 9 to
                // OrderTrackingDialogsPermissionKt, each passing onEvent and returning the
                // helper's result.
                obj = DialogsPermissionKt.onPrimaryClick(this.onEvent);
                break;
            case 3:
                obj = DialogsPermissionKt.onSecondaryClick(this.onEvent);
                break;
            case 4:
                obj = DialogsPermissionKt.onDismissRequest(this.onEvent);
                break;
            case 5:
                obj = DialogsPermissionKt.onSettingsClick(this.onEvent);
                break;
            case 6:
                obj = DialogsPermissionKt.onAllowClick(this.onEvent);
                break;
            case 7:
                obj = DialogsPermissionKt.onDenyClick(this.onEvent);
                break;
            case 8:
                obj = OrderTrackingDialogsPermissionKt.onAllowClick(this.onEvent);
                break;
            case 9:
                obj = OrderTrackingDialogsPermissionKt.onDenyClick(this.onEvent);
                break;
            case 10:
                obj = ReviewComboScreenKt.onBackClick(this.onEvent);
                break;
            case 11:
                // Passes onEvent to ParserDslKt.a and returns its result.
                obj = ParserDslKt.a(this.onEvent);
                break;
            case 12:
                // Cases 12 and 13 differ only in the SelectionChange argument, 1 versus 0, and
                // each builds a new instance per call.
                obj = new SelectionChange(1);
                this.onEvent.invoke(obj);
                obj = UnitValue.VALUE;
                break;
            case 13:
                obj = new SelectionChange(0);
                this.onEvent.invoke(obj);
                obj = UnitValue.VALUE;
                break;
            case 14:
                // Cases 14 and 17 send the same CloseAction singleton, so a listener cannot tell
                // them apart.
                obj = CloseAction.INSTANCE;
                this.onEvent.invoke(obj);
                obj = UnitValue.VALUE;
                break;
            case 15:
                obj = DismissAction.INSTANCE;
                this.onEvent.invoke(obj);
                obj = UnitValue.VALUE;
                break;
            case 16:
                obj = ClearCacheAction.INSTANCE;
                this.onEvent.invoke(obj);
                obj = UnitValue.VALUE;
                break;
            case 17:
                obj = CloseAction.INSTANCE;
                this.onEvent.invoke(obj);
                obj = UnitValue.VALUE;
                break;
            case 18:
                obj = ConfirmAction.INSTANCE;
                this.onEvent.invoke(obj);
                obj = UnitValue.VALUE;
                break;
            case 19:
                obj = RefreshAction.INSTANCE;
                this.onEvent.invoke(obj);
                obj = UnitValue.VALUE;
                break;
            case 20:
                obj = CancelAction.INSTANCE;
                this.onEvent.invoke(obj);
                obj = UnitValue.VALUE;
                break;
            case 21:
                // Cases 21 and 22 send Boolean.TRUE and Boolean.FALSE directly, so onEvent must
                // accept a Boolean for these ids.
                obj = Boolean.TRUE;
                this.onEvent.invoke(obj);
                obj = UnitValue.VALUE;
                break;
            case 22:
                obj = Boolean.FALSE;
                this.onEvent.invoke(obj);
                obj = UnitValue.VALUE;
                break;
            case 23:
                obj = ExpandEvent.INSTANCE;
                this.onEvent.invoke(obj);
                obj = UnitValue.VALUE;
                break;
            case 24:
                obj = CollapseEvent.INSTANCE;
                this.onEvent.invoke(obj);
                obj = UnitValue.VALUE;
                break;
            case 25:
                obj = ForwardEvent.INSTANCE;
                this.onEvent.invoke(obj);
                obj = UnitValue.VALUE;
                break;
            default:
                // Catches every other switchId, including negative ones, and sends BackEvent.
                obj = BackEvent.INSTANCE;
                this.onEvent.invoke(obj);
                obj = UnitValue.VALUE;
                break;
        }
        // Holds the helper's result for cases 2 to 11 and UnitValue.VALUE for every other branch.
        return obj;
    }
}
