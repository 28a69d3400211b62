/*
 * Function2 that hands its stored model and changed flags, along with the composer passed as the
 * first argument, to one of three kw.h0_2 functions chosen by kind. The second argument is never
 * read.
 */
package app.compose;

import kotlin.jvm.functions.Function2;

public final class ActionComposable implements Function2 {
    public final int kind;
    public final SourceType model;
    public final int changed;

    public ActionComposable(SourceType model, int changed, int kind) {
        this.kind = kind;
        this.model = model;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerObj, Object ignore) {
        var composer = (s1.n) composerObj;
        // Kind 0 calls d and kind 1 calls o. Every other value, negative ones included, calls m.
        switch (kind) {
            case 0:
                kw.h0_2.d(model, composer, s1.z_2.K(changed | 1));
                break;
            case 1:
                kw.h0_2.o(model, composer, s1.z_2.K(changed | 1));
                break;
            default:
                kw.h0_2.m(model, composer, s1.z_2.K(changed | 1));
                break;
        }
        return nv.a0_2.a;
    }
}
