/*
 * Opens a URL in whichever app handles a view intent for it, using a Context and Logger taken from
 * Koin on first use; failures are only logged.
 */
package com.mobile.potbelly.utils.url

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.mobile.potbelly.domain.utils.url.OpenExternalBrowserInterface

import org.koin.core.component.KoinComponent

import logging.Logger

class OpenExternalBrowserInterfaceImpl : OpenExternalBrowserInterface, KoinComponent {
    private val context: Context by lazy { getKoin().get<Context>() }
    private val log: Logger by lazy { getKoin().get<Logger>() }
    override fun openBrowserUrl(url: String) {
        try {
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).run {
                // NEW_TASK is needed because the injected Context may not be an Activity, and
                // starting an activity from one without it throws.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
        } catch (e: Exception) {
            // The failure is logged and otherwise swallowed.
            log.e("Could not open URL: ${e.message}")
        }
    }
}
