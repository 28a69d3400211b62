/*
 * Turns a small integer chosen at construction into one payment analytics event and sends it
 * through the PaymentRepository when invoked. Two cases hand the event to repository.trackEvent.
 * The rest build an AnalyticsRequest from repository.analyticsData with
 * ComposableSingletonLambda.createRequest and pass it to repository.requestExecutor. The function
 * argument is never read, and every call returns NoValue.INSTANCE.
 */
package app.paymentflow;

import analytics.AnalyticsRequest;

import com.stripe.android.networking.PaymentAnalyticsEvent;

import kotlin.jvm.functions.Function1;

import results.NoValue;

/**
 * Reports the analytics event selected by {@code caseIndex}.
 */
public final class AnalyticsEventHandler  implements Function1 {
    /**
     * Fixed per instance; 0 through 6 pick a specific event, and any other value, negatives
     * included, falls to the default branch.
     */
    public final int caseIndex;
    /**
     * Supplies the trackEvent path as well as the analyticsData and requestExecutor used by the
     * request-building cases.
     */
    public final PaymentRepository repository;
    public AnalyticsEventHandler(final PaymentRepository repository, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.repository = repository;
    }

    @Override
    public final Object invoke(final Object o) {
        // Case map: 0 PaymentIntentCancelSource and 5 SetupIntentCancelSource go through
        // trackEvent. 1 RadarSessionCreate, 2 Auth3ds2Start, 3 SetupIntentRetrieve, 4
        // PaymentIntentRetrieve, 6 SetupIntentRefresh and anything else (PaymentIntentRefresh) are
        // built and executed here.
        switch (this.caseIndex) {
            case 0: {
                final PaymentAnalyticsEvent paymentIntentCancelSource = PaymentAnalyticsEvent.PaymentIntentCancelSource;

                repository.trackEvent(paymentIntentCancelSource);

                break;
            }
            case 1: {
                final PaymentRepository repository = this.repository;
                final PaymentAnalyticsEvent radarSessionCreate = PaymentAnalyticsEvent.RadarSessionCreate;
                // Only the event varies between these branches; the five null slots and 62 are the
                // same in every one, so a new event needs just another case with this call.
                final AnalyticsRequest request = ComposableSingletonLambda.createRequest(repository.analyticsData, radarSessionCreate, null, null, null, null, null, 62);
                repository.requestExecutor.execute(request);

                break;
            }
            case 2: {
                final PaymentRepository repository2 = this.repository;
                final PaymentAnalyticsEvent auth3ds2Start = PaymentAnalyticsEvent.Auth3ds2Start;
                final AnalyticsRequest request = ComposableSingletonLambda.createRequest(repository2.analyticsData, auth3ds2Start, null, null, null, null, null, 62);
                repository2.requestExecutor.execute(request);

                break;
            }
            case 3: {
                final PaymentRepository repository3 = this.repository;
                final PaymentAnalyticsEvent setupIntentRetrieve = PaymentAnalyticsEvent.SetupIntentRetrieve;
                final AnalyticsRequest request = ComposableSingletonLambda.createRequest(repository3.analyticsData, setupIntentRetrieve, null, null, null, null, null, 62);
                repository3.requestExecutor.execute(request);

                break;
            }
            case 4: {
                final PaymentRepository repository4 = this.repository;
                final PaymentAnalyticsEvent paymentIntentRetrieve = PaymentAnalyticsEvent.PaymentIntentRetrieve;
                final AnalyticsRequest request = ComposableSingletonLambda.createRequest(repository4.analyticsData, paymentIntentRetrieve, null, null, null, null, null, 62);
                repository4.requestExecutor.execute(request);

                break;
            }
            case 5: {
                final PaymentAnalyticsEvent setupIntentCancelSource = PaymentAnalyticsEvent.SetupIntentCancelSource;

                repository.trackEvent(setupIntentCancelSource);

                break;
            }
            case 6: {
                final PaymentRepository repository5 = this.repository;
                final PaymentAnalyticsEvent setupIntentRefresh = PaymentAnalyticsEvent.SetupIntentRefresh;
                final AnalyticsRequest request = ComposableSingletonLambda.createRequest(repository5.analyticsData, setupIntentRefresh, null, null, null, null, null, 62);
                repository5.requestExecutor.execute(request);

                break;
            }
            // Catches every unmatched index, so a caseIndex of 9 still sends PaymentIntentRefresh
            // instead of failing.
            default: {
                final PaymentRepository repository6 = this.repository;
                final PaymentAnalyticsEvent paymentIntentRefresh = PaymentAnalyticsEvent.PaymentIntentRefresh;
                final AnalyticsRequest request = ComposableSingletonLambda.createRequest(repository6.analyticsData, paymentIntentRefresh, null, null, null, null, null, 62);
                repository6.requestExecutor.execute(request);

                break;
            }
        }
        // Returned whichever branch ran; the argument o plays no part in the result.
        return NoValue.INSTANCE;
    }
}
