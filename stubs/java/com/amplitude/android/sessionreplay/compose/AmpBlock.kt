// Stand-in for the session-replay SDK's Compose modifier (the SDK is not served by the registry).
// In the SDK it keeps a composable's content out of session recordings; with no recorder here it
// leaves the modifier chain unchanged.
package com.amplitude.android.sessionreplay.compose

import androidx.compose.ui.Modifier

fun Modifier.ampBlock(): Modifier = this
