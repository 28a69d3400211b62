/*
 * Function object that, on invoke, hands its stored ButtonClickCallback and the first argument to
 * RewardSheetLambda.bindPrimary with s1.z_2.K(9), then returns nv.a0_2.a; every kind value takes
 * that same call.
 */
package app.payment.action;

import kotlin.jvm.functions.Function2;

public final class PrimaryAction implements Function2
{
	public final int kind;

	public final ButtonClickCallback host;

	@Override
	public final Object invoke(Object object, Object object2)
	{
		// The first argument must be an s1.n and the second a non-null Integer, or these casts
		// throw.
		s1.n composer = (s1.n)object;
		((Integer)object2).intValue();
		switch(this.kind)
		{
			case 0:
				RewardSheetLambda.bindPrimary(this.host, composer, s1.z_2.K(9));
				return nv.a0_2.a;

			default:
				RewardSheetLambda.bindPrimary(this.host, composer, s1.z_2.K(9));
				return nv.a0_2.a;
		}
	}

	public PrimaryAction(ButtonClickCallback host, int i, int kind)
	{
		this.kind = kind;
		this.host = host;
	}
}
