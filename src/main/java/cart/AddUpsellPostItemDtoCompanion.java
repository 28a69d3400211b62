/*
 * Delegates to AddUpsellPostItemDto's own companion instead of naming a serializer.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class AddUpsellPostItemDtoCompanion {
    public final KSerializer serializer() {
        return AddUpsellPostItemDto.Companion.serializer();
    }
}
