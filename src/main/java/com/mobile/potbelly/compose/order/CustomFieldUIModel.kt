/*
 * Value holding a custom field's id, label, entered value and required flag.
 */
package com.mobile.potbelly.compose.order

data class CustomFieldUIModel(val id: Int, val label: String, val value: String, val isRequired: Boolean)
