/*
 * Singleton Compose screen host that wraps content in AppTheme, takes its background from
 * LocalAppColors, does nothing on close, and draws an AppTopBar whose click runs onBack.
 */
package address.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import kotlinx.parcelize.Parcelize
import theme.AppTheme
import theme.LocalAppColors
import topbar.TopAppBarConfig
import topbarui.AppTopBar

@Parcelize
public data object LinkOption : ComposeScreenHost {

    @Composable
    override fun renderScreen(content: @Composable (() -> Unit)) {
        AppTheme(null) {
            content()
        }
    }

    @Composable
    override fun getBackgroundColor(): Color {
        return LocalAppColors.current.background
    }

    override fun close() {
    }

    @Composable
    public override fun renderSheet(isRoot: Boolean, onBack: () -> Unit) {
        // The second config flag is !isRoot, so it is true on every screen except the root.
        val config = TopAppBarConfig(false, !isRoot, null, false)
        val onClick = remember(onBack) { { onBack() } }
        AppTopBar(config, null, onClick)
    }

    public override fun toString(): String {
        return "Link"
    }

    /**
     * A constant hash fits because the data object has a single instance.
     */
    public override fun hashCode(): Int {
        return 367777705
    }
}
