/*
 * Creates a new holder on every get, with kind choosing the holder type and how the source is
 * read.
 */
package app.di2;

import app.db.MultiTypeHolder;

import app.db.StateHolder;

import cv.ProviderRef;

import dk.ThemeConfig;

public final class FactoryProvider implements ProviderRef {

    public final int kind;

    public final Object source;

    public FactoryProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        // Kinds 0 and 1 read theme from a ThemeConfig source; other kinds read second from a
        // StateHolder source, and a mismatched source throws ClassCastException.
        switch (this.kind) {
            case 0:
                return new ModuleHolder((ThemeConfig) ((ThemeConfig) this.source).theme);
            case 1:
                return new ComponentHolder((ThemeConfig) ((ThemeConfig) this.source).theme);
            default:
                return new MultiTypeHolder((StateHolder) ((StateHolder) this.source).second);
        }
    }
}
