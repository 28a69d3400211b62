/*
 * Moshi-decoded response that wraps the list of MembershipReward entries held in rewards.
 */
package com.mobile.potbelly.data.network.model.rewards;

import com.squareup.moshi.JsonClass;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class UserRewardResponse {

  public final List<MembershipReward> rewards;

  public UserRewardResponse(List<MembershipReward> rewards) {
    this.rewards = rewards;
  }
}
