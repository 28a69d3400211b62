/*
 * Clears the stored trigger events from the local notify database.
 */
package com.radiusnetworks.flybuy.sdk.notify.operation

internal suspend fun NotificationOperations.repositoryLoad() {
    localNotifyRepository.database.triggerEventDao().deleteAll()
}
