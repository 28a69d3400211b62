/*
 * Acts as a factory. Type 0 builds a u1_2 from v1_2.Closed and the captured function, and every
 * other type builds an m1.o3_2 from m1.p3_2.Closed. A new object is returned on each invoke.
 */
package g1;

import kotlin.jvm.functions.Function1;

public final class s1_2 implements dw.a_2 {
    public final int a;
    public final Function1 b;

    public s1_2(Function1 b, int type) {
        this.a = type;
        // This switch only reads a Closed constant and keeps nothing; only b is stored.
        switch(type) {
            case 1: {
                m1.p3_2 closed = m1.p3_2.Closed;
                break;
            }
            default: {
                v1_2 closed = v1_2.Closed;
            }
        }
        this.b = b;
    }

    @Override
    public final Object invoke() {
        switch(this.a) {
            case 0: {
                v1_2 closed = v1_2.Closed;
                return new u1_2(closed, this.b);
            }
            default: {
                m1.p3_2 closed = m1.p3_2.Closed;
                return new m1.o3_2(closed, this.b);
            }
        }
    }
}
