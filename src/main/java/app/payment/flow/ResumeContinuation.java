/*
 * Continuation for SecondaryPreviewLambda.resume. On each resumption it records the result, sets
 * the sign bit of resumeState and re-enters resume with itself.
 */
package app.payment.flow;

public final class ResumeContinuation extends uv.c_2
{
	public final SecondaryPreviewLambda target;

	public SecondaryPreviewLambda owner;
	public Object result;
	public int resumeState;

	@Override
	public final Object invokeSuspend(Object result)
	{
		this.result = result;
		this.resumeState = this.resumeState | Integer.MIN_VALUE;
		return this.target.resume(null, this);
	}

	public ResumeContinuation(SecondaryPreviewLambda target, uv.c_2 continuation)
	{
		super(continuation);
		this.target = target;
	}
}
