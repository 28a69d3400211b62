/*
 * Moshi-decoded pair of a float amount and its expiration date, kept as an unparsed string.
 */
package com.mobile.potbelly.data.network.model.rewards;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class RewardExpiration {

  public final float amount;
  public final String expirationDate;

  public RewardExpiration(float amount, String expirationDate) {
    this.amount = amount;
    this.expirationDate = expirationDate;
  }
}
