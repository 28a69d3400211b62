/*
 * Supplies the single StateStore kept in StateHolder's volatile field.
 */
package app.polling.state;

/**
 * Provider for StateStore singleton.
 */
public abstract class StateProvider implements cv.d_2 {

    // Creates the shared store once, with double-checked locking
    public static StateStore provideStore(StateHolder holder, x8.i_2 api) {
        StateHolder instance = StateHolder.INSTANCE;
        // Unlocked first read. The field is volatile, so a store published by another thread is
        // seen here.
        StateStore store = StateHolder.store;
        if (store == null) {
            StateStore created;
            synchronized (instance) {
                // Re-read under the lock, because another thread may have created the store after
                // the first check.
                created = StateHolder.store;
                if (created == null) {
                    // Only the call that creates the store uses holder and api. Later calls get
                    // the first store whatever they pass.
                    created = new StateStore(holder, api);
                    StateHolder.store = created;
                }
            }
            return created;
        }
        return store;
    }
}
