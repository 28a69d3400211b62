/*
 * Holds three long values and on invoke() passes them, in the order start, end, delay, to r_2.a
 * for selector 0 or to c_2.a for any other selector. The callee's result is returned unchanged.
 */
package app.analytics3;

public final class BrazeTimestampCall implements dw.a_2 {
    public final int selector;
    public final long startMillis;
    public final long endMillis;
    public final long delayMillis;

    /**
     * The selector comes first here, unlike most of the sibling call classes, where it comes last.
     */
    public BrazeTimestampCall(int selector, long startMillis, long endMillis, long delayMillis) {
        this.selector = selector;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.delayMillis = delayMillis;
    }

    @Override
    public Object invoke() {
        switch (this.selector) {
            case 0:
                return com.braze.managers.r_2.a(this.startMillis, this.endMillis, this.delayMillis);
            default:
                return com.braze.triggers.managers.c_2.a(this.startMillis, this.endMillis, this.delayMillis);
        }
    }
}
