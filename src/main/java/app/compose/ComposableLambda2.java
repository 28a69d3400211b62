/*
 * Function2 holding seven Object slots and one int. Its invoke casts the slots and the composer
 * argument to the types the chosen case expects, then calls one function picked by $r8$classId.
 * Cases 0 and the default make the call and return nv.a0_2.a. Case 1 returns its callee's result,
 * and case 2 builds an inner lambda before rendering. The constructor used decides which slot
 * holds which value, and invoke reads them back in that layout.
 */
package app.compose;

import android.content.Context;

import com.mobile.potbelly.compose.menu.model.MenuProductUIModel;
import com.mobile.potbelly.compose.menu.product.CustomizeInformationHeaderData;
import com.mobile.potbelly.compose.menu.product.OptionClickCallbacks;
import com.mobile.potbelly.compose.rewardguidance.selected.RewardsPDPLayoutScreenKt;
import com.mobile.potbelly.compose.rewardguidance.selected.RewardsProductCustomizationState;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ComposableLambda2 implements Function2 {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;
    public final Object f$3;
    public final Object f$4;
    public final Object f$5;
    public final Object f$6;
    /**
     * Changed flags: cases 0 and the default set its lowest bit before s1.z_2.K, while cases 1 and
     * 2 forward it unchanged.
     */
    public final int f$7;

    /**
     * Always selects case 2.
     */
    public ComposableLambda2(int changed, Function2 firstContent, a2.i_2 content, Function2 secondContent, g1.d3_2 config, Function2 thirdContent, dw.o_2 function3, g1.x3_2 state) {
        this.$r8$classId = 2;
        this.f$7 = changed;
        this.f$0 = firstContent;
        this.f$1 = content;
        this.f$2 = secondContent;
        this.f$3 = config;
        this.f$4 = thirdContent;
        this.f$5 = function3;
        this.f$6 = state;
    }

    /**
     * Takes classId from the caller and fills the slots in argument order. Each slot's runtime
     * type must match the cast in the chosen case.
     */
    public ComposableLambda2(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, int changed, int classId) {
        this.$r8$classId = classId;
        this.f$0 = first;
        this.f$1 = second;
        this.f$2 = third;
        this.f$3 = fourth;
        this.f$4 = fifth;
        this.f$5 = sixth;
        this.f$6 = seventh;
        this.f$7 = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.$r8$classId) {
            case 0:
                // Reads f$3 and f$4 before f$2, matching the case 0 constructor, which stores
                // secondLoyaltyLocation in f$2.
                z2.c_2.h((dt.c_2) this.f$0, (ip.c_2) this.f$1, (zs.w0_2) this.f$3, (zs.t0_2) this.f$4, (ip.c_2) this.f$2, (qs.q_2) this.f$5, (ps.c_2) this.f$6, (s1.n) first, s1.z_2.K(this.f$7 | 1));
                return nv.a0_2.a;
            case 1:
                // Second must be a non-null Integer, since it is unboxed here.
                return RewardsPDPLayoutScreenKt.forwardProductCustomization((RewardsProductCustomizationState) this.f$0, (MenuProductUIModel) this.f$1, (List) this.f$2, (o0.b0_2) this.f$3, (OptionClickCallbacks) this.f$4, (CustomizeInformationHeaderData) this.f$5, (h2.q_2) this.f$6, this.f$7, (s1.n) first, ((Integer) second).intValue());
            case 2: {
                Function2 firstContent = (Function2) this.f$0;
                a2.i_2 content = (a2.i_2) this.f$1;
                Function2 secondContent = (Function2) this.f$2;
                g1.d3_2 config = (g1.d3_2) this.f$3;
                Function2 thirdContent = (Function2) this.f$4;
                dw.o_2 function3 = (dw.o_2) this.f$5;
                g1.x3_2 state = (g1.x3_2) this.f$6;
                int changed = ((Integer) second).intValue();
                // First must be an s1.r_2 here, not only an s1.n.
                s1.r_2 composer = (s1.r_2) first;
                // P gets the lowest bit of changed and a flag that is false only when the low two
                // bits equal 2. Changed 2 gives 0 and false; changed 3 gives 1 and true. Content
                // is emitted only when P returns true; otherwise S() runs.
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    a2.i_2 lambda = a2.q_2.c(545329543, new ComposableLambda3(21, function3, state), composer);
                    // F$7 and the constant 24576 lead, followed by content, the inner lambda built
                    // with key 545329543, the three Function2 slots and config.
                    g1.v3_2.c(this.f$7, 24576, content, lambda, firstContent, secondContent, thirdContent, config, composer);
                } else {
                    composer.S();
                }
                return nv.a0_2.a;
            }
            default: {
                rq.n uiState = (rq.n) this.f$0;
                m2.m itemModel = (m2.m) this.f$1;
                i3.u2_2 nullableCallback = (i3.u2_2) this.f$2;
                m2.b0_2 offerCallbacks = (m2.b0_2) this.f$3;
                dw.a_2 firstAction = (dw.a_2) this.f$4;
                Context context = (Context) this.f$5;
                dw.a_2 secondAction = (dw.a_2) this.f$6;
                s1.n composer = (s1.n) first;
                // Forwards all seven slots in their stored order, then the composer.
                mh.n.h(uiState, itemModel, nullableCallback, offerCallbacks, firstAction, context, secondAction, composer, s1.z_2.K(this.f$7 | 1));
                return nv.a0_2.a;
            }
        }
    }

    /**
     * Always selects case 0. Details and cartState go to f$3 and f$4, leaving f$2 for
     * secondLoyaltyLocation.
     */
    public ComposableLambda2(dt.c_2 source, ip.c_2 loyaltyLocation, zs.w0_2 details, zs.t0_2 cartState, ip.c_2 secondLoyaltyLocation, qs.q_2 buyButtonState, ps.c_2 paymentState, int changed) {
        this.$r8$classId = 0;
        this.f$0 = source;
        this.f$1 = loyaltyLocation;
        this.f$3 = details;
        this.f$4 = cartState;
        this.f$2 = secondLoyaltyLocation;
        this.f$5 = buyButtonState;
        this.f$6 = paymentState;
        this.f$7 = changed;
    }
}
