/*
 * Two-query state contract: whether loading is done and whether data is ready.
 */
package app.polling.state;

// Load state
public interface LoadState {

    boolean isDone();

    boolean isReady();
}
