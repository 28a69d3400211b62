package com.mobile.potbelly.compose.menu.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.colors
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.utils.preview.menu.menuOptionsPreviewItems
import com.mobile.potbelly.compose.utils.preview.menu.menuPreviewProduct1
import java.util.Locale

/**
 * invisibleToUser is an experimental semantics API, so the whole object opts in.
 */
@OptIn(ExperimentalComposeUiApi::class)
object `ComposableSingletons$ReviewComboScreenKt` {
    /**
     * Decorative image: a null description plus invisibleToUser keeps accessibility services from
     * announcing it.
     */
    internal val `lambda$527372759`: @Composable LazyItemScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_yellow_gus),
            contentDescription = null,
            modifier = Modifier.semantics { invisibleToUser() },
        )
    }

    /**
     * Uppercased with Locale.ROOT so the result does not vary with device language; no bottom
     * padding is applied.
     */
    internal val `lambda$1746583808`: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.review_selections).uppercase(Locale.ROOT),
            modifier = Modifier
                .padding(
                    start = dimens.spacingMedium,
                    top = dimens.spacingLarge,
                    end = dimens.spacingMedium,
                )
                .testTag("review_selection_text"),
            color = colors.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
        )
    }

    internal val `lambda$-1094472995`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(dimens.spacingMedium))
    }

    /**
     * Differs from the next preview only in the fourth argument and the integer: "Edit" and 200
     * here, "" and 0 below.
     */
    internal val `lambda$-1003090624`: @Composable () -> Unit = {
        ReviewComboScreenKt.ReviewItem("Title", "Item List", false, "Edit", "", null, {}, 200, false)
    }

    internal val `lambda$1963482261`: @Composable () -> Unit = {
        ReviewComboScreenKt.ReviewItem("Title", "Item List", false, "", "", null, {}, 0, false)
    }

    /**
     * The choice list is built from the same menuOptionsPreviewItems, so the choices line up with
     * the options passed above.
     */
    internal val `lambda$-482192597`: @Composable () -> Unit = {
        ReviewComboScreen(
            Modifier.fillMaxSize(),
            menuOptionsPreviewItems,
            menuPreviewProduct1,
            { _, _, _, _ -> },
            CustomizeInformationSpecialInstructionData(null, "Recipient", {}, "Special Instructions", {}),
            {},
            200,
            menuOptionsPreviewItems.toProductChoiceList(),
        )
    }
}
