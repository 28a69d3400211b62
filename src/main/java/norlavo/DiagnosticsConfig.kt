/*
 * Holds diagnostics settings in private fields, each annotated with b_2 and a key string equal to
 * the field's own name.
 */
package norlavo

import pl.b_2

internal data class DiagnosticsConfig(
  @field:b_2("sampleRate") private val sampleRate: Double,
  @field:b_2("maskLevel") private val maskLevel: String,
  @field:b_2("lowMemoryMode") private val lowMemoryMode: Boolean,
  @field:b_2("maxStorageBytes") private val maxStorageBytes: Long,
  @field:b_2("maxBandwidthBytes") private val maxBandwidthBytes: Int
)
