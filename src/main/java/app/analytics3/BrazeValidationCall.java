/*
 * Holds two strings and a flag and on invoke() passes them to one of three calls. Selector 0
 * reaches b0_2.a, 1 reaches pairRuleResult, and any other value reaches pairRuleMessage.
 */
package app.analytics3;

import com.mobile.potbelly.utils.text.RegexValidationUtilsKt;

public final class BrazeValidationCall implements dw.a_2 {
    public final int selector;
    public final boolean flag;
    public final String first;
    public final String second;

    public BrazeValidationCall(int selector, String first, String second, boolean flag) {
        this.selector = selector;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (this.selector) {
            case 0:
                // b0_2.a takes the flag first, while both validation helpers take it last. The
                // constructor order differs from both, so each call reorders the fields
                // explicitly.
                return com.braze.managers.b0_2.a(this.flag, this.first, this.second);
            case 1:
                return RegexValidationUtilsKt.pairRuleResult(this.first, this.second, this.flag);
            default:
                return RegexValidationUtilsKt.pairRuleMessage(this.first, this.second, this.flag);
        }
    }
}
