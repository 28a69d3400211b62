/*
 * Function object that, on invoke, passes its stored LoyaltyLocation and the first argument, with
 * s1.z_2.K(1), to one of two binders chosen by kind, then returns nv.a0_2.a.
 */
package app.payment.action;

import ip.LoyaltyLocation;

import kotlin.jvm.functions.Function2;

import paymentmethods.PaymentMethodUtils;

public final class SecondaryAction implements Function2
{
	public final int kind;

	public final LoyaltyLocation host;

	public SecondaryAction(LoyaltyLocation host, int i, int kind)
	{
		this.kind = kind;
		this.host = host;
	}

	@Override
	public final Object invoke(Object object, Object object2)
	{
		s1.n composer = (s1.n)object;
		((Integer)object2).intValue();
		// Kind 0 routes to RewardSheetLambda.bindSecondary; any other value goes to
		// PaymentMethodUtils.bindLoyalty.
		switch(this.kind)
		{
			case 0:
				RewardSheetLambda.bindSecondary(this.host, composer, s1.z_2.K(1));
				return nv.a0_2.a;

			default:
				PaymentMethodUtils.bindLoyalty(this.host, composer, s1.z_2.K(1));
				return nv.a0_2.a;
		}
	}
}
