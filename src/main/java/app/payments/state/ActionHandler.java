/*
 * Parcelable base type whose subclasses report isEnabled and build a LoyaltyLocation from an event
 * name and an enabled flag.
 */
package app.payments.state;

import android.os.Parcelable;

import app.loyalty.LoyaltyLocation;

public abstract class ActionHandler implements Parcelable {

    public abstract boolean isEnabled();

    public abstract LoyaltyLocation createEvent(String eventName, boolean enabled);
}
