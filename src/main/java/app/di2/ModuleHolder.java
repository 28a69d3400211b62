/*
 * Wraps a single ThemeConfig that is fixed at construction and never reassigned.
 */
package app.di2;

import dk.ThemeConfig;

public final class ModuleHolder {
    public final ThemeConfig module;

    public ModuleHolder(ThemeConfig module) {
        this.module = module;
    }
}
