/*
 * Returns the shared ImageDetailsDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class ImageDetailsDtoCompanion {
    public final KSerializer serializer() {
        return ImageDetailsDtoSerializer.INSTANCE;
    }
}
