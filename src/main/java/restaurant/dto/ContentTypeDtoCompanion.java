/*
 * serializer() forwards to serializer() on ContentTypeDto's static Companion field.
 */
package restaurant.dto;

import kotlinx.serialization.KSerializer;

public final class ContentTypeDtoCompanion {
    public final KSerializer serializer() {
        return ContentTypeDto.Companion.serializer();
    }
}
