/*
 * Returns a fixed value chosen by the index given at construction, so one class serves as several
 * providers. Indexes 0 to 7 each have their own case. Any other index, including 8 and negative
 * numbers, returns Boolean.FALSE.
 */
package app.di;

import android.os.LocaleList;

import address.ui.AutocompleteLauncher;
import address.ui.LinkOption;

import checks.IntUtils;

import com.stripe.android.paymentsheet.analytics.EventReporter;

import dispatch.MainDispatcher;

import java.util.Set;

import locales.LocaleHolder;

import providers.Provider2;

import resources.StringResources;

import scheduling.DefaultScope;
import scheduling.Scope;

import scopes.Scopes;

public final class SwitchProvider implements Provider2 {
    public final int index;

    public SwitchProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                return null;
            case 1: {
                Scope scope = Scopes.scope;
                DefaultScope defaultScope = DefaultScope.INSTANCE;
                // checkNotNull runs before the singleton is returned.
                IntUtils.checkNotNull(defaultScope);
                return defaultScope;
            }
            case 2:
                return Boolean.TRUE;
            case 3:
                return new AutocompleteLauncher(LinkOption.INSTANCE);
            case 4: {
                MainDispatcher mainDispatcher = MainDispatcher.INSTANCE;
                // The dispatcher singleton is also checked for null before it is returned.
                IntUtils.checkNotNull(mainDispatcher);
                return mainDispatcher;
            }
            case 5:
                return EventReporter.Mode.Custom;
            case 6: {
                LocaleHolder defaultHolder = LocaleHolder.DEFAULT;
                // Reads the platform's adjusted default locale list on every call, so a change in
                // system locales shows up on the next get.
                LocaleHolder localeHolder = LocaleHolder.of(LocaleList.getAdjustedDefault());
                // An empty list becomes null, so the branch returns null instead of calling get(0)
                // on an empty holder; otherwise it returns the first locale.
                if (localeHolder.isEmpty()) {
                    localeHolder = null;
                }
                return localeHolder != null ? localeHolder.get(0) : null;
            }
            case 7:
                // The cast throws ClassCastException if the stored value is not a Set.
                return (Set) StringResources.getStringSet("PaymentSheet");
            default:
                return Boolean.FALSE;
        }
    }
}
