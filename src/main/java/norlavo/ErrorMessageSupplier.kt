/*
 * Builds an error message only when invoked, choosing fixed text by the kind code and appending
 * the throwable, or only its message for kinds 3 and 5.
 */
package norlavo

internal class ErrorMessageSupplier(
    private val kind: Int,
    private val error: Throwable,
) : Function0<Any?> {
    override fun invoke(): Any {
        // Any kind outside 0 to 6, negatives included, falls through to the lifecycle-callbacks
        // message.
        return when (kind) {
            0 -> "Error processing snapshot: $error"
            1 -> "Error creating diagnostics snapshot: $error"
            2 -> "Error clearing block: $error"
            3 -> "Error writing to file: ${error.message}"
            4 -> "Error uploading events to server: $error"
            5 -> "Error writing data to file: ${error.message}"
            6 -> "Connection Error: $error"
            else -> "Error registering activity lifecycle callbacks: $error"
        }
    }

}
