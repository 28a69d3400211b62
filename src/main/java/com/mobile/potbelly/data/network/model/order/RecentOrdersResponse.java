/*
 * Moshi-decoded response that carries only the list of Order entries in orders.
 */
package com.mobile.potbelly.data.network.model.order;

import com.squareup.moshi.JsonClass;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class RecentOrdersResponse {

  public final List<Order> orders;

  public RecentOrdersResponse(List<Order> orders) {
    this.orders = orders;
  }
}
