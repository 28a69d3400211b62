/*
 * Abstract Parcelable type whose subclasses must supply a k_2 config and m0_2 options.
 */
package app.payments;

import android.os.Parcelable;

import app.payments.m0_2;

import rt.k_2;

public abstract class PaymentMethodSpec implements Parcelable {
    public abstract k_2 getConfig();

    public abstract m0_2 getOptions();
}
