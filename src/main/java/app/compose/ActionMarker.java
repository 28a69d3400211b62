/*
 * Declares an empty interface; implementing it adds no methods or behavior.
 */
package app.compose;

public interface ActionMarker {
}
