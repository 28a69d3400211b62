/*
 * Holds an optional Android sender id and an untyped list of platforms.
 */
package app.catalog

data class PushNotification(val androidSenderId: String?, val platforms: List<Any>){}
