/*
 * Looks up a campaign by id in the local repository, giving null when none is found.
 */
package com.radiusnetworks.flybuy.sdk.notify.operation

import com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign

internal suspend fun NotificationOperations.notificationFetch(id: Int): Campaign? {
    return localNotifyRepository.getCampaign(id)
}
