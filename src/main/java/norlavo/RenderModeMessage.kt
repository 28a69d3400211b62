/*
 * Builds one of two rendering log lines about source.target: kind 0 reports hardware acceleration,
 * any other kind software rendering.
 */
package norlavo

class RenderModeMessage(
  val source: ZSheetAnchorState,
  val kind: Int,
) : () -> String {
  override fun invoke(): String {
    return when (kind) {
      0 -> "Using hardware acceleration for rendering: ${source.target}"
      else -> "Using software rendering for bitmap: ${source.target}"
    }
  }
}
