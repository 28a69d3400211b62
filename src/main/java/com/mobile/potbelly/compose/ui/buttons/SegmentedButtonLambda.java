/*
 * Two-argument callback that holds a segmented control's selected index, option list, label,
 * selection callback and changed flags. It casts and unboxes invoke's arguments once, before the
 * switch, then forwards everything to one of three targets: variant 0 to
 * PotbellySegmentedButtonKt.a, variant 1 to RoundedSingleSelectHollowSegmentedButtonKt.c, and any
 * other value to RoundedSingleSelectSegmentedButtonKt.f.
 */
package com.mobile.potbelly.compose.ui.buttons;

import java.util.List;

import s1.n;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SegmentedButtonLambda implements Function2 {
	public final int variant;
	public final int selectedIndex;
	public final List options;
	public final String label;
	public final Function1 onSelect;
	public final int changedFlags;

	public SegmentedButtonLambda(int selectedIndex, List options, String label, Function1 onSelect, int changedFlags, int variant) {
		this.variant = variant;
		this.selectedIndex = selectedIndex;
		this.options = options;
		this.label = label;
		this.onSelect = onSelect;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object composerObject, Object flagsObject) {
		// Because the cast and unboxing happen before the switch, a composer of the wrong type or
		// a non-Integer flag argument fails the same way for every variant, before any target
		// runs.
		n composer = (n) composerObject;
		int intValue = ((Integer) flagsObject).intValue();
		switch (this.variant) {
			case 0:
				return PotbellySegmentedButtonKt.a(this.selectedIndex, this.options, this.label, this.onSelect, this.changedFlags, composer, intValue);
			case 1:
				return RoundedSingleSelectHollowSegmentedButtonKt.c(this.selectedIndex, this.options, this.label, this.onSelect, this.changedFlags, composer, intValue);
			default:
				return RoundedSingleSelectSegmentedButtonKt.f(this.selectedIndex, this.options, this.label, this.onSelect, this.changedFlags, composer, intValue);
		}
	}
}
