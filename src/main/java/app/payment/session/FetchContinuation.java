/*
 * Continuation for FetchHandler.fetch with slots for a PayRequest and a PaymentIntent. Each
 * resumption records the value, sets the sign bit of resumeState and calls fetch again with both
 * request arguments null.
 */
package app.payment.session;

import payments.PayRequest;
import payments.PaymentIntent;

import jr.FetchHandler;

public final class FetchContinuation extends uv.c_2
{
	public final FetchHandler handler;

	public Object value;
	public int resumeState;

	public PayRequest source;
	public PaymentIntent intent;

	@Override
	public final Object invokeSuspend(Object x)
	{
		this.value = x;
		this.resumeState |= Integer.MIN_VALUE;
		return this.handler.fetch(null, null, this);
	}

	public FetchContinuation(FetchHandler handler, uv.c_2 continuation)
	{
		super(continuation);
		this.handler = handler;
	}
}
