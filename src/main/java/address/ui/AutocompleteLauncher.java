/*
 * Registers an activity-result launcher for AutocompleteContract.a and attaches a lifecycle
 * observer bound to this instance. The host configuration is kept alongside a result map that
 * starts empty.
 */
package address.ui;

import androidx.activity.ComponentActivity;

import com.stripe.android.paymentsheet.addresselement.AutocompleteContract;

import java.util.LinkedHashMap;

import payments.LauncherLifecycleObserver;

public final class AutocompleteLauncher {
    public final ComposeScreenHost config;
    public i.d_2 addressLauncher;
    public final LinkedHashMap resultMap = new LinkedHashMap();

    public AutocompleteLauncher(final ComposeScreenHost composeScreenHost) {
        this.config = composeScreenHost;
    }

    /**
     * The launcher is registered on the first activity and the observer on the second one's
     * lifecycle. addressLauncher stays null until this runs, and AndroidX requires registration
     * before the first activity is started.
     */
    public final void registerLaunchers(ComponentActivity componentActivity, ComponentActivity componentActivity2) {
        this.addressLauncher = componentActivity.registerForActivityResult(AutocompleteContract.a, new com.selnonex.olopay.googlepay.b_2(this, 4));
        componentActivity2.getLifecycle().a(new LauncherLifecycleObserver(this, 3));
    }
}
