package com.radiusnetworks.flybuy.sdk.notify.room.dao

import androidx.room.CoroutinesRoom
import androidx.room.withTransaction
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Notification

/**
 * Inserts the given notifications, then upserts again those whose insert
 * returned -1 (no row was inserted for them).
 */
interface NotificationCleanup {
    companion object {
        suspend fun deleteUnsynced(dao: NotificationDaoImpl, notifications: Array<Notification>) {
            val result = CoroutinesRoom.execute(dao.database, true, NotificationInsertCallable(dao, notifications))

            val toCleanup = ArrayList<Notification>()
            // The ids are read as one per argument, in argument order, so each -1 maps back to its
            // notification by index.
            result.forEachIndexed { index, id ->
                if (id == -1L) {
                    toCleanup.add(notifications[index])
                }
            }

            // Skip the second call when every insert produced a row.
            if (toCleanup.isNotEmpty()) {
                CoroutinesRoom.execute(dao.database, true, NotificationUpsertCallable(dao, toCleanup.toTypedArray()))
            }
        }

        /**
         * The same insert and update passes, run in one transaction.
         */
        suspend fun insertInTransaction(dao: NotificationDaoImpl, notifications: Array<Notification>) {
            dao.database.withTransaction { deleteUnsynced(dao, notifications) }
        }
    }
}
