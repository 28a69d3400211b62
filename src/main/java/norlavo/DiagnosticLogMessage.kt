/*
 * Builds its log string only when invoked, so formatting happens only if the message is used; kind
 * 0 reports a Result's exception, and any other kind reports SnapshotStats.
 */
package norlavo

/**
 * Lazily builds diagnostic log messages; [kind] selects the format.
 */
class DiagnosticLogMessage(private val source: Any, private val kind: Int, private val timestampMs: Long) : () -> String {

  override fun invoke(): String {
    return when (kind) {
      0 -> {
        // Source is cast according to kind, so a source of the wrong type throws
        // ClassCastException when the message is invoked.
        val e = (source as Result<*>).exceptionOrNull()
        "snapshot ${e?.message} @ $timestampMs ms"
      }
      else -> {
        val l = source as SnapshotStats
        val name = l.name
        "===== $name - 0ms - ${timestampMs}ms - 0ms - ${l.snapshotCount} snapshots"
      }
    }
  }
}
