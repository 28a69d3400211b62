/*
 * Loads the app config when the view model is created and exposes the first config item's fields
 * as url, title, message and cta state for a forced-update screen; tapping the call to action
 * emits the loaded url as an event.
 */
package com.mobile.potbelly.ui.forceupdate

import app.service.api.ConfigApi
import com.mobile.potbelly.ui.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import model.AppConfig
import org.koin.core.component.inject

class ForceUpdateViewModel : BaseViewModel() {
    val configRepo: ConfigApi by inject()

    private val apiResult = MutableStateFlow<AppConfig?>(null)
    /**
     * first() throws if the loaded config has no items.
     */
    val fields = apiResult.filterNotNull().map { it.items.first().fields }

    val url = fields.map { it.url }.groundState(null)

    val title = fields.map { it.title }.groundState(null)

    val message = fields.map { it.message }.groundState(null)

    val cta = fields.map { it.cta }.groundState(null)

    fun fetchConfig() {
        launchIO {
            val res = configRepo.getAppConfigDefault()
            res.onSuccess { apiResult.value = it }
                .onFailureLogged("FORCE_UPDATE")
                .onOfflineRetry("FORCE_UPDATE") { fetchConfig() }
        }
    }

    fun updateClicked() {
        // Returns without emitting while no url is set, for example before the config has loaded.
        val url = url.value ?: return
        update.mutate()?.tryEmit(url)
    }

    val update = event<String>()

    /**
     * Declared after every property, so they are all initialized before the first fetch starts.
     */
    init {
        fetchConfig()
    }
}
