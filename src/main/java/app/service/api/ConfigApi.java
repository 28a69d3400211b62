package app.service.api;

import kotlin.coroutines.Continuation;

import coroutines.LambdaContinuation;

/**
 * Both getters take a flag and a string key. getDefaultAppConfig fixes these only for the app
 * config.
 */
public interface ConfigApi {
    // Loads the app configuration stored under the "config" key without forcing a refresh.
    static Object getDefaultAppConfig(ConfigApi configApi, LambdaContinuation continuation) {
        return configApi.getAppConfig_0E7RQCE(false, "config", continuation);
    }

    Object getAppConfig_0E7RQCE(boolean flag, String key, Continuation continuation);

    /**
     * Dashboard config has no default helper, so callers pass both arguments themselves.
     */
    Object getDashboardConfig_0E7RQCE(boolean flag, String key, Continuation continuation);
}
