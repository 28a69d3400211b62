/*
 * Moshi-decoded response that wraps the list of Restaurant entries held in restaurants.
 */
package com.mobile.potbelly.data.network.model.ordersetup;

import com.squareup.moshi.JsonClass;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class RestaurantsResponse {

  public final List<Restaurant> restaurants;

  public RestaurantsResponse(List<Restaurant> restaurants) {
    this.restaurants = restaurants;
  }
}
