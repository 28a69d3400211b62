/*
 * Turns a read of one top-app-bar property from the stored PotbellyAppState into a no-argument
 * callback. The kind fixed at construction picks which of eight PotbellyTopAppBarKt readers runs.
 * The reader's result is returned as is, so the type of the callback's value depends on kind.
 */
package com.mobile.potbelly.ui.app;

import com.mobile.potbelly.ui.PotbellyAppState;

public final class TopAppBarStateFunction0 implements dw.a_2 {
    public final int kind;
    /**
     * Passed to the reader on each invoke; the callback keeps no cached result, so every call
     * reads again.
     */
    public final PotbellyAppState appState;

    public TopAppBarStateFunction0(PotbellyAppState potbellyAppState, int kind) {
        this.kind = kind;
        this.appState = potbellyAppState;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 through 6 each select a distinct reader; 7 and any out-of-range value, negative
        // included, fall through to readNavigationTopNavStyle.
        switch (this.kind) {
            case 0:
                PotbellyAppState potbellyAppState = this.appState;
                return PotbellyTopAppBarKt.readAppTitleStyle(potbellyAppState);
            case 1:
                PotbellyAppState potbellyAppState2 = this.appState;
                return PotbellyTopAppBarKt.readUserInfo(potbellyAppState2);
            case 2:
                PotbellyAppState potbellyAppState3 = this.appState;
                return PotbellyTopAppBarKt.readCenterTitle(potbellyAppState3);
            case 3:
                PotbellyAppState potbellyAppState4 = this.appState;
                return PotbellyTopAppBarKt.readShowNavigationButton(potbellyAppState4);
            case 4:
                PotbellyAppState potbellyAppState5 = this.appState;
                return PotbellyTopAppBarKt.readTopNavStyle(potbellyAppState5);
            case 5:
                PotbellyAppState potbellyAppState6 = this.appState;
                return PotbellyTopAppBarKt.isAppBarShown(potbellyAppState6);
            case 6:
                PotbellyAppState potbellyAppState7 = this.appState;
                return PotbellyTopAppBarKt.readNavAction(potbellyAppState7);
            default:
                PotbellyAppState potbellyAppState8 = this.appState;
                return PotbellyTopAppBarKt.readNavigationTopNavStyle(potbellyAppState8);
        }
    }
}
