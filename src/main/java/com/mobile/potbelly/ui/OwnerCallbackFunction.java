/*
 * Wraps one stored owner object as a one-argument callback whose meaning depends on $second;
 * ActivityResultListener hands its task success result here.
 */
package com.mobile.potbelly.ui;

import com.google.android.gms.wallet.PaymentCardRecognitionIntentResponse;

import dw.Function0;

import app.entity.AuthenticationToken;

import kotlin.jvm.functions.Function1;

public final class OwnerCallbackFunction implements Function1 {
    public final int $second;
    public final Object $this_AsyncImage;

    public OwnerCallbackFunction(Object obj, int i) {
        this.$second = i;
        this.$this_AsyncImage = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // The owner must fit the selector: 0 needs a Function1 given a Throwable, 1 a Function0
        // given an AuthenticationToken, and any other value a MainActivity given a
        // card-recognition response.
        switch (this.$second) {
            case 0:
                return BaseViewModel$authenticateNewToken$1.invoke$lambda$11$notifyFailure((Function1) this.$this_AsyncImage, (Throwable) obj);
            case 1:
                return BaseViewModel.authenticateToken$lambda$2$0((Function0) this.$this_AsyncImage, (AuthenticationToken) obj);
            default:
                return MainActivity.handleCardRecognitionIntent((MainActivity) this.$this_AsyncImage, (PaymentCardRecognitionIntentResponse) obj);
        }
    }
}
