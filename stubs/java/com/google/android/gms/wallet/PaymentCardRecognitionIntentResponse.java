// Stand-in for the Google Pay wallet library's card recognition response (play-services-wallet, not
// served by the registry): the pending intent that opens the scan sheet.
package com.google.android.gms.wallet;

import android.app.PendingIntent;

public final class PaymentCardRecognitionIntentResponse {
    private final PendingIntent paymentCardRecognitionPendingIntent;

    public PaymentCardRecognitionIntentResponse(PendingIntent paymentCardRecognitionPendingIntent) {
        this.paymentCardRecognitionPendingIntent = paymentCardRecognitionPendingIntent;
    }

    public PendingIntent getPaymentCardRecognitionPendingIntent() {
        return paymentCardRecognitionPendingIntent;
    }
}
