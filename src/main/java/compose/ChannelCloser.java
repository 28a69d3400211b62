/*
 * Pairs a Provider2 with an EventChannel created by IntUtils.create(0, 7, null). close offers Unit
 * through trySend and ignores the result.
 */
package compose;

import base.Unit;
import channels.EventChannel;
import session.SessionHandle;
import util.IntUtils;

public final class ChannelCloser implements SessionHandle {

    public final Provider2 provider;
    public final EventChannel channel;

    public ChannelCloser(Provider2 provider2) {
        this.provider = provider2;
        this.channel = IntUtils.create(0, 7, null);
    }

    public final void close() {
        this.channel.trySend_JP2dKIU(Unit.INSTANCE);
    }
}
