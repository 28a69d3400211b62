/*
 * Adapts three composable functions from ContactInfoBottomSheetKt to the Function3 shape, each
 * bound to one ContactInfoState. The variant fixed at construction decides where invoke forwards.
 * Variant 0 goes to sheetContent with a y_2 scope. Variant 1 goes to rowContent, and any other
 * variant to alternateRowContent, both with a d0_2 scope.
 */
package checkout.contactinfo;

import androidx.compose.runtime.Composer;

import com.mobile.potbelly.compose.checkout.contactinfobottomsheet.ContactInfoBottomSheetKt;
import com.mobile.potbelly.compose.checkout.contactinfobottomsheet.ContactInfoState;

import kotlin.jvm.functions.Function3;

import l0.y_2;

import animation2.d0_2;

public final class ContactInfoSheetLambda implements Function3 {
    public final int switching_field;
    public final ContactInfoState caller;

    public ContactInfoSheetLambda(ContactInfoState contactInfoState, int variant) {
        this.switching_field = variant;
        this.caller = contactInfoState;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // The receiver, composer and changed flags arrive untyped and are cast in each branch. A
        // receiver of the wrong scope type or a non-Integer third argument throws
        // ClassCastException, and a null third argument throws NullPointerException when it is
        // unboxed.
        switch (this.switching_field) {
            case 0:
                {
                    y_2 scope = (y_2) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return ContactInfoBottomSheetKt.sheetContent(this.caller, scope, composer, intValue);
                }
            case 1:
                {
                    d0_2 scope = (d0_2) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return ContactInfoBottomSheetKt.rowContent(this.caller, scope, composer, intValue);
                }
            // Every variant other than 0 and 1 lands here.
            default:
                {
                    d0_2 scope = (d0_2) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    return ContactInfoBottomSheetKt.alternateRowContent(this.caller, scope, composer, intValue);
                }
        }
    }
}
