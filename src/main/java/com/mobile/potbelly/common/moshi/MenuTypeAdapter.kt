/*
 * Maps menu type strings to CalendarType values and back, one string per constant.
 */
package com.mobile.potbelly.common.moshi

import com.mobile.potbelly.data.network.model.menu.CalendarType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class MenuTypeAdapter {

  @FromJson
  fun menuTypeFromJson(type: String): CalendarType? {
    // Matching is exact and case-sensitive; unknown strings become null instead of failing.
    return when (type) {
      "curbsidepickup" -> CalendarType.CURBSIDE
      "drivethru" -> CalendarType.DRIVE_THRU
      "dispatch" -> CalendarType.DELIVERY
      "business" -> CalendarType.BUSINESS
      "carryout" -> CalendarType.IN_SHOP
      else -> null
    }
  }

  @ToJson
  fun menuTypeToJson(menuType: CalendarType): String = when (menuType) {
    CalendarType.BUSINESS -> "business"
    CalendarType.CURBSIDE -> "curbsidepickup"
    CalendarType.DELIVERY -> "dispatch"
    CalendarType.DRIVE_THRU -> "drivethru"
    CalendarType.IN_SHOP -> "carryout"
  }
}
