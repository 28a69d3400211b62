package com.mobile.potbelly.compose.order.delivery

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.resources.subHeader2

// Header row shown above the list of recent delivery addresses.
internal val recentAddressHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.select_a_recent_address),
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimens.space12, dimens.paddingMedium),
        color = darkGrey,
        style = subHeader2,
    )
}
