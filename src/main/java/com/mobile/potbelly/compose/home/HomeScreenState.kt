package com.mobile.potbelly.compose.home

import androidx.compose.runtime.mutableStateOf
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.model.SuggestionsUIModel
import com.mobile.potbelly.compose.utils.preview.menu.mockPersonalizedMenuUIModel
import com.mobile.potbelly.compose.utils.preview.menu.previewPersonalizedTrendingNow

/**
 * Preview fixture whose callbacks do nothing, so interactions in previews change no state. The
 * arguments are positional, so reordering SuggestionData's parameters silently reassigns these
 * values.
 */
val previewSuggestedData = SuggestionData(
    mutableStateOf(SuggestionsUIModel("1", "1", listOf(mockPersonalizedMenuUIModel, previewPersonalizedTrendingNow))),
    { _: MenuProductUIModel, _: Boolean -> },
    mutableStateOf(""),
    mutableStateOf(false),
    mutableStateOf(false),
    mutableStateOf(false),
    {},
    mutableStateOf(false),
    mutableStateOf(true),
    mutableStateOf(false),
    { _: Boolean -> }
)
