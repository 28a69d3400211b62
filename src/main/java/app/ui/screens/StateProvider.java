/*
 * Gives access to a BagLoadingCallbacks instance through getState.
 */
package app.ui.screens;

public interface StateProvider {
    BagLoadingCallbacks getState();
}
