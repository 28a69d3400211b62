/*
 * Reports whether a campaign has already triggered within its current repeat interval. A missing
 * campaign or no recorded first trigger event gives false, because `== true` turns null into
 * false.
 */
package com.radiusnetworks.flybuy.sdk.notify.operation

import com.radiusnetworks.flybuy.sdk.notify.util.DateTimeUtils

internal suspend fun NotificationOperations.campaignTrigger(
    campaignId: Int,
): Boolean {
    return localNotifyRepository.getCampaign(campaignId)
        ?.let { campaign ->
            localNotifyRepository.getFirstTriggerEvent(campaignId)
                ?.let { DateTimeUtils.didTriggerInCurrentRepeatInterval(clock, it, campaign.repeatIntervalDays, campaign.startDay) }
        } == true
}
