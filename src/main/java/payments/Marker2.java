/*
 * Empty interface that declares no methods, fields or supertypes.
 */
package payments;

public interface Marker2 {
}
