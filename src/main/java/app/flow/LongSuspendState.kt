package app.flow

import kotlin.coroutines.Continuation

class LongSuspendState(cc: Continuation<Any?>?) : uv.c_2(cc) {
	var result: Any? = null
	var label: Int = 0
	var scope: b3.r0_2? = null
	var pointer: u0.c1_2? = null
	var ref: kotlin.jvm.internal.e0_2? = null
	var time: Long = 0

	/**
	 * Resumes the owning function with placeholder arguments; its progress lives in label and the
	 * saved fields.
	 */
	override fun invokeSuspend(result: Any?): Any? {
		this.result = result
		// Flags the label so the suspend function resumes from this continuation.
		this.label = this.label or Int.MIN_VALUE
		return fw.a_2.i(null, null, null, 0, this)
	}
}
