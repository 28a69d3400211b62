/*
 * Maps a single-argument Function1 call onto one of many screen callbacks and property builders,
 * picked by caseIndex. The targets span the coins history, password sheets, account and order
 * history screens. Nothing but caseIndex is captured, so two instances with the same index behave
 * identically. The argument is cast to the type the chosen target expects: e0_2 for property
 * builders, String for text fields, Boolean for toggles and MenuRecentOrderUIModel for order
 * actions.
 */
package com.mobile.potbelly.compose.profile.history;

import com.mobile.potbelly.compose.menu.reorder.model.MenuRecentOrderUIModel;
import com.mobile.potbelly.compose.profile.myaccount.ChangePasswordModalBottomSheetKt;
import com.mobile.potbelly.compose.profile.myaccount.ConfirmBiometricSignInModalBottomSheetKt;
import com.mobile.potbelly.compose.profile.myaccount.MyAccountScreenKt;
import com.mobile.potbelly.compose.profile.orderhistory.OrderHistoryScreenKt;

import kotlin.jvm.functions.Function1;

import p3.e0_2;

// Shared one-argument callback; caseIndex selects the screen function to call.
public final class HistoryScreenDispatcher implements Function1 {
    /**
     * Index ranges by argument type: 0–2, 13, 15–17 and 20 take e0_2; 3–7, 11, 12, 14, 18 and 19
     * take String; 8–10 take Boolean; 21 upward take MenuRecentOrderUIModel.
     */
    public final int caseIndex;

    public HistoryScreenDispatcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * A mismatched argument throws ClassCastException at the cast, while null passes every cast
     * and reaches the target function as is.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return CoinsHistoryScreenKt.titleProperties((e0_2) obj);
            case 1:
                return CoinsHistoryScreenKt.balanceProperties((e0_2) obj);
            case 2:
                return CoinsHistoryScreenKt.listProperties((e0_2) obj);
            case 3:
                return ChangePasswordModalBottomSheetKt.onCurrentPasswordChange((String) obj);
            case 4:
                return ChangePasswordModalBottomSheetKt.onNewPasswordChange((String) obj);
            case 5:
                return ConfirmBiometricSignInModalBottomSheetKt.onPasswordChange((String) obj);
            case 6:
                return MyAccountScreenKt.onFirstNameChange((String) obj);
            case 7:
                return MyAccountScreenKt.onLastNameChange((String) obj);
            // Boolean is cast here, not unboxed, so a null toggle value is handed on as null.
            case 8:
                return MyAccountScreenKt.onEmailOptInChange((Boolean) obj);
            case 9:
                return MyAccountScreenKt.onSmsOptInChange((Boolean) obj);
            case 10:
                return MyAccountScreenKt.onBiometricChange((Boolean) obj);
            case 11:
                return MyAccountScreenKt.onEmailChange((String) obj);
            case 12:
                return MyAccountScreenKt.onPhoneChange((String) obj);
            case 13:
                return MyAccountScreenKt.headerProperties((e0_2) obj);
            case 14:
                return MyAccountScreenKt.onBirthdayChange((String) obj);
            case 15:
                return MyAccountScreenKt.formProperties((e0_2) obj);
            case 16:
                return MyAccountScreenKt.actionsProperties((e0_2) obj);
            case 17:
                return MyAccountScreenKt.footerProperties((e0_2) obj);
            case 18:
                return MyAccountScreenKt.onZipCodeChange((String) obj);
            case 19:
                return MyAccountScreenKt.onStoreChange((String) obj);
            // OrderHistoryScreenKt and CoinsHistoryScreenKt both define listProperties; case 2 and
            // case 20 differ only in which one runs.
            case 20:
                return OrderHistoryScreenKt.listProperties((e0_2) obj);
            case 21:
                return OrderHistoryScreenKt.onOrderClick((MenuRecentOrderUIModel) obj);
            case 22:
                return OrderHistoryScreenKt.onReorderClick((MenuRecentOrderUIModel) obj);
            case 23:
                return OrderHistoryScreenKt.onReceiptClick((MenuRecentOrderUIModel) obj);
            case 24:
                return OrderHistoryScreenKt.onFavoriteClick((MenuRecentOrderUIModel) obj);
            case 25:
                return OrderHistoryScreenKt.onDetailsClick((MenuRecentOrderUIModel) obj);
            case 26:
                return OrderHistoryScreenKt.onHelpClick((MenuRecentOrderUIModel) obj);
            case 27:
                return OrderHistoryScreenKt.onRateClick((MenuRecentOrderUIModel) obj);
            case 28:
                return OrderHistoryScreenKt.onShareClick((MenuRecentOrderUIModel) obj);
            // Catches 29 and any index outside 0–28, including negatives, so an unknown index
            // becomes onRemoveClick.
            default:
                return OrderHistoryScreenKt.onRemoveClick((MenuRecentOrderUIModel) obj);
        }
    }
}
