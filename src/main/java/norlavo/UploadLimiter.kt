/*
 * Decides whether today's upload quota is used up, restoring the count from a stored "date|count"
 * string. The count is carried over only when the stored date matches today; otherwise it starts
 * at 0.
 */
package norlavo

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UploadLimiter(
  val limit: Int,
  val storage: PersistentStorage,
  val logger: DelegatingLogger,
) {

  var enabled = true
  companion object {
    /**
     * SimpleDateFormat is not thread safe, and all limiters share this one instance.
     */
    val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private const val PREF_UPLOAD_HISTORY = "upload-history"
    private const val MAX_INT = Int.MAX_VALUE
  }

  var count: Int

    var lastDate: String = ""

    init {
      val today = DATE_FORMAT.format(Date())
      val raw = storage.sharedPreferences.getString(PREF_UPLOAD_HISTORY, null)
      if (raw != null) {
        // The split makes at most two parts, so any later '|' stays in the count part: "X|3|y"
        // fails toInt, and the count falls back to 0.
        val parts = raw.split(Regex("\\|"), 2)
        if (parts.isNotEmpty()) {
          lastDate = parts[0]
        }
        if (lastDate == today && parts.size > 1) {
          count = try {
            parts[1].toInt()
          } catch (e: NumberFormatException) {
            0
          }
        } else {
          count = 0
        }
      } else {
        count = 0
      }
    }

  fun isLimitReached(): Boolean {
    if (!enabled) return false
    // A limit of Int.MAX_VALUE means there is no limit.
    if (limit == MAX_INT) return false
    val today = DATE_FORMAT.format(Date())

    // limit has been reached for today
    if (lastDate == today && count >= limit) {
      logger.debugLazy { "Upload limit ($limit) reached for today" }
      return true
    }

    return false
  }
}
