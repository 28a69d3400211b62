// Stand-in for Amplitude's session replay plugin (com.amplitude:session-replay-android), which no
// registry here serves; the app's own renamed copy (observers/NorlaVoPlugin with its recording engine)
// does not compile. Only the constructor the app calls. It records nothing and sends nothing: events
// pass through unchanged.
package com.amplitude.android.sessionreplay

import com.amplitude.android.norlavo.config.PrivacyConfig
import com.amplitude.core.Amplitude
import com.amplitude.core.platform.EventPlugin
import com.amplitude.core.platform.Plugin

class SessionReplayPlugin(
    val sampleRate: Double,
    val privacyConfig: PrivacyConfig,
) : EventPlugin {
    override val type: Plugin.Type = Plugin.Type.Enrichment
    override lateinit var amplitude: Amplitude
}
