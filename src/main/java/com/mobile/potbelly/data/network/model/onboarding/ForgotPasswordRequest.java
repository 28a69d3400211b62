/*
 * Carries the email address for a forgot-password request body, serialized by Moshi, with equals,
 * hashCode and toString based on that single field.
 */
package com.mobile.potbelly.data.network.model.onboarding;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ForgotPasswordRequest {

  public final String email;

  public ForgotPasswordRequest(String email) {
    this.email = email;
  }

  public boolean equals(Object object) {
    if (this != object) {
      if (object instanceof ForgotPasswordRequest) {
        ForgotPasswordRequest other = (ForgotPasswordRequest) object;
        // Intrinsics.areEqual treats two null emails as equal and otherwise uses String.equals.
        if (Intrinsics.areEqual(this.email, other.email)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    // A null email hashes to 0, which stays consistent with equals treating two nulls as equal.
    return this.email != null ? this.email.hashCode() : 0;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder("ForgotPasswordRequest(email=");
    builder.append(this.email);
    builder.append(")");
    return builder.toString();
  }
}
