/*
 * Bundles user and session ids with a list of personalized menu sections.
 */
package com.mobile.potbelly.compose.menu.model

data class SuggestionsUIModel(
    val dynamicYieldUserId: String,
    val dynamicYieldSessionId: String,
    val personalizedMenuUIModel: List<PersonalizedMenuUIModel>,
)
