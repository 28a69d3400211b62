/*
 * Captures a content object, two boolean flags and an int, and as a Composer, Integer function
 * forwards them to one of three composables. classId 0 calls the order-details addressFormContent,
 * 1 calls passwordCriterionRowContent, and any other value calls io.sentry.config.a_2.h with a
 * Function0. Cases 0 and 1 pass the captured int and the Integer argument separately and return
 * the callee's result. The default branch derives its flags from the captured int alone and
 * returns Unit.INSTANCE.
 */
package com.mobile.potbelly.compose.order.details;

import com.mobile.potbelly.compose.ui.text.PasswordValidationCriterion;
import com.mobile.potbelly.compose.ui.text.PotbellySecureWithCheckmarkOutlinedTextFieldKt;

import dw.Function0;

import kotlin.jvm.functions.Function2;

import nv.Unit;

import s1.Composer;
import s1.z_2;

// Several composable lambdas share this class; classId selects which body runs.
public final class PasswordFieldLambda implements Function2 {
    public final int classId;
    /**
     * Holds an AddressFormData, a PasswordValidationCriterion or a Function0 depending on classId;
     * the cast in invoke throws if they disagree.
     */
    public final Object content;
    public final boolean enabled;
    public final boolean highlighted;
    public final int changed;

    /**
     * Always yields the classId 1 variant and takes content first, unlike the general constructor.
     */
    public PasswordFieldLambda(PasswordValidationCriterion content, boolean enabled, boolean highlighted, int changed) {
        classId = 1;
        this.content = content;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (classId) {
            case 0:
                {
                    AddressFormData form = (AddressFormData) content;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // Argument order differs per callee: here enabled and highlighted precede the
                    // form, while case 1 puts the criterion first.
                    return OrderDetailsScreenKt.addressFormContent(enabled, highlighted, form, changed, composer, intValue);
                }
            case 1:
                {
                    PasswordValidationCriterion criterion = (PasswordValidationCriterion) content;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return PotbellySecureWithCheckmarkOutlinedTextFieldKt.passwordCriterionRowContent(criterion, enabled, highlighted, changed, composer, intValue);
                }
            default:
                {
                    Function0 action = (Function0) content;
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    // Recompose with the changed flags marked as forced.
                    int flags = z_2.K(changed | 1);
                    io.sentry.config.a_2.h(enabled, highlighted, action, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Puts the two flags first and content third, with classId last.
     */
    public PasswordFieldLambda(boolean enabled, boolean highlighted, Object content, int changed, int classId) {
        this.classId = classId;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.content = content;
        this.changed = changed;
    }
}
