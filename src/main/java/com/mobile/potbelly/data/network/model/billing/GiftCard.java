/*
 * Holds one gift card's number, pin, balance, expiry and active flag as a JSON model, plus
 * lastFour, which is derived from the number.
 */
package com.mobile.potbelly.data.network.model.billing;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class GiftCard {
    public final String number;
    public final CharSequence lastFour;
    public final String pin;
    public final float balance;
    public final long expiry;
    public final boolean active;

    public GiftCard(String number, String pin, float balance, long expiry, boolean active) {
        Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(pin, "pin");
        this.number = number;
        this.pin = pin;
        this.balance = balance;
        this.expiry = expiry;
        this.active = active;
        // lastFour is the last four characters, so "1234567890" gives "7890". A number shorter
        // than four characters makes subSequence throw IndexOutOfBoundsException.
        this.lastFour = number.subSequence(number.length() - 4, number.length());
    }
}
