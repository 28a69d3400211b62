/*
 * Holds one analytics event as a mutable bag of fields that callers fill in one by one after
 * building it with the no-argument constructor. Every field starts as null except sequence, which
 * starts at 0, and eventType, which has no value until it is assigned.
 */
package analytics

import ui.ButtonClickCallback
import app.db.StateHolder

class AnalyticsEvent {
    var customerId: String? = null
    var storeId: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var screenName: String? = null
    var sequence: Int = 0
    var pageNumber: Int? = null
    /**
     * A lateinit property has no default value, so reading eventType before assigning it throws
     * UninitializedPropertyAccessException. Callers must set it before anything reads the event.
     */
    lateinit var eventType: String
    var timestamp: String? = null
    var sessionId: String? = null
    var paymentMethod: StateHolder? = null
    var deviceInfo: ButtonClickCallback? = null
    var userId: String? = null
    /**
     * parameters, attributes, extras and properties are all LinkedHashMap values, so their entries
     * iterate in insertion order. Each of these maps stays null until a caller assigns one.
     */
    var parameters: LinkedHashMap<String, Any>? = null
    var category: String? = null
    var value: Double? = null
    var label: String? = null
    var platform: String? = null
    var osVersion: String? = null
    var model: String? = null
    var brand: String? = null
    var source: String? = null
    var campaign: String? = null
    var action: String? = null
    var tag: String? = null
    var message: String? = null
    var attributes: LinkedHashMap<String, Any>? = null
    var userAgent: String? = null
    var ipAddress: String? = null
    var region: String? = null
    var language: String? = null
    var locale: String? = null
    var currency: String? = null
    var amount: Double? = null
    var referrer: String? = null
    var appName: String? = null
    var appVersion: String? = null
    var buildNumber: String? = null
    var extras: LinkedHashMap<String, Any>? = null
    var duration: Long? = null
    var startTime: Long? = null
    var endTime: Long? = null
    var properties: LinkedHashMap<String, Any>? = null
}
