/*
 * Applies DeferCampaignsCallable to the stored campaigns and suspends until that database work is
 * done.
 */
package com.radiusnetworks.flybuy.sdk.notify.operation

import com.radiusnetworks.flybuy.sdk.notify.room.dao.CampaignDaoImpl
import com.radiusnetworks.flybuy.sdk.notify.room.dao.DeferCampaignsCallable

import androidx.room.CoroutinesRoom

class ClearNotifications(private val operations: NotificationOperations) {
    suspend operator fun invoke() {
        val campaignDao = operations.localNotifyRepository.database.campaignDao() as CampaignDaoImpl

        // Passing true runs the callable inside one transaction, so its writes commit together or
        // not at all.
        CoroutinesRoom.execute(campaignDao.database, true, DeferCampaignsCallable(campaignDao))
    }
}
