/*
 * Resumes a suspended FinancialRepository.load call: invokeSuspend records the incoming result in
 * value, flags state, and re-enters load with itself as the continuation and null as the first
 * argument. This class sets only repository, value and state; savedRepository, sheetParams,
 * customer and handler are public mutable slots it never reads or writes itself.
 */
package app.connections.flow;

import app.composables.ParcelableSheetParams;

import app.financial.FinancialRepository;

import app.pipeline.CustomerData2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {

    public FinancialRepository savedRepository;
    public final FinancialRepository repository;
    public Object value;
    public int state;
    public ParcelableSheetParams sheetParams;
    public CustomerData2 customer;
    public SyncHandler handler;

    public LoadContinuation(FinancialRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // mark the call as a resumption of the state machine
        this.state |= Integer.MIN_VALUE;
        return this.repository.load(null, this);
    }
}
