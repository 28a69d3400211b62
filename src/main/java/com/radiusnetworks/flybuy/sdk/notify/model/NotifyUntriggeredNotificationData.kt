/*
 * Location and radius for an untriggered notification; @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.radiusnetworks.flybuy.sdk.notify.model

import androidx.annotation.Keep

@Keep
data class NotifyUntriggeredNotificationData constructor(
    val latitude: Double,
    val longitude: Double,
    val radius: Int
)
