/*
 * serializer() forwards to serializer() on RestaurantsDto's static Companion field.
 */
package restaurant.dto;

import kotlinx.serialization.KSerializer;

public final class RestaurantsDtoCompanion {
    public final KSerializer serializer() {
        return RestaurantsDto.Companion.serializer();
    }
}
