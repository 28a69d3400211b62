/*
 * Abstract Parcelable type with no members; concrete subclasses supply the parceling methods.
 */
package app.payments;

import android.os.Parcelable;

public abstract class PaymentResult implements Parcelable {
}
