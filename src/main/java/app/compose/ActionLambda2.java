/*
 * Holds the arguments for one of three rendering calls and makes that call each time invoke runs
 * with a composer and an Integer. The constructor used fixes $kind: the five-argument one gives 0,
 * the (long, dw.a_2, boolean, int) one gives 1, and the (String, int, long, boolean) one gives 2.
 */
package app.compose;

import app.ui.screens.TextRenderer;
import kotlin.jvm.functions.Function2;

public final class ActionLambda2 implements Function2 {
    public final int $kind;
    public final int $$changed;
    public final boolean $activeGlobal;
    public final long $id;
    /**
     * Typed Object because kinds 0 and 1 keep a dw.a_2 here while kind 2 keeps its text String.
     * invoke casts this by $kind, so a mismatched value throws ClassCastException.
     */
    public final Object $onClick;

    public ActionLambda2(int changed, boolean activeGlobal, long id, dw.a_2 onClick, int unused) {
        this.$kind = 0;
        this.$$changed = changed;
        this.$activeGlobal = activeGlobal;
        this.$id = id;
        this.$onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.$kind) {
            case 0: {
                dw.a_2 onClick = (dw.a_2) this.$onClick;
                s1.n composer = (s1.n) arg0;
                ((Integer) arg1).intValue();
                // Kind 0 passes the constant 1 to s1.z_2.K and hands $$changed to the renderer as
                // its own first argument instead.
                int changed = s1.z_2.K(1);
                ActionRenderer.render(this.$$changed, this.$activeGlobal, this.$id, onClick, composer, changed);
                break;
            }
            case 1: {
                dw.a_2 onClick = (dw.a_2) this.$onClick;
                s1.n composer = (s1.n) arg0;
                ((Integer) arg1).intValue();
                // Here 1 is ORed into $$changed before s1.z_2.K, so 6 becomes 7 and 7 stays 7.
                int changed = s1.z_2.K(this.$$changed | 1);
                g1.z2_2.b(this.$id, onClick, this.$activeGlobal, composer, changed);
                break;
            }
            default: {
                String text = (String) this.$onClick;
                s1.n composer = (s1.n) arg0;
                ((Integer) arg1).intValue();
                int changed = s1.z_2.K(this.$$changed | 1);
                TextRenderer.render(text, this.$id, this.$activeGlobal, composer, changed);
                break;
            }
        }
        return nv.a0_2.a;
    }

    public ActionLambda2(long id, dw.a_2 onClick, boolean activeGlobal, int changed) {
        this.$kind = 1;
        this.$id = id;
        this.$onClick = onClick;
        this.$activeGlobal = activeGlobal;
        this.$$changed = changed;
    }

    public ActionLambda2(String text, int changed, long id, boolean activeGlobal) {
        this.$kind = 2;
        this.$onClick = text;
        this.$id = id;
        this.$activeGlobal = activeGlobal;
        this.$$changed = changed;
    }
}
