/*
 * Packs many composable entry points into one two-argument function. A selector fixed at
 * construction picks which target runs, and the captured int arg is forwarded on every call.
 * Callers choose a constructor to set the selector, then the runtime calls invoke with a composer
 * and an Integer. Most branches hand both values plus arg to the target and return its result.
 * Selectors 4 to 6 instead call a navigation or payment composable and return a0_2.a.
 */
package app.compose.dispatch;

import com.mobile.potbelly.compose.bag.loading.BuildingYourBagScreenKt;
import com.mobile.potbelly.compose.checkout.CheckoutScreenKt;
import com.mobile.potbelly.compose.checkout.addgiftcard.AddGiftCardBottomSheetScreenKt;
import com.mobile.potbelly.compose.checkout.contactinfobottomsheet.ContactInfoBottomSheetKt;
import com.mobile.potbelly.compose.checkout.paymentoptions.PaymentOptionsScreenKt;
import com.mobile.potbelly.compose.checkout.widgets.PaymentDetailKt;
import com.mobile.potbelly.compose.checkout.widgets.PaymentOptionsKt;
import com.mobile.potbelly.compose.checkout.widgets.PaymentSectionKt;
import com.mobile.potbelly.compose.utils.quantity.QuantityPickerKt;
import com.mobile.potbelly.compose.utils.shapes.RoundedArrowShapeKt;

import app.paymentsheet.coroutines.DispatchPolicy;

import app.navigation2.NavigationScreensKt;
import app.navigation2.PaymentScreensKt;

import kotlin.jvm.functions.Function2;

import nv.a0_2;

import s1.n;
import s1.z_2;

// Runs the composable recompose lambda chosen by selector with the captured argument.
public final class ComposableDispatcher implements Function2 {
    /**
     * Fixed at construction; values 0 to 28 name a branch in invoke, and every other value,
     * negative included, takes the default branch.
     */
    public final int selector;
    /**
     * Forwarded unchanged to most targets; selectors 4 and 6 set its low bit first, and selector 5
     * passes it as a leading parameter.
     */
    public final int arg;

    /**
     * Always builds a selector-4 dispatcher, so invoke routes to
     * NavigationScreensKt.navigationScreen.
     */
    public ComposableDispatcher(int arg) {
        selector = 4;
        DispatchPolicy policy = DispatchPolicy.DEFAULT;
        this.arg = arg;
    }

    /**
     * Always builds a selector-5 dispatcher; the second int is never read, and its extra parameter
     * is what tells this constructor apart from the one-argument form.
     */
    public ComposableDispatcher(int arg, int unused) {
        selector = 5;
        this.arg = arg;
    }

    /**
     * Takes the selector explicitly; marker is never read and only gives this overload its own
     * signature, so any byte value works.
     */
    public ComposableDispatcher(int arg, int selector, byte marker) {
        this.selector = selector;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (selector) {
            case 0: return BuildingYourBagScreenKt.buildingYourBagRecompose(arg, (n) composer, (Integer) i);
            case 1: return QuantityPickerKt.quantityPickerRecompose(arg, (n) composer, (Integer) i);
            case 2: return QuantityPickerKt.quantityPickerPreviewRecompose(arg, (n) composer, (Integer) i);
            case 3: return RoundedArrowShapeKt.roundedArrowRecompose(arg, (n) composer, (Integer) i);
            case 4: {
                DispatchPolicy policy = DispatchPolicy.DEFAULT;
                // arg | 1 forces the low bit on before z_2.K sees it, for example arg 6 becomes 7
                // and arg 7 stays 7.
                NavigationScreensKt.navigationScreen((n) composer, z_2.K(arg | 1));
                return a0_2.a;
            }
            case 5: {
                // Here arg goes in as the first parameter and z_2.K always receives 1, so arg's
                // bits never reach that value.
                NavigationScreensKt.navigationScreenWithArg(arg, (n) composer, z_2.K(1));
                return a0_2.a;
            }
            case 6: {
                PaymentScreensKt.PaymentColumn((n) composer, z_2.K(arg | 1));
                return a0_2.a;
            }
            case 7: return CheckoutScreenKt.splitNoSecondaryPreview(arg, (n) composer, (Integer) i);
            case 8: return CheckoutScreenKt.paymentDeclinedPreviewContent(arg, (n) composer, (Integer) i);
            case 9: return CheckoutScreenKt.splitGooglePreview(arg, (n) composer, (Integer) i);
            case 10: return CheckoutScreenKt.initialPreview(arg, (n) composer, (Integer) i);
            case 11: return CheckoutScreenKt.giftNoTipPreview(arg, (n) composer, (Integer) i);
            case 12: return CheckoutScreenKt.creditPreview(arg, (n) composer, (Integer) i);
            case 13: return CheckoutScreenKt.smallScreenPreview(arg, (n) composer, (Integer) i);
            case 14: return CheckoutScreenKt.splitCreditPreview(arg, (n) composer, (Integer) i);
            case 15: return CheckoutScreenKt.googlePayPreview(arg, (n) composer, (Integer) i);
            case 16: return CheckoutScreenKt.splitGoogleErrorPreview(arg, (n) composer, (Integer) i);
            case 17: return AddGiftCardBottomSheetScreenKt.previewRecompose(arg, (n) composer, (Integer) i);
            case 18: return AddGiftCardBottomSheetScreenKt.invalidValuesRecompose(arg, (n) composer, (Integer) i);
            case 19: return AddGiftCardBottomSheetScreenKt.emptyPreviewRecompose(arg, (n) composer, (Integer) i);
            case 20: return ContactInfoBottomSheetKt.contactInfoBottomSheetPreview(arg, (n) composer, (Integer) i);
            case 21: return PaymentOptionsScreenKt.previewContent(arg, (n) composer, (Integer) i);
            case 22: return PaymentDetailKt.selectedPaymentPreviewGiftCardRemoveLambda(arg, (n) composer, (Integer) i);
            case 23: return PaymentDetailKt.selectedPaymentPreviewGooglePayLambda(arg, (n) composer, (Integer) i);
            case 24: return PaymentDetailKt.selectedPaymentPreviewCreditCardLambda(arg, (n) composer, (Integer) i);
            case 25: return PaymentOptionsKt.paymentOptionRowPreviewContent(arg, (n) composer, (Integer) i);
            case 26: return PaymentOptionsKt.billingAccountPreviewContent(arg, (n) composer, (Integer) i);
            case 27: return PaymentOptionsKt.noGooglePayPreviewContent(arg, (n) composer, (Integer) i);
            case 28: return PaymentOptionsKt.paymentOptionsPreviewContent(arg, (n) composer, (Integer) i);
            // Reached by selector 29 and by every value outside 0 to 28.
            default: return PaymentSectionKt.previewBillingAccountContent(arg, (n) composer, (Integer) i);
        }
    }
}
