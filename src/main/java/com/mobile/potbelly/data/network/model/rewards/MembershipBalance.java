/*
 * Moshi-decoded pair of a label string and an integer balance for a membership.
 */
package com.mobile.potbelly.data.network.model.rewards;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class MembershipBalance {

  public final String label;
  public final int balance;

  public MembershipBalance(String label, int balance) {
    this.label = label;
    this.balance = balance;
  }
}
