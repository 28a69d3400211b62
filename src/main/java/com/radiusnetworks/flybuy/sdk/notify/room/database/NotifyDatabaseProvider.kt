/*
 * Builds and caches the single NotifyDatabase for the process. getInstance uses double-checked
 * locking on the provider. buildDatabase opens the file at once and, if that open throws, deletes
 * the file and builds a second time.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.radiusnetworks.flybuy.sdk.logging.loge

class NotifyDatabaseProvider {
    /**
     * The second null check inside synchronized stops two threads that both saw null from building
     * two databases.
     */
    fun getInstance(context: Context): NotifyDatabase =
        NotifyDatabase.instance ?: synchronized(this) {
            NotifyDatabase.instance ?: buildDatabase(context).also { NotifyDatabase.instance = it }
        }

    fun buildDatabase(context: Context): NotifyDatabase {
        val db = Room
            .databaseBuilder(
                context.applicationContext,
                NotifyDatabase::class.java, "notify_db"
            )
            .addMigrations(NotifyDatabase.migration1To2)
            .addMigrations(NotifyDatabase.migration2To3)
            .fallbackToDestructiveMigration()
            .build()

        // Kept local until it has opened, so other threads never get an unchecked instance.
        var result = db

        // Room opens lazily, so asking for writableDatabase here runs creation, migrations and
        // schema validation before the instance is returned.
        try {
            // Open the database now so that a broken database file is detected here
            db.openHelper.writableDatabase
        } catch (e: Exception) {
            loge(
                true,
                e,
                "Database there was an error during DB opening => trying to destroy and recreate"
            )
            // Closing first releases the file so it can be deleted; an exception from the reopen
            // below is not caught and reaches the caller.
            db.openHelper.close()
            if (SQLiteDatabase.deleteDatabase(context.getDatabasePath("notify_db"))) {
                val db1 = Room
                    .databaseBuilder(
                        context.applicationContext,
                        NotifyDatabase::class.java, "notify_db"
                    )
                    .addMigrations(NotifyDatabase.migration1To2)
                    .addMigrations(NotifyDatabase.migration2To3)
                    .fallbackToDestructiveMigration()
                    .build()

                result = db1
                db1.openHelper.writableDatabase
            }
        }
        NotifyDatabase.instance = result
        return result
    }
}
