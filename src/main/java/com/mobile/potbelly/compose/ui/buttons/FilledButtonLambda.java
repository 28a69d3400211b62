/*
 * Two-argument callback whose two Object fields hold different types depending on variant: a t0_2
 * and a ButtonStyle for variants 0 and 1, and a String and an a_2 otherwise. The first constructor
 * takes the variant together with the typed style pair, while the second fixes variant 2 and takes
 * the value and callback pair. invoke casts the fields back according to variant and forwards them
 * to PotbellyFilledButtonKt.i, PotbellyFilledButtonKt.c or PaymentDetailKt.e.
 */
package com.mobile.potbelly.compose.ui.buttons;

import com.mobile.potbelly.compose.checkout.widgets.PaymentDetailKt;

import dw.a_2;

import h2.q_2;

import s1.n;

import s3.t0_2;

import kotlin.jvm.functions.Function2;

public final class FilledButtonLambda implements Function2 {
	public final int variant;
	public final q_2 modifier;
	public final String text;
	public final a_2 onClick;
	/**
	 * Typed as Object so that one field can carry either kind of value. Its runtime type must
	 * agree with variant, because invoke casts it without checking.
	 */
	public final Object textStyleOrValue;
	public final Object buttonStyleOrCallback;
	public final boolean enabled;
	public final boolean selected;
	public final String label;
	public final int changedFlags;
	public final int defaultFlags;

	/**
	 * Callers must pass 0 or 1 as variant here, because any other value sends invoke to the
	 * default case, which casts these two fields to String and a_2.
	 */
	public FilledButtonLambda(q_2 modifier, String text, a_2 onClick, t0_2 textStyle, ButtonStyle buttonStyle, boolean enabled, boolean selected, String label, int changedFlags, int defaultFlags, int variant) {
		this.variant = variant;
		this.modifier = modifier;
		this.text = text;
		this.onClick = onClick;
		this.textStyleOrValue = textStyle;
		this.buttonStyleOrCallback = buttonStyle;
		this.enabled = enabled;
		this.selected = selected;
		this.label = label;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	/**
	 * Fixes variant 2, which reaches the default case, so the String and callback stored here are
	 * exactly the types that case casts back.
	 */
	public FilledButtonLambda(String text, boolean enabled, String label, String value, a_2 onClick, q_2 modifier, a_2 callback, boolean selected, int changedFlags, int defaultFlags) {
		this.variant = 2;
		this.text = text;
		this.enabled = enabled;
		this.label = label;
		this.textStyleOrValue = value;
		this.onClick = onClick;
		this.modifier = modifier;
		this.buttonStyleOrCallback = callback;
		this.selected = selected;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object composerObject, Object flagsObject) {
		switch (this.variant) {
			case 0: {
				t0_2 textStyle = (t0_2) this.textStyleOrValue;
				ButtonStyle buttonStyle = (ButtonStyle) this.buttonStyleOrCallback;
				n composer = (n) composerObject;
				int intValue = ((Integer) flagsObject).intValue();
				return PotbellyFilledButtonKt.i(this.modifier, this.text, this.onClick, textStyle, buttonStyle, this.enabled, this.selected, this.label, this.changedFlags, this.defaultFlags, composer, intValue);
			}
			case 1: {
				t0_2 textStyle = (t0_2) this.textStyleOrValue;
				ButtonStyle buttonStyle = (ButtonStyle) this.buttonStyleOrCallback;
				n composer = (n) composerObject;
				int intValue = ((Integer) flagsObject).intValue();
				return PotbellyFilledButtonKt.c(this.modifier, this.text, this.onClick, textStyle, buttonStyle, this.enabled, this.selected, this.label, this.changedFlags, this.defaultFlags, composer, intValue);
			}
			// Handles variant 2 and any value other than 0 and 1. The argument order for
			// PaymentDetailKt.e differs from the button cases: it starts with text, enabled and
			// label, and puts modifier after onClick.
			default: {
				String value = (String) this.textStyleOrValue;
				a_2 callback = (a_2) this.buttonStyleOrCallback;
				n composer = (n) composerObject;
				int intValue = ((Integer) flagsObject).intValue();
				return PaymentDetailKt.e(this.text, this.enabled, this.label, value, this.onClick, this.modifier, callback, this.selected, this.changedFlags, this.defaultFlags, composer, intValue);
			}
		}
	}
}
