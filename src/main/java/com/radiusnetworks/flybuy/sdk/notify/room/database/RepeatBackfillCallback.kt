/*
 * After an auto migration, sets repeatIntervalDays to 1 for every campaign whose repeatability is
 * 'daily' and leaves other rows unchanged.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.database

import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

internal class RepeatBackfillCallback : AutoMigrationSpec {
    override fun onPostMigrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            """UPDATE campaigns
SET repeatIntervalDays = 1
WHERE repeatability = 'daily';"""
        )
    }
}
