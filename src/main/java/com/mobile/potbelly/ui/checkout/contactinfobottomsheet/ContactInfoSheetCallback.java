/*
 * Holds six navigation-option callbacks for the contact-info bottom sheet with no captured state,
 * so an instance is defined by its kind alone. Kinds 0, 2 and 4 configure a PerksComposeScope to
 * pop up inclusively. Kinds 1, 3 and every remaining value configure a NavOptionsBuilder for
 * navigating to contact info. Each pair calls into its own separately named nested function of the
 * sheet composable.
 */
package com.mobile.potbelly.ui.checkout.contactinfobottomsheet;

import kotlin.jvm.functions.Function1;

import navigation.NavOptionsBuilder;
import navigation.PerksComposeScope;

public final class ContactInfoSheetCallback implements Function1 {
    public final int kind;

    public ContactInfoSheetCallback(int i) {
        this.kind = i;
    }

    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Because of the default case, any kind outside 0 to 4 is treated as a NavOptionsBuilder
        // callback. Passing a PerksComposeScope to one of those kinds throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ContactInfoBottomSheetComposableKt$contactInfoBottomSheetComposable$1$4$1.popUpToInclusive((PerksComposeScope) obj);
            case 1:
                return ContactInfoBottomSheetComposableKt$contactInfoBottomSheetComposable$1$4$1.navigateToContactInfo((NavOptionsBuilder) obj);
            case 2:
                return ContactInfoBottomSheetComposableKt$contactInfoBottomSheetComposable$1$5$1.popUpToInclusive((PerksComposeScope) obj);
            case 3:
                return ContactInfoBottomSheetComposableKt$contactInfoBottomSheetComposable$1$5$1.navigateToContactInfo((NavOptionsBuilder) obj);
            case 4:
                return ContactInfoBottomSheetComposableKt$contactInfoBottomSheetComposable$1$6$1.popUpToInclusive((PerksComposeScope) obj);
            default:
                return ContactInfoBottomSheetComposableKt$contactInfoBottomSheetComposable$1$6$1.navigateToContactInfo((NavOptionsBuilder) obj);
        }
    }
}
