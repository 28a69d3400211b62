/*
 * Builds a new TileOverlayOptions, runs the caller's configuration block on it as receiver, then
 * returns that instance.
 */
@file:JvmName("TileOverlayOptionsKt")

package com.google.maps.android.ktx.model

import com.google.android.gms.maps.model.TileOverlayOptions

inline fun tileOverlayOptions(optionsActions: TileOverlayOptions.() -> Unit): TileOverlayOptions {
    val options = TileOverlayOptions()
    options.optionsActions()
    return options
}
