/*
 * Maps an int variant to one of 26 preview functions or to one of four functions that take the
 * stored value, then runs the choice with the composer given to invoke. Variants 4, 5, 18 and 19
 * return whatever their target returns, and every other variant returns Unit.INSTANCE after the
 * call. The stored value plays two roles: it seeds the changed flags for the preview calls and is
 * the first argument of the four direct calls. Both fields are final, so one instance always makes
 * the same call.
 */
package com.mobile.potbelly.compose.ui.buttons;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.mobile.potbelly.compose.authentication.AuthenticationScreenKt;
import com.mobile.potbelly.compose.authentication.resetpassword.ResetPasswordConfirmationScreenKtKt;
import com.mobile.potbelly.compose.authentication.resetpassword.ResetPasswordScreenKt;
import com.mobile.potbelly.compose.authentication.signup.AccountInfoKt;
import com.mobile.potbelly.compose.authentication.signup.CreateAccountScreenKtKt;
import com.mobile.potbelly.compose.authentication.signup.PersonalInfoKt;
import com.mobile.potbelly.compose.authentication.signup.SignUpBottomSheetScreenKtKt;
import com.mobile.potbelly.compose.authentication.signup.SignUpFormKt;
import com.mobile.potbelly.compose.ui.text.PotbellyOutlinedTextFieldKt;
import com.mobile.potbelly.compose.ui.text.PotbellySecureOutlinedTextFieldKt;
import com.mobile.potbelly.compose.ui.text.PotbellySecureWithCheckmarkOutlinedTextFieldKt;
import com.mobile.potbelly.compose.utils.map.MapMarkerKt;
import com.mobile.potbelly.ui.app.PotbellyAppKtKt;
import com.mobile.potbelly.ui.app.PotbellyBottomAppBarKt;
import com.mobile.potbelly.ui.app.PotbellyDrawerContentKt;
import com.mobile.potbelly.ui.app.PotbellyNavigationRailKt;
import com.mobile.potbelly.ui.app.PotbellyTopAppBarKt;
import com.mobile.potbelly.ui.checkout.guestorderplaced.GuestOrderAlreadyPlacedScreenKt;
import com.mobile.potbelly.ui.debug.DebugHelperScreenKt;

import s1.n;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One shared two-argument callback for thirty targets: the restart lambdas of the previews of
 * screens, text fields, app bars and map markers. Each re-runs its preview with the composer and
 * the stored value as its changed flags.
 */
public final class ScreenComposableLambda implements Function2 {
	/**
	 * Nothing is range-checked at construction, so an out-of-range variant is accepted here and
	 * only resolved when invoke runs.
	 */
	public final int variant;
	/**
	 * In cases 4, 5, 18 and 19, value is passed raw as the first argument, neither ORed with 1 nor
	 * run through updateChangedFlags.
	 */
	public final int value;

	/**
	 * value holds the preview's changed flags; each target gets it as updateChangedFlags(value | 1).
	 */
	public ScreenComposableLambda(int value, int variant) {
		this.variant = variant;
		this.value = value;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object composerObject, Object flagsObject) {
		// Fields are copied to locals once, but each case still casts the composer to n. Cases 4,
		// 5, 18 and 19 also unbox the flags, so there a non-Integer second argument fails, and null
		// fails at unboxing; the other cases ignore it, as a restart lambda does.
		int variant = this.variant;
		int value = this.value;
		// Cases 0 to 28 each name one target. Every other variant, including negatives and
		// anything above 28, ends in SignUpFormPreview. Adding a case for a number above 28 therefore
		// reroutes any caller that was reaching the default with that number.
		switch (variant) {
			case 0:
				// value | 1 only sets the lowest bit and never clears one. For value 6 the call
				// receives updateChangedFlags(7), and value 7 also stays 7.
				SecondaryButtonKt.SmallThinDisabledSecondaryButtonPreview((n) composerObject, RecomposeScopeImplKt.updateChangedFlags(value | 1));
				// Returning Unit.INSTANCE gives invoke a non-null Object result for every preview
				// case, as a Kotlin Function2 returning Unit expects.
				return Unit.INSTANCE;
			case 1:
				PotbellyOutlinedTextFieldKt.PotbellyOutlinedTextFieldPreview1((n) composerObject, RecomposeScopeImplKt.updateChangedFlags(value | 1));
				return Unit.INSTANCE;
			case 2:
				PotbellyOutlinedTextFieldKt.PotbellyOutlinedTextFieldDisabledPreview((n) composerObject, RecomposeScopeImplKt.updateChangedFlags(value | 1));
				return Unit.INSTANCE;
			case 3:
				PotbellyOutlinedTextFieldKt.IgniteOutlinedTextFieldPreview((n) composerObject, RecomposeScopeImplKt.updateChangedFlags(value | 1));
				return Unit.INSTANCE;
			case 4:
				// Unlike the preview cases, this passes value raw and invoke's second argument
				// unboxed as the last argument, then returns the target's own result.
				return PotbellySecureOutlinedTextFieldKt.q(value, (n) composerObject, ((Integer) flagsObject).intValue());
			case 5:
				// Same call shape as case 4, with a different target.
				return PotbellySecureWithCheckmarkOutlinedTextFieldKt.h(value, (n) composerObject, ((Integer) flagsObject).intValue());
			case 6:
				PotbellyAppKtKt.DefaultNoInternetPreview((n) composerObject, RecomposeScopeImplKt.updateChangedFlags(value | 1));
				return Unit.INSTANCE;
			case 7:
				PotbellyAppKtKt.DefaultPreview((n) composerObject, RecomposeScopeImplKt.updateChangedFlags(value | 1));
				return Unit.INSTANCE;
			case 8:
				PotbellyBottomAppBarKt.PreviewBottomBar((n) composerObject, RecomposeScopeImplKt.updateChangedFlags(value | 1));
				return Unit.INSTANCE;
			case 9:
				PotbellyDrawerContentKt.DrawerPreview((n) composerObject, RecomposeScopeImplKt.updateChangedFlags(value | 1));
				return Unit.INSTANCE;
			case 10:
				PotbellyNavigationRailKt.PreviewNavRail((n) composerObject, RecomposeScopeImplKt.updateChangedFlags(value | 1));
				return Unit.INSTANCE;
			case 11:
				// Cases 11 to 15 call top-app-bar functions without a Preview suffix, but they
				// take the same composer and flags pair as the previews around them.
				PotbellyTopAppBarKt.AuthenticatedLevelPotbellyTopAppBar((n) composerObject, RecomposeScopeImplKt.updateChangedFlags(value | 1));
				return Unit.INSTANCE;
			case 12:
				PotbellyTopAppBarKt.GenericPotbellyTopAppBar((n) composerObject, RecomposeScopeImplKt.updateChangedFlags(value | 1));
				return Unit.INSTANCE;
			case 13:
				PotbellyTopAppBarKt.GuestPotbellyTopAppBar((n) composerObject, RecomposeScopeImplKt.updateChangedFlags(value | 1));
				return Unit.INSTANCE;
			case 14:
				PotbellyTopAppBarKt.NoTitlePotbellyTopAppBar((n) composerObject, RecomposeScopeImplKt.updateChangedFlags(value | 1));
				return Unit.INSTANCE;
			case 15:
				PotbellyTopAppBarKt.UserPotbellyTopAppBar((n) composerObject, RecomposeScopeImplKt.updateChangedFlags(value | 1));
				return Unit.INSTANCE;
			case 16:
				GuestOrderAlreadyPlacedScreenKt.GuestOrderAlreadyPlacedScreenPreview((n) composerObject, RecomposeScopeImplKt.updateChangedFlags(value | 1));
				return Unit.INSTANCE;
			case 17:
				DebugHelperScreenKt.DebugHelperScreenPreview((n) composerObject, RecomposeScopeImplKt.updateChangedFlags(value | 1));
				return Unit.INSTANCE;
			case 18:
				// Cases 18 and 19 follow the case 4 pattern: raw value first, then the composer,
				// then invoke's unboxed int, with the target's result returned.
				return AuthenticationScreenKt.e(value, (n) composerObject, ((Integer) flagsObject).intValue());
			case 19:
				return AuthenticationScreenKt.c(value, (n) composerObject, ((Integer) flagsObject).intValue());
			case 20:
				MapMarkerKt.MapMarkerPreview1((n) composerObject, RecomposeScopeImplKt.updateChangedFlags(value | 1));
				return Unit.INSTANCE;
			case 21:
				MapMarkerKt.MapMarkerPreview2((n) composerObject, RecomposeScopeImplKt.updateChangedFlags(value | 1));
				return Unit.INSTANCE;
			case 22:
				MapMarkerKt.RestaurantDetailsMapMarkerPreview((n) composerObject, RecomposeScopeImplKt.updateChangedFlags(value | 1));
				return Unit.INSTANCE;
			case 23:
				ResetPasswordConfirmationScreenKtKt.ResetPasswordConfirmationPreview((n) composerObject, RecomposeScopeImplKt.updateChangedFlags(value | 1));
				return Unit.INSTANCE;
			case 24:
				ResetPasswordScreenKt.SplashPreview((n) composerObject, RecomposeScopeImplKt.updateChangedFlags(value | 1));
				return Unit.INSTANCE;
			case 25:
				AccountInfoKt.AccountInfoPreview((n) composerObject, RecomposeScopeImplKt.updateChangedFlags(value | 1));
				return Unit.INSTANCE;
			case 26:
				CreateAccountScreenKtKt.CreateAccountScreenPreview((n) composerObject, RecomposeScopeImplKt.updateChangedFlags(value | 1));
				return Unit.INSTANCE;
			case 27:
				PersonalInfoKt.ContactInfoPreview((n) composerObject, RecomposeScopeImplKt.updateChangedFlags(value | 1));
				return Unit.INSTANCE;
			case 28:
				SignUpBottomSheetScreenKtKt.SignUpScreenPreview((n) composerObject, RecomposeScopeImplKt.updateChangedFlags(value | 1));
				return Unit.INSTANCE;
			// SignUpFormPreview has no case number of its own, so callers can reach it only
			// through this default.
			default:
				SignUpFormKt.SignUpFormPreview((n) composerObject, RecomposeScopeImplKt.updateChangedFlags(value | 1));
				return Unit.INSTANCE;
		}
	}
}
