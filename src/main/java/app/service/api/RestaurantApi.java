package app.service.api;

import kotlin.coroutines.Continuation;

import location.LocationQuery;
import recommendation.DynamicRestaurantId;
import coroutines.CoroutineContinuation;

/**
 * Suspending restaurant lookups. Restaurant ids are raw longs here, not RestaurantId.
 */
public interface RestaurantApi {
    // Bit 4 of the mask selects the default radius, bit 64 the default flag value.
    static Object restaurantsNearbyWithDefaults(RestaurantApi restaurantApi, float latitude, float longitude, float radius, boolean flag, CoroutineContinuation continuation, int mask) {
        // When this bit is set, the radius argument is ignored and 30.0 is used. Other mask bits
        // have no effect.
        if ((mask & 4) != 0) {
            radius = 30.0f;
        }
        float effectiveRadius = radius;
        // For example, a mask of 68 applies both defaults (radius 30.0, flag false), while a mask
        // of 0 keeps the caller's values.
        if ((mask & 64) != 0) {
            flag = false;
        }
        // The limit is always 10 and both string arguments are null. Only the position, radius and
        // flag can vary.
        return restaurantApi.restaurantsNearby_byYVvmE(latitude, longitude, effectiveRadius, 10, null, null, flag, continuation);
    }

    Object clearCaches(Continuation continuation);

    Object gartaTixSuggestions_7tV5DeM(String id, String value, DynamicRestaurantId dynamicRestaurantId, boolean flag, boolean otherFlag, String extra, Continuation continuation);

    Object findSuitableDeliveryRestaurant_hUnOzRk(LocationQuery locationQuery, boolean flag, String value, String otherValue, String thirdValue, Continuation continuation);

    Object menu_5Jow_RM(long restaurantId, boolean flag, Boolean option, Continuation continuation);

    Object restaurantByRestaurantId_wa2K0bo(long restaurantId, boolean flag, Continuation continuation);

    Object restaurantsNearby_byYVvmE(float latitude, float longitude, float radius, int limit, String value, String otherValue, boolean flag, Continuation continuation);

    Object searchRestaurantByExternalReference_gIAlu_s(String externalReference, Continuation continuation);
}
