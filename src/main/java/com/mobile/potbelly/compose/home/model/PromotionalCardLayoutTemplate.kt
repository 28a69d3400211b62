/*
 * Maps layout strings to promotional card templates.
 */
package com.mobile.potbelly.compose.home.model

enum class PromotionalCardLayoutTemplate(val value: String) {
  INVERTED_SUBTITLE("invertedSubtitle"),
  LARGE_SUBTITLE("largeSubtitle"),
  STANDARD("standard");

  companion object {
    /**
     * Matching ignores case, so "LargeSubtitle" yields LARGE_SUBTITLE; null or unknown strings
     * give STANDARD.
     */
    fun getTemplateFromValue(value: String?): PromotionalCardLayoutTemplate {
      return PromotionalCardLayoutTemplate.entries.find { it.value.equals(value, ignoreCase = true) }
        ?: PromotionalCardLayoutTemplate.STANDARD
    }
  }
}
