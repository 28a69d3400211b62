/*
 * Continuation for PaymentSession.poll. Each resumption stores the value, sets the sign bit of
 * resumeState and re-enters poll with itself as the sole argument.
 */
package app.payment.session;

public final class PollContinuation extends uv.c_2
{
	public final PaymentSession handler;

	public Object value;
	public int resumeState;

	@Override
	public final Object invokeSuspend(Object x)
	{
		this.value = x;
		this.resumeState |= Integer.MIN_VALUE;
		return this.handler.poll(this);
	}

	public PollContinuation(PaymentSession handler, uv.c_2 continuation)
	{
		super(continuation);
		this.handler = handler;
	}
}
