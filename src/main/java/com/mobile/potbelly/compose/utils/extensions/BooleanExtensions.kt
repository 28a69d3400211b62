/*
 * Maps true to 1 and false to 0 for numeric use.
 */
package com.mobile.potbelly.compose.utils.extensions

internal fun Boolean.toInt() = if (this) 1 else 0
