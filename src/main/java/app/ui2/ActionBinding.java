/*
 * Stores the arguments of a decorate call so the composer can repeat it later with a new composer.
 * invoke casts the stored fields to one of two decoration types chosen by mode, then calls
 * decorate on the target. The fields use broad types (Object, Enum, Handler) so one class can hold
 * either set. The casts in invoke fail with ClassCastException if the stored objects do not match
 * the mode.
 */
package app.ui2;

import kotlin.jvm.functions.Function2;

import app.model.core.ComposableLambdaImpl;
import app.ui3.FieldDecoration;
import app.ui3.FieldState;
import base.Unit;
import functions.Handler;
import runtime.Composer;
import runtime.ComposerUtils;
import transitions.TransitionSpec;

public final class ActionBinding implements Function2 {

    // Selects which decoration is restarted.
    public final int mode;
    public final Object target;
    public final Enum key;
    public final long primary;
    public final long secondary;
    public final Handler callback;
    public final boolean enabled;
    public final ComposableLambdaImpl content;

    public ActionBinding(Object target, Enum key, long primary, long secondary, Handler callback, boolean enabled, ComposableLambdaImpl content, int flags, int mode) {
        this.mode = mode;
        this.target = target;
        this.key = key;
        this.primary = primary;
        this.secondary = secondary;
        this.callback = callback;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Mode 0 expects TextFieldDecoration, FieldPhase and FieldTransition; any other value
        // expects FieldDecoration, FieldState and TransitionSpec.
        switch (this.mode) {
            case 0:
                {
                    TextFieldDecoration target = (TextFieldDecoration) this.target;
                    FieldPhase key = (FieldPhase) this.key;
                    FieldTransition callback = (FieldTransition) this.callback;
                    // The first argument must be a Composer; the next cast rejects a second
                    // argument that is not an Integer, and that value is never read.
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    // Both branches pass the same constant to updateChangedFlags, so the changed
                    // bits do not depend on the captured fields.
                    int changed = ComposerUtils.updateChangedFlags(1769473);
                    target.decorate(key, this.primary, this.secondary, callback, this.enabled, this.content, composer, changed);
                    break;
                }
            default:
                {
                    FieldDecoration target = (FieldDecoration) this.target;
                    FieldState key = (FieldState) this.key;
                    TransitionSpec callback = (TransitionSpec) this.callback;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    int changed2 = ComposerUtils.updateChangedFlags(1769473);
                    target.decorate(key, this.primary, this.secondary, callback, this.enabled, this.content, composer, changed2);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
