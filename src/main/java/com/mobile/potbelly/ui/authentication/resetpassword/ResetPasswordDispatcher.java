/*
 * Adapts a ResetPasswordViewModel to a one-argument Kotlin function, with the kind field choosing
 * at construction which view-model routine each invoke call forwards its argument to.
 */
package com.mobile.potbelly.ui.authentication.resetpassword;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetPasswordDispatcher implements Function1 {
    public final ResetPasswordViewModel viewModel;
    public final int kind; // 0=handleRecoveryFailure, otherwise onEmailChanged

    public ResetPasswordDispatcher(ResetPasswordViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p) {
        switch (kind) {
            case 0: return ResetPasswordViewModel$onRecoveryEmail$1.handleRecoveryFailure(viewModel, (Throwable) p);
            default: viewModel.onEmailChanged((String) p); return Unit.INSTANCE;
        }
    }
}
