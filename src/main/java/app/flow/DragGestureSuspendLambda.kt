/*
 * DragGestureSuspendLambda is one resumable suspend lambda with two bodies, and the constructor
 * used sets `kind` to pick one. Kind 0 waits through `h0.t0_2.c` with a timeout and a callback
 * built from the captured `e0_2`, then reduces the wait's result to a `DragOutcome`. Kind 1 takes
 * a deadline 40 past the captured point's `b`, then keeps awaiting points until one reaches that
 * deadline. `invoke` starts a fresh copy from `create` on each call. `label`, `scope` and `time`
 * carry state across each suspension.
 */
package app.flow

import kotlin.coroutines.Continuation

/**
 * Suspend lambda shared by two call sites; [kind] selects which body runs.
 */
class DragGestureSuspendLambda : uv.h_2, Function2<Any?, Any?, Any?> {
	/**
	 * 0 before the first run and 1 after a suspension; any other value on resume throws
	 * IllegalStateException.
	 */
	var label: Int = 0
	var scope: Any? = null
	val kind: Int
	/**
	 * Kind 0 reads this as the wait's timeout; kind 1 stores its deadline here before each await
	 * so the label 1 branch can restore it.
	 */
	var time: Long = 0L
	/**
	 * An `e0_2` for kind 0 and a `w_2` for kind 1; the casts in `create` and `invokeSuspend` hold
	 * only while this matches `kind`.
	 */
	val captured: Any?

	constructor(time: Long, ref: kotlin.jvm.internal.e0_2, result: Continuation<Any?>?) : super(2, result) {
		kind = 0
		this.time = time
		captured = ref
	}

	constructor(point: b3.w_2, result: Continuation<Any?>?) : super(2, result) {
		kind = 1
		captured = point
	}

	/**
	 * Builds a new instance with the same kind and captured value, so each run begins at label 0;
	 * `value` becomes its scope.
	 */
	override fun create(value: Any?, cc_: Continuation<*>): Continuation<Unit> {
		return when (kind) {
			0 -> {
				val copy = DragGestureSuspendLambda(time, captured as kotlin.jvm.internal.e0_2, cc_ as Continuation<Any?>)
				copy.scope = value
				copy
			}
			else -> {
				val copy = DragGestureSuspendLambda(captured as b3.w_2, cc_ as Continuation<Any?>)
				copy.scope = value
				copy
			}
		}
	}

	/**
	 * Both kinds take the same path: copy through `create`, then run the copy's body at once.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any? {
		val awaitScope = p1 as b3.r0_2?
		val continuation = p2 as Continuation<*>
		return when (kind) {
			0 -> (create(awaitScope, continuation) as DragGestureSuspendLambda).invokeSuspend(nv.a0_2.a)
			else -> (create(awaitScope, continuation) as DragGestureSuspendLambda).invokeSuspend(nv.a0_2.a)
		}
	}

	override fun invokeSuspend(result: Any?): Any? {
		when (kind) {
			0 -> {
				val ref = captured as kotlin.jvm.internal.e0_2
				val suspended = tv.a_2.COROUTINE_SUSPENDED

				val awaitScope: b3.r0_2
				when (this.label) {
					0 -> {
						jw.k_2.h0(result)
						awaitScope = scope as b3.r0_2
						val timeout = time
						val callback = a0.l0_2(ref, 21)
						scope = awaitScope
						label = 1
						// Scope and label are stored before this call, so a suspended wait resumes
						// in branch 1 with its outcome as `result`.
						val outcome = h0.t0_2.c(awaitScope, timeout, callback, this)
						if (outcome === suspended) {
							return suspended
						}
						return finishKind0(ref, awaitScope, outcome)
					}
					1 -> {
						awaitScope = scope as b3.r0_2
						jw.k_2.h0(result)
						return finishKind0(ref, awaitScope, result)
					}
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
			}
			else -> {
				val suspended = tv.a_2.COROUTINE_SUSPENDED

				val awaitScope: b3.r0_2
				var point: b3.w_2
				val deadline: Long
				when (this.label) {
					0 -> {
						jw.k_2.h0(result)
						awaitScope = scope as b3.r0_2
						val uptime = (captured as b3.w_2).b
						awaitScope.f.N()
						deadline = 40L + uptime
					}
					1 -> {
						awaitScope = scope as b3.r0_2
						deadline = time
						jw.k_2.h0(result)
						point = result as b3.w_2
						// A point delivered on resume may already meet the deadline, so it is
						// returned without waiting again.
						if (point.b >= deadline) {
							return point
						}
					}
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				// Waits for the next point until one arrives at or after the deadline.
				while (true) {
					// These three writes come before each await, because a resume restores the
					// scope and deadline only from these fields.
					scope = awaitScope
					time = deadline
					label = 1
					val next = h0.n3_2.c(awaitScope, this, 3)
					if (next === suspended) {
						return suspended
					}
					point = next as b3.w_2
					// With deadline 1040, a point with `b` 1020 starts another wait, and a point
					// with `b` 1040 is returned.
					if (point.b < deadline) continue
					return point
				}
			}
		}
	}

	/**
	 * Returns Drag only when the wait produced a non-null point and `ref.a` is not the unspecified
	 * pattern. Otherwise it checks the element `K0` picks from the scope's list: if `b3.v_2.d`
	 * accepts it, it calls `a()` on it and returns Up, else Cancel.
	 */
	private fun finishKind0(ref: kotlin.jvm.internal.e0_2, awaitScope: b3.r0_2, result: Any?): Any? {
		// A packed offset with NaN in both halves counts as unspecified.
		val outcome = if ((result as b3.w_2?) != null && (ref.a and 0x7fffffff7fffffffL) != 9205357640488583168L) {
			DragOutcome.Drag
		} else {
			val last = ov.s_2.K0(awaitScope.f.e.a as List<*>) as b3.w_2
			if (b3.v_2.d(last)) {
				last.a()
				DragOutcome.Up
			} else {
				DragOutcome.Cancel
			}
		}
		return outcome
	}
}
