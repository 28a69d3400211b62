/*
 * Continuation for PaymentSession.waitFor. On each resumption it keeps the value, sets the sign
 * bit of resumeState and calls waitFor with only itself.
 */
package app.payment.session;

public final class WaitContinuation extends uv.c_2
{
	public final PaymentSession handler;

	public Object value;
	public int resumeState;

	@Override
	public final Object invokeSuspend(Object x)
	{
		this.value = x;
		this.resumeState |= Integer.MIN_VALUE;
		return this.handler.waitFor(this);
	}

	public WaitContinuation(PaymentSession handler, uv.c_2 continuation)
	{
		super(continuation);
		this.handler = handler;
	}
}
