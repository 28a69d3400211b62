/*
 * Moshi-decoded bundle of a user's integer point total, their UserOffer list and their
 * UserTransaction list, held in pointsHistory.
 */
package com.mobile.potbelly.data.network.model.user;

import com.squareup.moshi.JsonClass;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class UserPerkInfo {

  public final int points;
  public final List<UserOffer> offers;
  public final List<UserTransaction> pointsHistory;

  public UserPerkInfo(
      int points,
      List<UserOffer> offers,
      List<UserTransaction> pointsHistory) {
    this.points = points;
    this.offers = offers;
    this.pointsHistory = pointsHistory;
  }
}
