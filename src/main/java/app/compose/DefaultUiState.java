/*
 * Singleton ProcessingState with no fields, shared through INSTANCE.
 */
package app.compose;

public final class DefaultUiState implements ProcessingState {

    public static final DefaultUiState INSTANCE = new DefaultUiState();
}
