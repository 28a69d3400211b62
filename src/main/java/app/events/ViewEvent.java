/*
 * Declares ViewEvent as a BaseEvent subtype that adds no methods.
 */
package app.events;

public interface ViewEvent extends BaseEvent {
}
