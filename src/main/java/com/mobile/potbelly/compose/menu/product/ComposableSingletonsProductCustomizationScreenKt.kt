package com.mobile.potbelly.compose.menu.product

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.dialogs.alert.DressingDialogState
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.utils.preview.menu.menuOptionsPreviewItems
import com.mobile.potbelly.compose.utils.quantity.pdpPreview
import java.util.Locale

object `ComposableSingletons$ProductCustomizationScreenKt` {
    internal val chooseKeeperDialogTitle: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.choose_a_keeper).uppercase(Locale.ROOT),
            modifier = Modifier.padding(top = dimens.spacingLarge).testTag("dialog_title"),
            color = DarkGrey,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
        )
    }

    internal val productCustomizationPreview: @Composable () -> Unit = {
        ProductCustomizationScreen(pdpPreview)
    }

    /**
     * Reading the three pdpPreview .value fields here subscribes this content to those states, so
     * changes to them recompose it.
     */
    internal val noToppingsModalPreview: @Composable () -> Unit = {
        NoToppingsModal(
            stringResource(R.string.no_toppings_modal_no_add_to_bag),
            {},
            {},
            pdpPreview.showFeaturedDialog.value,
            pdpPreview.featuredSectionDialog.value,
            pdpPreview.menuProduct.value,
            "",
        )
    }

    /**
     * The same preview item fills both menu item arguments.
     */
    internal val selectDressingDialogPreview: @Composable () -> Unit = {
        SelectDressingDialog(
            DressingDialogState(true, { _, _ -> }, {}, true),
            {},
            "",
            menuOptionsPreviewItems[0],
            menuOptionsPreviewItems[0],
            "Half",
        )
    }
}
