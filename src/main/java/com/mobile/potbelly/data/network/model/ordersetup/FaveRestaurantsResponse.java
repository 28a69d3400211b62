/*
 * Moshi-decoded response that carries a single Restaurant in restaurant.
 */
package com.mobile.potbelly.data.network.model.ordersetup;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class FaveRestaurantsResponse {

  public final Restaurant restaurant;

  public FaveRestaurantsResponse(Restaurant restaurant) {
    this.restaurant = restaurant;
  }
}
