/*
 * Returns the shared ImageDimensionsDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class ImageDimensionsDtoCompanion {
    public final KSerializer serializer() {
        return ImageDimensionsDtoSerializer.INSTANCE;
    }
}
