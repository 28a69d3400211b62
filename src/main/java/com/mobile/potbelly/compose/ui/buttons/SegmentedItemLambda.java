/*
 * One-argument callback that captures a source, an index and a selection. It casts invoke's
 * argument to l_2 and forwards all four values to RoundedSingleSelectHollowSegmentedButtonKt.d for
 * variant 0, or to RoundedSingleSelectSegmentedButtonKt.c otherwise.
 */
package com.mobile.potbelly.compose.ui.buttons;

import f4.c_2;

import f2.s_2;

import f4.l_2;

import kotlin.jvm.functions.Function1;

public final class SegmentedItemLambda implements Function1 {
	public final int variant;
	public final c_2 source;
	/**
	 * Passed on unchanged, since no bounds check happens here.
	 */
	public final int index;
	public final s_2 selection;

	public SegmentedItemLambda(c_2 source, int index, s_2 selection, int variant) {
		this.variant = variant;
		this.source = source;
		this.index = index;
		this.selection = selection;
	}

	@Override
	public final Object invoke(Object scope) {
		switch (this.variant) {
			case 0:
				return RoundedSingleSelectHollowSegmentedButtonKt.d(this.source, this.index, this.selection, (l_2) scope);
			default:
				return RoundedSingleSelectSegmentedButtonKt.c(this.source, this.index, this.selection, (l_2) scope);
		}
	}
}
