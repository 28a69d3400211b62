/*
 * Each constructor fixes the mode and places its arguments into the shared fields, and invoke
 * casts them back to the types that mode's target expects. Mode 0 uses updateChangedFlags(1), and
 * mode 1 uses updateChangedFlags(12582919). Calling invoke on an instance whose fields do not
 * match its mode fails with ClassCastException.
 */
package app.ui2;

import kotlin.jvm.functions.Function2;

import app.model.core.ComposableLambdaImpl;
import app.ui4.ModalLayouts;
import app.ui4.SheetSettings;
import base.FunctionType;
import base.Unit;
import functions.Producer;
import graphics.Shape;
import modifier.Modifier2;
import runtime.Composer;
import runtime.ComposerUtils;

/**
 * Restart block for FormComponents.contentSection or ModalLayouts.modal. The fields are shared between
 * them and read differently in each mode.
 */
public final class ScopeAction implements Function2 {

    // 0 restarts the slot layout, 1 restarts the modal layout.
    public final int mode;
    /**
     * Holds a ComposableLambdaImpl in mode 0 and a Producer in mode 1, which is why it has the
     * broader FunctionType type.
     */
    public final FunctionType scope;
    public final Modifier2 modifier;
    public final Function2 leading;
    /**
     * Holds the trailing Function2 in mode 0 and the SheetSettings in mode 1, so it is typed
     * Object.
     */
    public final Object trailing;
    public final Shape shape;
    public final long color;
    public final long contentColor;

    public ScopeAction(ComposableLambdaImpl scope, Modifier2 modifier, Function2 leading, Function2 trailing, Shape shape, long color, long contentColor, int flags) {
        this.mode = 0;
        this.scope = scope;
        this.modifier = modifier;
        this.leading = leading;
        this.trailing = trailing;
        this.shape = shape;
        this.color = color;
        this.contentColor = contentColor;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.mode) {
            case 0:
                {
                    ComposableLambdaImpl scope = (ComposableLambdaImpl) this.scope;
                    Function2 trailing = (Function2) this.trailing;
                    // The next cast rejects a second argument that is not an Integer; its value is
                    // not read.
                    Composer composer = (Composer) o;
                    ((Integer) o2).getClass();
                    int changed = ComposerUtils.updateChangedFlags(1);
                    FormComponents.INSTANCE.contentSection(scope, this.modifier, this.leading, trailing, this.shape, this.color, this.contentColor, composer, changed);
                    break;
                }
            default:
                {
                    Producer scope = (Producer) this.scope;
                    SheetSettings trailing = (SheetSettings) this.trailing;
                    Composer composer = (Composer) o;
                    ((Integer) o2).getClass();
                    int changed2 = ComposerUtils.updateChangedFlags(12582919);
                    // The argument order differs from mode 0: the settings come before leading,
                    // which is passed last.
                    ModalLayouts.modal(scope, this.modifier, this.shape, this.color, this.contentColor, trailing, this.leading, composer, changed2);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    public ScopeAction(Producer scope, Modifier2 modifier, Shape shape, long color, long contentColor, SheetSettings trailing, Function2 leading, int flags) {
        this.mode = 1;
        this.scope = scope;
        this.modifier = modifier;
        this.shape = shape;
        this.color = color;
        this.contentColor = contentColor;
        this.trailing = trailing;
        this.leading = leading;
    }
}
