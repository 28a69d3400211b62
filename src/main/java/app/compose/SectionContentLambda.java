/*
 * Carries the arguments for four composable calls, a section render, a payment form, an auth
 * screen render and a header render, and replays the one picked by variant. Six Object slots, a
 * flag, a callback and one changed word are shared. Each constructor places its values into the
 * slots in its own layout, and the matching branch of invoke casts them back. Every branch sets
 * the low bit of changed before updateChangedFlags, so a stored 0 is forwarded as
 * updateChangedFlags(1).
 */
package app.compose;

import java.util.List;
import java.util.Set;

import address.ui.AuthRenderer;
import address.ui.ComposeScreenHost;
import app.composables.ParcelableSheetParams;
import app.composables.SheetState;
import app.db.ComposeHelpers;
import app.pipeline.CustomerData2;
import app.pipeline.PipelineParams;
import app.ui.screens.CartCallbacks;
import app.ui.screens.RewardState;
import base.Unit;
import cart.CartDataSource;
import flow.Flow;
import kotlin.jvm.functions.Function0;
import header.HeaderWriter;
import layout.RowScopeContent;
import profile.ProfileRoute;
import runtime.ComposeUiKt;
import runtime.Composer;
import section.SectionRenderer;
import ui.Modifier2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionContentLambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    /**
     * first holds a String in variants 0 and 1, a RewardState in variant 2 and a
     * ParcelableSheetParams in variant 3. fourth holds a List except in variant 3, where it holds
     * the PipelineParams.
     */
    public final Object first;
    public final boolean flag;
    public final Function1 callback;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * This is the only flag word: no variant carries a defaults mask.
     */
    public final int changed;

    /**
     * Variant 1 keeps its arguments in parameter order, with the Flow in second and the Modifier2
     * last in sixth.
     */
    public SectionContentLambda(String str, boolean flag, Function1 function1, Flow flow, Set set, List list, CartCallbacks cartCallbacks, Modifier2 modifier2, int changed) {
        this.variant = 1;
        this.first = str;
        this.flag = flag;
        this.callback = function1;
        this.second = flow;
        this.third = set;
        this.fourth = list;
        this.fifth = cartCallbacks;
        this.sixth = modifier2;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg, Object flags) {
        switch (this.variant) {
            case 0:
                String str = (String) this.first;
                List list = (List) this.fourth;
                CartDataSource cartDataSource = (CartDataSource) this.second;
                ProfileRoute profileRoute = (ProfileRoute) this.third;
                RowScopeContent rowScopeContent = (RowScopeContent) this.fifth;
                Function0 function0 = (Function0) this.sixth;
                Composer composer = (Composer) arg;
                ((Integer) flags).getClass();
                // The callback field is passed after the row content, not in its constructor
                // position.
                SectionRenderer.renderSection(this.flag, str, list, cartDataSource, profileRoute, rowScopeContent, this.callback, function0, composer, ComposeUiKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) this.first;
                Flow flow = (Flow) this.second;
                Set set = (Set) this.third;
                List list2 = (List) this.fourth;
                CartCallbacks cartCallbacks = (CartCallbacks) this.fifth;
                Modifier2 modifier2 = (Modifier2) this.sixth;
                Composer composer2 = (Composer) arg;
                ((Integer) flags).getClass();
                ComposeHelpers.PaymentFormContent(str2, this.flag, this.callback, flow, set, list2, cartCallbacks, modifier2, composer2, ComposeUiKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                List list3 = (List) this.fourth;
                RewardState rewardState = (RewardState) this.first;
                // The Integer may be null and is forwarded without unboxing.
                Integer num = (Integer) this.second;
                ComposeScreenHost composeScreenHost = (ComposeScreenHost) this.third;
                Function0 function02 = (Function0) this.sixth;
                Function0 function03 = (Function0) this.fifth;
                Composer composer3 = (Composer) arg;
                ((Integer) flags).getClass();
                AuthRenderer.render(list3, this.flag, rewardState, num, composeScreenHost, function02, function03, this.callback, composer3, ComposeUiKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) flags).getClass();
                // sixth is read as a Boolean object, so a null given to the constructor reaches
                // HeaderWriter.render as null.
                HeaderWriter.render((ParcelableSheetParams) this.first, (PipelineParams) this.fourth, (CustomerData2) this.second, (SheetState) this.third, this.flag, this.callback, (Modifier2) this.fifth, (Boolean) this.sixth, (Composer) arg, ComposeUiKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * function0 is stored in sixth and function02 in fifth. Case 2 reads sixth first, so the two
     * callbacks reach AuthRenderer.render in their original order.
     */
    public SectionContentLambda(List list, boolean flag, RewardState rewardState, Integer num, ComposeScreenHost composeScreenHost, Function0 function0, Function0 function02, Function1 function1, int changed) {
        this.variant = 2;
        this.fourth = list;
        this.flag = flag;
        this.first = rewardState;
        this.second = num;
        this.third = composeScreenHost;
        this.sixth = function0;
        this.fifth = function02;
        this.callback = function1;
        this.changed = changed;
    }

    /**
     * Stores the Modifier2 in fifth and the Boolean in sixth to match the default branch.
     */
    public SectionContentLambda(ParcelableSheetParams parcelableSheetParams, PipelineParams pipelineParams, CustomerData2 customerData2, SheetState sheetState, boolean flag, Function1 function1, Modifier2 modifier2, Boolean bool, int changed) {
        this.variant = 3;
        this.first = parcelableSheetParams;
        this.fourth = pipelineParams;
        this.second = customerData2;
        this.third = sheetState;
        this.flag = flag;
        this.callback = function1;
        this.fifth = modifier2;
        this.sixth = bool;
        this.changed = changed;
    }

    /**
     * Fields differ from parameter order: the CartDataSource goes in second, the ProfileRoute in
     * third and the row content in fifth.
     */
    public SectionContentLambda(boolean flag, String str, List list, CartDataSource cartDataSource, ProfileRoute profileRoute, RowScopeContent rowScopeContent, Function1 function1, Function0 function0, int changed) {
        this.variant = 0;
        this.flag = flag;
        this.first = str;
        this.fourth = list;
        this.second = cartDataSource;
        this.third = profileRoute;
        this.fifth = rowScopeContent;
        this.callback = function1;
        this.sixth = function0;
        this.changed = changed;
    }
}
