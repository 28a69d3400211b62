/*
 * Continuation for PaymentSession.load holding session, PriceInfo and CartState slots. Resuming
 * stores the value and calls load again with nulls and itself.
 */
package app.payment.session;

import zq.CartState;
import zq.PriceInfo;

public final class LoadContinuation extends uv.c_2
{
	public final PaymentSession handler;

	public Object value;
	public int resumeState;

	public PaymentSession session;
	public PriceInfo price;
	public CartState card;

	@Override
	public final Object invokeSuspend(Object x)
	{
		this.value = x;
		// -2147483648 equals Integer.MIN_VALUE, so only the sign bit is set.
		this.resumeState |= -2147483648;
		return this.handler.load(null, null, this);
	}

	public LoadContinuation(PaymentSession handler, uv.c_2 continuation)
	{
		super(continuation);
		this.handler = handler;
	}
}
