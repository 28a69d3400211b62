/*
 * Stores the arguments of one PaymentOptionRow.optionRow call and replays it when the composition
 * runtime invokes this lambda with a composer. Both switchId branches make the identical call, so
 * the value of switchId has no effect on the output.
 */
package app.compose;

import app.paymentsheet.coroutines.NamedValueNode;

import core.UnitValue;
import runtime.ComposerHandle;
import runtime.ComposerUtils;
import ui.Modifier2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PrimaryButtonLambda implements Function2 {
    public final int switchId;
    public final NamedValueNode node;
    public final float scale;
    public final boolean selected;
    public final boolean enabled;
    public final boolean editing;
    public final Function1 onSelect;
    public final Function1 onEdit;
    public final Modifier2 modifier;
    /**
     * Original changed-flags mask; on replay it is ORed with 1 and passed through
     * ComposerUtils.updateChangedFlags.
     */
    public final int changed;

    /**
     * The last int is switchId, stored separately from the changed mask i that precedes it.
     */
    public PrimaryButtonLambda(NamedValueNode namedValueNode, float f, boolean z, boolean z_2, boolean z_3, Function1 function1, Function1 function1_2, Modifier2 pVar, int i, int i_2) {
        this.switchId = i_2;
        this.node = namedValueNode;
        this.scale = f;
        this.selected = z;
        this.enabled = z_2;
        this.editing = z_3;
        this.onSelect = function1;
        this.onEdit = function1_2;
        this.modifier = pVar;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchId) {
            case 0:
                {
                    ComposerHandle composer = (ComposerHandle) obj;
                    ((Integer) obj2).getClass();
                    int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                    // Node, scale, the three booleans, both callbacks and the modifier go through
                    // in the order they were stored.
                    PaymentOptionRow.optionRow(this.node, this.scale, this.selected, this.enabled, this.editing, this.onSelect, this.onEdit, this.modifier, composer, updateChangedFlags);
                    break;
                }
            default:
                {
                    ComposerHandle composer = (ComposerHandle) obj;
                    ((Integer) obj2).getClass();
                    int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                    PaymentOptionRow.optionRow(this.node, this.scale, this.selected, this.enabled, this.editing, this.onSelect, this.onEdit, this.modifier, composer, updateChangedFlags);
                    break;
                }
        }
        return UnitValue.VALUE;
    }
}
