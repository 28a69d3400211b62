/*
 * Continuation for PaymentSession.refresh with one session slot. On resumption it calls refresh
 * again, passing null or false for all seven leading arguments and itself last.
 */
package app.payment.session;

public final class RefreshContinuation extends uv.c_2
{
	public final PaymentSession handler;

	public Object value;
	public int resumeState;

	public PaymentSession session;

	@Override
	public final Object invokeSuspend(Object x)
	{
		this.value = x;
		this.resumeState |= Integer.MIN_VALUE;
		return this.handler.refresh(null, null, null, null, null, false, null, this);
	}

	public RefreshContinuation(PaymentSession handler, uv.c_2 continuation)
	{
		super(continuation);
		this.handler = handler;
	}
}
