/*
 * Base event record with a type, timestamp, data object and sequence id, all fixed at construction
 * and each tagged with pl.b_2 under its own name.
 */
package norlavo;

public class TimedEvent {
    @pl.b_2("type")
    private final int type;
    @pl.b_2("timestamp")
    private final long timestamp;
    @pl.b_2("data")
    private final Object data;
    @pl.b_2("seqId")
    private final long seqId;

    public TimedEvent(int type, long timestamp, Object data, long seqId) {
        this.type = type;
        this.timestamp = timestamp;
        this.data = data;
        this.seqId = seqId;
    }
}
