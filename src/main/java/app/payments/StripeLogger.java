/*
 * Logger with two shared instances chosen by level. Level 0 (debugLogger) ignores every call, and
 * any other level (errorLogger) does the work. The u method passes the message and throwable to
 * v0_2.e under the tag StripeSdk, and the M method writes one fixed info line to Android's log.
 */
package app.payments;

import android.util.Log;

import io.sentry.android.core.v0_2;

import p8.u_2;

public final class StripeLogger extends u_2 {
    // level 0 drops every message
    public final int level;
    public static final StripeLogger debugLogger = new StripeLogger(0);
    public static final StripeLogger errorLogger = new StripeLogger(1);

    public StripeLogger(int level) {
        this.level = level;
    }

    /**
     * The message and throwable are forwarded unchanged; only the level decides whether anything
     * happens.
     */
    @Override
    public final void u(String message, Throwable throwable) {
        switch (this.level) {
            case 0:
                break;
            default:
                v0_2.e("StripeSdk", message, throwable);
                break;
        }
    }

    /**
     * M takes no arguments, so its log line never varies.
     */
    @Override
    public final void M() {
        switch (this.level) {
            case 0:
                break;
            default:
                Log.i("StripeSdk", "Make initial challenge request.");
                break;
        }
    }

    private final void logStart() {
    }

    private final void logWarning(String message, Throwable throwable) {
    }
}
