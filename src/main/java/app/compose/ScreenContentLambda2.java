/*
 * Stores the arguments of three composable calls, a section list render, a screen render and a
 * payment methods render, and replays the one selected by variant. Nine Object slots, a callback,
 * a flag and two ints are shared. Each constructor assigns its arguments to the slots in its own
 * order, and the branch of invoke for that variant casts each slot back to the same type. Putting
 * an argument in a different slot breaks the matching cast, which throws a ClassCastException when
 * the composer invokes the lambda.
 */
package app.compose;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui4.ScreenParams;
import app.ui4.ScreenRenderer;
import base.Unit;
import buttons.ButtonColors;
import buttons.ButtonShape;
import cart.CartDataSource;
import kotlin.jvm.functions.Function0;
import graphics.Shape;
import input.Validator;
import paymentmethods.PaymentMethodsHost;
import paymentmethods.PaymentMethodsRenderer;
import app.payments.state.PaymentDescriptions;
import profile.ProfileRoute;
import runtime.ComposeUiKt;
import runtime.Composer;
import section.SectionRenderer;
import text.TextStyle;
import ui.Modifier2;

public final class ScreenContentLambda2 implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    /**
     * first is a String in variants 0 and 1 but a Function1 in variant 2, and the other Object
     * slots shift their types in the same way.
     */
    public final Object first;
    public final Function1 callback;
    public final Object second;
    public final boolean flag;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    /**
     * In variants 0 and 2 these two ints are flag words. Variant 1 passes them to
     * ScreenRenderer.render as ordinary int arguments.
     */
    public final int number;
    public final int otherNumber;
    public final Object eighth;
    public final Object ninth;

    /**
     * The trailing changed argument is not stored, so variant 1 has no caller flags to forward.
     */
    public ScreenContentLambda2(String str, Function1 callback, Modifier2 modifier2, boolean flag, TextStyle textStyle, Function2 function2, Validator validator, ButtonColors buttonColors, ButtonShape buttonShape, int number, int otherNumber, Shape shape, ScreenParams screenParams, int changed) {
        this.variant = 1;
        this.first = str;
        this.callback = callback;
        this.second = modifier2;
        this.flag = flag;
        this.third = textStyle;
        this.fourth = function2;
        this.fifth = validator;
        this.sixth = buttonColors;
        this.seventh = buttonShape;
        this.number = number;
        this.otherNumber = otherNumber;
        this.eighth = shape;
        this.ninth = screenParams;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg, Object flags) {
        switch (this.variant) {
            case 0:
                // Each slot is cast back to what the variant 0 constructor stored: the first List
                // sits in third and the second List in fourth.
                List list = (List) this.third;
                String str = (String) this.first;
                PaymentDescriptions paymentDescriptions = (PaymentDescriptions) this.fifth;
                List list2 = (List) this.fourth;
                CartDataSource cartDataSource = (CartDataSource) this.seventh;
                ProfileRoute profileRoute = (ProfileRoute) this.eighth;
                Function1 function1 = (Function1) this.sixth;
                Modifier2 modifier2 = (Modifier2) this.second;
                Function0 function0 = (Function0) this.ninth;
                Composer composer = (Composer) arg;
                ((Integer) flags).getClass();
                // number gets its low bit set before updateChangedFlags, while otherNumber is
                // passed unchanged as the last argument.
                SectionRenderer.renderList(this.flag, list, str, paymentDescriptions, list2, this.callback, cartDataSource, profileRoute, function1, modifier2, function0, composer, ComposeUiKt.updateChangedFlags(this.number | 1), this.otherNumber);
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) this.first;
                Modifier2 modifier22 = (Modifier2) this.second;
                TextStyle textStyle = (TextStyle) this.third;
                Function2 function2 = (Function2) this.fourth;
                Validator validator = (Validator) this.fifth;
                ButtonColors buttonColors = (ButtonColors) this.sixth;
                ButtonShape buttonShape = (ButtonShape) this.seventh;
                Shape shape = (Shape) this.eighth;
                ScreenParams screenParams = (ScreenParams) this.ninth;
                Composer composer2 = (Composer) arg;
                ((Integer) flags).getClass();
                // A fixed constant goes through updateChangedFlags here instead of stored flags.
                ScreenRenderer.render(str2, this.callback, modifier22, this.flag, textStyle, function2, validator, buttonColors, buttonShape, this.number, this.otherNumber, shape, screenParams, composer2, ComposeUiKt.updateChangedFlags(12582913));
                return Unit.INSTANCE;
            default:
                // Variant 2 spreads the host and eight callbacks over all nine Object slots. For
                // example, function14 is read back from first and function17 from second.
                PaymentMethodsHost paymentMethodsHost = (PaymentMethodsHost) this.third;
                Function1 function12 = (Function1) this.sixth;
                Function0 function02 = (Function0) this.ninth;
                Function1 function13 = (Function1) this.fourth;
                Function1 function14 = (Function1) this.first;
                Function1 function15 = (Function1) this.fifth;
                Function0 function03 = (Function0) this.seventh;
                Function1 function16 = (Function1) this.eighth;
                Function1 function17 = (Function1) this.second;
                Composer composer3 = (Composer) arg;
                ((Integer) flags).intValue();
                // Both ints go through updateChangedFlags, and only number is ORed with 1 first.
                PaymentMethodsRenderer.render(paymentMethodsHost, this.flag, this.callback, function12, function02, function13, function14, function15, function03, function16, function17, composer3, ComposeUiKt.updateChangedFlags(this.number | 1), ComposeUiKt.updateChangedFlags(this.otherNumber));
                return Unit.INSTANCE;
        }
    }

    /**
     * Parameter order differs from storage order, so keep this constructor in step with the
     * default branch of invoke.
     */
    public ScreenContentLambda2(PaymentMethodsHost paymentMethodsHost, boolean flag, Function1 callback, Function1 function12, Function0 function0, Function1 function13, Function1 function14, Function1 function15, Function0 function02, Function1 function16, Function1 function17, int number, int otherNumber) {
        this.variant = 2;
        this.third = paymentMethodsHost;
        this.flag = flag;
        this.callback = callback;
        this.sixth = function12;
        this.ninth = function0;
        this.fourth = function13;
        this.first = function14;
        this.fifth = function15;
        this.seventh = function02;
        this.eighth = function16;
        this.second = function17;
        this.number = number;
        this.otherNumber = otherNumber;
    }

    /**
     * Stores the two Lists in third and fourth and the String in first, matching the casts in case
     * 0.
     */
    public ScreenContentLambda2(boolean flag, List list, String str, PaymentDescriptions paymentDescriptions, List list2, Function1 callback, CartDataSource cartDataSource, ProfileRoute profileRoute, Function1 function12, Modifier2 modifier2, Function0 function0, int number, int otherNumber) {
        this.variant = 0;
        this.flag = flag;
        this.third = list;
        this.first = str;
        this.fifth = paymentDescriptions;
        this.fourth = list2;
        this.callback = callback;
        this.seventh = cartDataSource;
        this.eighth = profileRoute;
        this.sixth = function12;
        this.second = modifier2;
        this.ninth = function0;
        this.number = number;
        this.otherNumber = otherNumber;
    }
}
