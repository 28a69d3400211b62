/*
 * Keeps the suspended state of NorlaVoUploader.sendBatch between resumptions: the label, the
 * resumed value and a saved uploader.
 */
package norlavo;

public final class ContinuationState extends uv.c_2 {
    public int label;
    public final NorlaVoUploader owner;
    public Object result;
    public NorlaVoUploader state;

    public ContinuationState(NorlaVoUploader norlaVoUploader, uv.c_2 continuation) {
        super(continuation);
        this.owner = norlaVoUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, then re-enters sendBatch with
        // null arguments and this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return NorlaVoUploader.sendBatch(this.owner, null, null, this);
    }
}
