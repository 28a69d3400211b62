/*
 * Maps an integer id to one prebuilt lambda from the two composable-singleton holder classes,
 * fetching it from its getter on every invoke call. The id is fixed at construction, so one
 * instance always yields the same lambda. Callers choose the lambda only by the number they pass
 * in.
 */
package app.preview;

import com.mobile.potbelly.compose.checkout.widgets.ComposableSingletons$PaymentSectionKt;
import com.mobile.potbelly.compose.checkout.widgets.ComposableSingletons$SecondaryPaymentSectionKt;

// Returns the composable singleton selected by id.
public final class PaymentSingletonSupplier implements dw.a_2 {
    /**
     * Chooses the switch branch in invoke. Any value outside 0 to 28, including a negative one,
     * falls to the default branch.
     */
    public final int id;

    public PaymentSingletonSupplier(int id) {
        this.id = id;
    }

    /**
     * Ids 0 to 25 follow a fixed offset: id n returns PaymentSectionKt getLambda(n + 1), so id 4
     * gives getLambda5. The last three numbered ids break this pattern.
     */
    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ComposableSingletons$PaymentSectionKt.getLambda1();
            case 1:
                return ComposableSingletons$PaymentSectionKt.getLambda2();
            case 2:
                return ComposableSingletons$PaymentSectionKt.getLambda3();
            case 3:
                return ComposableSingletons$PaymentSectionKt.getLambda4();
            case 4:
                return ComposableSingletons$PaymentSectionKt.getLambda5();
            case 5:
                return ComposableSingletons$PaymentSectionKt.getLambda6();
            case 6:
                return ComposableSingletons$PaymentSectionKt.getLambda7();
            case 7:
                return ComposableSingletons$PaymentSectionKt.getLambda8();
            case 8:
                return ComposableSingletons$PaymentSectionKt.getLambda9();
            case 9:
                return ComposableSingletons$PaymentSectionKt.getLambda10();
            case 10:
                return ComposableSingletons$PaymentSectionKt.getLambda11();
            case 11:
                return ComposableSingletons$PaymentSectionKt.getLambda12();
            case 12:
                return ComposableSingletons$PaymentSectionKt.getLambda13();
            case 13:
                return ComposableSingletons$PaymentSectionKt.getLambda14();
            case 14:
                return ComposableSingletons$PaymentSectionKt.getLambda15();
            case 15:
                return ComposableSingletons$PaymentSectionKt.getLambda16();
            case 16:
                return ComposableSingletons$PaymentSectionKt.getLambda17();
            case 17:
                return ComposableSingletons$PaymentSectionKt.getLambda18();
            case 18:
                return ComposableSingletons$PaymentSectionKt.getLambda19();
            case 19:
                return ComposableSingletons$PaymentSectionKt.getLambda20();
            case 20:
                return ComposableSingletons$PaymentSectionKt.getLambda21();
            case 21:
                return ComposableSingletons$PaymentSectionKt.getLambda22();
            case 22:
                return ComposableSingletons$PaymentSectionKt.getLambda23();
            case 23:
                return ComposableSingletons$PaymentSectionKt.getLambda24();
            case 24:
                return ComposableSingletons$PaymentSectionKt.getLambda25();
            case 25:
                return ComposableSingletons$PaymentSectionKt.getLambda26();
            // From here the holder is the secondary section and the order is irregular: 26 gives
            // getLambda10, 27 gives getLambda11 and 28 gives getLambda9.
            case 26:
                return ComposableSingletons$SecondaryPaymentSectionKt.getLambda10();
            case 27:
                return ComposableSingletons$SecondaryPaymentSectionKt.getLambda11();
            case 28:
                return ComposableSingletons$SecondaryPaymentSectionKt.getLambda9();
            // Every other id, such as 29 or -1, gets the secondary section's getLambda5.
            default:
                return ComposableSingletons$SecondaryPaymentSectionKt.getLambda5();
        }
    }
}
