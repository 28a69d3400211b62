/*
 * Holds named integer constants for use within this module.
 */
package com.selnonex.olopay.internal.data

internal class GlobalConstants {
  internal companion object {
    internal const val ApiOreo = 26
    internal const val ApiQuinceTart = 29
  }
}
