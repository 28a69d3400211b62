/*
 * Composable lambda that captures every argument of AddressRenderer.renderList and repeats that
 * call each time it is invoked. Items, styling, counts and callbacks all come from the stored
 * fields.
 */
package address.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import styles.ItemStyle;

public final class AddressFieldsComposable implements Function2 {
    public final List items;
    public final boolean enabled;
    public final ItemStyle style;
    public final Integer count;
    public final long color;
    public final boolean selected;
    public final a2.i_2 content;
    public final dw.a_2 onClick;
    public final dw.a_2 onLongClick;
    public final Function1 onChange;
    public final int flags;

    public AddressFieldsComposable(List list, boolean z, ItemStyle itemStyle, Integer num, long j, boolean z2, a2.i_2 content, dw.a_2 onClick, dw.a_2 onLongClick, Function1 onChange, int i) {
        this.items = list;
        this.enabled = z;
        this.style = itemStyle;
        this.count = num;
        this.color = j;
        this.selected = z2;
        this.content = content;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onChange = onChange;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        s1.n composer = (s1.n) o;
        ((Integer) o1).getClass();
        // The low bit is forced on before calling K. Flags of 4 reach K as 5, while flags that
        // already have the bit, such as 5, pass through unchanged.
        int changed = s1.z_2.K(flags | 1);
        AddressRenderer.renderList(items, enabled, this.style, count, color, selected, content, onClick, onLongClick, onChange, composer, changed);
        return nv.a0_2.a;
    }
}
