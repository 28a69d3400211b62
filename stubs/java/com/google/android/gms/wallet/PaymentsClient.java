// Stand-in for the Google Pay wallet library's payments client (play-services-wallet, not served by
// the registry). Payment card recognition needs Google Play services and a camera, which this host
// does not have: the request fails, as it does on a device without the service.
package com.google.android.gms.wallet;

import android.app.Activity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    PaymentsClient(Activity activity, Wallet.WalletOptions options) {}

    public Task<PaymentCardRecognitionIntentResponse> getPaymentCardRecognitionIntent(
            PaymentCardRecognitionIntentRequest request) {
        return Tasks.forException(
                new UnsupportedOperationException("Payment card recognition is not available on this device"));
    }
}
