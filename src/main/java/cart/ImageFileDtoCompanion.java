/*
 * Returns the shared ImageFileDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class ImageFileDtoCompanion {
    public final KSerializer serializer() {
        return ImageFileDtoSerializer.INSTANCE;
    }
}
