/*
 * Composable lambda that stores a color, two untyped slots and flags, then forwards them to one of
 * three renderers picked by kind. Each constructor fixes the kind: 0 for
 * AddressRenderer.renderAutocomplete, 1 for the m1.j1 target's b, and 2 for n1.b1_2.b. Invoke
 * casts first and second back to the types that constructor accepted.
 */
package address.ui;

import kotlin.jvm.functions.Function2;

public final class ComposeCallAdapter implements Function2 {
    public final int kind;
    public final long color;
    public final Object first;
    public final Object second;
    public final int flags;

    /**
     * Builds the kind-2 adapter; invoke passes its color, text style and function to n1.b1_2.b.
     */
    public ComposeCallAdapter(long color, s3.t0_2 first, Function2 second, int flags) {
        kind = 2;
        this.color = color;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        int flags = this.flags;
        nv.a0_2 unit = nv.a0_2.a;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    AutocompleteViewModel viewModel = (AutocompleteViewModel) first;
                    Integer index = (Integer) second;
                    a2.i_2 content = AddressContentDefaults.content;
                    s1.n composer = (s1.n) o;
                    ((Integer) o1).getClass();
                    // Kinds 0 and 2 take the change value from flags with the low bit forced on,
                    // so flags 6 become K(7).
                    int changed = s1.z_2.K(flags | 1);
                    AddressRenderer.renderAutocomplete(viewModel, index, this.color, composer, changed);
                    return unit;
                }
            case 1:
                {
                    m1.j1 target = (m1.j1) first;
                    h2.q_2 modifier = (h2.q_2) second;
                    s1.n composer = (s1.n) o;
                    ((Integer) o1).getClass();
                    // Kind 1 instead passes a fixed value to K and gives flags to target.b as that
                    // method's own first argument.
                    int changed = s1.z_2.K(3121);
                    target.b(this.flags, changed, this.color, modifier, composer);
                    return unit;
                }
            default:
                {
                    s3.t0_2 textStyle = (s3.t0_2) first;
                    Function2 function = (Function2) second;
                    s1.n composer = (s1.n) o;
                    ((Integer) o1).getClass();
                    int changed = s1.z_2.K(flags | 1);
                    n1.b1_2.b(this.color, textStyle, function, composer, changed);
                    return unit;
                }
        }
    }

    /**
     * Builds the kind-0 adapter; invoke restores the view model and index by casting the two
     * slots.
     */
    public ComposeCallAdapter(AutocompleteViewModel first, Integer second, long color, int flags) {
        this.kind = 0;
        a2.i_2 content = AddressContentDefaults.content;
        this.first = first;
        this.second = second;
        this.color = color;
        this.flags = flags;
    }

    public ComposeCallAdapter(m1.j1 first, int flags, h2.q_2 second, long color, int id) {
        kind = 1;
        this.first = first;
        this.flags = flags;
        this.second = second;
        this.color = color;
    }
}
