/*
 * Activity that sets up analytics with its own lifecycle scope, then shows the security screen
 * inside the app theme. The screen's state comes from the Koin-provided view model through
 * toState, called in the composable content.
 */
package com.mobile.potbelly.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.lifecycleScope
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.securityjailbreack.SecurityScreen
import com.mobile.potbelly.ui.securityjailbreack.SecurityViewModel
import com.mobile.potbelly.ui.securityjailbreack.toState
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import org.koin.androidx.viewmodel.ext.android.viewModel

class SecurityActivity : ComponentActivity() {
    /**
     * Resolved lazily from Koin and kept across configuration changes.
     */
    private val viewModel: SecurityViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent, so analytics is set up before any UI is composed.
        PotbellyAnalytics.initializeAnalytics(this.lifecycleScope)
        setContent {
            PotbellyUITheme(dynamicColor = false) {
                enableEdgeToEdge()
                SecurityScreen(viewModel.toState())
            }
        }
    }
}
