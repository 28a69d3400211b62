/*
 * Theme wrapper around a context that can report resources built from a fixed configuration
 * instead of the inherited ones.
 */
package ui.theme;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.view.ContextThemeWrapper;

public final class ConfiguredContextWrapper extends ContextThemeWrapper {
    public final Context context;
    public final boolean useConfiguration;
    public final Configuration configuration;

    public ConfiguredContextWrapper(Context context, boolean useConfiguration, Configuration configuration, Resources.Theme theme) {
        super(context, theme);
        this.context = context;
        this.useConfiguration = useConfiguration;
        this.configuration = configuration;
    }

    // When requested, builds resources directly from the wrapped context's assets with the given configuration.
    @Override
    public final Resources getResources() {
        // With the flag off, resources come from ContextThemeWrapper, which reflects any override
        // configuration the caller applied.
        if (!this.useConfiguration) {
            return super.getResources();
        }
        Resources resources = this.context.getResources();
        // A new Resources object is built on every call, sharing the wrapped context's assets and
        // display metrics.
        return new Resources(resources.getAssets(), resources.getDisplayMetrics(), this.configuration);
    }
}
