/*
 * Hosts the autocomplete results in a scrolling column that fills the screen, stays clear of the
 * keyboard and applies the caller's padding, then forwards its arguments to
 * AutocompleteResultsContent under that function's parameter names.
 */
package address.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import address.ui.ComponentSupplier
import places.AutocompleteOption

@Composable
fun AutocompleteScaffold(
    showResults: Boolean,
    items: List<AutocompleteOption>?,
    itemFactory: ComponentSupplier,
    queryState: MutableState<String>,
    attributionIcon: Int?,
    onItemClick: (AutocompleteOption) -> Unit,
    paddingValues: PaddingValues
) {
    // The requester is remembered, so the same instance survives recomposition. The Unit-keyed
    // effect runs once on entry and moves focus to the search input.
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    ScrollableColumn(
        Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .imePadding()
            .padding(paddingValues),
        null
    ) {
        // showResults is passed as the loading flag, so true shows the loading indicator in place
        // of the list.
        AutocompleteResultsContent(
            loading = showResults,
            options = items,
            searchField = itemFactory,
            focusRequester = focusRequester,
            sessionState = queryState,
            emptyStateHint = attributionIcon,
            onSelect = onItemClick
        )
    }
}
