/*
 * Carries a single tip amount as the JSON body of a basket tip request and compares by value.
 */
package com.mobile.potbelly.data.network.model.basket;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class BasketTipRequest {

    public final float amount;

    public BasketTipRequest(float amount) {
        this.amount = amount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Float.compare treats NaN as equal to itself and tells 0.0f apart from -0.0f, unlike ==.
        // This agrees with floatToIntBits in hashCode, so equal objects hash alike.
        return other instanceof BasketTipRequest
                && Float.compare(amount, (((BasketTipRequest) other).amount)) == 0;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(amount);
    }

    @Override
    public String toString() {
        return "BasketTipRequest(amount=" + amount + ')';
    }
}
