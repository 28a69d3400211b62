package app.service.api

import contentful.ContentfulMobileAppPromotionDto
import model.AppConfig

/**
 * Both getters take a flag and a string key. getAppConfigDefault fixes these only for the app
 * config.
 */
interface ConfigApi {
    // Loads the app configuration stored under the "config" key without forcing a refresh.
    suspend fun getAppConfigDefault(): Result<AppConfig> = getAppConfig(false, "config")

    suspend fun getAppConfig(basketIsCatering: Boolean, contentType: String): Result<AppConfig>

    /**
     * Dashboard config has no default helper, so callers pass both arguments themselves.
     */
    suspend fun getDashboardConfig(basketIsCatering: Boolean, contentType: String): Result<ContentfulMobileAppPromotionDto>
}
