/*
 * Option with primary and secondary flows and a settable label.
 */
package app.ui.screens;

import flow.CoroutineFlow;

public interface Selectable extends Option {

    CoroutineFlow getPrimary();

    void setLabel(String label);

    CoroutineFlow getSecondary();
}
