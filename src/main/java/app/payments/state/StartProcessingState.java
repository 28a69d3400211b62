/*
 * Stateless start marker with a shared INSTANCE built with a null action. Every
 * StartProcessingState equals every other and all share one fixed hash code, so equality ignores
 * the action field.
 */
package app.payments.state;

/**
 * Start of processing.
 */
public final class StartProcessingState extends ProcessingStateBase {

    /** Shared instance. */
    public static final StartProcessingState INSTANCE = new StartProcessingState(null);

    public StartProcessingState(ProcessingAction action) {
        super(action);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof StartProcessingState;
    }

    @Override
    public int hashCode() {
        return -1787228877;
    }

    @Override
    public String toString() {
        return "StartProcessing";
    }
}
