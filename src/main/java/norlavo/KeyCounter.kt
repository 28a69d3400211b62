/*
 * Pairs a string key with a count that starts at one on creation.
 */
package norlavo

internal class KeyCounter(val key: String) {
    var count: Int = 1
}
