package app.service.api;

import kotlin.coroutines.Continuation;

/**
 * Both options are nullable Booleans, so null is a third state separate from false.
 */
public interface OptionsApi {
    Object options_5Jow_RM(long productId, Boolean option, Boolean otherOption, Continuation continuation);
}
