/*
 * Mutable holder grouping a child list, a restart scope and a value.
 */
package app.ui2;

import java.util.ArrayList;

import runtime.RestartScope;

public final class ComposeHolder {

    public ArrayList children;
    public RestartScope modifierState;
    public Object value;
}
