/*
 * Two-argument callback that holds a button's arguments. When invoked, it casts the first argument
 * to n, unboxes the second as an int and forwards everything to one of seven static functions
 * chosen by variant. Its three constructors fill the same fields and differ only in parameter
 * order and in whether the caller supplies the variant. Every field is final, so repeated calls
 * always forward the same captured values.
 */
package com.mobile.potbelly.compose.ui.buttons;

import h2.q_2;

import dw.a_2;

import s1.n;

import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
	/**
	 * Selects the target in invoke. Values 0 and 1 go to PotbellyFilledButtonKt, 2 and 3 go to
	 * PrimaryButtonKt, and 4 and 5 go to SecondaryButtonKt. Every other value falls through to
	 * SecondaryButtonKt.f, including the 6 set by the second constructor.
	 */
	public final int variant;
	public final q_2 modifier;
	public final String text;
	public final a_2 onClick;
	public final ButtonStyle style;
	public final ButtonBooleanState state;
	public final String contentDescription;
	/**
	 * changedFlags and defaultFlags pass through untouched as the two ints ahead of the composer,
	 * while invoke's own int argument goes last.
	 */
	public final int changedFlags;
	public final int defaultFlags;

	public ButtonLambda(q_2 modifier, String text, a_2 onClick, ButtonStyle style, ButtonBooleanState state, String contentDescription, int changedFlags, int defaultFlags, int variant) {
		this.variant = variant;
		this.modifier = modifier;
		this.text = text;
		this.onClick = onClick;
		this.style = style;
		this.state = state;
		this.contentDescription = contentDescription;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	/**
	 * Fixes variant at 6, which reaches the default case, so instances built here always call
	 * SecondaryButtonKt.f.
	 */
	public ButtonLambda(int changedFlags, int defaultFlags, ButtonBooleanState state, ButtonStyle style, a_2 onClick, q_2 modifier, String text, String contentDescription) {
		this.variant = 6;
		this.modifier = modifier;
		this.text = text;
		this.contentDescription = contentDescription;
		this.onClick = onClick;
		this.state = state;
		this.style = style;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	/**
	 * Differs from the first constructor only in parameter order, with contentDescription placed
	 * before state and style; the stored fields and the behaviour of invoke are the same.
	 */
	public ButtonLambda(q_2 modifier, String text, a_2 onClick, String contentDescription, ButtonBooleanState state, ButtonStyle style, int changedFlags, int defaultFlags, int variant) {
		this.variant = variant;
		this.modifier = modifier;
		this.text = text;
		this.onClick = onClick;
		this.contentDescription = contentDescription;
		this.state = state;
		this.style = style;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object composerObject, Object flagsObject) {
		switch (this.variant) {
			case 0: {
				n composer = (n) composerObject;
				int intValue = ((Integer) flagsObject).intValue();
				return PotbellyFilledButtonKt.n(this.modifier, this.text, this.onClick, this.style, this.state, this.contentDescription, this.changedFlags, this.defaultFlags, composer, intValue);
			}
			case 1: {
				n composer = (n) composerObject;
				int intValue = ((Integer) flagsObject).intValue();
				return PotbellyFilledButtonKt.m(this.modifier, this.text, this.onClick, this.style, this.state, this.contentDescription, this.changedFlags, this.defaultFlags, composer, intValue);
			}
			case 2: {
				n composer = (n) composerObject;
				int intValue = ((Integer) flagsObject).intValue();
				return PrimaryButtonKt.l(this.modifier, this.text, this.onClick, this.style, this.state, this.contentDescription, this.changedFlags, this.defaultFlags, composer, intValue);
			}
			case 3: {
				n composer = (n) composerObject;
				int intValue = ((Integer) flagsObject).intValue();
				return PrimaryButtonKt.o(this.modifier, this.text, this.onClick, this.style, this.state, this.contentDescription, this.changedFlags, this.defaultFlags, composer, intValue);
			}
			case 4: {
				n composer = (n) composerObject;
				int intValue = ((Integer) flagsObject).intValue();
				return SecondaryButtonKt.h(this.modifier, this.text, this.onClick, this.style, this.state, this.contentDescription, this.changedFlags, this.defaultFlags, composer, intValue);
			}
			case 5: {
				n composer = (n) composerObject;
				int intValue = ((Integer) flagsObject).intValue();
				return SecondaryButtonKt.g(this.modifier, this.text, this.onClick, this.style, this.state, this.contentDescription, this.changedFlags, this.defaultFlags, composer, intValue);
			}
			// Reached by variant 6 and by any value outside 0 to 5, including negatives.
			default: {
				n composer = (n) composerObject;
				int intValue = ((Integer) flagsObject).intValue();
				return SecondaryButtonKt.f(this.modifier, this.text, this.onClick, this.style, this.state, this.contentDescription, this.changedFlags, this.defaultFlags, composer, intValue);
			}
		}
	}
}
