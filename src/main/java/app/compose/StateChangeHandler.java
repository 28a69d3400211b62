/*
 * Routes a one-argument callback to a shared SourceType according to switchId, comparing,
 * forwarding or wrapping the incoming value.
 */
package app.compose;

import app.paymentsheet.coroutines.ItemEvent;

import core.UnitValue;

import kotlin.jvm.functions.Function1;

public final class StateChangeHandler implements Function1 {
    public final int switchId;
    public final SourceType source;

    public StateChangeHandler(SourceType sourceType, int i) {
        this.switchId = i;
        this.source = sourceType;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            case 0:
                // Returns true when the value differs from source.checked, e.g. false against
                // checked=true gives true.
                return Boolean.valueOf(((Boolean) obj).booleanValue() != this.source.checked);
            case 1:
                this.source.eventSink.send((ItemEvent) obj);
                return UnitValue.VALUE;
            case 2:
                this.source.eventSink.send((ItemEvent) obj);
                return UnitValue.VALUE;
            default:
                // Any switchId above 2 wraps the Boolean in a new ToggleEvent before dispatching
                // it.
                this.source.dispatch(new ToggleEvent(((Boolean) obj).booleanValue()));
                return UnitValue.VALUE;
        }
    }
}
