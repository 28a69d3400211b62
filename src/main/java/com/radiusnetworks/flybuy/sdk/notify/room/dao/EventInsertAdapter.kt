package com.radiusnetworks.flybuy.sdk.notify.room.dao

import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase_Impl
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Event

/**
 * Used for events; unlike the campaign insert, an existing row is overwritten rather than kept.
 */
class EventInsertAdapter(
    val dao: NotificationDaoImpl,
    impl: NotifyDatabase_Impl
) : androidx.room.k_2<Event>(impl) {

    override fun bind(
        statement: q7.f_2,
        entity: Event
    ) {
        statement.g0(1, entity.guid)
        statement.g0(
            2,
            entity.name.name
        )
        // A null occurredAt binds NULL.
        val __tmp =
            dao.converter.formatOffsetDateTime(
                entity.occurredAt
            )
        if (__tmp == null) {
            statement.M0(3)
        } else {
            statement.g0(3, __tmp)
        }
        statement.t0(4, entity.version)
        // The serialised params are typed non-null, so position 5 never binds NULL.
        val _tmp: String =
            ol.n().h(
                entity.params
            )
        statement.g0(5, _tmp)
    }

    /**
     * INSERT OR REPLACE deletes a conflicting row and writes this one in its place.
     */
    override fun createQuery(): String {
        return "INSERT OR REPLACE " +
            "INTO `events` (`guid`,`name`,`occurredAt`,`campaignId`,`params`) VALUES (?,?,?,?,?)"
    }
}
