/*
 * Immutable PaymentState value built from two flags. It is compared and hashed on both flags, but
 * its mode is derived from isForceSuccess alone.
 */
package app.payment.session;

public final class CompleteState implements PaymentState
{
	public final boolean isForceSuccess;
	public final boolean completedFullPaymentFlow;

	@Override
	public final StateMode getMode()
	{
		// Force-success yields StateMode.None; otherwise the mode is StateMode.Server, whatever
		// completedFullPaymentFlow holds.
		return (this.isForceSuccess ? StateMode.None : StateMode.Server);
	}

	@Override
	public final boolean equals(Object object)
	{
		// The same reference is equal at once; any other object must be a CompleteState with both
		// flags matching.
		if (this != object)
		{
			if (!(object instanceof CompleteState))
			{
				return false;
			}

			CompleteState other = (CompleteState)object;

			if (this.isForceSuccess != other.isForceSuccess)
			{
				return false;
			}

			if (this.completedFullPaymentFlow != other.completedFullPaymentFlow)
			{
				return false;
			}
		}

		return true;
	}

	@Override
	public final int hashCode()
	{
		int result;
		result = Boolean.hashCode(this.isForceSuccess);
		// Example: flags (true, false) give 1231 * 31 + 1237 = 39398.
		result *= 31;
		result += Boolean.hashCode(this.completedFullPaymentFlow);

		return result;
	}

	@Override
	public final String toString()
	{
		return "Complete(isForceSuccess=" + this.isForceSuccess + ", completedFullPaymentFlow=" + this.completedFullPaymentFlow + ")";
	}

	public CompleteState(boolean forceSuccess, boolean fullPayment)
	{
		this.isForceSuccess = forceSuccess;
		this.completedFullPaymentFlow = fullPayment;
	}
}
