/*
 * Restarts account UI from a two-argument call: caseIndex 0 reruns restartAccountContent and any
 * other value reruns restartAccountForm. Each gets the captured MyAccountState and changed value
 * plus the call's two arguments.
 */
package com.mobile.potbelly.compose.profile.myaccount;

import kotlin.jvm.functions.Function2;

import s1.n;

// Shared recompose callback; caseIndex selects which account content is restarted.
public final class MyAccountContent implements Function2 {
    public final int caseIndex;
    public final MyAccountState state;
    public final int changed;

    /**
     * caseIndex comes last: new MyAccountContent(state, 3, 0) stores changed as 3 and takes the
     * content branch.
     */
    public MyAccountContent(MyAccountState myAccountState, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = myAccountState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.caseIndex;
        n composer = (n) obj;
        int intValue = (Integer) obj2;
        switch (index) {
            case 0:
                return MyAccountScreenKt.restartAccountContent(this.state, this.changed, composer, intValue);
            default:
                return MyAccountScreenKt.restartAccountForm(this.state, this.changed, composer, intValue);
        }
    }
}
