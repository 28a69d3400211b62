/*
 * Holds one Exception and on invoke() gives it to one of three calls. Selector 0 goes to a_2.a,
 * selector 1 goes to BrazeImageUtils.m, and any other value goes to d_2.a. The result is returned
 * unchanged.
 */
package app.analytics3;

import com.braze.support.BrazeImageUtils;

public final class BrazeExceptionCall implements dw.a_2 {
    public final int selector;
    public final Exception exception;

    public BrazeExceptionCall(int selector, Exception exception) {
        this.selector = selector;
        this.exception = exception;
    }

    @Override
    public Object invoke() {
        switch (this.selector) {
            case 0:
                return com.braze.managers.a_2.a(this.exception);
            case 1:
                return BrazeImageUtils.m(this.exception);
            default:
                return com.braze.communication.dust.d_2.a(this.exception);
        }
    }
}
