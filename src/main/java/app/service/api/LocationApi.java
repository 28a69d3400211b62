package app.service.api;

import kotlin.coroutines.Continuation;

import location.LocationQuery;

/**
 * autocompletePredictions takes raw text, while fetchLocationFromPlace takes a structured
 * LocationQuery.
 */
public interface LocationApi {
    Object autocompletePredictions_0E7RQCE(String query, boolean flag, Continuation continuation);

    Object fetchLocationFromPlace_gIAlu_s(LocationQuery locationQuery, Continuation continuation);
}
