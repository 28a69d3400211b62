/*
 * Holds one n model and on invoke() passes it to a v_2 call chosen by the selector. Selectors 0 to
 * 3 map to b, a, c and d, and every other value maps to e.
 */
package app.analytics3;

public final class BrazeModelCall implements dw.a_2 {
    public final int selector;
    public final com.braze.models.n model;

    public BrazeModelCall(com.braze.models.n model, int selector) {
        this.selector = selector;
        this.model = model;
    }

    @Override
    public Object invoke() {
        switch (this.selector) {
            case 0:
                return com.braze.managers.v_2.b(this.model);
            case 1:
                return com.braze.managers.v_2.a(this.model);
            case 2:
                return com.braze.managers.v_2.c(this.model);
            case 3:
                return com.braze.managers.v_2.d(this.model);
            default:
                return com.braze.managers.v_2.e(this.model);
        }
    }
}
