/*
 * Contract for a bag-loading screen: read its state, show an error message, or show loading with a
 * dispatch lambda.
 */
package app.ui.screens;

import com.mobile.potbelly.ui.bag.loading.DispatchLambda;

public interface BagLoadingCallbacks {
    dg.q_2 getBagState();

    void showError(String message);

    void showLoading(DispatchLambda dispatchLambda);
}
