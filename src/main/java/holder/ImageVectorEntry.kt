/*
 * Pairs an ImageVector with integer configuration flags as one immutable value.
 */
package holder

import vector.ImageVector

internal data class ImageVectorEntry(
    val imageVector: ImageVector,
    val configFlags: Int,
)
