/*
 * Captures the arguments of a composable call so it can run later as a (Composer, changed flags)
 * callback. Kinds 0 and 1 replay the same layered-dialog values into either the dialog content or
 * its button row. Kind 2 replays a list of items with holders, scope, callbacks, owner and
 * modifier into ContentRenderer.render. The shared fields are typed Object because each
 * constructor stores different types in them, and invoke casts each field back according to the
 * kind.
 */
package com.mobile.potbelly.compose.dialogs.alert;

import content.ContentHolder;
import content.ContentScope;

import core.Unit;

import kotlin.jvm.functions.Function0;

import app.paymentsheet.coroutines.DialogItemHolder;

import layers.LayerOptions;

import owners.ContentOwner;

import render.ContentRenderer;

import runtime.Composer;
import runtime.ComposerUtils;

import text.TextStyle;

import ui.Modifier2;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    public final int kind;
    public final Function0 action;
    public final boolean enabled;
    /**
     * Holds LayerOptions for kinds 0 and 1 and a List for kind 2. The same reuse applies to the
     * other Object fields, so a field's type depends on the constructor used.
     */
    public final Object model;
    public final Object primary;
    public final Object secondary;
    public final Object style;
    public final Object detail;
    public final Object container;
    public final Object extra;
    public final Object trailing;

    /**
     * Callers pass the kind here, and it must be 0 or 1. The default branch casts the fields to
     * the second constructor's types, so a layered-dialog instance built with kind 2 would fail
     * with ClassCastException in invoke.
     */
    public DialogContentLambda(Function0 function0, boolean z, LayerOptions layerOptions, String str, String str2, TextStyle textStyle, String str3, DialogState dialogState, String str4, String str5, int i) {
        this.kind = i;
        this.action = function0;
        this.enabled = z;
        this.model = layerOptions;
        this.primary = str;
        this.secondary = str2;
        this.style = textStyle;
        this.detail = str3;
        this.container = dialogState;
        this.extra = str4;
        this.trailing = str5;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Kinds 0 and 1 pass all ten stored values in the same order and differ only in the
            // DialogsKt method called.
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                return DialogsKt.layeredDialogContent(this.action, this.enabled, (LayerOptions) this.model, (String) this.primary, (String) this.secondary, (TextStyle) this.style, (String) this.detail, (DialogState) this.container, (String) this.extra, (String) this.trailing, composer, changed);
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                return DialogsKt.layeredDialogButtons(this.action, this.enabled, (LayerOptions) this.model, (String) this.primary, (String) this.secondary, (TextStyle) this.style, (String) this.detail, (DialogState) this.container, (String) this.extra, (String) this.trailing, composer2, changed2);
            // The incoming changed-flags argument is not read here. The flags are always derived
            // from one fixed constant through ComposerUtils.updateChangedFlags, and the result is
            // Unit regardless of what render returns.
            default:
                Composer composer3 = (Composer) obj;
                int changedFlags = ComposerUtils.updateChangedFlags(134217729);
                // The cast order mirrors the second constructor's assignments. For example, style
                // holds the ContentOwner and container holds the Modifier2, not a TextStyle or a
                // DialogState.
                ContentRenderer.render((List) this.model, (DialogItemHolder) this.primary, (ContentScope) this.secondary, (ContentHolder) this.detail, this.enabled, this.action, (Function1) this.extra, (Function1) this.trailing, (ContentOwner) this.style, (Modifier2) this.container, composer3, changedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind at 2 and spreads the render arguments across the shared Object fields in the
     * layout expected by invoke's default branch.
     */
    public DialogContentLambda(List list, DialogItemHolder dialogItemHolder, ContentScope contentScope, ContentHolder contentHolder, boolean z, Function0 function0, Function1 function1, Function1 function12, ContentOwner contentOwner, Modifier2 modifier2, int i) {
        this.kind = 2;
        this.model = list;
        this.primary = dialogItemHolder;
        this.secondary = contentScope;
        this.detail = contentHolder;
        this.enabled = z;
        this.action = function0;
        this.extra = function1;
        this.trailing = function12;
        this.style = contentOwner;
        this.container = modifier2;
    }
}
