/*
 * Delegates to the local campaign repository's refreshCampaignIds and suspends until it returns.
 */
package com.radiusnetworks.flybuy.sdk.notify.operation

class RefreshNotifications(private val operations: NotificationOperations) {
    suspend operator fun invoke() {
        operations.localNotifyRepository.refreshCampaignIds()
    }
}
