/*
 * Holds one Throwable and gives it to one of two calls on invoke(). Selector 0 goes to q_2.b, and
 * any other value goes to Braze.R. The callee's result is returned as is.
 */
package app.analytics3;

import com.braze.Braze;

public final class BrazeErrorCall implements dw.a_2 {
    public final int selector;
    public final Throwable error;

    public BrazeErrorCall(int selector, Throwable error) {
        this.selector = selector;
        this.error = error;
    }

    @Override
    public Object invoke() {
        switch (this.selector) {
            case 0:
                return com.braze.managers.q_2.b(this.error);
            default:
                return Braze.R(this.error);
        }
    }
}
