/*
 * Drives Room's low-level open of the notify database at version 8, the same version declared on
 * NotifyDatabase. It creates the version 8 tables for a new file, drops them for a destructive
 * reset, and checks an existing file's tables against the expected layout. It also forwards
 * create, open and destructive-migration events to the callbacks that
 * NotifyDatabase_Impl.callbacksOf returns. The table definitions in createAllTables and the
 * expectations in onValidateSchema describe one schema and must change together.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.database

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.RoomDatabase

class NotifyDatabaseOpenCallback(
    val database: NotifyDatabase_Impl
) : RoomOpenHelper.Delegate(8) {
     /**
      * Clears Room's FTS content-sync triggers before any migration step runs, so migration SQL
      * does not fire them.
      */
     override fun onPreMigrate(db: SupportSQLiteDatabase) {
        androidx.room.util.dropFtsSyncTriggers(db)
    }
    /**
     * Builds the version 8 layout for a new file; IF NOT EXISTS leaves any table that is already
     * present untouched.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        // orderedIndex is the primary key, so no two notifications share a position; siteId may be
        // null and content falls back to ''.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`orderedIndex` INTEGER NOT NULL, `campaignId` INTEGER NOT NULL, `siteId` INTEGER, `content` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`orderedIndex`))")
        // Rows inserted without regionType get 'geofence' and rows without repeatIntervalDays get
        // 0; beaconUUID and beaconMajor may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `campaigns` (`id` INTEGER NOT NULL, `startDay` TEXT NOT NULL, `endDay` TEXT NOT NULL, `repeatIntervalDays` INTEGER NOT NULL DEFAULT 0, `geofenceRadiusMeters` INTEGER, `content` TEXT NOT NULL, `deferOnPickup` INTEGER NOT NULL DEFAULT 0, `isDeferred` INTEGER NOT NULL DEFAULT 0, `regionType` TEXT NOT NULL DEFAULT 'geofence', `beaconUUID` TEXT, `beaconMajor` INTEGER, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `sites` (`id` INTEGER NOT NULL, `distanceMeters` REAL NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `beaconMinor` INTEGER, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`guid` TEXT NOT NULL, `name` TEXT NOT NULL, `occurredAt` TEXT NOT NULL, `campaignId` INTEGER NOT NULL, `params` TEXT NOT NULL, PRIMARY KEY(`guid`))")
        // With campaignId as the primary key, the table holds at most one lastTriggeredAt per
        // campaign.
        db.execSQL("CREATE TABLE IF NOT EXISTS `trigger_events` (`campaignId` INTEGER NOT NULL, `lastTriggeredAt` TEXT NOT NULL, PRIMARY KEY(`campaignId`))")
        // Room's bookkeeping table; the row written below stores this schema's identity hash,
        // which Room reads back on later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a713bc63bfcf906cc81ec77c6c97301')")
    }

    override fun onPostMigrate(db: SupportSQLiteDatabase) {
    }

    /**
     * Runs when Room resets the file instead of migrating, as fallbackToDestructiveMigration in
     * NotifyDatabaseProvider allows; the tables go first, then each registered callback receives
     * onDestructiveMigration with the emptied database.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `notifications`")
        db.execSQL("DROP TABLE IF EXISTS `campaigns`")
        db.execSQL("DROP TABLE IF EXISTS `sites`")
        db.execSQL("DROP TABLE IF EXISTS `events`")
        db.execSQL("DROP TABLE IF EXISTS `trigger_events`")
        // If callbacksOf yields null, the ?. call skips the loop and no callback is told.
        @Suppress("UNCHECKED_CAST")
        (NotifyDatabase_Impl.callbacksOf(database) as List<RoomDatabase.Callback>?)?.let { callbacks ->
            for (callback in callbacks) {
                callback.onDestructiveMigration(db)
            }
        }
    }

    /**
     * Forwards to the registered callbacks once a new file's tables exist, so they see the
     * complete version 8 layout.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        @Suppress("UNCHECKED_CAST")
        (NotifyDatabase_Impl.callbacksOf(database) as List<RoomDatabase.Callback>?)?.let { callbacks ->
            for (callback in callbacks) {
                callback.onCreate(db)
            }
        }
    }

    /**
     * Attaches the open SupportSQLiteDatabase to the Room instance and starts its invalidation
     * tracker before forwarding onOpen, so callbacks that query through NotifyDatabase find both
     * ready.
     */
    override fun onOpen(db: SupportSQLiteDatabase) {
        NotifyDatabase_Impl.setDatabase(database, db)
        NotifyDatabase_Impl.initInvalidationTracker(database, db)
        @Suppress("UNCHECKED_CAST")
        (NotifyDatabase_Impl.callbacksOf(database) as List<RoomDatabase.Callback>?)?.let { callbacks ->
            for (callback in callbacks) {
                callback.onOpen(db)
            }
        }
    }

    /**
     * Compares each table's actual structure, read with TableInfo.read, against a TableInfo built
     * from the expected columns. The first table that differs ends the check with false and a
     * message holding both layouts, and a false result makes the open fail. Tables are checked in
     * the order notifications, campaigns, sites, events, trigger_events.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsNotifications: MutableMap<String, TableInfo.Column> = HashMap(4)
        // Column arguments are name, SQL type, not-null flag, position in the primary key (0 when
        // not part of it) and default as SQL text, then a last argument set to 1 for every column
        // here.
        _columnsNotifications.put("orderedIndex", TableInfo.Column("orderedIndex", "INTEGER", true, 1, null, 1))
        _columnsNotifications.put("campaignId", TableInfo.Column("campaignId", "INTEGER", true, 0, null, 1))
        _columnsNotifications.put("siteId", TableInfo.Column("siteId", "INTEGER", false, 0, null, 1))
        // The expected default is the quoted SQL literal, matching the DEFAULT clause in
        // createAllTables.
        _columnsNotifications.put("content", TableInfo.Column("content", "TEXT", true, 0, "''", 1))
        val _foreignKeysNotifications: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesNotifications: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoNotifications: TableInfo = TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications)
        val _existingNotifications: TableInfo = TableInfo.read(db, "notifications")
        // TableInfo equality covers columns, foreign keys and indices, so changing a table in
        // createAllTables without changing its expectation here makes opening fail.
        if (!_infoNotifications.equals(_existingNotifications)) {
            return RoomOpenHelper.ValidationResult(false, "notifications(com.radiusnetworks.flybuy.sdk.notify.room.domain.Notification).\n"
                    + " Expected:\n" + _infoNotifications + "\n"
                    + " Found:\n" + _existingNotifications)
        }
        // The initial capacity of 11 matches the eleven campaign columns and does not affect the
        // comparison.
        val _columnsCampaigns: MutableMap<String, TableInfo.Column> = HashMap(11)
        _columnsCampaigns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsCampaigns.put("startDay", TableInfo.Column("startDay", "TEXT", true, 0, null, 1))
        _columnsCampaigns.put("endDay", TableInfo.Column("endDay", "TEXT", true, 0, null, 1))
        _columnsCampaigns.put("repeatIntervalDays", TableInfo.Column("repeatIntervalDays", "INTEGER", true, 0, "0", 1))
        _columnsCampaigns.put("geofenceRadiusMeters", TableInfo.Column("geofenceRadiusMeters", "INTEGER", false, 0, null, 1))
        _columnsCampaigns.put("content", TableInfo.Column("content", "TEXT", true, 0, null, 1))
        _columnsCampaigns.put("deferOnPickup", TableInfo.Column("deferOnPickup", "INTEGER", true, 0, "0", 1))
        _columnsCampaigns.put("isDeferred", TableInfo.Column("isDeferred", "INTEGER", true, 0, "0", 1))
        // The expected default keeps the single quotes, just as the DEFAULT clause in
        // createAllTables writes 'geofence'.
        _columnsCampaigns.put("regionType", TableInfo.Column("regionType", "TEXT", true, 0, "'geofence'", 1))
        _columnsCampaigns.put("beaconUUID", TableInfo.Column("beaconUUID", "TEXT", false, 0, null, 1))
        _columnsCampaigns.put("beaconMajor", TableInfo.Column("beaconMajor", "INTEGER", false, 0, null, 1))
        val _foreignKeysCampaigns: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCampaigns: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoCampaigns: TableInfo = TableInfo("campaigns", _columnsCampaigns, _foreignKeysCampaigns, _indicesCampaigns)
        val _existingCampaigns: TableInfo = TableInfo.read(db, "campaigns")
        if (!_infoCampaigns.equals(_existingCampaigns)) {
            return RoomOpenHelper.ValidationResult(false, "campaigns(com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign).\n"
                    + " Expected:\n" + _infoCampaigns + "\n"
                    + " Found:\n" + _existingCampaigns)
        }
        val _columnsSites: MutableMap<String, TableInfo.Column> = HashMap(5)
        _columnsSites.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsSites.put("distanceMeters", TableInfo.Column("distanceMeters", "REAL", true, 0, null, 1))
        _columnsSites.put("latitude", TableInfo.Column("latitude", "TEXT", true, 0, null, 1))
        _columnsSites.put("longitude", TableInfo.Column("longitude", "TEXT", true, 0, null, 1))
        _columnsSites.put("beaconMinor", TableInfo.Column("beaconMinor", "INTEGER", false, 0, null, 1))
        val _foreignKeysSites: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesSites: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoSites: TableInfo = TableInfo("sites", _columnsSites, _foreignKeysSites, _indicesSites)
        val _existingSites: TableInfo = TableInfo.read(db, "sites")
        if (!_infoSites.equals(_existingSites)) {
            return RoomOpenHelper.ValidationResult(false, "sites(com.radiusnetworks.flybuy.sdk.notify.room.domain.Site).\n"
                    + " Expected:\n" + _infoSites + "\n"
                    + " Found:\n" + _existingSites)
        }
        val _columnsEvents: MutableMap<String, TableInfo.Column> = HashMap(5)
        _columnsEvents.put("guid", TableInfo.Column("guid", "TEXT", true, 1, null, 1))
        _columnsEvents.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsEvents.put("occurredAt", TableInfo.Column("occurredAt", "TEXT", true, 0, null, 1))
        _columnsEvents.put("campaignId", TableInfo.Column("campaignId", "INTEGER", true, 0, null, 1))
        _columnsEvents.put("params", TableInfo.Column("params", "TEXT", true, 0, null, 1))
        val _foreignKeysEvents: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesEvents: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoEvents: TableInfo = TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents)
        val _existingEvents: TableInfo = TableInfo.read(db, "events")
        if (!_infoEvents.equals(_existingEvents)) {
            return RoomOpenHelper.ValidationResult(false, "events(com.radiusnetworks.flybuy.sdk.notify.room.domain.Event).\n"
                    + " Expected:\n" + _infoEvents + "\n"
                    + " Found:\n" + _existingEvents)
        }
        val _columnsTriggerEvents: MutableMap<String, TableInfo.Column> = HashMap(2)
        // Primary key position 1 matches the PRIMARY KEY(`campaignId`) clause in createAllTables.
        _columnsTriggerEvents.put("campaignId", TableInfo.Column("campaignId", "INTEGER", true, 1, null, 1))
        _columnsTriggerEvents.put("lastTriggeredAt", TableInfo.Column("lastTriggeredAt", "TEXT", true, 0, null, 1))
        val _foreignKeysTriggerEvents: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesTriggerEvents: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoTriggerEvents: TableInfo = TableInfo("trigger_events", _columnsTriggerEvents, _foreignKeysTriggerEvents, _indicesTriggerEvents)
        val _existingTriggerEvents: TableInfo = TableInfo.read(db, "trigger_events")
        if (!_infoTriggerEvents.equals(_existingTriggerEvents)) {
            return RoomOpenHelper.ValidationResult(false, "trigger_events(com.radiusnetworks.flybuy.sdk.notify.room.domain.TriggerEvent).\n"
                    + " Expected:\n" + _infoTriggerEvents + "\n"
                    + " Found:\n" + _existingTriggerEvents)
        }
        // Reached only when all five tables match their expected layout.
        return RoomOpenHelper.ValidationResult(true, null)
    }
}
