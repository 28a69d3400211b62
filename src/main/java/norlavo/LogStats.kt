/*
 * Counts snapshot views by class name, walking each snapshot tree, but only while the shared
 * logger has DEBUG enabled.
 */
package norlavo

import bb.a_2

object LogStats{
  var logger : DelegatingLogger? = null
  val counts = LinkedHashMap<String, GetRestaurantByReferenceContinuation>()
  var batchSize = 0
  var maxSize = 0
  var ratio = 0.0f

  fun countLogs(view: ViewSnapshot) {
    if (logger?.isEnabled(a_2.DEBUG) == true) {

      val key = view.viewClassName

      counts.apply {
        // An existing entry is incremented; a new class name gets a fresh entry, whose starting
        // count is set by its constructor.
        this[key]?.apply {
          count++
        } ?: put(key, GetRestaurantByReferenceContinuation(key))
      }

      // Children are walked depth first, and each recursive call repeats the DEBUG check.
      view.childNodes.forEach { child ->
        countLogs(child)
      }
    }
  }
}
