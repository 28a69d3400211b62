/*
 * Turns a set of invalidated table ids into the names of the watched tables, using the parallel id
 * and name arrays. It calls the wrapped observer only when at least one name matches.
 */
package androidx.room

class q_2(
	@JvmField val a: p_2,
	@JvmField val b: IntArray,
	@JvmField val c: Array<String>
) {

	@JvmField
	val d: Set<String> = if (c.isEmpty()) emptySet() else setOf(c[0])

	init {
		check(b.size == c.size)
	}

	fun a(invalidatedTablesIds: Set<Int>) {
		val tableIds = b
		val invalidated: Set<String> = when (tableIds.size) {
			0 -> emptySet()
			// A single watched table reuses the prebuilt set d instead of building a new one.
			1 -> if (invalidatedTablesIds.contains(tableIds[0])) d else emptySet()
			else -> buildSet {
				for (index in tableIds.indices) {
					if (invalidatedTablesIds.contains(tableIds[index])) {
						add(c[index])
					}
				}
			}
		}
		if (invalidated.isNotEmpty()) {
			a.a(invalidated)
		}
	}
}
