/*
 * Forwards captured values to one of three composables when invoked with a composer and changed
 * flags. Kind 0 renders the upsell grid, kind 1 a skeleton box and kind 2 calls tc.b_2.b. The
 * field names do not follow the values. onClick holds the grid's item content in kind 0 and a v0_2
 * shape in kind 1. padding holds a String label in kind 0, an f_2 in kind 1 and an i_2 in kind 2.
 * Each constructor fixes kind through its parameter types.
 */
package com.mobile.potbelly.compose.menu.product.customize;

import app.model.core.i_2;

import com.mobile.potbelly.compose.utils.skeleton.SkeletonComponentsKt;

import f4.f_2;

import h2.q_2;

import hu.l_2;

import java.util.List;

import kotlin.jvm.functions.Function2;

import nv.a0_2;

import o2.v0_2;

import s1.n;
import s1.z_2;

public final class CustomizeContentLambda implements Function2 {
    public final int changedBits;
    public final int changedBits2;
    public final int kind;
    public final q_2 modifier;
    /**
     * Holds the list (kind 0), the o2.q_2 skeleton content (kind 1) or the l_2 item state (kind
     * 2).
     */
    public final Object content;
    public final Object onClick;
    public final Object padding;
    public final float weight;

    /**
     * Kind 2: only this kind stores a dw.a_2 action in onClick.
     */
    public CustomizeContentLambda(l_2 content, q_2 modifier, float weight, dw.a_2 onClick, i_2 padding, int changedBits, int changedBits2) {
        this.kind = 2;
        this.content = content;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.modifier = modifier;
        this.weight = weight;
        this.onClick = onClick;
        this.padding = padding;
    }

    /**
     * Kind 1: onClick holds the v0_2 shape and padding the f_2 alignment.
     */
    public CustomizeContentLambda(q_2 modifier, o2.q_2 content, v0_2 onClick, float weight, f_2 padding, int changedBits, int changedBits2) {
        this.kind = 1;
        this.content = content;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.onClick = onClick;
        this.padding = padding;
        this.weight = weight;
        this.modifier = modifier;
    }

    /**
     * Kind 0: onClick holds the Function2 item content and padding the String label.
     */
    public CustomizeContentLambda(List content, Function2 onClick, q_2 modifier, String padding, float weight, int changedBits, int changedBits2) {
        this.kind = 0;
        this.content = content;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.onClick = onClick;
        this.padding = padding;
        this.weight = weight;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int intValue;
        switch (this.kind) {
            case 0:
                List list = (List) this.content;
                Function2 itemContent = (Function2) this.onClick;
                q_2 listModifier = this.modifier;
                String label = (String) this.padding;
                float listWeight = this.weight;
                int listChanged = this.changedBits;
                n composer = (n) composerArg;
                int listDefaults = this.changedBits2;
                intValue = ((Integer) changedArg).intValue();
                // The label comes after the modifier and before the weight, matching
                // upsellGridRecomposeAction's parameters.
                return UpsellCartScreenKt.upsellGridRecomposeAction(list, itemContent, listModifier, label, listWeight, listChanged, listDefaults, composer, intValue);
            case 1:
                o2.q_2 skeletonContent = (o2.q_2) this.content;
                v0_2 shape = (v0_2) this.onClick;
                f_2 alignment = (f_2) this.padding;
                float skeletonWeight = this.weight;
                q_2 skeletonModifier = this.modifier;
                // Here intValue holds changedBits, not the caller's value; the caller's flags are
                // unboxed inline in the call below.
                intValue = this.changedBits;
                n composer2 = (n) composerArg;
                int skeletonDefaults = this.changedBits2;
                return SkeletonComponentsKt.skeletonBoxContent(skeletonModifier, skeletonContent, shape, skeletonWeight, alignment, intValue, skeletonDefaults, composer2, ((Integer) changedArg).intValue());
            // Reached by kind 2, the only other value any constructor sets.
            default:
                l_2 itemState = (l_2) this.content;
                n composer3 = (n) composerArg;
                // The caller's changed argument is only cast and dereferenced, so it must be a
                // non-null Integer, and its value is not used. The flags passed are z_2.K of
                // changedBits with the lowest bit set, followed by changedBits2.
                int sheetChanged = this.changedBits;
                ((Integer) changedArg).getClass();
                tc.b_2.b(itemState, this.modifier, this.weight, (dw.a_2) this.onClick, (i_2) this.padding, composer3, z_2.K(sheetChanged | 1), this.changedBits2);
                // Returns the unit value itself, because tc.b_2.b's result is not passed back.
                return a0_2.a;
        }
    }
}
