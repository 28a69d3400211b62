/*
 * Empty abstract Parcelable base; PaymentSource is one subclass of it.
 */
package app.payments;

import android.os.Parcelable;

public abstract class PaymentHandle implements Parcelable {
}
