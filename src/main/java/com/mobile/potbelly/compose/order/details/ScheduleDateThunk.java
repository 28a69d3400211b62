/*
 * Zero-argument callback that passes a captured ScheduleDateTimeState to the first date-time
 * information handler for classId 0, or to the second handler for any other value.
 */
package com.mobile.potbelly.compose.order.details;

import kotlin.jvm.functions.Function0;

public final class ScheduleDateThunk implements Function0 {
    public final int classId;
    public final ScheduleDateTimeState scheduleState;

    public ScheduleDateThunk(ScheduleDateTimeState scheduleDateTimeState, int i) {
        this.classId = i;
        this.scheduleState = scheduleDateTimeState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return OrderDetailsScreenKt.dateTimeInformationFirst(this.scheduleState);
            default:
                return OrderDetailsScreenKt.dateTimeInformationSecond(this.scheduleState);
        }
    }
}
