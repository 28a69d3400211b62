/*
 * Binds visible and enabled flags plus one Object, and on invoke renders with them through one of
 * two targets picked by $kind. The String constructor gives kind 0, which calls
 * DialogRenderer.renderText. The Function1 constructor gives kind 1, which calls
 * toggle.ContentRenderer.render.
 */
package app.compose;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import toggle.ContentRenderer;

public final class ToggleLambda implements Function2 {
    public final int $kind;
    /**
     * Holds a String for kind 0 and a Function1 for kind 1. invoke casts it by $kind, so the wrong
     * type throws ClassCastException.
     */
    public final Object $currentFlowState;
    public final boolean $visible;
    public final boolean $enabled;

    public ToggleLambda(int unused, boolean visible, boolean enabled, String currentFlowState) {
        this.$kind = 0;
        this.$currentFlowState = currentFlowState;
        this.$visible = visible;
        this.$enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.$kind) {
            case 0: {
                String text = (String) this.$currentFlowState;
                s1.n composer = (s1.n) arg0;
                ((Integer) arg1).intValue();
                // Kind 0 passes 7 to s1.z_2.K and kind 1 passes 1; neither value depends on the
                // stored flags.
                int changed = s1.z_2.K(7);
                DialogRenderer.renderText(text, this.$visible, this.$enabled, composer, changed);
                break;
            }
            default: {
                Function1 function1 = (Function1) this.$currentFlowState;
                s1.n composer = (s1.n) arg0;
                ((Integer) arg1).intValue();
                int changed = s1.z_2.K(1);
                ContentRenderer.render(this.$visible, this.$enabled, function1, composer, changed);
                break;
            }
        }
        return nv.a0_2.a;
    }

    public ToggleLambda(boolean visible, boolean enabled, Function1 currentFlowState, int unused) {
        this.$kind = 1;
        this.$visible = visible;
        this.$enabled = enabled;
        this.$currentFlowState = currentFlowState;
    }
}
