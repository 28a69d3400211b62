/*
 * Packs eight composable callbacks of five captured values each into one Function2 class, with
 * classId choosing the target. Each constructor places its arguments into the five untyped slots,
 * and invoke casts them back in the order that its branch needs. Branches 0 to 2 forward the
 * caller's Integer and return the helper's result. Branches 3 to 6 ignore the caller's value and
 * pass a fixed constant through z_2.K. The default branch builds a layout node inline: it skips
 * work when the composer allows it, keeps a position callback across passes, sets the node's
 * properties, then runs two child contents.
 */
package com.mobile.potbelly.compose.dialogs.alert;

import callbacks.StateCallbackLambda;

import cart.CartScreen;

import compose.ChannelHolder;

import com.mobile.potbelly.compose.home.AuthenticatedHomeScreenKt;
import com.mobile.potbelly.compose.home.HomeScreenState;
import com.mobile.potbelly.compose.menu.model.PersonalizedMenuUIModel;
import com.mobile.potbelly.compose.ui.text.PotbellyOutlinedTextFieldKt;
import com.mobile.potbelly.compose.ui.text.TextFieldTextUIData;
import com.mobile.potbelly.compose.ui.text.TextFieldUIConfiguration;

import common.BaseRef;

import content.ContentRenderer;

import f3.v0_2;

import flows.CoroutineFlow;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.ui4.ob;

import nv.a0_2;

import paymentmethods.PaymentMethodsKt;
import paymentmethods.PaymentMethodsState;

import s1.n1_2;
import s1.w2_2;
import s1.z0_2;
import s1.z_2;

import screens.RewardItem;
import app.ui.screens.RewardState;

import state.CartState;

import view.FlowsViewKt;

public final class DialogScreenLambda implements Function2 {
    public final int classId;
    /**
     * The five slots are untyped, so their meaning comes only from classId and the constructor
     * that filled them.
     */
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object first;
    public final Object fifth;

    /**
     * Fixes classId to 2 and stores the string in first while the configuration goes into second,
     * matching the casts in branch 2.
     */
    public DialogScreenLambda(TextFieldUIConfiguration textFieldUIConfiguration, TextFieldTextUIData textFieldTextUIData, Function1 function1, String str, m2.m fieldModel) {
        this.classId = 2;
        this.second = textFieldUIConfiguration;
        this.third = textFieldTextUIData;
        this.fourth = function1;
        this.first = str;
        this.fifth = fieldModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // Branches 0, 1 and 2 pass obj2 still boxed, so the helpers receive the Integer
                // itself.
                return DialogsKt.scopedDialogContent((String) this.first, (String) this.second, (CoroutineScope) this.third, (ob) this.fourth, (h2.q_2) this.fifth, (s1.n) obj, (Integer) obj2);
            case 1:
                return AuthenticatedHomeScreenKt.personalizedMenuContent((HomeScreenState) this.first, (List) this.second, (PersonalizedMenuUIModel) this.third, (w2_2) this.fourth, (w2_2) this.fifth, (s1.n) obj, (Integer) obj2);
            case 2:
                return PotbellyOutlinedTextFieldKt.outlinedTextFieldContent((TextFieldUIConfiguration) this.second, (TextFieldTextUIData) this.third, (Function1) this.fourth, (String) this.first, (m2.m) this.fifth, (s1.n) obj, (Integer) obj2);
            case 3:
                RewardState rewardState = (RewardState) this.first;
                RewardItem rewardItem = (RewardItem) this.second;
                RewardState rewardState2 = (RewardState) this.third;
                CartState cartState = (CartState) this.fourth;
                dw.a_2 function02 = (dw.a_2) this.fifth;
                s1.n composer = (s1.n) obj;
                ((Integer) obj2).intValue();
                // A fixed 585 is passed through z_2.K instead of a stored or caller value; the
                // caller's int only gets unboxed.
                CartScreen.CartContent(rewardState, rewardItem, rewardState2, cartState, function02, composer, z_2.K(585));
                return a0_2.a;
            case 4:
                // Branch 4 reads the modifier from fifth, as the modifier constructor stored it
                // there.
                h2.q_2 modifier = (h2.q_2) this.fifth;
                BaseRef baseRef = (BaseRef) this.first;
                dw.a_2 function03 = (dw.a_2) this.second;
                dw.a_2 function04 = (dw.a_2) this.third;
                dw.a_2 function05 = (dw.a_2) this.fourth;
                s1.n composer2 = (s1.n) obj;
                ((Integer) obj2).intValue();
                ContentRenderer.RenderContent(modifier, baseRef, function03, function04, function05, composer2, z_2.K(7));
                return a0_2.a;
            case 5:
                PaymentMethodsState paymentMethodsState = (PaymentMethodsState) this.first;
                Function1 function12 = (Function1) this.second;
                Function1 function13 = (Function1) this.third;
                dw.a_2 function06 = (dw.a_2) this.fourth;
                dw.a_2 function07 = (dw.a_2) this.fifth;
                s1.n composer3 = (s1.n) obj;
                ((Integer) obj2).intValue();
                // Branches 5 and 6 both pass a fixed 1 through z_2.K to their screen composables.
                PaymentMethodsKt.PaymentMethodsContent(paymentMethodsState, function12, function13, function06, function07, composer3, z_2.K(1));
                return a0_2.a;
            case 6:
                CoroutineFlow coroutineFlow = (CoroutineFlow) this.first;
                CoroutineFlow coroutineFlow2 = (CoroutineFlow) this.second;
                CoroutineFlow coroutineFlow3 = (CoroutineFlow) this.third;
                CoroutineFlow coroutineFlow4 = (CoroutineFlow) this.fourth;
                h2.q_2 flowsModifier = (h2.q_2) this.fifth;
                s1.n composer4 = (s1.n) obj;
                ((Integer) obj2).intValue();
                FlowsViewKt.FlowsView(coroutineFlow, coroutineFlow2, coroutineFlow3, coroutineFlow4, flowsModifier, composer4, z_2.K(1));
                return a0_2.a;
            // Reached by the classId 7 constructor and by any classId above 7 or below 0.
            default:
                h2.q_2 boxModifier = (h2.q_2) this.fifth;
                z0_2 mutableState = (z0_2) this.first;
                a2.i_2 composableLambda = (a2.i_2) this.second;
                ChannelHolder channelHolder = (ChannelHolder) this.third;
                dw.a_2 function08 = (dw.a_2) this.fourth;
                s1.n composer5 = (s1.n) obj;
                int intValue = (Integer) obj2;
                // The two low bits decide the skip check: 2 gives notSkippable false with lowBit
                // 0, while 3 gives true with lowBit 1, and 0 gives true with lowBit 0.
                boolean notSkippable = (intValue & 3) != 2;
                int lowBit = intValue & 1;
                s1.r_2 composerImpl = (s1.r_2) composer5;
                // When P returns false the whole body is skipped and S() is called instead.
                if (composerImpl.P(lowBit, notSkippable)) {
                    // The callback is built only when M() returns the s1.m.a marker; otherwise the
                    // value M() returned is reused, so mutableState is wrapped once, not on every
                    // pass.
                    Object remembered = composerImpl.M();
                    if (remembered == s1.m.a) {
                        remembered = new StateCallbackLambda(mutableState, 19);
                        composerImpl.k0(remembered);
                    }
                    // The kept callback is attached to boxModifier before the modifier is
                    // materialized below.
                    h2.q_2 positionedModifier = f3.a0_2.m(boxModifier, (Function1) remembered);
                    // The measure policy comes from the fixed h2.d_2.a value with the flag true.
                    v0_2 measurePolicy = l0.p_2.d(h2.d_2.a, true);
                    // The hash of the composer's T field is read before d0() and is later written
                    // to the node under key h3.g_2.g.
                    int hashCode = Long.hashCode(composerImpl.T);
                    n1_2 localMap = composerImpl.m();
                    h2.q_2 materializedModifier = fw.a_2.Y(positionedModifier, composerImpl);
                    h3.h_2.M.getClass();
                    dw.a_2 factory = h3.g_2.b;
                    // Node setup starts at d0(); the calls after it up to q(true) form one group,
                    // so their order must stay as written.
                    composerImpl.d0();
                    // Create the node while inserting, otherwise reuse the existing one.
                    if (composerImpl.S) {
                        composerImpl.l(factory);
                    } else {
                        composerImpl.n0();
                    }
                    // Writes the measure policy, local map, hash and materialized modifier to the
                    // node under the h3.g_2 keys; z_2.D with key h runs between the hash and the
                    // modifier.
                    z_2.G(measurePolicy, h3.g_2.f, composerImpl);
                    z_2.G(localMap, h3.g_2.e, composerImpl);
                    z_2.w(composerImpl, hashCode, h3.g_2.g);
                    z_2.D(composerImpl, h3.g_2.h);
                    z_2.G(materializedModifier, h3.g_2.d, composerImpl);
                    // Children run after the node properties are set and before q(true): first the
                    // captured content with 0, then the channel holder with the dw.a_2 action and
                    // a fixed 6.
                    composableLambda.invoke(composerImpl, Integer.valueOf(0));
                    channelHolder.updateContent(function08, composerImpl, 6);
                    composerImpl.q(true);
                } else {
                    composerImpl.S();
                }
                return a0_2.a;
        }
    }

    /**
     * Fixes classId to 7, the default branch; the modifier goes into fifth and the content parts
     * into first to fourth.
     */
    public DialogScreenLambda(h2.q_2 modifier, z0_2 mutableState, a2.i_2 composableLambda, ChannelHolder channelHolder, dw.a_2 function0) {
        this.classId = 7;
        this.fifth = modifier;
        this.first = mutableState;
        this.second = composableLambda;
        this.third = channelHolder;
        this.fourth = function0;
    }

    /**
     * Fixes classId to 4 and stores the modifier in fifth and the base reference in first,
     * matching branch 4.
     */
    public DialogScreenLambda(h2.q_2 modifier, BaseRef baseRef, dw.a_2 function0, dw.a_2 function02, dw.a_2 function03, int flags) {
        this.classId = 4;
        this.fifth = modifier;
        this.first = baseRef;
        this.second = function0;
        this.third = function02;
        this.fourth = function03;
    }

    /**
     * Fills the slots in order, first to fifth, for the branches that read them that way.
     */
    public DialogScreenLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int classId) {
        this.classId = classId;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    /**
     * Same slot order as the constructor above.
     */
    public DialogScreenLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int flags, int classId) {
        this.classId = classId;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }
}
