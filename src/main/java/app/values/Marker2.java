/*
 * Empty marker interface with no members; it only adds a type to implement.
 */
package app.values;

public interface Marker2 {
}
