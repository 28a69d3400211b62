package com.mobile.potbelly.compose.home.model

/**
 * Type of dashboard configuration item
 */
internal enum class DashboardConfigItemType {
  /**
   * Default itemType of DashboardConfigItemUIModel when none is given.
   */
  CONTENTFUL,
  LOYALTY
}
