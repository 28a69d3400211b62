/*
 * Binds an Event to an INSERT OR REPLACE into events, so a row colliding on a unique key is
 * replaced instead of rejected. The timestamp goes through the DAO's converter and params are
 * stored as Gson JSON.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao

import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase_Impl
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Event

class EventInsertAdapter(
    val dao: EventDaoImpl,
    impl: NotifyDatabase_Impl
) : androidx.room.EntityInsertionAdapter<Event>(impl) {

    override fun bind(
        statement: androidx.sqlite.db.SupportSQLiteStatement,
        entity: Event
    ) {
        statement.bindString(1, entity.guid)
        statement.bindString(
            2,
            entity.name.name
        )
        // A null occurredAt becomes SQL NULL.
        val __tmp =
            dao.converter.formatOffsetDateTime(
                entity.occurredAt
            )
        if (__tmp == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, __tmp)
        }
        // Position 4 is the campaignId column, which receives the event's version.
        statement.bindLong(4, entity.version.toLong())
        val _tmp: String =
            com.google.gson.Gson().toJson(
                entity.params
            )
        statement.bindString(5, _tmp)
    }

    override fun createQuery(): String {
        return "INSERT OR REPLACE " +
            "INTO `events` (`guid`,`name`,`occurredAt`,`campaignId`,`params`) VALUES (?,?,?,?,?)"
    }
}
