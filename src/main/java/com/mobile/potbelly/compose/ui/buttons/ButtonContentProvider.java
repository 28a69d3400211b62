/*
 * Zero-argument callback that chooses a target by variant and passes it the stored state and
 * content: variant 0 goes to PrimaryButtonKt.g, and any other value goes to SecondaryButtonKt.a.
 */
package com.mobile.potbelly.compose.ui.buttons;

import dw.a_2;

public final class ButtonContentProvider implements a_2 {
	public final int variant;
	public final ButtonBooleanState state;
	public final a_2 content;

	public ButtonContentProvider(ButtonBooleanState state, a_2 content, int variant) {
		this.variant = variant;
		this.state = state;
		this.content = content;
	}

	@Override
	public final Object invoke() {
		int variant = this.variant;
		a_2 content = this.content;
		ButtonBooleanState state = this.state;
		switch (variant) {
			case 0:
				return PrimaryButtonKt.g(state, content);
			default:
				return SecondaryButtonKt.a(state, content);
		}
	}
}
