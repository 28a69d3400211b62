/*
 * No-argument action that calls m2.m.a on the selection state, then invokes onSelected and returns
 * nv.a0_2.a.
 */
package address.ui;

public final class SequencedAction implements dw.a_2 {
    public final int kind;
    public final m2.m selectionState;
    public final dw.a_2 onSelected;

    public SequencedAction(m2.m selectionState, dw.a_2 onSelected, int kind) {
        this.kind = kind;
        this.selectionState = selectionState;
        this.onSelected = onSelected;
    }

    @Override
    public final Object invoke() {
        // All five branches run the same two calls, so kind does not change behavior. onSelected
        // runs only after m2.m.a returns normally; a throw from m2.m.a skips it.
        switch (kind) {
            case 0:
                {
                    m2.m.a(selectionState);
                    onSelected.invoke();
                    break;
                }
            case 1:
                {
                    m2.m.a(selectionState);
                    onSelected.invoke();
                    break;
                }
            case 2:
                {
                    m2.m.a(selectionState);
                    onSelected.invoke();
                    break;
                }
            case 3:
                {
                    m2.m.a(selectionState);
                    onSelected.invoke();
                    break;
                }
            default:
                {
                    m2.m.a(selectionState);
                    onSelected.invoke();
                    break;
                }
        }
        return nv.a0_2.a;
    }
}
