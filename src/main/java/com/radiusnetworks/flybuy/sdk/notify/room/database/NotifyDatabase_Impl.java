/*
 * Concrete Room database for the notify store. createOpenHelper wires an open callback and two
 * schema hashes into a SQLite helper built from the configuration; getAutoMigrations supplies the
 * chain of upgrades from version 3 to 8; createInvalidationTracker names the five tables whose
 * changes are observed; clearAllTables empties them together. Each DAO is built lazily on first
 * request and cached in a volatile field, and static helpers let the open callback reach the
 * protected callback list, the database field and tracker setup.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import androidx.room.RoomOpenHelper;

import com.radiusnetworks.flybuy.sdk.notify.room.dao.CampaignDao;
import com.radiusnetworks.flybuy.sdk.notify.room.dao.CampaignDaoImpl;
import com.radiusnetworks.flybuy.sdk.notify.room.dao.NotificationDao;
import com.radiusnetworks.flybuy.sdk.notify.room.dao.NotificationDaoImpl;
import com.radiusnetworks.flybuy.sdk.notify.room.dao.EventDaoImpl;
import com.radiusnetworks.flybuy.sdk.notify.room.dao.NotificationWriter;
import com.radiusnetworks.flybuy.sdk.notify.room.dao.SiteDao;
import com.radiusnetworks.flybuy.sdk.notify.room.dao.SiteDaoImpl;
import com.radiusnetworks.flybuy.sdk.notify.room.dao.TriggerEventDao;
import com.radiusnetworks.flybuy.sdk.notify.room.dao.TriggerEventDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class NotifyDatabase_Impl extends NotifyDatabase {
    /**
     * Volatile so that a thread seeing a non-null DAO in the unlocked check also sees it fully
     * constructed; each of these fields is assigned only while null and only inside
     * synchronized(this).
     */
    public volatile NotificationDaoImpl notificationDao;

    public volatile CampaignDaoImpl campaignDao;

    public volatile SiteDaoImpl siteDao;

    public volatile EventDaoImpl eventDao;

    public volatile TriggerEventDaoImpl triggerEventDao;

    // Static accessors for the open-helper callback, which cannot reach these protected members itself.
    public static List callbacksOf(NotifyDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Returns the same mCallbacks list as callbacksOf and registeredCallbacksOf.
     */
    public static List callbackListOf(NotifyDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List registeredCallbacksOf(NotifyDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(NotifyDatabase_Impl impl, SupportSQLiteDatabase database) {
        // Assigns the base class's protected mDatabase field.
        impl.mDatabase = database;
    }

    public static void initInvalidationTracker(NotifyDatabase_Impl impl, SupportSQLiteDatabase database) {
        // Delegates to the base class's tracker setup for the given opened database.
        impl.internalInitInvalidationTracker(database);
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Wraps the open callback together with the two schema hashes.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(databaseConfiguration, new NotifyDatabaseOpenCallback(NotifyDatabase_Impl.this), "5a713bc63bfcf906cc81ec77c6c97301", "ba66719791e6edd36c68fb4c8a4e11de");
        final Context _context = databaseConfiguration.context;
        final String _name = databaseConfiguration.name;
        // The file name comes from the configuration; under SupportSQLiteOpenHelper a null name
        // gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
        // The SQLite implementation is whatever factory the configuration carries; this class only
        // supplies its settings.
        final SupportSQLiteOpenHelper _helper = databaseConfiguration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final List<androidx.room.migration.Migration> getAutoMigrations(
            Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        // The map argument is not read: each migration creates its own spec instance. List order
        // runs from version 3 upward, one step per entry.
        final List<androidx.room.migration.Migration> _autoMigrations = new ArrayList<androidx.room.migration.Migration>();
        _autoMigrations.add(new Migration3To4());
        _autoMigrations.add(new Migration4To5());
        _autoMigrations.add(new Migration5To6());
        _autoMigrations.add(new Migration6To7());
        _autoMigrations.add(new Migration7To8());
        return _autoMigrations;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views; a new table is observed only once its
        // name is added to this list.
        return new InvalidationTracker(this,new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),"notifications","campaigns","sites","events","trigger_events");
    }

    @Override
    public final void clearAllTables() {
        // Room's check throws if this runs on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All five deletes share one transaction: if any throws, setTransactionSuccessful is
            // skipped and endTransaction rolls every delete back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `notifications`");
            _db.execSQL("DELETE FROM `campaigns`");
            _db.execSQL("DELETE FROM `sites`");
            _db.execSQL("DELETE FROM `events`");
            _db.execSQL("DELETE FROM `trigger_events`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Checkpoint the WAL, then vacuum unless a transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction still holds this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every DAO maps to the same empty list, meaning none needs a type converter.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        final List<Class<?>> _noConverters = Collections.emptyList();
        _typeConvertersMap.put(NotificationWriter.class, _noConverters);
        _typeConvertersMap.put(CampaignDao.class, _noConverters);
        _typeConvertersMap.put(SiteDao.class, _noConverters);
        _typeConvertersMap.put(NotificationDao.class, _noConverters);
        _typeConvertersMap.put(TriggerEventDao.class, _noConverters);
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
        // Empty: no migration here needs a spec supplied through the builder.
        return _autoMigrationSpecsSet;
    }

    @Override
    public final CampaignDao campaignDao() {
        // Double-checked creation: the unlocked read returns the cached DAO quickly, and the
        // second null check inside the lock keeps two racing threads from each building one, so
        // every caller gets the same instance.
        if (campaignDao != null) {
            return campaignDao;
        } else {
            synchronized(this) {
                if(campaignDao == null) {
                    campaignDao = new CampaignDaoImpl(this);
                }
                return campaignDao;
            }
        }
    }

    @Override
    public final SiteDao siteDao() {
        // Same double-checked pattern as campaignDao.
        if (siteDao != null) {
            return siteDao;
        } else {
            synchronized(this) {
                if(siteDao == null) {
                    siteDao = new SiteDaoImpl(this);
                }
                return siteDao;
            }
        }
    }

    @Override
    public final NotificationWriter notificationDao() {
        // Caches a NotificationDaoImpl and hands it out typed as NotificationWriter; same locking
        // as campaignDao.
        if (notificationDao != null) {
            return notificationDao;
        } else {
            synchronized(this) {
                if(notificationDao == null) {
                    notificationDao = new NotificationDaoImpl(this);
                }
                return notificationDao;
            }
        }
    }

    @Override
    public final TriggerEventDao triggerEventDao() {
        // Same double-checked pattern, caching one TriggerEventDaoImpl.
        if (triggerEventDao != null) {
            return triggerEventDao;
        } else {
            synchronized(this) {
                if(triggerEventDao == null) {
                    triggerEventDao = new TriggerEventDaoImpl(this);
                }
                return triggerEventDao;
            }
        }
    }

    @Override
    public final NotificationDao eventDao() {
        // Caches an EventDaoImpl and returns it typed as NotificationDao; same locking as
        // campaignDao.
        if (eventDao != null) {
            return eventDao;
        } else {
            synchronized(this) {
                if(eventDao == null) {
                    eventDao = new EventDaoImpl(this);
                }
                return eventDao;
            }
        }
    }
}
