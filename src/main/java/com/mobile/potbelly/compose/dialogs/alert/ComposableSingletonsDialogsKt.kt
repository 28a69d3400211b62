package com.mobile.potbelly.compose.dialogs.alert

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.getDimens

/**
 * Composables used in Dialogs
 */
object ComposableSingletonsDialogsKt {

    /**
     * Dialog close icon content
     */
    internal val closeButtonContent: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_close),
            stringResource(R.string.close_ada),
            Modifier.size(getDimens().space4)
        )
    }
}
