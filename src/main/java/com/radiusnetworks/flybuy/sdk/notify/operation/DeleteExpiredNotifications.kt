/*
 * Hands the current time and a limit to the trigger-event DAO's processTriggerEventInTransaction,
 * which does the database work.
 */
package com.radiusnetworks.flybuy.sdk.notify.operation

import com.radiusnetworks.flybuy.sdk.notify.room.dao.TriggerEventDaoImpl
import com.radiusnetworks.flybuy.sdk.notify.room.dao.processTriggerEventInTransaction

import java.time.Instant

class DeleteExpiredNotifications(
    private val operations: NotificationOperations,
    private val triggerTimeLimit: Int
) {
    suspend operator fun invoke() {
        val clock = operations.clock
        // Now comes from the operations' Clock, so every operation sharing that object reads the
        // same time source.
        val now = Instant.now(clock)
        (operations.localNotifyRepository.database.triggerEventDao() as TriggerEventDaoImpl).processTriggerEventInTransaction(triggerTimeLimit, now)
    }
}
