/*
 * Two-argument callback that captures a text button's arguments, including a label, a float weight
 * and a description. On invoke it adds the cast composer and the unboxed int and forwards
 * everything to PrimaryButtonKt.b for variant 0, or to SecondaryButtonKt.m for every other
 * variant.
 */
package com.mobile.potbelly.compose.ui.buttons;

import h2.q_2;

import dw.a_2;

import s1.n;

import kotlin.jvm.functions.Function2;

public final class ButtonTextLambda implements Function2 {
	public final int variant;
	public final q_2 modifier;
	public final String text;
	public final a_2 onClick;
	public final ButtonStyle style;
	public final ButtonBooleanState state;
	public final String label;
	public final float weight;
	public final String description;
	public final int changedFlags;
	public final int defaultFlags;

	/**
	 * Stores each argument as given. The parameter order here (label, state, weight, description,
	 * style) is the order invoke passes them on to both targets.
	 */
	public ButtonTextLambda(q_2 modifier, String text, a_2 onClick, String label, ButtonBooleanState state, float weight, String description, ButtonStyle style, int changedFlags, int defaultFlags, int variant) {
		this.variant = variant;
		this.modifier = modifier;
		this.text = text;
		this.onClick = onClick;
		this.label = label;
		this.state = state;
		this.weight = weight;
		this.description = description;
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
				return PrimaryButtonKt.b(this.modifier, this.text, this.onClick, this.label, this.state, this.weight, this.description, this.style, this.changedFlags, this.defaultFlags, composer, intValue);
			}
			default: {
				n composer = (n) composerObject;
				int intValue = ((Integer) flagsObject).intValue();
				return SecondaryButtonKt.m(this.modifier, this.text, this.onClick, this.label, this.state, this.weight, this.description, this.style, this.changedFlags, this.defaultFlags, composer, intValue);
			}
		}
	}
}
