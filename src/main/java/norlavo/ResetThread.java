/*
 * When run, calls c(null) on the owner's flushChannel and then on its eventChannel, then sets the
 * owner's paused flag to false.
 */
package norlavo;

public final class ResetThread extends Thread {
    public final NorlaVoUploader owner;

    public ResetThread(NorlaVoUploader norlaVoUploader) {
        this.owner = norlaVoUploader;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        this.owner.flushChannel.c(null);
        this.owner.eventChannel.c(null);
        this.owner.paused = false;
    }
}
