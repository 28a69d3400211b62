/*
 * Supplier that passes one of an entry's two parts to n.l.a: part a for kind 0, part b for any
 * other kind, looked up again on every invoke.
 */
package app.registry;

import dw.a_2;

import app.registry.j_2;
import app.registry.n;

public final class ValueSupplier implements a_2 {
    public final int kind;

    public final j_2 entry;

    public ValueSupplier(j_2 entry, int kind) {
        this.kind = kind;
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return n.l.a(this.entry.a);
            default:
                return n.l.a(this.entry.b);
        }
    }
}
