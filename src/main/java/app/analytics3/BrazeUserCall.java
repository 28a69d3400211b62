/*
 * Holds a name and a long and on invoke() sends them to t0_2.b for selector 0 or to BrazeUser.f0
 * otherwise, returning that result.
 */
package app.analytics3;

import com.braze.BrazeUser;
import com.braze.managers.t0_2;

public final class BrazeUserCall implements dw.a_2 {
    public final int selector;
    public final String name;
    public final long value;

    public BrazeUserCall(String name, long value, int selector) {
        this.selector = selector;
        this.name = name;
        this.value = value;
    }

    @Override
    public Object invoke() {
        switch (this.selector) {
            case 0:
                return t0_2.b(this.name, this.value);
            default:
                // f0 takes the long before the name, the reverse of t0_2.b, so the arguments are
                // swapped on purpose here.
                return BrazeUser.f0(this.value, this.name);
        }
    }
}
