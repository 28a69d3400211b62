/*
 * Abstract base for manage actions, holding a shared ActionValue constant named NONE.
 */
package app.manage;

import actions.ActionValue;

public abstract class ManageAction {
    public static final ActionValue NONE = new ActionValue(4);
}
