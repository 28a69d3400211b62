/*
 * Maps an integer code to one of five fixed analytics event names and returns the same parameter
 * map for all of them. The code is set once at construction, and both getEventName and getParams
 * switch on it.
 */
package analytics.cards;

import app.task.AnalyticsEvent;

import java.util.Map;

import ov.v_2;

public final class CardSelectionEvent extends AnalyticsEvent {
    public final int value;

    public CardSelectionEvent(int value) {
        super();
        this.value = value;
    }

    @Override
    public final String getEventName() {
        // Codes 0 to 3 each pick their own name. Every other value, including 4 and negatives,
        // falls to the default and reports the removal-success name.
        switch (this.value) {
            case 0:
                return "cs_card_number_completed";
            case 1:
                return "cs_select_payment_method_screen_done_tapped";
            case 2:
                return "cs_select_payment_method_screen_edit_tapped";
            case 3:
                return "cs_select_payment_method_screen_removepm_failure";
            default:
                return "cs_select_payment_method_screen_removepm_success";
        }
    }

    @Override
    public final Map getParams() {
        // Every branch returns v_2.a, so the parameters never depend on the code.
        switch (this.value) {
            case 0:
                return v_2.a;
            case 1:
                return v_2.a;
            case 2:
                return v_2.a;
            case 3:
                return v_2.a;
            default:
                return v_2.a;
        }
    }
}
