/*
 * Resumable frame for LaunchHandler.launch, also the continuation type of
 * PaymentHandler.awaitResult; resuming stores the value, sets label's sign bit and calls launch
 * again with nulls and itself.
 */
package payments;

import coroutine.Continuation2;

public final class ResumeContinuation extends Continuation2 {
    public LaunchArgs callback;
    public RewardSheetLambda observer;
    public int label;
    public Object result;
    public LaunchHandler state;
    public final LaunchHandler this$0;

    public ResumeContinuation(LaunchHandler launchHandler, Continuation2 continuation) {
        super(continuation);
        this.this$0 = launchHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.launch(null, null, this);
    }
}
