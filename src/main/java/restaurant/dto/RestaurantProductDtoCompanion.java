/*
 * serializer() forwards to serializer() on RestaurantProductDto's static Companion field.
 */
package restaurant.dto;

import kotlinx.serialization.KSerializer;

public final class RestaurantProductDtoCompanion {
    public final KSerializer serializer() {
        return RestaurantProductDto.Companion.serializer();
    }
}
