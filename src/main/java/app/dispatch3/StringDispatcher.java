/*
 * Defers a call on one stored string to one of eight SDK helpers, chosen by kind each time
 * invoke() runs.
 */
package app.dispatch3;

import com.braze.Braze;
import com.braze.managers.b0_2;
import com.braze.support.JsonUtils;
import com.braze.support.PermissionUtils;

public final class StringDispatcher implements dw.a_2 {
     public final int kind;
     public final String value;
    /**
     * The string comes first and the kind second.
     */
    public StringDispatcher(String str, final int kind) {
        this.kind = kind;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        String arg = this.value;
        // Kinds 0 to 6 select a case; 7, any larger value and any negative value reach the
        // trigger-manager call in the default branch.
        switch (kind) {
            case 0:
                return com.braze.configuration.e_2.a(arg);
            case 1:
                return b0_2.b(arg);
            case 2:
                return com.braze.requests.d_2.a(arg);
            case 3:
                return JsonUtils.b(arg);
            case 4:
               return JsonUtils.e(arg);
            case 5:
                return PermissionUtils.h(arg);
            case 6:
                return Braze.t2(arg);
            default:
                return com.braze.triggers.managers.b_2.e(arg);
        }
    }
}
