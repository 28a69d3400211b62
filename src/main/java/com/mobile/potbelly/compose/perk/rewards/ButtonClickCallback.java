/*
 * Stores a rewards state, five strings and a UI state value, and on each no-argument invoke passes
 * all seven to one of two PerksRewardsScreenKt button functions, returning that function's result.
 */
package com.mobile.potbelly.compose.perk.rewards;

import com.mobile.potbelly.compose.perk.PerksRewardsState;

import s1.w2_2;

public final class ButtonClickCallback implements dw.a_2 {
    public final w2_2 uiState;
    public final PerksRewardsState state;
    public final String title;
    public final String message;
    public final String buttonText;
    public final String screenName;
    public final String source;
    public final int lambdaIndex;

    @Override // dw.a_2
    public final Object invoke() {
        // Only index 0 reaches perksRewardsButtonA; every other value, negative ones included,
        // falls to the default branch and calls perksRewardsButtonB.
        switch (this.lambdaIndex) {
            case 0:
                return PerksRewardsScreenKt.perksRewardsButtonA(this.state, this.title, this.message, this.buttonText, this.screenName, this.source, this.uiState);
            default:
                return PerksRewardsScreenKt.perksRewardsButtonB(this.state, this.title, this.message, this.buttonText, this.screenName, this.source, this.uiState);
        }
    }

    /**
     * Arguments arrive as state, five strings, uiState, then branch index, and invoke forwards
     * them in that same order with uiState last.
     */
    public ButtonClickCallback(PerksRewardsState perksRewardsState, String str, String str2, String str3, String str4, String str5, w2_2 w2State, int i) {
        this.lambdaIndex = i;
        this.state = perksRewardsState;
        this.title = str;
        this.message = str2;
        this.buttonText = str3;
        this.screenName = str4;
        this.source = str5;
        this.uiState = w2State;
    }
}
