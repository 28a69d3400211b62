/*
 * Pairs a source object and kind with a mutable CustomerData2 slot that stays null until assigned
 * from outside.
 */
package app.di2;

import app.pipeline.CustomerData2;

public final class BindingHolder {

    public final int kind;

    public final Object source;

    public CustomerData2 provider;

    public BindingHolder(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }
}
