/*
 * Resumption object for ObjectHolder.processEntries. When a suspended step completes,
 * invokeSuspend stores the resumed value in result, sets the top bit of state, and calls
 * processEntries again with this same object. The remaining public fields are not touched here;
 * they are left for processEntries to read and write.
 */
package app.cache.pipeline;

import analytics.AnalyticsEvent;

import app.model.core.ObjectHolder;

import java.util.Iterator;
import java.util.Map;

import coroutines.CoroutineContinuation;

public final class EntriesContinuation extends CoroutineContinuation {
    public ObjectHolder delegate;
    public AnalyticsEvent store;
    public Map entries;
    public Iterator iterator;
    public Object value;
    public Object result;
    public int state;
    public final ObjectHolder source;

    public EntriesContinuation(ObjectHolder objectHolder, CoroutineContinuation completion) {
        super(completion);
        this.source = objectHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the continuation as resumed so the suspended call re-enters its state machine.
        this.state |= Integer.MIN_VALUE;
        // The same object is passed back rather than a new one, so processEntries sees the state
        // and fields recorded before it suspended.
        return this.source.processEntries(this);
    }
}
