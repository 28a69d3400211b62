/*
 * Holds a constant attribution string visible only within this module.
 */
package com.google.maps.android.compose.meta

internal object AttributionId {
    const val VALUE = "gmp_git_androidmapscompose_v7.0.0"
}
