/*
 * Re-invokes VerificationScreen with the UiState, ActionModel and six handlers it was built with,
 * passing the composer from the first argument and a flag value derived from the stored
 * changedFlags. Both mode branches make the identical call, so mode does not change the outcome.
 */
package payment.sheet;

import dw.a_2;
import kotlin.jvm.functions.Function2;
import nv.a0_2;
import s1.z_2;
import app.ui.screens.ActionModel;
import app.compose.support.ComposeSupportKt;

public final class ConsentSheetContent implements Function2 {
    public final int mode;
    public final UiState config;
    public final ActionModel otpState;
    public final a_2 labelA;
    public final a_2 labelB;
    public final a_2 labelC;
    public final a_2 labelD;
    public final a_2 labelE;
    public final a_2 labelF;
    public final int changedFlags;

    public ConsentSheetContent(UiState config, ActionModel otpState, a_2 labelA, a_2 labelB, 
            a_2 labelC, a_2 labelD, a_2 labelE, a_2 labelF, int changedFlags, int mode) {
        this.mode = mode;
        this.config = config;
        this.otpState = otpState;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.labelE = labelE;
        this.labelF = labelF;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (mode) {
            case 0: {
                // The second argument is unboxed but its value is ignored; only the stored
                // changedFlags feed the flag computation.
                s1.n composer = (s1.n) p0;
                ((Number) p1).intValue();
                
                // Bit 0 is forced on before z_2.K: a stored changedFlags of 64 becomes 65, while
                // 65 stays 65.
                int updatedFlags = z_2.K(changedFlags | 1);
                ComposeSupportKt.VerificationScreen(
                    config,
                    otpState,
                    labelA,
                    labelB,
                    labelC,
                    labelD,
                    labelE,
                    labelF,
                    composer,
                    updatedFlags
                );
                return a0_2.a;
            }
                
            // Any mode other than 0 lands here and repeats the mode 0 call with the same
            // arguments.
            default: {
                s1.n composer = (s1.n) p0;
                ((Number) p1).intValue();
                
                int updatedFlags = z_2.K(changedFlags | 1);
                ComposeSupportKt.VerificationScreen(
                    config,
                    otpState,
                    labelA,
                    labelB,
                    labelC,
                    labelD,
                    labelE,
                    labelF,
                    composer,
                    updatedFlags
                );
                return a0_2.a;
            }
        }
    }
}
