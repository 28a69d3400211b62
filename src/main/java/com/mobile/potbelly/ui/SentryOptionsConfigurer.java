/*
 * Configures Sentry crash reporting by passing its options to the application's
 * configureCrashLogging lambda.
 */
package com.mobile.potbelly.ui;

import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.c6;
import io.sentry.g4_2;

public final class SentryOptionsConfigurer implements g4_2, c6 {
    @Override
    public final void a(SentryOptions options) {
        // Requires Android options; other SentryOptions fail the cast.
        PotbellyApplication.configureCrashLogging$lambda$9$lambda$8((SentryAndroidOptions) options);
    }
}
