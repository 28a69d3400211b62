/*
 * Parcelable value that can create an ErrorSink from an enable flag and payment info.
 */
package app.payment.model;

import android.os.Parcelable;

import app.payments.state.PaymentInfo;

import zq.ErrorSink;

public interface Parcelable2 extends Parcelable {

    ErrorSink createView(boolean enable, PaymentInfo info);
}
