/*
 * Stateless close request with no fields, exposed through a shared INSTANCE.
 */
package app.manage;

public final class CloseNoop extends ManageAction {
    public static final CloseNoop INSTANCE = new CloseNoop();
}
