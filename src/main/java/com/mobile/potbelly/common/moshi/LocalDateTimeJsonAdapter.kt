/*
 * Converts LocalDateTime to and from minute-precision "yyyyMMdd HH:mm" text; writing drops
 * seconds, and text in another shape makes parsing throw.
 */
package com.mobile.potbelly.common.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class LocalDateTimeJsonAdapter {
  @FromJson
  fun localDateTimeFromJson(time: String): LocalDateTime {
    val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")
    return LocalDateTime.parse(time, dateTimeFormatter)
  }

  @ToJson
  fun localDateTimeToJson(localDateTime: LocalDateTime): String {
    val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")
    return localDateTime.format(dateTimeFormatter)
  }
}
