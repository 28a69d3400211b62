/*
 * Declares the Room database over five entity tables at schema version 8 and exposes one accessor
 * per DAO. The companion holds the process-wide instance and the manual migration objects that
 * NotifyDatabaseProvider registers when it builds the database.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.database

import android.content.Context
import androidx.room.Database
import androidx.room.RoomDatabase
import com.radiusnetworks.flybuy.sdk.notify.room.dao.CampaignDao
import com.radiusnetworks.flybuy.sdk.notify.room.dao.NotificationDao
import com.radiusnetworks.flybuy.sdk.notify.room.dao.NotificationWriter
import com.radiusnetworks.flybuy.sdk.notify.room.dao.SiteDao
import com.radiusnetworks.flybuy.sdk.notify.room.dao.TriggerEventDao
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Event
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Notification
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Site
import com.radiusnetworks.flybuy.sdk.notify.room.domain.TriggerEvent

@Database(
    entities = [
        Notification::class,
        Campaign::class,
        Site::class,
        Event::class,
        TriggerEvent::class
    ],
    version = 8,
    exportSchema = true
)
abstract class NotifyDatabase : RoomDatabase() {
    abstract fun eventDao(): NotificationDao
    abstract fun siteDao(): SiteDao
    abstract fun campaignDao(): CampaignDao
    abstract fun triggerEventDao(): TriggerEventDao
    abstract fun notificationDao(): NotificationWriter

    companion object {
        val provider = NotifyDatabaseProvider()

        fun getInstance(context: Context): NotifyDatabase = provider.getInstance(context)
        /**
         * Cached instance written by NotifyDatabaseProvider; it stays null until the first
         * getInstance or buildDatabase call.
         */
        var instance: NotifyDatabase? = null
         /**
          * Kept as shared objects so the first build and the rebuild after a failed open register
          * the same migrations.
          */
         val migration1To2 = Migration1To2()
        val migration2To3 = Migration2To3()

    }
}
