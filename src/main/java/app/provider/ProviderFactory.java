/*
 * Provider2 whose get returns a new ValueProvider on the shared SourceHolder; kind 0 maps to
 * ValueProvider kind 0, kind 1 to kind 2 and any other kind to kind 1, so the two numberings
 * differ.
 */
package app.provider;

import cv.Provider2;

import paymentauth.SourceHolder;

public final class ProviderFactory implements Provider2 {

    public final int kind;

    public final SourceHolder source;

    public ProviderFactory(SourceHolder source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ValueProvider(this.source, 0);
            case 1:
                return new ValueProvider(this.source, 2);
            default:
                return new ValueProvider(this.source, 1);
        }
    }
}
