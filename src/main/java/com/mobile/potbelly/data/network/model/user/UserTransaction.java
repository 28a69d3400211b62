/*
 * Moshi-decoded transaction entry made of a description and a float points value.
 */
package com.mobile.potbelly.data.network.model.user;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class UserTransaction {

  public final String description;
  public final float points;

  public UserTransaction(String description, float points) {
    this.description = description;
    this.points = points;
  }
}
