/*
 * Declares a single operation that opens the given URL in an external browser.
 */
package com.mobile.potbelly.domain.utils.url

interface OpenExternalBrowserInterface {
    fun openBrowserUrl(url: String)
}
