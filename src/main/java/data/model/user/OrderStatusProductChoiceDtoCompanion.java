/*
 * Delegates to OrderStatusProductChoiceDto's own companion and returns whatever KSerializer it
 * supplies.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class OrderStatusProductChoiceDtoCompanion {
    public final KSerializer serializer() {
        return OrderStatusProductChoiceDto.Companion.serializer();
    }
}
