/*
 * Flow that, when collected, wraps the downstream collector in a new SwitchingFlowCollector and
 * collects its upstream flow into it.
 */
package app.payment.emit;

import app.compose.SwitchingFlowCollector;

import kotlin.coroutines.Continuation;

public final class MappingFlow implements jz.i_2
{
	public final int kind;
	public final jz.i_2 upstream;

	public MappingFlow(jz.i_2 flow, int i)
	{
		this.kind = i;
		this.upstream = flow;
	}

	@Override
	public final Object collect(jz.j_2 fl, Continuation $completion)
	{
		// The wrapper's int argument comes from kind: 0 gives 3, 1 gives 4 and any other value
		// gives 5, so kind 7 acts like kind 2.
		switch(this.kind)
		{
			case 0:
				Object rv;
				jz.j_2 switchingFlowCollector = new SwitchingFlowCollector(fl, 3);

				rv = this.upstream.collect(switchingFlowCollector, $completion);

				// A result other than COROUTINE_SUSPENDED is replaced by nv.a0_2.a; the marker
				// itself is returned unchanged.
				if (rv != tv.a_2.COROUTINE_SUSPENDED)
					return nv.a0_2.a;

				return rv;

			case 1:
				Object rv2;
				jz.j_2 switchingFlowCollector2 = new SwitchingFlowCollector(fl, 4);

				rv2 = this.upstream.collect(switchingFlowCollector2, $completion);

				if (rv2 != tv.a_2.COROUTINE_SUSPENDED)
					return nv.a0_2.a;

				return rv2;

			default:
				Object rv3;
				jz.j_2 switchingFlowCollector3 = new SwitchingFlowCollector(fl, 5);

				rv3 = this.upstream.collect(switchingFlowCollector3, $completion);

				if (rv3 != tv.a_2.COROUTINE_SUSPENDED)
					return nv.a0_2.a;

				return rv3;
		}
	}
}
