/*
 * Defers one of six composable calls until the runtime supplies a composer and a changed-flags
 * integer; switchId, set by whichever constructor was used, chooses the call and tells invoke how
 * to cast the shared subject field. The flag, changed and defaults fields are forwarded to the
 * chosen call in the order that call expects. Cases 1 to 4 return the callee's own result, while
 * case 0 and the default branch return UnitValue.VALUE.
 */
package app.compose;

import com.mobile.potbelly.compose.cart.CartDrawerScreenKt;
import com.mobile.potbelly.compose.cart.UpsellItemState;
import com.mobile.potbelly.compose.ui.buttons.IconTextToggleButtonKt;
import com.mobile.potbelly.compose.ui.pagers.HorizontalPagerKt;
import com.mobile.potbelly.compose.utils.PreviewUtilsKt;

import core.LambdaType;
import core.UnitValue;
import functions.Callback;
import items.RowItemState;
import runtime.ComposerHandle;
import runtime.ComposerUtils;
import runtime.ObservableState;
import widgets.ClickableRow;

import kotlin.jvm.functions.Function2;

public final class ComposableWrapper2 implements Function2 {
    public final int switchId;
    /**
     * Holds a different type per switchId: RowItemState for 0, UpsellItemState for 1, String for
     * 2, ObservableState for 3, Function2 for 4 and Callback otherwise; a mismatch throws
     * ClassCastException in invoke.
     */
    public final Object subject;
    public final boolean flag;
    public final int changed;
    public final int defaults;

    public ComposableWrapper2(UpsellItemState obj, boolean z, int i, int i_2) {
        switchId = 1;
        this.subject = obj;
        this.flag = z;
        this.changed = i;
        this.defaults = i_2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (switchId) {
            case 0:
                {
                    RowItemState itemState = (RowItemState) this.subject;
                    ComposerHandle composer = (ComposerHandle) obj;
                    ((Integer) obj2).getClass();
                    // Flags are rebuilt from the constant 1 rather than from changed, which is
                    // still passed to the call as its own argument.
                    int flags = ComposerUtils.updateChangedFlags(1);
                    PaymentOptionRow.contentRow(itemState, this.flag, this.changed, this.defaults, composer, flags);
                    return UnitValue.VALUE;
                }
            case 1:
                {
                    UpsellItemState upsellItemState = (UpsellItemState) this.subject;
                    ComposerHandle composer = (ComposerHandle) obj;
                    int intValue = (Integer) obj2;
                    return CartDrawerScreenKt.upsellItemContent(upsellItemState, this.flag, this.changed, this.defaults, composer, intValue);
                }
            case 2:
                {
                    String text = (String) this.subject;
                    ComposerHandle composer = (ComposerHandle) obj;
                    int intValue = (Integer) obj2;
                    return IconTextToggleButtonKt.toggleButtonContent(this.flag, this.changed, this.defaults, text, composer, intValue);
                }
            case 3:
                {
                    ObservableState state = (ObservableState) this.subject;
                    ComposerHandle composer = (ComposerHandle) obj;
                    int intValue = (Integer) obj2;
                    return HorizontalPagerKt.pagerContent(this.flag, this.changed, this.defaults, state, composer, intValue);
                }
            case 4:
                {
                    Function2 content = (Function2) this.subject;
                    ComposerHandle composer = (ComposerHandle) obj;
                    int intValue = (Integer) obj2;
                    return PreviewUtilsKt.previewContent(this.flag, content, this.changed, this.defaults, composer, intValue);
                }
            default:
                {
                    Callback callback = (Callback) this.subject;
                    ComposerHandle composer = (ComposerHandle) obj;
                    ((Integer) obj2).getClass();
                    // Here the flags come from changed with its lowest bit set, and defaults is
                    // passed last, after the composer.
                    int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                    ClickableRow.content(this.flag, callback, flags, composer, this.defaults);
                    return UnitValue.VALUE;
                }
        }
    }

    /**
     * Always selects case 0.
     */
    public ComposableWrapper2(RowItemState obj, boolean z, int i, int i_2, int i_3) {
        switchId = 0;
        this.subject = obj;
        this.flag = z;
        this.changed = i;
        this.defaults = i_2;
    }

    /**
     * The caller chooses switchId directly, so subject must match the type that branch casts it
     * to, for example a String when i_3 is 2.
     */
    public ComposableWrapper2(boolean z, int i, int i_2, Object obj, int i_3) {
        this.switchId = i_3;
        this.flag = z;
        this.changed = i;
        this.defaults = i_2;
        this.subject = obj;
    }

    /**
     * Also takes switchId from the caller; the lambda stored as subject is later cast to Function2
     * in case 4 or to Callback in the default branch.
     */
    public ComposableWrapper2(boolean z, LambdaType lambda, int i, int i_2, int i_3) {
        this.switchId = i_3;
        this.flag = z;
        this.subject = lambda;
        this.changed = i;
        this.defaults = i_2;
    }
}
