/*
 * Composable callback whose constructor picks one of two shapes. The Function0 constructor sets
 * classId 0 and renders the bottom order section. The q_2 constructor sets classId 1 and calls
 * u_2.b. content is typed as Object so it can hold either type, and each branch casts it back.
 */
package com.mobile.potbelly.compose.order.details;

import androidx.compose.runtime.Composer;
import com.google.common.util.concurrent.u_2;
import h2.q_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import s1.z_2;

public final class OrderDetailsSlotLambda implements Function2 {
    public final int classId;
    public final boolean enabled;
    public final Object content;
    public final boolean visible;
    public final int flags;
    public final int changedBits;

    /**
     * Sets classId 1, which reaches the default branch. That branch casts content to q_2.
     */
    public OrderDetailsSlotLambda(boolean z, q_2 content, boolean z2, int i, int i2) {
        this.classId = 1;
        this.enabled = z;
        this.content = content;
        this.visible = z2;
        this.flags = i;
        this.changedBits = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // Argument order here is enabled, visible, content. The default branch passes
                // enabled, content, visible instead.
                return OrderDetailsScreenKt.bottomOrderSectionContent(this.enabled, this.visible, (Function0) this.content, this.flags, this.changedBits, (Composer) obj, ((Integer) obj2).intValue());
            default:
                ((Integer) obj2).intValue();
                // flags | 1 sets the lowest bit before the value goes through z_2.K. For example,
                // 6 becomes 7 and 7 stays 7.
                int updatedFlags = z_2.K(this.flags | 1);
                u_2.b(this.enabled, (q_2) this.content, this.visible, (Composer) obj, updatedFlags, this.changedBits);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets classId 0. Its parameters put visible before content, unlike the other constructor.
     */
    public OrderDetailsSlotLambda(boolean z, boolean z2, Function0 function0, int i, int i2) {
        this.classId = 0;
        this.enabled = z;
        this.visible = z2;
        this.content = function0;
        this.flags = i;
        this.changedBits = i2;
    }
}
