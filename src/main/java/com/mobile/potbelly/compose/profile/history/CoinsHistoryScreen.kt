/*
 * Renders a pull-to-refresh list of coin transactions from a CoinsHistoryState whose fields are
 * Compose State holders, so reading them through delegates recomposes the screen whenever one of
 * them changes. CoinsHistoryScreen shows either a header followed by one CoinHistoryRow per
 * transaction or an empty-state block, and it emits a loading overlay next to the list. Each row
 * gets its label and amount text from getTransactionType and getFormattedPoints, and both of these
 * branch on the transaction's TransactionType. The preview builds a fixed state with three
 * transactions so that the list branch renders.
 */
package com.mobile.potbelly.compose.profile.history

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.dialogs.alert.DialogTooltipContainer
import com.mobile.potbelly.compose.resources.body1Regular
import com.mobile.potbelly.compose.resources.body2Bold
import com.mobile.potbelly.compose.resources.body2Regular
import com.mobile.potbelly.compose.resources.cream
import com.mobile.potbelly.compose.resources.darkGrey
import com.mobile.potbelly.compose.resources.getDimens
import com.mobile.potbelly.compose.resources.green
import com.mobile.potbelly.compose.resources.neutralGrey
import com.mobile.potbelly.compose.resources.offWhite
import com.mobile.potbelly.compose.resources.smallSpace
import com.mobile.potbelly.compose.resources.subHeaderDialog
import com.mobile.potbelly.compose.ui.LoadingScreen
import com.mobile.potbelly.compose.utils.extensions.toFormattedDate
import app.entity.TransactionType
import app.entity.UserPerkInfo
import app.entity.UserTransaction

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CoinsHistoryScreen(
    state: CoinsHistoryState,
) {
    // Each delegated read subscribes this composable to its State, so a change to any of the three
    // values triggers recomposition.
    val isLoading by state.isLoading

    val isPullFetchingCards by state.isPullFetchingCards

    val userPerkInfo by state.userPerkInfo

    // The refresh spinner follows isPullFetchingCards, not isLoading. onRefresh runs only from the
    // pull gesture, and the spinner keeps showing until the caller sets isPullFetchingCards back
    // to false.
    PullToRefreshBox(
        isRefreshing = isPullFetchingCards,
        onRefresh = state.onRefresh
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(offWhite)
                .testTag("coins_history_screen")
        ) {
            // When userPerkInfo is null, the safe call yields null, and isNullOrEmpty treats that
            // like an empty list. So both a missing info object and zero transactions fall through
            // to the empty container.
            if (!userPerkInfo?.transactions.isNullOrEmpty()) {
                item { CoinsHistoryInfo() }
                // The elvis fallback is never reached inside this branch, because the check above
                // already ensured a non-empty list. It only satisfies the non-null parameter type.
                itemsIndexed(
                    items = userPerkInfo?.transactions ?: emptyList(),
                    // Index, date, type and points together keep each row's key unique
                    key = { index, item -> "$index-${item.date}-${item.getType().name}-${item.points}" }
                ) { index, item ->
                    CoinHistoryRow(transaction = item, index = index)
                }
            } else {
                item { CoinsHistoryEmptyContainer() }
            }
        }
    }

    // This overlay depends only on isLoading, so it can appear without the pull spinner, and the
    // spinner can appear without it.
    LoadingScreen(enabled = isLoading)
}

/**
 * index is used only to build per-row test tags, which lets tests address one specific row.
 */
@Composable
fun CoinHistoryRow(
    transaction: UserTransaction,
    index: Int
) {

    // Merging descendants makes a screen reader announce the date, label and amount as a single
    // node. The divider emitted after this Row sits outside that merge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .semantics(mergeDescendants = true) {}
            .padding(vertical = getDimens().paddingSmall, horizontal = getDimens().paddingMedium),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The points text has no weight, so the Row measures it first at its natural width. The
        // remaining width is split evenly between the date and type texts, and fill = false lets
        // the date take less than its half when its text is shorter.
        Text(
            text = transaction.date.toFormattedDate(),
            modifier = Modifier
                .weight(1f, fill = false)
                .testTag("coin_history_date_$index"),
            color = darkGrey,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = body2Regular
        )
        // Because fill defaults to true, the type text always occupies its full weighted share of
        // the leftover width, even when its label is short or blank.
        Text(
            text = getTransactionType(transaction.getType()),
            modifier = Modifier
                .weight(1f)
                .testTag("coin_history_type_$index"),
            color = darkGrey,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = body2Regular
        )
        Text(
            text = getFormattedPoints(transaction = transaction),
            modifier = Modifier
                .testTag("coin_history_points_$index"),
            color = darkGrey,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = body2Bold
        )
    }
    // A divider follows every row, the last one included.
    HorizontalDivider()
}

@Composable
fun CoinsHistoryEmptyContainer() {
    // The image and both texts are merged into one accessibility node.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(offWhite)
            .padding(
                top = getDimens().paddingMedium,
                start = getDimens().paddingMedium,
                end = getDimens().paddingMedium,
                bottom = getDimens().paddingMedium
            )
            .semantics(mergeDescendants = true) {},
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription together with hideFromAccessibility keeps the decorative image
        // out of the merged announcement, so only the two strings are read.
        Image(
            painter = painterResource(R.drawable.ic_coins_history_empty),
            contentDescription = null,
            modifier = Modifier
                .semantics { hideFromAccessibility() }
                .testTag("coin_history_empty_image")
        )

        // Kotlin's uppercase() without a locale argument uses invariant rules, so the title's
        // casing does not change with the device language.
        Text(
            text = stringResource(R.string.coin_history_empty_state).uppercase(),
            modifier = Modifier
                .padding(vertical = smallSpace)
                .testTag("coin_history_empty_title"),
            color = darkGrey,
            textAlign = TextAlign.Center,
            style = subHeaderDialog
        )

        Text(
            text = stringResource(R.string.coin_history_empty_state_description),
            modifier = Modifier
                .testTag("coin_history_empty_description"),
            color = neutralGrey,
            textAlign = TextAlign.Center,
            style = body1Regular
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CoinsHistoryInfo() {
    // The tooltip state and coroutine scope are remembered so they persist across recompositions
    // of this header. Both are handed to DialogTooltipContainer.
    val tooltipState = rememberTooltipState()
    val scope = rememberCoroutineScope()

    // Marking the merged row as a heading lets screen-reader users jump to the list through
    // heading navigation. The title and the tooltip are announced together as that heading.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(cream)
            .semantics(mergeDescendants = true) { heading() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.coin_history).uppercase(),
            modifier = Modifier
                .padding(smallSpace)
                .testTag("coin_history_title"),
            color = green,
            textAlign = TextAlign.Start,
            style = body2Bold
        )
        Spacer(modifier = Modifier.width(smallSpace))
        Box(
            modifier = Modifier.padding(end = getDimens().paddingMedium)
        ) {
            DialogTooltipContainer(
                message = stringResource(R.string.coin_history_info),
                tooltipState = tooltipState,
                scope = scope,
                testTag = "coin_history_tooltip"
            )
        }
    }
}

@Composable
fun getFormattedPoints(
    transaction: UserTransaction
): String {
    // An earned transaction goes through its own format resource with points as the argument.
    // Redeemed and expired transactions share one format resource. Any other type prints the bare
    // number, so points of 7 become "7".
    return when (transaction.getType()) {
        TransactionType.COINS_EARNED ->
            stringResource(R.string.coins_earned, transaction.points)

        TransactionType.COINS_REDEEMED, TransactionType.COINS_EXPIRED ->
            stringResource(R.string.coins_expired, transaction.points)

        else -> transaction.points.toString()
    }
}

@Composable
private fun getTransactionType(
    type: TransactionType
): String {
    // Any type other than these three maps to an empty label, which leaves the middle column blank
    // while it still keeps its weighted width.
    return when (type) {
        TransactionType.COINS_EARNED -> stringResource(R.string.coins_earned_title)
        TransactionType.COINS_REDEEMED -> stringResource(R.string.coins_redeemed_title)
        TransactionType.COINS_EXPIRED -> stringResource(R.string.coins_expired_title)
        else -> ""
    }
}

@Composable
fun CoinsHistoryScreenPreview() {
    // The list is non-empty on purpose, because an empty one would make the screen show the empty
    // container instead of rows.
    val transactions = listOf(
        UserTransaction("2021-09-01T00:00:00Z", 10, 0),
        UserTransaction("2021-09-02T00:00:00Z", 0, 5),
        UserTransaction("2021-09-03T00:00:00Z", 0, 2)
    )

    val userPerkInfo = UserPerkInfo(
        3,
        emptyList<Any>(),
        transactions
    )

    // Both flags are false, so neither the loading overlay nor the refresh spinner covers the
    // preview.
    CoinsHistoryScreen(
        state = CoinsHistoryState(
            isLoading = mutableStateOf(false),
            isPullFetchingCards = mutableStateOf(false),
            userPerkInfo = mutableStateOf(userPerkInfo)
        )
    )
}
