/*
 * Room converters between ISO-8601 text and Instant or OffsetDateTime, plus Gson parsing of stored
 * JSON into CampaignContent. Null text maps to null; malformed time text throws, whereas a JSON
 * failure is logged and yields null.
 */
package com.radiusnetworks.flybuy.sdk.notify.room

import androidx.room.TypeConverter
import com.radiusnetworks.flybuy.sdk.logging.loge
import com.radiusnetworks.flybuy.sdk.notify.model.CampaignContent
import java.time.Instant
import java.time.OffsetDateTime
import com.google.gson.Gson

class InstantConverter {

    @TypeConverter
    fun parseInstant(value: String?): Instant? {
        return value?.let { Instant.parse(it) }
    }

    @TypeConverter
    fun parseOffsetDateTime(value: String?): OffsetDateTime? {
        return value?.let { OffsetDateTime.parse(it) }
    }

    @TypeConverter
    fun toCampaignContent(value: String): CampaignContent? {
        return try {
            Gson().fromJson(value, CampaignContent::class.java)
        } catch (e: Exception) {
            // A null result makes the campaign queries throw IllegalStateException, as they
            // require content.
            loge(true, e)
            null
        }
    }

    @TypeConverter
    fun formatInstant(value: Instant): String {
        return value.toString()
    }

    @TypeConverter
    fun formatOffsetDateTime(value: OffsetDateTime?): String? {
        return value?.toString()
    }
}
