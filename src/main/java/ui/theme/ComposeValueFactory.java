/*
 * Zero-argument factory whose invoke returns, or throws, an outcome fixed by kind. Kinds 0 to 28
 * are handled one by one, and every other value falls through to the last lambda. AppTheme uses
 * kinds 0 to 2 as the defaults for its typography, colors and shapes locals.
 */
package ui.theme;

import com.braze.models.outgoing.BrazeLocation;
import com.braze.models.outgoing.BrazeProperties;
import com.mobile.potbelly.compose.cart.model.RewardRuleFeedbackUIModel;
import com.mobile.potbelly.compose.checkout.CheckoutScreenKt;
import com.mobile.potbelly.compose.checkout.ComposableSingletons$CheckoutScreenKt;

import components.DimensionHolder;
import components.LocalHolder;
import components.SecondaryLocalHolder;

import nv.a0_2;

import s1.d0_2;

public final class ComposeValueFactory implements dw.a_2 {
    public final int kind;

    public ComposeValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 2 never return; each throws IllegalStateException naming what was not
                // provided.
                throw new IllegalStateException("No Typography provided");
            case 1:
                throw new IllegalStateException("No Colors provided");
            case 2:
                throw new IllegalStateException("No Shapes provided");
            case 3:
                // Kinds 3 to 5 return the empty negative, dismiss and positive actions of
                // RewardRuleFeedbackUIModel.
                return RewardRuleFeedbackUIModel.emptyNegativeAction();
            case 4:
                return RewardRuleFeedbackUIModel.emptyDismissAction();
            case 5:
                return RewardRuleFeedbackUIModel.emptyPositiveAction();
            case 6:
                {
                    // The field read loads the holder class before returning the default.
                    d0_2 local = LocalHolder.local;
                    return null;
                }
            case 7:
                {
                    // Kind 7 likewise loads SecondaryLocalHolder and returns null.
                    d0_2 local = SecondaryLocalHolder.local;
                    return null;
                }
            case 8:
                {
                    // Kind 8 loads DimensionHolder and returns nv.a0_2.a rather than the float it
                    // read.
                    float value = DimensionHolder.value;
                    return a0_2.a;
                }
            case 9:
                // Kinds 9 to 14 return values from the Braze outgoing model factories.
                return BrazeLocation.c();
            case 10:
                return BrazeProperties.e();
            case 11:
                return BrazeProperties.c();
            case 12:
                return BrazeProperties.d();
            case 13:
                return com.braze.models.outgoing.d_2.a();
            case 14:
                return com.braze.models.outgoing.d_2.b();
            case 15:
                // Kinds 15 to 21 return checkout screen callbacks, and kinds 22 to 28 return the
                // ComposableSingletons lambdas numbered 2 to 8.
                return CheckoutScreenKt.onPaymentDeclinedReEnter();
            case 16:
                return CheckoutScreenKt.noopSheetAction();
            case 17:
                return CheckoutScreenKt.noopHandoffAction();
            case 18:
                return CheckoutScreenKt.onPaymentDeclinedChooseOther();
            case 19:
                return CheckoutScreenKt.noopPaymentDeclinedDismiss();
            case 20:
                return CheckoutScreenKt.paymentDeclinedPreviewAction();
            case 21:
                return CheckoutScreenKt.onPaymentDeclinedCancel();
            case 22:
                return ComposableSingletons$CheckoutScreenKt.noOp1224978053Lambda2();
            case 23:
                return ComposableSingletons$CheckoutScreenKt.noOp1224978053Lambda3();
            case 24:
                return ComposableSingletons$CheckoutScreenKt.noOp1224978053Lambda4();
            case 25:
                return ComposableSingletons$CheckoutScreenKt.noOp1224978053Lambda5();
            case 26:
                return ComposableSingletons$CheckoutScreenKt.noOp1224978053Lambda6();
            case 27:
                return ComposableSingletons$CheckoutScreenKt.noOp1224978053Lambda7();
            case 28:
                return ComposableSingletons$CheckoutScreenKt.noOp1224978053Lambda8();
            // Any other kind, including negatives and values above 28, returns lambda 9.
            default:
                return ComposableSingletons$CheckoutScreenKt.noOp1224978053Lambda9();
        }
    }
}
