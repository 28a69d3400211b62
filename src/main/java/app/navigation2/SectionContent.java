/*
 * Draws one of two section controls, picked by the constructor. Kind 0 draws an InputField for a
 * NavigationState, using helpers kept in the composer and a modifier tied to a state holder. Kind
 * 1 draws a clickable control whose content combines an icon with the label. The fields subject,
 * option and detail are reused with different types per kind and cast back in invoke.
 */
package app.navigation2;

import app.compose.StateUpdater;
import app.compose.UserDtoSerializer;

import cart.LogUtils;

import field.InputFieldKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import navigation.NavigationState;

import s1.v0_2;
import s1.z0_2;

public final class SectionContent implements Function2 {

    /**
     * 0 for the input field and 1 for the clickable control; set only by the constructors.
     */
    public final int kind;
    public final Object subject;
    public final Object option;
    public final boolean flag;
    public final Object detail;
    public final String label;

    /**
     * For kind 1, subject holds the click callback, option the modifier and detail the icon.
     */
    public SectionContent(dw.a_2 onClick, h2.q_2 modifier, boolean enabled, u2.f_2 icon, String label) {
        kind = 1;
        this.subject = onClick;
        this.option = modifier;
        this.flag = enabled;
        this.detail = icon;
        this.label = label;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
            {
                s1.n composer = (s1.n) p1;
                s1.r_2 composerImpl;
                if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (s1.r_2) composer).B()) {
                    composerImpl.S();
                } else {
                    s1.r_2 current = (s1.r_2) composer;
                    current.Z(1647448970);
                    // The StateUpdater over this state is built only when M() returns the marker.
                    // It is then combined with the base modifier through f3.a0_2.n.
                    z0_2 state = (z0_2) this.detail;
                    Object object = current.M();
                    v0_2 empty = s1.m.a;
                    if (object == empty) {
                        object = new StateUpdater(state, 11);
                        current.k0(object);
                    }
                    Function1 function = (Function1) object;
                    current.q(false);
                    h2.q_2 modifier = f3.a0_2.n(h2.n.b, function);

                    current.Z(1647472411);
                    Function1 function1;
                    // When enabled, the ninth InputField argument stays null. Otherwise it is an
                    // instance made with 13, created only when its slot holds the marker.
                    if (this.flag) {
                        function1 = null;
                    } else {
                        current.Z(1647474877);
                        Object object1 = current.M();
                        if (object1 == empty) {
                            object1 = new io.ktor.util.collections.b_2(13);
                            current.k0(object1);
                        }
                        function1 = (Function1) object1;
                        current.q(false);
                    }
                    current.q(false);
                    NavigationState content = (NavigationState) this.subject;

                    current.Z(1647453570);
                    Object object2 = current.M();
                    if (object2 == empty) {
                        object2 = new io.ktor.util.collections.b_2(14);
                        current.k0(object2);
                    }
                    Function1 function2 = (Function1) object2;

                    // The result is compared with the marker in the same way as the M() reads
                    // above, so the instance made with 15 is also created only once.
                    Object object3 = LogUtils.nextGroupValue(1647455938, current, false);
                    if (object3 == empty) {
                        object3 = new io.ktor.util.collections.b_2(15);
                        current.k0(object3);
                    }
                    Function1 function3 = (Function1) object3;
                    current.q(false);
                    Function1 onChange = (Function1) this.option;

                    // The label and the stored onChange go directly to InputField, while the
                    // modifier carries the state updater built above.
                    InputFieldKt.InputField(content, label, modifier, null, function2, function3, null, null, function1, onChange, current, 1769472, 408);
                }
                return nv.a0_2.a;
            }
            default:
            {
                s1.n composer = (s1.n) p1;
                int changed = ((Number) p2).intValue();
                // Changed 6 gives shouldRender false and force 0, changed 7 gives false and 1, and
                // changed 4 gives true and 0. P receives both values and decides between drawing
                // and calling S().
                boolean shouldRender = (changed & 3) != 2;
                int force = changed & 1;
                s1.r_2 composerImpl = (s1.r_2) composer;
                if (composerImpl.P(force, shouldRender)) {
                    dw.a_2 onClick = (dw.a_2) this.subject;
                    h2.q_2 modifier = (h2.q_2) this.option;
                    // UserDtoSerializer(12, ...) wraps the icon and label into the composable
                    // content. The click callback, modifier and enabled flag go straight to
                    // m1.q_2.c.
                    a2.i_2 iconContent = a2.q_2.c(-1301085432, new UserDtoSerializer(12, (u2.f_2) this.detail, label), composerImpl);
                    m1.q_2.c(onClick, modifier, flag, null, null, iconContent, composerImpl, 1572864, 56);
                } else {
                    composerImpl.S();
                }
                return nv.a0_2.a;
            }
        }
    }

    /**
     * For kind 0, subject holds the NavigationState, option the onChange callback and detail the
     * state used for the modifier.
     */
    public SectionContent(boolean enabled, NavigationState content, String label, Function1 onChange, z0_2 state) {
        kind = 0;
        this.flag = enabled;
        this.subject = content;
        this.label = label;
        this.option = onChange;
        this.detail = state;
    }
}
