/*
 * Gives five unrelated screens one Function2 type. It stores nine captured values in shared,
 * loosely typed slots and, when invoked with the caller's n and int, passes them into one of five
 * functions. Each constructor fixes caseIndex (0 quantity button container, 1 order date modal, 2
 * dropdown button, 3 dot indicators, 4 app root) and decides which argument goes in which slot;
 * invoke casts each slot back to that case's type. Slot meanings change per case: stateTwo is a
 * CoroutineScope in case 0 but a String in case 1. So a constructor change without the matching
 * branch change fails at runtime with ClassCastException.
 */
package com.mobile.potbelly.compose.menu.product.options;

import com.mobile.potbelly.compose.menu.product.ProductOptionGroupUIModel;
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel;
import com.mobile.potbelly.compose.order.details.DatePickerKt;
import com.mobile.potbelly.compose.ui.buttons.ButtonStyle;
import com.mobile.potbelly.compose.ui.buttons.DropdownButtonWithImageKt;
import com.mobile.potbelly.compose.ui.pagers.HorizontalPagerKt;
import com.mobile.potbelly.compose.ui.pagers.IndicatorsStatesData;
import com.mobile.potbelly.ui.MainWindowControls;
import com.mobile.potbelly.ui.PotbellyAppState;
import com.mobile.potbelly.ui.app.PotbellyAppKt;
import com.mobile.potbelly.utils.window.DevicePosture;

import java.time.LocalDateTime;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import dw.a_2;
import dw.o_2;

import h2.q_2;

import m2.b0_2;
import m2.m;

import nv.e_2;

import s1.n;
import s1.w2_2;

import x6.f0_2;

public final class ScreenContentLambda implements Function2 {
    public final int caseIndex;
    public final boolean enabled;
    /**
     * Holds a b0_2 in case 0, a LocalDateTime in case 1, a String in cases 2 and 3, and
     * MainWindowControls in case 4.
     */
    public final Object stateThree;
    /**
     * changedBitsA and changedBitsB are passed through unchanged in every case, as the two ints
     * just before the caller's n.
     */
    public final int changedBitsA;
    /**
     * Holds an o_2 in cases 0 and 1, an a_2 in case 2, a Function1 in case 3 and a Function2 in
     * case 4.
     */
    public final e_2 onClick;
    public final int changedBitsB;
    /**
     * Holds a CoroutineScope in case 0, a String in case 1, a w2_2 in case 2, IndicatorsStatesData
     * in case 3 and PotbellyAppState in case 4.
     */
    public final Object stateTwo;
    /**
     * Holds a ProductOptionGroupUIModel in case 0, an a_2 in case 1, a q_2 in case 2, an m in case
     * 3 and DevicePosture in case 4.
     */
    public final Object stateOne;
    /**
     * Holds a ProductOptionsUIModel in case 0, a List in case 1, ButtonStyle in case 2, a q_2 in
     * case 3 and an f0_2 in case 4.
     */
    public final Object stateFour;
    /**
     * A plain int that each target receives unchanged, though at a different argument position per
     * case.
     */
    public final int slotIndex;

    /**
     * Sets caseIndex 2; the String goes to stateThree and the ButtonStyle to stateFour.
     */
    public ScreenContentLambda(final q_2 stateOne, final w2_2 stateTwo, final String s, final int slotIndex, final boolean enabled, final ButtonStyle buttonStyle, final a_2 onClick, final int changedBitsA, final int changedBitsB) {
        this.caseIndex = 2;
        this.stateOne = (Object)stateOne;
        this.stateTwo = (Object)stateTwo;
        this.stateThree = (Object)s;
        this.slotIndex = slotIndex;
        this.enabled = enabled;
        this.stateFour = (Object)buttonStyle;
        this.onClick = onClick;
        this.changedBitsA = changedBitsA;
        this.changedBitsB = changedBitsB;
    }

    public ScreenContentLambda(final int slotIndex, final m stateOne, final IndicatorsStatesData indicatorsStatesData, final String stateThree, final boolean enabled, final q_2 stateFour, final Function1 onClick, final int changedBitsA, final int changedBitsB) {
        this.caseIndex = 3;
        this.slotIndex = slotIndex;
        this.stateOne = (Object)stateOne;
        this.stateTwo = (Object)indicatorsStatesData;
        this.stateThree = (Object)stateThree;
        this.enabled = enabled;
        this.stateFour = (Object)stateFour;
        this.onClick = onClick;
        this.changedBitsA = changedBitsA;
        this.changedBitsB = changedBitsB;
    }

    /**
     * Sets caseIndex 4, which invoke handles in its default branch by calling updatePotbellyApp.
     */
    public ScreenContentLambda(final int n, final DevicePosture devicePosture, final PotbellyAppState potbellyAppState, final MainWindowControls mainWindowControls, final f0_2 navigationState, final boolean b, final Function2 function2, final int n2, final int n3) {
        this.caseIndex = 4;
        this.slotIndex = n;
        this.stateOne = (Object)devicePosture;
        this.stateTwo = (Object)potbellyAppState;
        this.stateThree = (Object)mainWindowControls;
        this.stateFour = (Object)navigationState;
        this.enabled = b;
        this.onClick = function2;
        this.changedBitsA = n2;
        this.changedBitsB = n3;
    }

    public ScreenContentLambda(final ProductOptionGroupUIModel stateOne, final int n, final boolean enabled, final CoroutineScope stateTwo, final b0_2 stateThree, final ProductOptionsUIModel stateFour, final o_2 onClick, final int changedBitsA, final int changedBitsB) {
        this.caseIndex = 0;
        this.stateOne = (Object)stateOne;
        this.slotIndex = n;
        this.enabled = enabled;
        this.stateTwo = (Object)stateTwo;
        this.stateThree = (Object)stateThree;
        this.stateFour = (Object)stateFour;
        this.onClick = onClick;
        this.changedBitsA = changedBitsA;
        this.changedBitsB = changedBitsB;
    }

    /**
     * caseIndex 1 fills the slots differently from the others: the callback comes first, the
     * String goes to stateTwo and the List to stateFour.
     */
    public ScreenContentLambda(final o_2 onClick, final a_2 stateOne, final String stateTwo, final boolean enabled, final LocalDateTime localDateTime, final List list, final int n, final int changedBitsA, final int changedBitsB) {
        this.caseIndex = 1;
        this.onClick = onClick;
        this.stateOne = (Object)stateOne;
        this.stateTwo = (Object)stateTwo;
        this.enabled = enabled;
        this.stateThree = (Object)localDateTime;
        this.stateFour = (Object)list;
        this.slotIndex = n;
        this.changedBitsA = changedBitsA;
        this.changedBitsB = changedBitsB;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.caseIndex) {
            default: {
                // o2 is unboxed as int in every branch, so it must be a non-null Integer.
                return PotbellyAppKt.updatePotbellyApp(this.slotIndex, (DevicePosture)this.stateOne, (PotbellyAppState)this.stateTwo, (MainWindowControls)this.stateThree, (f0_2)this.stateFour, this.enabled, (Function2)this.onClick, this.changedBitsA, this.changedBitsB, (n)o, (int)o2);
            }
            case 3: {
                return HorizontalPagerKt.dotIndicators(this.slotIndex, (m)this.stateOne, (IndicatorsStatesData)this.stateTwo, (String)this.stateThree, this.enabled, (q_2)this.stateFour, (Function1)this.onClick, this.changedBitsA, this.changedBitsB, (n)o, (int)o2);
            }
            case 2: {
                return DropdownButtonWithImageKt.invokeDropdownButtonWithImage((q_2)this.stateOne, (w2_2)this.stateTwo, (String)this.stateThree, this.slotIndex, this.enabled, (ButtonStyle)this.stateFour, (a_2)this.onClick, this.changedBitsA, this.changedBitsB, (n)o, (int)o2);
            }
            case 1: {
                // orderDateModalRecomposed is the only target that takes the callback as its first
                // argument, matching the order of this constructor.
                return DatePickerKt.orderDateModalRecomposed((o_2)this.onClick, (a_2)this.stateOne, (String)this.stateTwo, this.enabled, (LocalDateTime)this.stateThree, (List)this.stateFour, this.slotIndex, this.changedBitsA, this.changedBitsB, (n)o, (int)o2);
            }
            case 0: {
                return QuantitySelectionModifierCardKt.updateButtonContainer((ProductOptionGroupUIModel)this.stateOne, this.slotIndex, this.enabled, (CoroutineScope)this.stateTwo, (b0_2)this.stateThree, (ProductOptionsUIModel)this.stateFour, (o_2)this.onClick, this.changedBitsA, this.changedBitsB, (n)o, (int)o2);
            }
        }
    }
}
