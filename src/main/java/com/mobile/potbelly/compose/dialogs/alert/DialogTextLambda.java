package com.mobile.potbelly.compose.dialogs.alert;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui4.e1_2;
import app.ui4.g1_2;
import app.ui4.n1_2;
import app.ui4.z7_2;

import m2.b0_2;

import nv.a0_2;

import s1.z_2;

import s3.t0_2;

/**
 * Packs three composable callbacks into one Function2 class with eight untyped slots. Branches 0
 * and 1 forward a color scheme, texts, a style, a dialog state and an action to the styled dialog
 * helpers, along with the caller's Integer. The default branch, which the nine-argument
 * constructor selects, rebuilds its eight typed values from slots filled out of order and calls
 * e1_2.a with a fixed 1 through z_2.K. Each slot's meaning therefore depends on which constructor
 * ran.
 */
public final class DialogTextLambda implements Function2 {
    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;

    /**
     * Fixes classId to 2, which only the default branch handles; the slots are filled out of
     * argument order and must stay in step with the reads in that branch.
     */
    public DialogTextLambda(Long value, Function1 callback, n1.u_2 model, jw.g_2 range, n1_2 format, z7_2 selection, g1_2 colors, b0_2 layout, int flags) {
        this.classId = 2;
        this.first = value;
        this.second = callback;
        this.fourth = model;
        this.fifth = range;
        this.eighth = format;
        this.third = selection;
        this.sixth = colors;
        this.seventh = layout;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // Branches 0 and 1 read the slots in plain order and pass obj2 still boxed.
                return DialogsKt.styledDialogContent((t2.a_2) this.first, (String) this.second, (t0_2) this.third, (String) this.fourth, (String) this.fifth, (DialogState) this.sixth, (dw.a_2) this.seventh, (String) this.eighth, (s1.n) obj, (Integer) obj2);
            case 1:
                return DialogsKt.styledDialogBody((t2.a_2) this.first, (String) this.second, (t0_2) this.third, (String) this.fourth, (String) this.fifth, (DialogState) this.sixth, (dw.a_2) this.seventh, (String) this.eighth, (s1.n) obj, (Integer) obj2);
            default:
                // Slot order here mirrors the nine-argument constructor: the selection is in
                // third, the model in fourth, the range in fifth, the colors in sixth, the layout
                // in seventh and the format in eighth.
                Long value = (Long) this.first;
                Function1 callback = (Function1) this.second;
                n1.u_2 model = (n1.u_2) this.fourth;
                jw.g_2 range = (jw.g_2) this.fifth;
                n1_2 format = (n1_2) this.eighth;
                z7_2 selection = (z7_2) this.third;
                g1_2 colors = (g1_2) this.sixth;
                b0_2 layout = (b0_2) this.seventh;
                ((Integer) obj2).intValue();
                e1_2.a(value, callback, model, range, format, selection, colors, layout, (s1.n) obj, z_2.K(1));
                return a0_2.a;
        }
    }

    /**
     * Fills the slots in order for the styled dialog branches; classId 0 selects
     * styledDialogContent and 1 selects styledDialogBody.
     */
    public DialogTextLambda(t2.a_2 colorScheme, String str, t0_2 textStyle, String str2, String str3, DialogState dialogState, dw.a_2 onAction, String str4, int classId) {
        this.classId = classId;
        this.first = colorScheme;
        this.second = str;
        this.third = textStyle;
        this.fourth = str2;
        this.fifth = str3;
        this.sixth = dialogState;
        this.seventh = onAction;
        this.eighth = str4;
    }
}
