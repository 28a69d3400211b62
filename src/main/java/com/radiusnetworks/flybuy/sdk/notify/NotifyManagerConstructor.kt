/*
 * Function object that builds a NotifyManager, with one shared instance in the companion.
 */
package com.radiusnetworks.flybuy.sdk.notify

/**
 * @suppress
 */
internal class NotifyManagerConstructor: (Unit) -> NotifyManager {
    companion object {
        val instance = NotifyManagerConstructor()
    }

    override fun invoke(p1: Unit) = NotifyManager(p1)
}
