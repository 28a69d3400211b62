/*
 * Declares ClickEvent as a BaseEvent subtype that adds no methods.
 */
package app.events;

public interface ClickEvent extends BaseEvent {
}
