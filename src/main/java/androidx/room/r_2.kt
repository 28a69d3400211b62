package androidx.room

import java.lang.ref.WeakReference

class r_2(@JvmField val b: s_2, delegate: d_2) : p_2(delegate.a) {

	/**
	 * Held weakly so this registration does not keep the delegate alive.
	 */
	@JvmField
	val c: WeakReference<d_2> = WeakReference(delegate)

	// Unregisters itself once the delegate has been garbage collected.
	override fun a(tables: Set<String>) {
		val observer = c.get() as p_2?
		if (observer == null) {
			b.d(this)
			return
		}
		observer.a(tables)
	}
}
