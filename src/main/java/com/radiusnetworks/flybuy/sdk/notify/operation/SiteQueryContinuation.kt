/*
 * Fetches one site by its integer id from the local database's site DAO, or null.
 */
package com.radiusnetworks.flybuy.sdk.notify.operation

import com.radiusnetworks.flybuy.sdk.notify.room.domain.Site

internal suspend fun NotificationOperations.siteQuery(siteId: Int): Site? {
    return localNotifyRepository.database.siteDao().getSite(siteId)
}
