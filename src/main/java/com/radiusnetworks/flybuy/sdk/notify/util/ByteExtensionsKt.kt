package com.radiusnetworks.flybuy.sdk.notify.util

import androidx.annotation.Keep

// Little-endian conversion of up to the first four bytes
@Keep
fun ByteArray.toInt(): Int {
    var c = 0
    // For example, [0x01, 0x02] gives 0x0201 = 513. Bytes past index 3 are ignored, and an empty
    // array gives 0.
    this.forEachIndexed { index, byte ->
        if (index < 4) c += (byte.toPositiveInt()) shl 8 * index
    }
    return c
}

/**
 * The mask undoes sign extension, so byte -1 becomes 255.
 */
@Keep
fun Byte.toPositiveInt(): Int = toInt() and 0xff
