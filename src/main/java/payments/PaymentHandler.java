/*
 * Contract for a payment handler identified by a string key: accepts decides whether it takes a
 * LaunchArgs and RewardSheetLambda pair, prepare maps the arguments, start yields a Result, and
 * awaitResult receives a ResumeContinuation so it can suspend.
 */
package payments;

import android.os.Parcelable;
import app.payment.model.PaymentEvent;
import app.payment.session.ConfirmationType;
import com.stripe.android.financialconnections.lite.a_2;
import json.JsonHeaders;

public interface PaymentHandler {
    Object awaitResult(LaunchArgs launchArgs, RewardSheetLambda rewardSheetLambda, ResumeContinuation continuation);

    void complete(Object obj);

    void dispatch(PaymentEvent event);

    boolean accepts(LaunchArgs launchArgs, RewardSheetLambda rewardSheetLambda);

    String getKey();

    LaunchArgs prepare(LaunchArgs launchArgs);

    Result start(LaunchArgs launchArgs, RewardSheetLambda rewardSheetLambda, ConfirmationType confirmationType, Parcelable parcelable);

    Object resolve(JsonHeaders jsonHeaders, a_2 handler);

    void handle(Object obj, Object obj2, LaunchArgs launchArgs, RewardSheetLambda rewardSheetLambda);
}
