// Stand-in for the Google Pay wallet library's card recognition result (play-services-wallet, not
// served by the registry): the scanned card number the scan sheet returns in its result intent.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentCardRecognitionResult {
    /** The extra of the result intent that holds the card number. */
    public static final String EXTRA_PAN = "com.google.android.gms.wallet.EXTRA_PAYMENT_CARD_RECOGNITION_PAN";

    private final String pan;

    private PaymentCardRecognitionResult(String pan) {
        this.pan = pan;
    }

    /** The result the intent carries, or null when it holds no card number. */
    public static PaymentCardRecognitionResult getFromIntent(Intent intent) {
        String pan = intent == null ? null : intent.getStringExtra(EXTRA_PAN);
        return pan == null ? null : new PaymentCardRecognitionResult(pan);
    }

    public String getPan() {
        return pan;
    }
}
