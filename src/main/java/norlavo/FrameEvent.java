/*
 * A TimedEvent subtype that adds nothing and passes all four values to TimedEvent.
 */
package norlavo;

public final class FrameEvent extends TimedEvent {
    public FrameEvent(int type, long timestamp, Object data, long seqId) {
        super(type, timestamp, data, seqId);
    }
}
