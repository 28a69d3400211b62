package app.polling.state;

/**
 * Holds the shared {@link StateStore} instance.
 */
public final class StateHolder {
    /**
     * Volatile so the unlocked first read in StateProvider never sees a half-built store.
     */
    public static volatile StateStore store;
    public static final StateHolder INSTANCE = new StateHolder();
}
