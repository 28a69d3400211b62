/*
 * Routes one argument to one of six OrderStatusDrawer handlers by classId: a pointer event
 * handler, drawer semantics, and four preview callbacks taking a customer state, a CTA or a
 * Boolean. Each id casts the argument to the type its handler expects, so a mismatched value
 * throws ClassCastException.
 */
package com.mobile.potbelly.compose.order.tracking.statusdrawer;

import com.mobile.potbelly.compose.order.tracking.TrackOrderCustomerState;

import kotlin.jvm.functions.Function1;

import n2.b_2;

import p3.e0_2;

public final class OrderStatusDrawerMapper implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int classId;

    public OrderStatusDrawerMapper(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.classId) {
            case 0:
                return OrderStatusDrawerKt$OrderStatusDrawer$1$1.onPointerEvent((b_2) value);
            case 1:
                return OrderStatusDrawerKt.access$applyDrawerSemantics((e0_2) value);
            case 2:
                return OrderStatusDrawerKt.access$previewCustomerState((TrackOrderCustomerState) value);
            case 3:
                return OrderStatusDrawerKt.access$previewCtaClick((OrderStatusCTA) value);
            case 4:
                return OrderStatusDrawerKt.access$previewCollapseToggle((Boolean) value);
            // Ids 5 and up, and negative ids, reach the ignore toggle.
            default:
                return OrderStatusDrawerKt.access$previewIgnoreToggle((Boolean) value);
        }
    }
}
