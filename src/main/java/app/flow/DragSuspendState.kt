package app.flow

import kotlin.coroutines.Continuation

class DragSuspendState(cc: Continuation<Any?>?) : uv.c_2(cc) {
	var result: Any? = null
	var label: Int = 0
	var scope: b3.r0_2? = null
	var handle: b3.h_2? = null
	var ref: kotlin.jvm.internal.b0_2? = null

	/**
	 * Resumes the owning function with placeholder arguments; its progress lives in label and the
	 * saved fields.
	 */
	override fun invokeSuspend(result: Any?): Any? {
		this.result = result
		// Flags the label so the suspend function resumes from this continuation.
		this.label = this.label or Int.MIN_VALUE
		return fw.a_2.a0(null, null, null, null, this)
	}
}
