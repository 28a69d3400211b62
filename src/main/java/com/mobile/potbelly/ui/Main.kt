package com.mobile.potbelly.ui

import kotlinx.serialization.Serializable

/**
 * The main navigation graph's own route: the app's NavHost starts at it, mainNavGraph nests every
 * screen under it (starting at Home), and popping up to it clears the screens above.
 */
@Serializable
data object Main : Route
