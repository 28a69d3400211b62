package com.syladex.kmpignite.data.repository

import app.cache.ExpiringCache
import app.service.api.ConfigApi
import kotlin.time.Duration.Companion.minutes
import mapper.toMessageInfos
import model.AppConfig
import model.ConfigOption
import model.GroupPair
import model.ItemHeader
import model.ItemPair
import model.LinkTarget
import model.LocalizedTitle
import model.OptionList
import model.OptionValue
import model.ProductDetails
import model.ProductEntry
import model.TranslatedText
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
            service.fetchEntries(contentfulHeaders, "config").map { response ->
                val itemList = response.items
                // When the response has no includes, both lists in the GroupPair are null rather
                // than empty.
                val links = response.includes
                val appItems: List<ProductEntry> = itemList.map {
                    // A missing content type yields a header whose category has empty id, name and
                    // value.
                    val itemHeader: ItemHeader = ItemHeader(
                        id = it.sys.id,
                        category = LocalizedTitle(
                            TranslatedText(
                                id = it.sys.contentType?.sys?.id ?: "",
                                name = it.sys.contentType?.sys?.name ?: "",
                                value = it.sys.contentType?.sys?.value ?: ""
                            )
                        )
                    )
                    // Missing fields become empty strings and order becomes 0. Null buttons or
                    // options become an empty list. A null element inside those lists is kept as
                    // an OptionValue with empty strings rather than dropped.
                    val itemDetails: ProductDetails = ProductDetails(
                        title = it.fields.title ?: "",
                        slug = it.fields.slug ?: "",
                        order = it.fields.order ?: 0,
                        description = it.fields.description ?: "",
                        image = it.fields.image ?: "",
                        link = it.fields.link ?: "",
                        icon = it.fields.icon ?: "",
                        label = it.fields.label ?: "",
                        caption = it.fields.caption ?: "",
                        code = it.fields.code ?: "",
                        note = it.fields.note ?: "",
                        tag = it.fields.tag ?: "",
                        summary = it.fields.summary ?: "",
                        buttons = it.fields.buttons?.map { link ->
                            OptionValue(translation = TranslatedText(
                                id = link?.sys?.id ?: "",
                                name = link?.sys?.name ?: "",
                                value = link?.sys?.value ?: "",
                            ))
                        } ?: listOf(),
                        options = it.fields.options?.map { option ->
                            OptionValue(translation = TranslatedText(
                                id = option?.sys?.id ?: "",
                                name = option?.sys?.name ?: "",
                                value = option?.sys?.value ?: "",
                            ))
                        } ?: listOf(),
                    )
                    ProductEntry(
                        header = itemHeader,
                        details = itemDetails
                    )
                }

                // Entries keep a header built from their sys data, while assets always get a null
                // header.
                val links2 = GroupPair(
                    links?.entries?.map { link ->
                        ItemPair(
                            header = TranslatedText(
                                id = link.sys?.id ?: "",
                                name = link.sys?.name ?: "",
                                value = link.sys?.value ?: ""
                            ),
                            entry = LinkTarget(
                                url = link.fields?.url,
                                title = link.fields?.title,
                                description = link.fields?.description
                            )
                        )
                    },
                    links?.assets?.map { link ->
                        ItemPair(
                            header = null,
                            entry = LinkTarget(
                                url = link.fields?.url,
                                title = link.fields?.title,
                                description = link.fields?.description
                            )
                        )
                    }
                )
                AppConfig(appItems, links2)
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
        .map { response -> response.toMessageInfos() }

    /**
     * This is also uncached. A null pattern becomes an empty value, and each field's id is copied
     * as is.
     */
    suspend fun getPaytronixConfiguration(basketIsCatering: Boolean): Result<OptionList> {
        val contentfulHeaders = service.buildChannelHeaders(basketIsCatering)
        val response = service.fetchPaytronixConfig(contentfulHeaders)

        return response.map { config ->
            OptionList(
                config.fields.map { it ->
                    ConfigOption(
                        id = it.field, value = it.pattern ?: ""
                    )
                })
        }
    }
}
