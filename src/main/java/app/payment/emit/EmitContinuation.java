/*
 * Stores the value it is resumed with plus a state int, then re-enters SwitchingFlowCollector.emit
 * with a null element and this object as the continuation.
 */
package app.payment.emit;

import app.compose.SwitchingFlowCollector;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends uv.c_2
{
	public final SwitchingFlowCollector collector;

	public Object value;

	public int resumeState;

	@Override
	public final Object invokeSuspend(Object x)
	{
		this.value = x;
		this.resumeState |= Integer.MIN_VALUE;

		return this.collector.emit(null, this);
	}

	public EmitContinuation(SwitchingFlowCollector fl, Continuation $completion)
	{
		super($completion);
		this.collector = fl;
	}
}
