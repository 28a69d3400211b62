/*
 * Returns the shared FaveProductDtoSerializer instance as this companion's kotlinx.serialization
 * KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class FaveProductDtoCompanion {
    public final KSerializer serializer() {
        return FaveProductDtoSerializer.INSTANCE;
    }
}
