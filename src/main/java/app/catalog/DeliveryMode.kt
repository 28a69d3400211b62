/*
 * Pairs a delivery option's label and time modes with an optional handoff type.
 */
package app.catalog

import app.checkout2.HandoffMode

data class DeliveryMode(val isDefault: Boolean, val label: String, val timeModes: List<Any>, val type: HandoffMode?){}
