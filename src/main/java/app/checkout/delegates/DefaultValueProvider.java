/*
 * Supplies default values and placeholders for a fixed index. Invoke switches on the index stored
 * at construction and returns a getter result, a message string, a new random id, a z_2.A result
 * or a float. Unlike the other selectors, some cases compute a fresh value on each call, and one
 * throws instead of returning.
 */
package app.checkout.delegates;

import com.mobile.potbelly.compose.checkout.ComposableSingletons$CheckoutScreenKt;
import com.mobile.potbelly.compose.checkout.addgiftcard.AddGiftCardBottomSheetScreenKt;

import dw.a_2;

import java.util.UUID;

import app.ui4.y2_2;

import s1.z_2;

import x3.a0_2;

public final class DefaultValueProvider implements a_2 {

    /**
     * Values 0 to 28 select a case. Any other value returns a boxed zero float.
     */
    public final int index;

    public DefaultValueProvider(final int n) {
        this.index = n;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Cases 0 to 12 read ComposableSingletons$CheckoutScreenKt getters. Indices 1 and
                // 12 come from the noOp1869756741 family, set between the 948534305 and 1224978053
                // getters.
                return ComposableSingletons$CheckoutScreenKt.noOp948534305Lambda10();
            case 1:
                return ComposableSingletons$CheckoutScreenKt.noOp1869756741Lambda7();
            case 2:
                return ComposableSingletons$CheckoutScreenKt.noOp948534305Lambda2();
            case 3:
                return ComposableSingletons$CheckoutScreenKt.noOp948534305Lambda3();
            case 4:
                return ComposableSingletons$CheckoutScreenKt.noOp948534305Lambda4();
            case 5:
                return ComposableSingletons$CheckoutScreenKt.noOp948534305Lambda5();
            case 6:
                return ComposableSingletons$CheckoutScreenKt.noOp948534305Lambda6();
            case 7:
                return ComposableSingletons$CheckoutScreenKt.noOp948534305Lambda7();
            case 8:
                return ComposableSingletons$CheckoutScreenKt.noOp948534305Lambda8();
            case 9:
                return ComposableSingletons$CheckoutScreenKt.noOp948534305Lambda9();
            case 10:
                return ComposableSingletons$CheckoutScreenKt.noOp1224978053Lambda10();

            case 11:
                return ComposableSingletons$CheckoutScreenKt.noOp1224978053Lambda2();

            case 12:
                return ComposableSingletons$CheckoutScreenKt.noOp1869756741Lambda8();
            case 13:
                // Index 13 never yields a value: each invoke throws IllegalStateException, so a
                // caller using 13 gets that failure instead of a result.
                throw new IllegalStateException("No ImageLoader provided");

            case 14:
                return com.braze.models.outgoing.event.a_2.b();
            case 15:
                return com.braze.models.outgoing.event.a_2.a();
            case 16:
                // Cases 16 to 21 return AddGiftCardBottomSheetScreenKt preview actions rather than
                // checkout getters.
                return AddGiftCardBottomSheetScreenKt.emptyPreviewNoOp();
            case 17:
                return AddGiftCardBottomSheetScreenKt.previewDismissAction();
            case 18:
                return AddGiftCardBottomSheetScreenKt.previewNoOp();
            case 19:
                return AddGiftCardBottomSheetScreenKt.invalidValuesPreviewNoOp();
            case 20:
                return AddGiftCardBottomSheetScreenKt.invalidValuesPreviewEmptyAction();
            case 21:
                return AddGiftCardBottomSheetScreenKt.emptyPreviewDismissAction();

            case 22:
                // Returns the message text itself, not an exception, so whatever invoked it
                // decides what to do with it.
                return "Couldn't find an instance of InitializationDataSource. Are you instantiating CustomerSheet unconditionally in your app?";
            case 23:
                // Generates a new random UUID string on every invoke, so two calls with index 23
                // give different values.
                return UUID.randomUUID().toString();
            case 24:
                // Cases 24, 25 and 28 all call z_2.A(Boolean.FALSE) again on each invoke, rather
                // than sharing one stored result.
                return z_2.A(Boolean.FALSE);

            case 25:
                return z_2.A(Boolean.FALSE);
            case 26:
                {
                    // the value read here is not used
                    float ignored = m1.g_2.a;
                    return y2_2.a;
                }
            case 27:
                return z_2.A(new a0_2(null, 0L, 7));
            case 28:
                return z_2.A(Boolean.FALSE);
            default:
                // Covers index 29 and any out-of-range index, returning Float 0 boxed.
                return Float.valueOf(0f);
        }
    }
}
