package com.mobile.potbelly.compose.dialogs.alert

import androidx.compose.foundation.layout.l
import androidx.compose.runtime.Composable
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.getDimens
import h2.n

/**
 * Composables used in Dialogs
 */
object ComposableSingletonsDialogsKt {

    /**
     * Dialog close icon content
     */
    internal val lambda: @Composable () -> Unit = {
        f0.c(
            k0.T(R.drawable.ic_close),
            k5.T(R.string.close_ada),
            n.l(getDimens().space4)
        )
    }
}
