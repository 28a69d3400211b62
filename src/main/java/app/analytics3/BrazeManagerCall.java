/*
 * Binds one q_2 manager to one of seven static calls that take it as their sole argument.
 * Selectors 0 to 5 map to g, b, f, e, c and d in that order, and every other value maps to a. The
 * result is returned unchanged on each invoke().
 */
package app.analytics3;

public final class BrazeManagerCall implements dw.a_2 {
    public final int selector;
    public final com.braze.managers.q_2 manager;

    public BrazeManagerCall(com.braze.managers.q_2 manager, int selector) {
        this.selector = selector;
        this.manager = manager;
    }

    @Override
    public Object invoke() {
        switch (this.selector) {
            case 0:
                return com.braze.managers.q_2.g(this.manager);
            case 1:
                return com.braze.managers.q_2.b(this.manager);
            case 2:
                return com.braze.managers.q_2.f(this.manager);
            case 3:
                return com.braze.managers.q_2.e(this.manager);
            case 4:
                return com.braze.managers.q_2.c(this.manager);
            case 5:
                return com.braze.managers.q_2.d(this.manager);
            default:
                return com.braze.managers.q_2.a(this.manager);
        }
    }
}
