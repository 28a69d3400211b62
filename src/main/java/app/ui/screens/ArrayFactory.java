/*
 * Creates a new array of nulls sized to the number of stored flows, with kind choosing the element
 * type: FieldError, List, String, Object, or nv.k_2 for any kind outside 0 to 15.
 * FlowCollectorSwitch uses it as the array factory for most of its combine setups, so the array
 * always has one slot per flow.
 */
package app.ui.screens;

import java.util.List;

public final class ArrayFactory implements dw.a_2 {
    public final int kind;
    public final jz.i_2[] flows;

    public ArrayFactory(jz.i_2[] flowArr, int kind) {
        this.kind = kind;
        this.flows = flowArr;
    }

    @Override
    public final Object invoke() {
        // Example: with three flows, kind 4 returns a String[3] and kind 16 returns an nv.k_2[3].
        // Kinds are not one-for-one with FlowCollectorSwitch, whose kinds 13 to 15 request 14 to
        // 16 here.
        switch (kind) {
            case 0:
                return new FieldError[flows.length];
            case 1:
                return new List[flows.length];
            case 2:
                return new List[flows.length];
            case 3:
                return new List[flows.length];
            case 4:
                return new String[flows.length];
            case 5:
                return new FieldError[flows.length];
            case 6:
                return new List[flows.length];
            case 7:
                return new FieldError[flows.length];
            case 8:
                return new List[flows.length];
            case 9:
                return new List[flows.length];
            case 10:
                return new List[flows.length];
            case 11:
                return new List[flows.length];
            case 12:
                return new Object[flows.length];
            case 13:
                return new Object[flows.length];
            case 14:
                return new FieldError[flows.length];
            case 15:
                return new FieldError[flows.length];
            default:
                return new nv.k_2[flows.length];
        }
    }
}
