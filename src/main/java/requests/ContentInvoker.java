/*
 * Captures every argument of a ButtonClickCallback.render call so the call can be replayed later
 * as a two-argument function taking a Composer and a change value. invoke ignores the change value
 * it is given. Instead it rebuilds both masks from the stored flags and limit, then passes them to
 * render together with the stored values and the supplied Composer. It always returns Unit.
 */
package requests;

import image.ImageSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import nv.Unit;

import s1.Composer;
import s1.z_2;

public final class ContentInvoker implements Function2 {
    public final ImageSource source;
    public final String key;
    public final h2.q_2 data;
    public final Function1 onSuccess;
    public final Function1 onError;
    public final h2.e_2 scope;
    public final f3.i_2 sizing;
    public final float alpha;
    public final o2.m density;
    public final int count;
    public final boolean enabled;
    /**
     * Stored first change mask. invoke ORs in bit 1 before passing it through z_2.K.
     */
    public final int flags;
    /**
     * Stored second change mask. It goes through z_2.K with no bits added.
     */
    public final int limit;

    public ContentInvoker(ImageSource source, String key, h2.q_2 data, Function1 onSuccess, Function1 onError, h2.e_2 scope, f3.i_2 sizing, float alpha, o2.m density, int count, boolean enabled, int flags, int limit) {
        this.source = source;
        this.key = key;
        this.data = data;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.scope = scope;
        this.sizing = sizing;
        this.alpha = alpha;
        this.density = density;
        this.count = count;
        this.enabled = enabled;
        this.flags = flags;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The lowest bit of the first change mask forces recomposition.
        int changed = z_2.K(this.flags | 1);
        int changed1 = z_2.K(this.limit);
        // All values are passed by position and several neighbours share a type: onSuccess and
        // onError are both Function1, and count and the two masks are ints. The order must
        // therefore match render's parameter list exactly.
        ButtonClickCallback.render(this.source, this.key, this.data, this.onSuccess, this.onError, this.scope, this.sizing, this.alpha, this.density, this.count, this.enabled, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
