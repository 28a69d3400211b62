package com.mobile.potbelly.compose.home.model

/**
 * Type of dashboard configuration item
 */
enum class DashboardConfigItemType {
  /**
   * Default itemType of DashboardConfigItemUIModel when none is given.
   */
  CONTENTFUL,
  LOYALTY,
  /** The hero banner, left out while the dashboard has no hero cards. */
  PROMOTIONAL_HERO_BANNER
}
