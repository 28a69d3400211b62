/*
 * Composable lambda that stores the arguments for one of two render calls and repeats that call on
 * invoke. The kind set by the constructor decides how the fields are cast back. Kind 0 reads them
 * as two strings, two actions and three content lambdas for AddressRenderer.renderFields. Kind 1
 * reads them as app UI types for s2_2.b. Fields are typed as Object or Function2 so that both
 * argument shapes fit one class.
 */
package address.ui;

import kotlin.jvm.functions.Function2;

import app.ui4.s2_2;
import app.ui4.t2_2;

public final class DelegatingComposeLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Function2 contentA;
    public final Function2 contentB;
    public final boolean flag;
    public final Object extra;

    /**
     * Kind-1 constructor; its arguments keep their positions in the s2_2.b call made by invoke.
     */
    public DelegatingComposeLambda(t2_2 first, h2.q_2 second, m1.n1_2 third, m1.g1_2 fourth, Function2 contentA, Function2 contentB, boolean flag, m2.b0_2 extra, int id) {
        kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.contentA = contentA;
        this.contentB = contentB;
        this.flag = flag;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Each constructor assigns the kind that matches its argument types, so the casts below
        // hold for any instance built through them.
        switch (kind) {
            case 0:
                {
                    String first = (String) this.first;
                    String second = (String) this.second;
                    dw.a_2 third = (dw.a_2) this.third;
                    dw.a_2 fourth = (dw.a_2) this.fourth;
                    a2.i_2 contentA = (a2.i_2) this.contentA;
                    a2.i_2 contentB = (a2.i_2) this.contentB;
                    a2.i_2 extra = (a2.i_2) this.extra;
                    s1.n composer = (s1.n) o;
                    ((Integer) o1).getClass();
                    // Both branches pass a fixed value to K rather than one taken from a stored
                    // field.
                    int changed = s1.z_2.K(14352385);
                    AddressRenderer.renderFields(flag, first, second, third, fourth, contentA, contentB, extra, composer, changed);
                    break;
                }
            default:
                {
                    t2_2 first = (t2_2) this.first;
                    h2.q_2 second = (h2.q_2) this.second;
                    m1.n1_2 third = (m1.n1_2) this.third;
                    m1.g1_2 fourth = (m1.g1_2) this.fourth;
                    m2.b0_2 extra = (m2.b0_2) this.extra;
                    s1.n composer = (s1.n) o;
                    ((Integer) o1).getClass();
                    int changed = s1.z_2.K(1);
                    s2_2.b(first, second, third, fourth, this.contentA, this.contentB, flag, extra, composer, changed);
                    break;
                }
        }
        return nv.a0_2.a;
    }

    /**
     * Kind-0 constructor; flag becomes the first argument of renderFields.
     */
    public DelegatingComposeLambda(boolean flag, String first, String second, dw.a_2 third, dw.a_2 fourth, a2.i_2 contentA, a2.i_2 contentB, a2.i_2 extra, int id) {
        kind = 0;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.contentA = contentA;
        this.contentB = contentB;
        this.extra = extra;
    }
}
