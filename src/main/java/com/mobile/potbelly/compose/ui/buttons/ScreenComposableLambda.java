package com.mobile.potbelly.compose.ui.buttons;

import com.mobile.potbelly.compose.authentication.AuthenticationScreenKt;
import com.mobile.potbelly.compose.authentication.resetpassword.ResetPasswordConfirmationScreenKt;
import com.mobile.potbelly.compose.authentication.resetpassword.ResetPasswordScreenKt;
import com.mobile.potbelly.compose.authentication.signup.AccountInfoKt;
import com.mobile.potbelly.compose.authentication.signup.CreateAccountScreenKt;
import com.mobile.potbelly.compose.authentication.signup.PersonalInfoKt;
import com.mobile.potbelly.compose.authentication.signup.SignUpBottomSheetScreenKt;
import com.mobile.potbelly.compose.authentication.signup.SignUpFormKt;
import com.mobile.potbelly.compose.ui.text.PotbellyOutlinedTextFieldKt;
import com.mobile.potbelly.compose.ui.text.PotbellySecureOutlinedTextFieldKt;
import com.mobile.potbelly.compose.ui.text.PotbellySecureWithCheckmarkOutlinedTextFieldKt;
import com.mobile.potbelly.compose.utils.map.MapMarkerKt;
import com.mobile.potbelly.ui.app.PotbellyAppKt;
import com.mobile.potbelly.ui.app.PotbellyBottomAppBarKt;
import com.mobile.potbelly.ui.app.PotbellyDrawerContentKt;
import com.mobile.potbelly.ui.app.PotbellyNavigationRailKt;
import com.mobile.potbelly.ui.app.PotbellyTopAppBarKt;
import com.mobile.potbelly.ui.checkout.guestorderplaced.GuestOrderAlreadyPlacedScreenKt;
import com.mobile.potbelly.ui.debug.DebugHelperScreenKt;

import s1.n;

import kotlin.jvm.functions.Function2;

/**
 * One shared two-argument callback for thirty targets: screens, text fields, app bars and map
 * markers. Each receives the stored value as its first argument, then the composer and the unboxed
 * flags.
 */
public final class ScreenComposableLambda implements Function2 {
	public final int variant;
	public final int value;

	/**
	 * value is forwarded untouched to whichever target variant selects, so its meaning is set by
	 * that target, not here.
	 */
	public ScreenComposableLambda(int value, int variant) {
		this.variant = variant;
		this.value = value;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object composerObject, Object flagsObject) {
		// Fields are copied to locals once, but each case still casts the composer to n and
		// unboxes the flags itself. A non-Integer second argument therefore fails in whichever
		// case runs, and null fails at unboxing.
		int variant = this.variant;
		int value = this.value;
		// Cases 0 to 28 each name one target. Every other variant, including negatives and
		// anything above 28, ends in SignUpFormKt.e. Adding a case for a number above 28 therefore
		// reroutes any caller that was reaching the default with that number.
		switch (variant) {
			case 0:
				return SecondaryButtonKt.b(value, (n) composerObject, ((Integer) flagsObject).intValue());
			case 1:
				return PotbellyOutlinedTextFieldKt.q(value, (n) composerObject, ((Integer) flagsObject).intValue());
			case 2:
				return PotbellyOutlinedTextFieldKt.e(value, (n) composerObject, ((Integer) flagsObject).intValue());
			case 3:
				return PotbellyOutlinedTextFieldKt.c(value, (n) composerObject, ((Integer) flagsObject).intValue());
			case 4:
				return PotbellySecureOutlinedTextFieldKt.q(value, (n) composerObject, ((Integer) flagsObject).intValue());
			case 5:
				return PotbellySecureWithCheckmarkOutlinedTextFieldKt.h(value, (n) composerObject, ((Integer) flagsObject).intValue());
			case 6:
				return PotbellyAppKt.j(value, (n) composerObject, ((Integer) flagsObject).intValue());
			case 7:
				return PotbellyAppKt.c(value, (n) composerObject, ((Integer) flagsObject).intValue());
			case 8:
				return PotbellyBottomAppBarKt.c(value, (n) composerObject, ((Integer) flagsObject).intValue());
			case 9:
				return PotbellyDrawerContentKt.a(value, (n) composerObject, ((Integer) flagsObject).intValue());
			case 10:
				return PotbellyNavigationRailKt.c(value, (n) composerObject, ((Integer) flagsObject).intValue());
			case 11:
				return PotbellyTopAppBarKt.L(value, (n) composerObject, ((Integer) flagsObject).intValue());
			case 12:
				return PotbellyTopAppBarKt.I(value, (n) composerObject, ((Integer) flagsObject).intValue());
			case 13:
				return PotbellyTopAppBarKt.C(value, (n) composerObject, ((Integer) flagsObject).intValue());
			case 14:
				return PotbellyTopAppBarKt.f(value, (n) composerObject, ((Integer) flagsObject).intValue());
			case 15:
				return PotbellyTopAppBarKt.r(value, (n) composerObject, ((Integer) flagsObject).intValue());
			case 16:
				return GuestOrderAlreadyPlacedScreenKt.f(value, (n) composerObject, ((Integer) flagsObject).intValue());
			case 17:
				return DebugHelperScreenKt.j(value, (n) composerObject, ((Integer) flagsObject).intValue());
			case 18:
				return AuthenticationScreenKt.e(value, (n) composerObject, ((Integer) flagsObject).intValue());
			case 19:
				return AuthenticationScreenKt.c(value, (n) composerObject, ((Integer) flagsObject).intValue());
			case 20:
				return MapMarkerKt.g(value, (n) composerObject, ((Integer) flagsObject).intValue());
			case 21:
				return MapMarkerKt.a(value, (n) composerObject, ((Integer) flagsObject).intValue());
			case 22:
				return MapMarkerKt.d(value, (n) composerObject, ((Integer) flagsObject).intValue());
			case 23:
				return ResetPasswordConfirmationScreenKt.d(value, (n) composerObject, ((Integer) flagsObject).intValue());
			case 24:
				return ResetPasswordScreenKt.b(value, (n) composerObject, ((Integer) flagsObject).intValue());
			case 25:
				return AccountInfoKt.b(value, (n) composerObject, ((Integer) flagsObject).intValue());
			case 26:
				return CreateAccountScreenKt.b(value, (n) composerObject, ((Integer) flagsObject).intValue());
			case 27:
				return PersonalInfoKt.b(value, (n) composerObject, ((Integer) flagsObject).intValue());
			case 28:
				return SignUpBottomSheetScreenKt.c(value, (n) composerObject, ((Integer) flagsObject).intValue());
			default:
				return SignUpFormKt.e(value, (n) composerObject, ((Integer) flagsObject).intValue());
		}
	}
}
