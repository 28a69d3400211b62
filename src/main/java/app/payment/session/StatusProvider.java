/*
 * Supplier that reads a ResultSource from its stored provider on every call and returns its
 * primary or secondary value, chosen by kind. For kind 4 it returns instead the boxed result of
 * cz.v_2.D0 on primary, "pk_live" and false.
 */
package app.payment.session;

import jo.ResultSource;

public final class StatusProvider implements dw.a_2
{
	public final mv.a_2 owner;
	public final int kind;

	public StatusProvider(mv.a_2 dataSource, int i)
	{
		this.kind = i;
		this.owner = dataSource;
	}

	@Override
	public final Object invoke()
	{
		// Kinds 0 and 2 return primary; kinds 1, 3 and any kind above 4 return secondary.
		switch(this.kind)
		{
			case 0:
				ResultSource dataSource = (ResultSource)this.owner.get();
				return dataSource.primary;

			case 1:
				ResultSource dataSource2 = (ResultSource)this.owner.get();
				return dataSource2.secondary;

			case 2:
				ResultSource dataSource3 = (ResultSource)this.owner.get();
				return dataSource3.primary;

			case 3:
				ResultSource dataSource4 = (ResultSource)this.owner.get();
				return dataSource4.secondary;

			case 4:
				// true when the key carries the live-mode prefix
				ResultSource dataSource5 = (ResultSource)this.owner.get();
				return Boolean.valueOf(cz.v_2.D0(dataSource5.primary, "pk_live", false));

			default:
				ResultSource dataSource6 = (ResultSource)this.owner.get();
				return dataSource6.secondary;
		}
	}
}
