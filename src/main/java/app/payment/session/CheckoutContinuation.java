/*
 * Continuation for PaymentSession.confirm with slots for a session, customer status, price, card,
 * cart state and retry flag. On resumption it stores the result, sets the sign bit of resumeState
 * and calls confirm again, passing null or false for every argument except itself.
 */
package app.payment.session;

import app.paymentsheet.coroutines.PaymentStatus;

import zq.CardDetails;
import zq.CartState;
import zq.Price;

public final class CheckoutContinuation extends uv.c_2
{
	public final PaymentSession handler;

	public Object result;
	public int resumeState;

	public PaymentSession session;
	public PaymentStatus customer;
	public Price price;
	public CardDetails card;
	public CartState intent;
	public boolean isRetry;

	@Override
	public final Object invokeSuspend(Object x)
	{
		this.result = x;
		this.resumeState |= Integer.MIN_VALUE;
		return this.handler.confirm(null, null, null, null, null, false, this);
	}

	public CheckoutContinuation(PaymentSession source, uv.c_2 continuation)
	{
		super(continuation);
		this.handler = source;
	}
}
