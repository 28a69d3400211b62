/*
 * Resumes a suspended FinancialRepository.fetch call: invokeSuspend stores the delivered result in
 * value, flags state, and calls fetch again with this object as its continuation, passing null as
 * the first argument.
 */
package app.connections.flow;

import app.financial.FinancialRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {

    public final FinancialRepository repository;
    public Object value;
    public int state;

    public FetchContinuation(FinancialRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // mark the call as a resumption of the state machine
        this.state |= Integer.MIN_VALUE;
        return this.repository.fetch(null, this);
    }
}
