/*
 * Wraps one message string as a Moshi-serialized request body, with equals, hashCode and toString
 * based only on that message.
 */
package com.mobile.potbelly.data.network.model.order;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class CustomerArrivalRequest {

  public final String message;

  public boolean equals(Object object) {
    if (this != object) {
      if (object instanceof CustomerArrivalRequest) {
        CustomerArrivalRequest other = (CustomerArrivalRequest) object;
        // Two instances are equal when both messages are null or the two strings are equal.
        if (Intrinsics.areEqual(this.message, other.message)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    // A null message hashes to 0, which matches the null handling in equals.
    return this.message != null ? this.message.hashCode() : 0;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder("CustomerArrivalRequest(message=");
    builder.append(this.message);
    builder.append(")");
    return builder.toString();
  }

  public CustomerArrivalRequest(String message) {
    this.message = message;
  }
}
