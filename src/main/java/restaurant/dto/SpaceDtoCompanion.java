/*
 * serializer() forwards to serializer() on SpaceDto's static Companion field.
 */
package restaurant.dto;

import kotlinx.serialization.KSerializer;

public final class SpaceDtoCompanion {
    public final KSerializer serializer() {
        return SpaceDto.Companion.serializer();
    }
}
