/*
 * Single-purpose two-argument callback with no variant field. It stores a button's arguments and,
 * on every invoke, forwards them to PrimaryButtonKt.m, together with the first argument cast to n
 * and the second unboxed to int.
 */
package com.mobile.potbelly.compose.ui.buttons;

import dw.a_2;

import h2.q_2;

import s1.n;

import kotlin.jvm.functions.Function2;

public final class PrimaryButtonLambda implements Function2 {
	public final q_2 modifier;
	public final String text;
	public final a_2 onClick;
	public final ButtonStyle style;
	public final ButtonBooleanState state;
	public final String contentDescription;
	public final int changedFlags;
	public final int defaultFlags;

	/**
	 * The constructor takes the two flag ints, state and style first. invoke instead passes
	 * modifier, text, onClick, style, state and contentDescription, followed by the flags.
	 */
	public PrimaryButtonLambda(int changedFlags, int defaultFlags, ButtonBooleanState state, ButtonStyle style, a_2 onClick, q_2 modifier, String text, String contentDescription) {
		this.modifier = modifier;
		this.text = text;
		this.onClick = onClick;
		this.style = style;
		this.state = state;
		this.contentDescription = contentDescription;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object composerObject, Object flagsObject) {
		n composer = (n) composerObject;
		int intValue = ((Integer) flagsObject).intValue();
		return PrimaryButtonKt.m(this.modifier, this.text, this.onClick, this.style, this.state, this.contentDescription, this.changedFlags, this.defaultFlags, composer, intValue);
	}
}
