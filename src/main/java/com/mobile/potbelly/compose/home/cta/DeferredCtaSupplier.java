/*
 * Defers one of three zero-argument actions until invoke runs, keeping its inputs in untyped
 * owner, action and source fields plus a flag. Kind 0 casts them to dw.o_2 and two Strings for
 * invokeOrderDetailsClick; kind 1 casts them to a List, a ComboPagePositionData and a
 * ProductCustomizationState for selectContinueClickAction; any other kind builds a new b3_2 whose
 * first argument is c3_2.Hidden. The typed four-argument constructor sets kind 2, pairing the
 * default branch with fields of matching types.
 */
package com.mobile.potbelly.compose.home.cta;

import app.dispatch.o_2;

import com.mobile.potbelly.compose.menu.product.ComboPagePositionData;
import com.mobile.potbelly.compose.menu.product.ProductCustomizationScreenKt;
import com.mobile.potbelly.compose.menu.product.ProductCustomizationState;

import f4.c_2;

import app.ui2.b3_2;
import app.ui2.c3_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DeferredCtaSupplier implements dw.a_2 {
    public final int kind;
    public final boolean flag;
    public final Object owner;
    public final Object action;
    public final Object source;

    /**
     * With this general constructor the caller must match kind to the object types, because the
     * casts in invoke fail only at call time.
     */
    public DeferredCtaSupplier(Object owner, Object action, Object source, boolean flag, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.action = action;
        this.source = source;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        c3_2 sheetValue;
        switch (this.kind) {
            case 0:
                return OrderDetailsCTAKt.invokeOrderDetailsClick((dw.o_2) this.owner, (String) this.action, (String) this.source, this.flag);
            case 1:
                return ProductCustomizationScreenKt.selectContinueClickAction((List) this.owner, (ComboPagePositionData) this.action, (ProductCustomizationState) this.source, this.flag);
            default:
                // A fresh b3_2 is built on each call, so repeated invokes return distinct objects,
                // each starting from c3_2.Hidden.
                sheetValue = c3_2.Hidden;
                return new b3_2(sheetValue, (c_2) this.owner, (Function1) this.action, (o_2) this.source, this.flag);
        }
    }

    public DeferredCtaSupplier(c_2 owner, Function1 action, o_2 source, boolean flag) {
        this.kind = 2;
        c3_2 hidden = c3_2.Hidden;
        this.owner = owner;
        this.action = action;
        this.source = source;
        this.flag = flag;
    }
}
