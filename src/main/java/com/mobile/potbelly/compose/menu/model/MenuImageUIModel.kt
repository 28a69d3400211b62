/*
 * Describes one menu image for display; isDefault is false unless set.
 */
package com.mobile.potbelly.compose.menu.model

data class MenuImageUIModel(
    val description: String?,
    val fileName: String?,
    val groupName: String?,
    val isDefault: Boolean = false,
    val url: String?
)
