/*
 * Function0 that reads one field of the ResultSource held by its SourceHolder, fetching the source
 * anew on each invoke; kind picks the field.
 */
package app.provider;

import cz.StringStartsWithMatcher;

import dw.Function0;

import jo.ResultSource;

import paymentauth.SourceHolder;

public final class ValueProvider implements Function0 {

    public final int kind;

    public final SourceHolder source;

    public ValueProvider(SourceHolder source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Passes key, the literal prefix "pk_live" and false to
                // StringStartsWithMatcher.startsWith and returns that result.
                return StringStartsWithMatcher.startsWith(((ResultSource) this.source.get()).key, "pk_live", false);
            case 1:
                return ((ResultSource) this.source.get()).label;
            default:
                return ((ResultSource) this.source.get()).key;
        }
    }
}
