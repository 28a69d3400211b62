/*
 * Marker interface: implementers are Android Parcelables and gain nothing else.
 */
package app.payment.flow;

import android.os.Parcelable;

public interface PaymentParcelable extends Parcelable
{
}
