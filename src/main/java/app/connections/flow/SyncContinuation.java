/*
 * Resumes a suspended FinancialRepository.sync call: invokeSuspend keeps the delivered result,
 * flags state, and calls sync again with two null arguments and this continuation. Apart from
 * repository, value and state, the public fields are mutable slots this class never touches.
 */
package app.connections.flow;

import app.financial.FinancialRepository;

import app.model.CardRef;
import app.model.PaymentStatus;
import app.model.SettingsRef;

import app.pipeline.CustomerData2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {

    public CardRef card;
    public SettingsRef settings;
    public PaymentStatus status;
    public FinancialRepository savedRepository;
    public final FinancialRepository repository;
    public Object value;
    public int state;
    public SyncResult result;
    public CustomerData2 customer;
    public SyncHandler handler;

    public SyncContinuation(FinancialRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // mark the call as a resumption of the state machine
        this.state |= Integer.MIN_VALUE;
        return this.repository.sync(null, null, this);
    }
}
