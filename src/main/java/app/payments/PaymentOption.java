/*
 * Empty abstract base; concrete subclasses must implement Parcelable's describeContents and
 * writeToParcel.
 */
package app.payments;

import android.os.Parcelable;

public abstract class PaymentOption implements Parcelable {
}
