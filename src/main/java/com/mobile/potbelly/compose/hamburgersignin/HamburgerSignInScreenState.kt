/*
 * Bundles everything the sign-in menu screen renders and every action it can trigger, with empty
 * or no-op defaults for version, debug and catering.
 */
package com.mobile.potbelly.compose.hamburgersignin

import androidx.compose.runtime.State
import fragment.EntryConfigFieldsFragment

class HamburgerSignInScreenState(
    val onJoinNowClicked: () -> Unit,
    val onSignInClicked: () -> Unit,
    val openUrl: (String) -> Unit,
    val appVersion: String = "",
    val entryConfigList: State<List<EntryConfigFieldsFragment>>,
    val isDebug: Boolean = false,
    val onDebugHelperClicked: () -> Unit = {},
    val onCateringClicked: (String) -> Unit = {},
)
