/*
 * serializer() forwards to serializer() on MetadataDto's static Companion field.
 */
package restaurant.dto;

import kotlinx.serialization.KSerializer;

public final class MetadataDtoCompanion {
    public final KSerializer serializer() {
        return MetadataDto.Companion.serializer();
    }
}
