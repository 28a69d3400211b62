/*
 * True only when based_on_history is set and the personalized list is non-null and non-empty.
 */
package com.mobile.potbelly.ui.menu

import com.mobile.potbelly.compose.menu.model.SuggestionsUIModel

internal fun isPersonalizedMenuVisible(based_on_history: Boolean, suggestionsUIModel: SuggestionsUIModel?): Boolean {
    return based_on_history && suggestionsUIModel?.personalizedMenuUIModel?.isNotEmpty() == true
}
