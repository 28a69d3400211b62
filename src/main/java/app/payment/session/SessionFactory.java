/*
 * On every get call, builds a new object from seven stored providers: kind 0 yields a
 * PaymentSession and any other kind a Loader. Each field plays a different role in each branch.
 * For example, the clock field supplies a Boolean for PaymentSession but a ClockSource for Loader.
 */
package app.payment.session;

import app.task.TaskStore;

import bs.ClockSource;

import app.paymentflow.FlowTypeProvider;

import payments2.Logger;

import app.pipeline.CustomerData2;
import app.pipeline.State;

import zp.Loader;
import zp.Repository;
import zp.ValueHelpers;

public final class SessionFactory implements cv.d_2
{
	public final int kind;
	public final cv.h_2 client;
	public final cv.h_2 config;
	public final cv.h_2 logger;
	public final cv.h_2 store;
	public final cv.h_2 clock;
	public final cv.h_2 provider;
	public final cv.h_2 ttl;

	public SessionFactory(cv.h_2 ref1, cv.h_2 ref2, cv.h_2 ref3, cv.h_2 ref4, cv.h_2 ref5, cv.d_2 ref6, cv.h_2 ref7, int kind)
	{
		this.kind = kind;
		this.client = ref1;
		this.config = ref2;
		this.logger = ref3;
		this.store = ref4;
		this.clock = ref5;
		this.provider = ref6;
		this.ttl = ref7;
	}

	@Override
	public final Object get()
	{
		switch(this.kind)
		{
			case 0:
				// Five providers are read here, but logger and store are passed on unresolved, as
				// providers.
				FlowTypeProvider flowType = (FlowTypeProvider)this.client.get();
				ClockSource clockSource = (ClockSource)this.config.get();
				// This provider must yield a non-null Boolean, or the cast or unboxing throws.
				boolean booleanValue = ((Boolean)this.clock.get()).booleanValue();
				dw.a_2 isRecurring = (dw.a_2)this.provider.get();
				dw.a_2 interval = (dw.a_2)this.ttl.get();
				return new PaymentSession(flowType, clockSource, this.logger, this.store, booleanValue, isRecurring, interval);

			default:
				// All seven providers are read here in field order, and each value is cast to the
				// type that Loader's constructor takes.
				Repository repositoryValue = (Repository)this.client.get();
				CustomerData2 customerDataValue = (CustomerData2)this.config.get();
				Logger loggerValue = (Logger)this.logger.get();
				TaskStore storeValue = (TaskStore)this.store.get();
				ClockSource clockValue = (ClockSource)this.clock.get();
				State stateValue = (State)this.provider.get();
				ValueHelpers helpersValue = (ValueHelpers)this.ttl.get();
				return new Loader(repositoryValue, customerDataValue, loggerValue, storeValue, clockValue, stateValue, helpersValue);
		}
	}
}
