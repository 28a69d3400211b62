package app.payments.state;

/**
 * Common base of the processing states.
 */
public abstract class ProcessingStateBase {

    /**
     * Both subclasses shown pass null here, so this field may be null.
     */
    public final ProcessingAction action;

    public ProcessingStateBase(ProcessingAction action) {
        this.action = action;
    }
}
