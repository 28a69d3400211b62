/*
 * Continuation for PaymentSession.execute. On resumption it re-enters execute and wraps a finished
 * result in a new nv.n, but returns COROUTINE_SUSPENDED unwrapped.
 */
package app.payment.session;

public final class ConfirmContinuation extends uv.c_2
{
	public final PaymentSession source;

	public Object value;
	public int resumeState;

	@Override
	public final Object invokeSuspend(Object x)
	{
		this.value = x;
		this.resumeState |= Integer.MIN_VALUE;

		Object rv = this.source.execute(null, this);

		if (rv == tv.a_2.COROUTINE_SUSPENDED)
			return rv;

		return new nv.n(rv);
	}

	public ConfirmContinuation(PaymentSession source, uv.c_2 continuation)
	{
		super(continuation);
		this.source = source;
	}
}
