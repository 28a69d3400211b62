/*
 * Wraps an upstream flow: each collect call builds a FilteredCollector around the downstream
 * collector, carrying the store, config, key and tag, and collects the upstream through it.
 */
package app.polling.state;

import androidx.fragment.app.q0_2;

import jz.Flow;
import jz.FlowCollector;
import jz.s1_2;

import kotlin.coroutines.Continuation;

import nv.Unit;

import tv.CoroutineSingletons;

/**
 * Flow that collects the upstream flow through a {@link FilteredCollector}.
 */
public final class FilteredFlow implements Flow {

    public final Flow upstream;
    public final StateStore store;
    public final q0_2 config;
    public final String key;
    public final String tag;

    /**
     * The upstream arrives as an s1_2 but is kept only as a Flow, since collect is the only call
     * made on it.
     */
    public FilteredFlow(s1_2 upstream, StateStore store, q0_2 config, String key, String tag) {
        super();
        this.upstream = upstream;
        this.store = store;
        this.config = config;
        this.key = key;
        this.tag = tag;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        String key = this.key;
        String tag = this.tag;
        StateStore stateStore = this.store;
        q0_2 config = this.config;
        Object collect = this.upstream.collect(new FilteredCollector(collector, stateStore, config, key, tag), continuation);
        // The suspension marker is returned unchanged so the caller suspends. Any other completion
        // is reported as Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.a;
    }
}
