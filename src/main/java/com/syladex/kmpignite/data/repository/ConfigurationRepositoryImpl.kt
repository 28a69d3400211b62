package com.syladex.kmpignite.data.repository

import app.cache.ExpiringCache
import fragment.EntryConfigFieldsFragment
import app.service.api.ConfigApi
import kotlin.time.Duration.Companion.minutes
import model.AppConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.basket.api.ContentfulSource

class ConfigurationRepositoryImpl: ConfigApi, KoinComponent {

    private val service: ContentfulSource by inject()
    /**
     * Config results are reused for five minutes per key, and this cache belongs to this
     * repository instance.
     */
    private val configCache = ExpiringCache<AppConfig>(5.minutes)

    override suspend fun getAppConfig(
        basketIsCatering: Boolean, contentType: String
    ): Result<AppConfig> {
        // Both arguments go into the key, so each combination is cached separately. For example,
        // contentType "menu" with a catering basket gives "config/menu/true".
        val cacheKey = "config/$contentType/$basketIsCatering"
        return configCache.getOrLoad(cacheKey, false, loader = {
            val contentfulHeaders = service.buildChannelHeaders(basketIsCatering)
            service.fetchEntries(contentfulHeaders, contentType).map { response ->
                // One item per config entry, with the force-update fields the screens read; a
                // missing field stays null.
                AppConfig(response.items.map {
                    AppConfig.Item(
                        AppConfig.Fields(
                            minimumVersion = it.fields.androidMinimumVersion,
                            url = it.fields.androidPlayStoreUrl,
                            title = it.fields.forcedUpgradeTitle,
                            message = it.fields.forceUpgradeMessage,
                            cta = it.fields.minimumVersionButtonText,
                        )
                    )
                }, response.items.flatMap { it.fields.moreTabExternalLinks.orEmpty() + it.fields.moreTabLegalLinks.orEmpty() }
                    // Each link names an included entry by its id; its display name and url are the link.
                    .mapNotNull { id -> response.includes?.entry?.firstOrNull { it?.sys?.id == id }?.fields }
                    .map { EntryConfigFieldsFragment(EntryConfigFieldsFragment.Fields(it.displayName, it.externalUrl)) })
            }
        })
    }

    /**
     * This bypasses configCache, so every call fetches again.
     */
    override suspend fun getDashboardConfig(
        basketIsCatering: Boolean,
        contentType: String
    ) = service.fetchMobileAppPromotion(service.buildChannelHeaders(basketIsCatering), contentType)

    /**
     * This is also uncached. A null pattern becomes an empty value, and each field's id is copied
     * as is: the patterns by field.
     */
    suspend fun getPaytronixConfiguration(basketIsCatering: Boolean): Result<Map<String, String>> {
        val contentfulHeaders = service.buildChannelHeaders(basketIsCatering)
        val response = service.fetchPaytronixConfig(contentfulHeaders)

        return response.map { config ->
            config.fields.associate { it ->
                it.field to (it.pattern ?: "")
            }
        }
    }
}
