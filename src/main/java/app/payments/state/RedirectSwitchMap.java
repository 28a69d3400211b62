/*
 * Builds, once at class load, an int table sized to RedirectType's value count and stores it in
 * the public field. Each write sits in its own try, so a missing enum constant leaves its slot at
 * 0.
 */
package app.payments.state;

import app.model.SessionEvent;

/**
 * Ordinal lookup table for switches over {@link RedirectType}.
 */
public abstract class RedirectSwitchMap {

    public static final int[] $SwitchMap$app$payments$state$RedirectType;

    static {
        int[] redirectOrdinals = new int[RedirectType.values().length];
        try {
            // Indexing by Link.ordinal() ties the slot to declaration order; an ordinal of 2 would
            // put case 1 at index 2.
            redirectOrdinals[RedirectType.Link.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            RedirectType link = RedirectType.Link;
            redirectOrdinals[0] = 2;
        } catch (NoSuchFieldError e) {}
        int[] sessionOrdinals = new int[SessionEvent.values().length];
        try {
            SessionEvent onSession = SessionEvent.OnSession;
            sessionOrdinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$payments$state$RedirectType = redirectOrdinals;
    }
}
