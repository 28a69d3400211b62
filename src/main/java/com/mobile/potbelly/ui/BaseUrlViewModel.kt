/*
 * Loads the app configuration as soon as the view model is built, publishes its link entries as
 * read-only state flows, and opens external URLs picked by entry title. openUrlByEntryConfig reads
 * whatever allConfigList holds at call time, so before a load succeeds it finds no entry.
 */
package com.mobile.potbelly.ui

import com.mobile.potbelly.compose.profile.EntryConfigEnum
import com.mobile.potbelly.domain.utils.url.OpenExternalBrowserInterface
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import fragment.EntryConfigFieldsFragment
import model.AppConfig
import org.koin.core.component.inject
import app.service.api.ConfigApi

open class BaseUrlViewModel : BaseViewModel() {

    private val openUrlBrowser: OpenExternalBrowserInterface by inject()
    private val configurationRepository: ConfigApi by inject()

    private val _allConfigList = MutableStateFlow<List<EntryConfigFieldsFragment>>(emptyList())
    val allConfigList = _allConfigList.asStateFlow()

    private val _loyaltyConfigList = MutableStateFlow<List<EntryConfigFieldsFragment>>(emptyList())
    val loyaltyConfigList = _loyaltyConfigList.asStateFlow()

	var appVersion: String = ""

    init {
        getAppConfig()
    }

    private fun getAppConfig() {
        // Cleared before every load, including the one rerun through the offline retry callback.
        _allConfigList.value = emptyList()
        launchIO {
            val result = configurationRepository.getAppConfigDefault()
            result.onSuccess {
                _allConfigList.value = it.toConfigList()
                // Both flows receive the same link list.
                _loyaltyConfigList.value = it.toConfigList()
            }
            result.onOfflineRetry("baseUrlGetAppConfig") { getAppConfig() }
        }
    }

    fun openUrl(url: String) = openUrlBrowser.openBrowserUrl(url)

    fun openUrlByEntryConfig(entryConfig: EntryConfigEnum) {
        // Picks the first entry whose title, with null read as empty, equals the enum's
        // displayName; with no match the URL passed on is empty.
        openUrl(
            allConfigList.value.find { config ->
                config.fields.title ?: "" == entryConfig.displayName
            }?.fields?.url ?: ""
        )
    }

    /** The config's external links, in the order the config lists them. */
    private fun AppConfig.toConfigList(): List<EntryConfigFieldsFragment> = links
}
