/*
 * Holds one untyped target and, by caseIndex, clears the survey submit error, reports submit
 * success or opens a survey. The target's type must match the case: a view model for 0 and 1, an
 * ExperienceSurvey otherwise.
 */
package com.mobile.potbelly.ui.order.orderexperience;

import com.mobile.potbelly.ui.ExperienceSurvey;

import callbacks.Producer;

import kotlin.Unit;

public final class ExperienceSurveySupplier implements Producer {
    public final int caseIndex;
    public final Object target;

    public ExperienceSurveySupplier(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override // callbacks.Producer
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                ((ExperienceSurveyViewModel) this.target).updateSubmitError(false);
                return Unit.INSTANCE;
            case 1:
                return ExperienceSurveyViewModel.onSubmitSuccess((ExperienceSurveyViewModel) this.target);
            default:
                return ExperienceSurveyComposableKt.openSurvey((ExperienceSurvey) this.target);
        }
    }
}
