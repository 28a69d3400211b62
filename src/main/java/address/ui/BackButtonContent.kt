/*
 * Remembers a wrapper around onBack, rebuilt only when onBack changes, and passes it with enabled
 * to c_2.a.
 */
package address.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.bumptech.glide.c_2

public val BackButtonContent: @Composable (Boolean, () -> Unit) -> Unit = { enabled, onBack ->
    val onBackCallback = remember(onBack) { { onBack() } }
    c_2.a(enabled, onBackCallback)
}
