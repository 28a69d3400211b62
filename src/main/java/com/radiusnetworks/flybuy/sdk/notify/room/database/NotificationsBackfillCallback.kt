package com.radiusnetworks.flybuy.sdk.notify.room.database

import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Backfills the notifications table from existing campaigns after the migration
 * (via onPostMigrate):
 *
 * - Updates campaigns with targetingType 'beacon_site' or 'beacon_area_of_interest' to have regionType 'beacon'
 * - Backfills the beaconMajor field from the campaign's area of interest
 * - Creates notification entries for beacon campaigns (orderedIndex based on sequence)
 * - Creates notification entries for geofence campaigns for each site
 *   (orderedIndex based on campaign and site ordering)
 */
internal class NotificationsBackfillCallback : AutoMigrationSpec {
    /**
     * Order matters: regionType is set first because both inserts below select on it.
     */
    override fun onPostMigrate(db: SupportSQLiteDatabase) {

        // Update beacon_site and beacon_area_of_interest regionType
        db.execSQL(
            "UPDATE campaigns  SET regionType = 'beacon'  WHERE targetingType in ('beacon_site', 'beacon_area_of_interest');"
        )
        // The EXISTS guard updates only campaigns whose area of interest is present; the others
        // keep their beaconMajor.
        db.execSQL(
            """UPDATE campaigns
SET beaconMajor = (
    SELECT a.beaconMajor
    FROM areas_of_interest AS a
    WHERE a.id = campaigns.interestAreaId
)
WHERE EXISTS (
    SELECT 1
    FROM areas_of_interest AS a
    WHERE a.id = campaigns.interestAreaId
);"""
        )
        // orderedIndex counts beacon campaigns with an id up to this one, so beacon rows get 1..N
        // in id order. Example: beacon ids 4 and 9 get 1 and 2.
        db.execSQL(
            """INSERT INTO notifications (orderedIndex, campaignId, siteId)
SELECT
    (SELECT COUNT(*) 
     FROM campaigns AS c2 
     WHERE c2.regionType = 'beacon' AND c2.id <= c.id),
    c.id,
    NULL
FROM campaigns AS c
WHERE c.regionType = 'beacon';"""
        )
        // Runs after the beacon insert so MAX(orderedIndex) offsets geofence rows past them. Each
        // campaign×site pair gets its rank in (campaign id, site id) order. Example: 2 beacon
        // rows, then campaign 3 with sites 10 and 11 gets 3 and 4.
        db.execSQL(
            """INSERT INTO notifications (orderedIndex, campaignId, siteId)
SELECT
    COALESCE((SELECT MAX(orderedIndex) FROM notifications), 0) +
    (SELECT COUNT(*)
     FROM campaigns AS c2 CROSS JOIN sites AS s2
     WHERE c2.regionType = 'geofence'
       AND (c2.id < c.id OR (c2.id = c.id AND s2.id <= s.id))
    ),
    c.id,
    s.id
FROM campaigns AS c
CROSS JOIN sites AS s
WHERE c.regionType = 'geofence';"""
        )

    }
}
