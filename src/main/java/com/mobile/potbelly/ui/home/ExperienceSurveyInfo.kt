/*
 * Holds two string IDs and a catering flag as one immutable value.
 */
package com.mobile.potbelly.ui.home

data class ExperienceSurveyInfo(val flybuyId: String, val orderId: String, val isCatering: Boolean)
