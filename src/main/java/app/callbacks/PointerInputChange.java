/*
 * Marker interface that adds nothing to the members inherited from DensityHolder.
 */
package app.callbacks;

import density.DensityHolder;

public interface PointerInputChange extends DensityHolder {
}
