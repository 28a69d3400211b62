/*
 * Converts Y-MM-DD text to MM/DD; first part is unchecked, malformed input gives empty.
 */
package com.mobile.potbelly.utils.extensions

fun String.formatDateToMmDd(): String {
    val dateParts = this.split("-")
    return if (dateParts.size == 3 && dateParts[1].length == 2 && dateParts[2].length == 2) {
        "${dateParts[1]}/${dateParts[2]}"
    } else {
        ""
    }
}
