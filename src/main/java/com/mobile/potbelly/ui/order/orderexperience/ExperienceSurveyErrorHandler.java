/*
 * Sends an error to the experience-survey view model. Index 0 logs a Throwable from fetching an
 * order, and any other index passes an SdkError to the submit-error handler.
 */
package com.mobile.potbelly.ui.order.orderexperience;

import com.radiusnetworks.flybuy.sdk.data.common.SdkError;

import kotlin.jvm.functions.Function1;

public final class ExperienceSurveyErrorHandler implements Function1 {
    public final int caseIndex;
    public final ExperienceSurveyViewModel viewModel;

    public ExperienceSurveyErrorHandler(ExperienceSurveyViewModel experienceSurveyViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = experienceSurveyViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument type differs per branch, so an instance must be built with the index
        // matching the error it will receive.
        switch (this.caseIndex) {
            case 0:
                return ExperienceSurveyViewModel$fetchOrderById$2.logFetchError(this.viewModel, (Throwable) obj);
            default:
                return ExperienceSurveyViewModel.onSubmitError(this.viewModel, (SdkError) obj);
        }
    }
}
