/*
 * Holds a ThemeConfig fixed at construction, plus application and config fields that start null
 * and are set from outside.
 */
package app.di2;

import address.ui.AddressState;

import android.app.Application;

import dk.ThemeConfig;

public final class ComponentHolder {
    public Application application;
    public AddressState config;
    public final ThemeConfig module;

    public ComponentHolder(ThemeConfig module) {
        this.module = module;
    }
}
