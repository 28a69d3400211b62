/*
 * Supplies pieces for a lazy perks-and-offers list: a skeleton placeholder held as a composable
 * lambda, plus LazyListScope extensions that show an empty state or a centered grey notice.
 * Callers invoke the extensions inside a lazy list's content block. Each call appends exactly one
 * item, in call order.
 */
package com.mobile.potbelly.compose.perk.offers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.Body2Regular
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.dimens
import com.mobile.potbelly.compose.utils.skeleton.PerksOffersSkeleton

val perksOffersSkeletonItem: @Composable () -> Unit = {
    PerksOffersSkeleton()
}

fun LazyListScope.perksOffersEmptyItem() {
    item {
        PerksOffersEmptyState()
    }
}

/**
 * Full width minus horizontal padding, with centered text, so a long message wraps inside the
 * padded area.
 */
fun LazyListScope.redeemOnePerkItem() {
    item {
        Text(
            text = stringResource(R.string.redeem_one_perk_or_offer_per_purchase),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimens.sosPadding),
            color = NeutralGrey,
            textAlign = TextAlign.Center,
            style = Body2Regular
        )
    }
}
