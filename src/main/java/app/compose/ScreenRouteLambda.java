/*
 * Packs up to three Objects and a $changed value. When invoked with a composer in arg0 and an
 * Integer in arg1, it casts them to the types one of thirty screen or component functions expects
 * and calls that function. $kind picks the function: 0 to 28 each have a branch and any other
 * value goes to the profile renderer. Each branch maps $arg1, $arg2 and $arg3 to parameter
 * positions in its own order, so the slot a constructor fills matters more than its parameter
 * order. Most branches either pass s1.z_2.K($changed | 1) and return nv.a0_2.a, or forward
 * $changed with the raw Integer and return the callee's result; kinds 3, 22 and 27 differ.
 */
package app.compose;

import account.ProfileContent;
import app.billing.DeliveryAddress;
import app.billing.OrderTimePreference;
import app.ui.screens.TrackingState;
import app.util.ActionEvent;
import checkout.CheckoutRenderer;
import checkout.CheckoutState2;
import com.google.maps.android.compose.MapEffectKt;
import com.mobile.potbelly.compose.authentication.signup.AccountInfoKt;
import com.mobile.potbelly.compose.authentication.signup.AccountInfoState;
import com.mobile.potbelly.compose.cart.CartDrawerScreenKt;
import com.mobile.potbelly.compose.cart.CartStrings;
import com.mobile.potbelly.compose.checkout.addcredit.AddCreditScreenKt;
import com.mobile.potbelly.compose.dialogs.permission.DialogsPermissionKt;
import com.mobile.potbelly.compose.dialogs.permission.DialogsPermissionType;
import com.mobile.potbelly.compose.dialogs.permission.OrderTrackingDialogsPermissionKt;
import com.mobile.potbelly.compose.dialogs.permission.OrderTrackingDialogsPermissionType;
import com.mobile.potbelly.compose.menu.categories.MenuCategoriesScreenKt;
import com.mobile.potbelly.compose.menu.itemslist.MenuItemsListScreenKt;
import com.mobile.potbelly.compose.menu.model.CategoryUIModel;
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel;
import com.mobile.potbelly.compose.menu.product.cta.ProductCustomizationNameAndDescriptionKt;
import com.mobile.potbelly.compose.menu.reorder.ReorderItemKt;
import com.mobile.potbelly.compose.menu.reorder.ReorderItemState;
import com.mobile.potbelly.compose.order.delivery.DeliveryAddressScreenKt;
import com.mobile.potbelly.compose.order.delivery.DeliveryAddressScreenState;
import com.mobile.potbelly.compose.order.details.OrderDetailsScreenKt;
import com.mobile.potbelly.compose.order.details.OrderDetailsState;
import com.mobile.potbelly.compose.order.location.LocationScreenState;
import com.mobile.potbelly.compose.order.location.search.LocationSearchScreenKt;
import com.mobile.potbelly.compose.order.tracking.progressbar.OrderTrackingProgress;
import com.mobile.potbelly.compose.order.tracking.progressbar.OrderTrackingProgressBarKt;
import com.mobile.potbelly.compose.order.tracking.progressbar.OrderTrackingProgressBarState;
import com.mobile.potbelly.compose.order.tracking.statusdrawer.OrderStatusDrawerKt;
import com.mobile.potbelly.compose.order.tracking.statusdrawer.OrderStatusDrawerState;
import com.mobile.potbelly.compose.perk.rewards.product.options.RewardProductCustomizationBottomSheetKt;
import com.mobile.potbelly.compose.perk.rewards.product.options.RewardProductCustomizationState;
import com.mobile.potbelly.compose.profile.orderhistory.receipt.ReceiptScreenKt;
import com.mobile.potbelly.compose.rewardguidance.selected.RewardsMenuLayoutScreenKt;
import flow.FlowUtils;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import layout.AlignedBox;
import location.LocationResult;
import observers.LifecycleEffects;
import payment.PaymentRenderer;
import profile.ProfileRoute;
import profile.ProfileState;
import receipt.ReceiptDetails;
import sections.SectionConfig;

public final class ScreenRouteLambda implements Function2 {
    /**
     * Constructors that take a kind accept any int. Values outside 0 to 28 fall through to the
     * default profile branch.
     */
    public final int $kind;
    /**
     * Each slot's type depends on $kind; for kind 4, $arg1 is the second action and $arg2 the
     * first. The casts in invoke throw ClassCastException if a constructor filled the slots with
     * types the kind does not expect.
     */
    public final Object $arg1;
    public final Object $arg2;
    public final Object $arg3;
    /**
     * Branches that call s1.z_2.K OR 1 into this first, so 4 becomes 5. Branches that forward it
     * pass the stored value as is.
     */
    public final int $changed;

    /**
     * General form: each argument lands in the slot of the same name.
     */
    public ScreenRouteLambda(int changed, int kind, Object arg1, Object arg2, Object arg3) {
        this.$kind = kind;
        this.$arg1 = arg1;
        this.$arg2 = arg2;
        this.$arg3 = arg3;
        this.$changed = changed;
    }

    /**
     * Every branch casts arg0 to the s1.n composer and arg1 to Integer. A null arg1 throws
     * NullPointerException on unboxing or intValue.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.$kind) {
            // Text action: the $arg1 title, $arg2 click callback and $arg3 modifier are passed in
            // slot order.
            case 0: {
                String title = (String) this.$arg1;
                dw.a_2 onClick = (dw.a_2) this.$arg2;
                h2.q_2 modifier = (h2.q_2) this.$arg3;
                s1.n composer = (s1.n) arg0;
                ((Integer) arg1).intValue();
                TextActionRenderer.render(title, onClick, modifier, composer, s1.z_2.K(this.$changed | 1));
                return nv.a0_2.a;
            }
            // Section model with its SectionConfig and modifier, again in slot order.
            case 1: {
                SectionModel section = (SectionModel) this.$arg1;
                SectionConfig config = (SectionConfig) this.$arg2;
                h2.q_2 modifier = (h2.q_2) this.$arg3;
                s1.n composer = (s1.n) arg0;
                ((Integer) arg1).intValue();
                SectionRenderer.render(section, config, modifier, composer, s1.z_2.K(this.$changed | 1));
                return nv.a0_2.a;
            }
            // Reads $arg3 first, so FlowUtils.renderWithState receives the modifier, then the
            // s1.r1_2 state, then the a2.i_2 content.
            case 2: {
                h2.q_2 modifier = (h2.q_2) this.$arg3;
                s1.r1_2 state = (s1.r1_2) this.$arg1;
                a2.i_2 content = (a2.i_2) this.$arg2;
                s1.n composer = (s1.n) arg0;
                ((Integer) arg1).intValue();
                FlowUtils.renderWithState(modifier, state, content, composer, s1.z_2.K(this.$changed | 1));
                return nv.a0_2.a;
            }
            // Only branch that passes $arg1 and $arg2 uncast. It forwards $changed and the raw
            // Integer, yet returns nv.a0_2.a rather than the callee's result.
            case 3: {
                dw.o_2 block = (dw.o_2) this.$arg3;
                s1.n composer = (s1.n) arg0;
                int flags = (Integer) arg1;
                MapEffectKt.c(this.$arg1, this.$arg2, block, this.$changed, composer, flags);
                return nv.a0_2.a;
            }
            // The callee gets $arg2 before $arg1, so whichever action sits in $arg2 becomes its
            // first argument.
            case 4: {
                dw.a_2 firstAction = (dw.a_2) this.$arg2;
                dw.a_2 secondAction = (dw.a_2) this.$arg1;
                CartStrings strings = (CartStrings) this.$arg3;
                s1.n composer = (s1.n) arg0;
                int flags = (Integer) arg1;
                return CartDrawerScreenKt.cartDrawerContent(firstAction, secondAction, strings, this.$changed, composer, flags);
            }
            // The $arg3 modifier comes first, then the text and its Function1 change handler.
            case 5: {
                h2.q_2 modifier = (h2.q_2) this.$arg3;
                String text = (String) this.$arg1;
                Function1 onChange = (Function1) this.$arg2;
                s1.n composer = (s1.n) arg0;
                int flags = (Integer) arg1;
                return AddCreditScreenKt.addCreditField(modifier, text, onChange, this.$changed, composer, flags);
            }
            // Kinds 6 and 7 share one shape: a permission type in $arg1 and two actions in $arg2
            // and $arg3. They differ only in the type class and the dialog function.
            case 6: {
                DialogsPermissionType type = (DialogsPermissionType) this.$arg1;
                dw.a_2 firstAction = (dw.a_2) this.$arg2;
                dw.a_2 secondAction = (dw.a_2) this.$arg3;
                s1.n composer = (s1.n) arg0;
                int flags = (Integer) arg1;
                return DialogsPermissionKt.permissionDialog(type, firstAction, secondAction, this.$changed, composer, flags);
            }
            case 7: {
                OrderTrackingDialogsPermissionType type = (OrderTrackingDialogsPermissionType) this.$arg1;
                dw.a_2 firstAction = (dw.a_2) this.$arg2;
                dw.a_2 secondAction = (dw.a_2) this.$arg3;
                s1.n composer = (s1.n) arg0;
                int flags = (Integer) arg1;
                return OrderTrackingDialogsPermissionKt.orderTrackingPermissionDialog(type, firstAction, secondAction, this.$changed, composer, flags);
            }
            // $arg2 holds the category and $arg1 the text, the reverse of their slot order. Kinds
            // 12, 15 and 20 use the same layout.
            case 8: {
                CategoryUIModel category = (CategoryUIModel) this.$arg2;
                String text = (String) this.$arg1;
                Function1 onSelect = (Function1) this.$arg3;
                s1.n composer = (s1.n) arg0;
                int flags = (Integer) arg1;
                return MenuCategoriesScreenKt.categoryItem(category, text, onSelect, this.$changed, composer, flags);
            }
            // $changed goes before the Function2 callback here, while neighbouring branches pass
            // it after all bound values.
            case 9: {
                MenuProductUIModel product = (MenuProductUIModel) this.$arg1;
                s1.w2_2 state = (s1.w2_2) this.$arg2;
                Function2 onSelect = (Function2) this.$arg3;
                s1.n composer = (s1.n) arg0;
                int flags = (Integer) arg1;
                return MenuItemsListScreenKt.menuProductItem(product, state, this.$changed, onSelect, composer, flags);
            }
            // Three Strings in slot order. A non-String in any slot fails its cast.
            case 10: {
                String first = (String) this.$arg1;
                String second = (String) this.$arg2;
                String third = (String) this.$arg3;
                s1.n composer = (s1.n) arg0;
                int flags = (Integer) arg1;
                return ProductCustomizationNameAndDescriptionKt.nameAndDescription(first, second, third, this.$changed, composer, flags);
            }
            // Call order is $arg2, $arg3, $arg1: reorder state, modifier, text.
            case 11: {
                ReorderItemState state = (ReorderItemState) this.$arg2;
                h2.q_2 modifier = (h2.q_2) this.$arg3;
                String text = (String) this.$arg1;
                s1.n composer = (s1.n) arg0;
                int flags = (Integer) arg1;
                return ReorderItemKt.reorderItem(state, modifier, text, this.$changed, composer, flags);
            }
            // Address item in $arg2, text in $arg1 and Function1 in $arg3, as in kind 8.
            case 12: {
                DeliveryAddress address = (DeliveryAddress) this.$arg2;
                String text = (String) this.$arg1;
                Function1 onSelect = (Function1) this.$arg3;
                s1.n composer = (s1.n) arg0;
                int flags = (Integer) arg1;
                return DeliveryAddressScreenKt.deliveryAddressItem(address, text, onSelect, this.$changed, composer, flags);
            }
            // Passes the order details, location and delivery address screen states in slot order.
            case 13: {
                OrderDetailsState orderDetailsState = (OrderDetailsState) this.$arg1;
                LocationScreenState locationScreenState = (LocationScreenState) this.$arg2;
                DeliveryAddressScreenState deliveryAddressScreenState = (DeliveryAddressScreenState) this.$arg3;
                s1.n composer = (s1.n) arg0;
                int flags = (Integer) arg1;
                return OrderDetailsScreenKt.orderDetailsScreen(orderDetailsState, locationScreenState, deliveryAddressScreenState, this.$changed, composer, flags);
            }
            // Call order is $arg1, $arg3, $arg2: selection callback, time preference, then click
            // action.
            case 14: {
                Function1 onSelect = (Function1) this.$arg1;
                OrderTimePreference timePreference = (OrderTimePreference) this.$arg3;
                dw.a_2 onClick = (dw.a_2) this.$arg2;
                s1.n composer = (s1.n) arg0;
                int flags = (Integer) arg1;
                return OrderDetailsScreenKt.orderDetailsSection(onSelect, timePreference, onClick, this.$changed, composer, flags);
            }
            // Location result in $arg2, text in $arg1 and selection callback in $arg3.
            case 15: {
                LocationResult result = (LocationResult) this.$arg2;
                String text = (String) this.$arg1;
                Function1 onSelect = (Function1) this.$arg3;
                s1.n composer = (s1.n) arg0;
                int flags = (Integer) arg1;
                return LocationSearchScreenKt.locationSearchResult(result, text, onSelect, this.$changed, composer, flags);
            }
            // Progress, bar state and modifier follow slot order.
            case 16: {
                OrderTrackingProgress progress = (OrderTrackingProgress) this.$arg1;
                OrderTrackingProgressBarState state = (OrderTrackingProgressBarState) this.$arg2;
                h2.q_2 modifier = (h2.q_2) this.$arg3;
                s1.n composer = (s1.n) arg0;
                int flags = (Integer) arg1;
                return OrderTrackingProgressBarKt.orderTrackingProgressBar(progress, state, modifier, this.$changed, composer, flags);
            }
            // Call order is $arg1, $arg3, $arg2: drawer state, modifier, event callback.
            case 17: {
                OrderStatusDrawerState state = (OrderStatusDrawerState) this.$arg1;
                h2.q_2 modifier = (h2.q_2) this.$arg3;
                Function1 onEvent = (Function1) this.$arg2;
                s1.n composer = (s1.n) arg0;
                int flags = (Integer) arg1;
                return OrderStatusDrawerKt.orderStatusDrawer(state, modifier, onEvent, this.$changed, composer, flags);
            }
            // Call order is $arg3, $arg1, $arg2: sheet state, text, click action.
            case 18: {
                RewardProductCustomizationState state = (RewardProductCustomizationState) this.$arg3;
                String text = (String) this.$arg1;
                dw.a_2 onClick = (dw.a_2) this.$arg2;
                s1.n composer = (s1.n) arg0;
                int flags = (Integer) arg1;
                return RewardProductCustomizationBottomSheetKt.rewardProductCustomizationSheet(state, text, onClick, this.$changed, composer, flags);
            }
            // Call order is $arg2, $arg3, $arg1: receipt, event callback, text.
            case 19: {
                ReceiptDetails receipt = (ReceiptDetails) this.$arg2;
                Function1 onEvent = (Function1) this.$arg3;
                String text = (String) this.$arg1;
                s1.n composer = (s1.n) arg0;
                int flags = (Integer) arg1;
                return ReceiptScreenKt.receiptContent(receipt, onEvent, text, this.$changed, composer, flags);
            }
            // $arg2 must be a List, but its element type is not checked at this point.
            case 20: {
                List items = (List) this.$arg2;
                String text = (String) this.$arg1;
                Function1 onSelect = (Function1) this.$arg3;
                s1.n composer = (s1.n) arg0;
                int flags = (Integer) arg1;
                return RewardsMenuLayoutScreenKt.rewardsMenuLayout(items, text, onSelect, this.$changed, composer, flags);
            }
            // Scope, alignment and content go in slot order to AlignedBox.render.
            case 21: {
                f1.k_2 scope = (f1.k_2) this.$arg1;
                h2.e_2 alignment = (h2.e_2) this.$arg2;
                a2.i_2 content = (a2.i_2) this.$arg3;
                s1.n composer = (s1.n) arg0;
                ((Integer) arg1).intValue();
                AlignedBox.render(scope, alignment, content, composer, s1.z_2.K(this.$changed | 1));
                return nv.a0_2.a;
            }
            // Passes s1.z_2.K(1) and then $changed unaltered as a separate last argument, instead
            // of ORing 1 into $changed as kind 23 does.
            case 22: {
                h2.q_2 modifier = (h2.q_2) this.$arg3;
                CheckoutState2 state = (CheckoutState2) this.$arg1;
                Function1 onEvent = (Function1) this.$arg2;
                s1.n composer = (s1.n) arg0;
                ((Integer) arg1).intValue();
                CheckoutRenderer.render(modifier, state, onEvent, composer, s1.z_2.K(1), this.$changed);
                return nv.a0_2.a;
            }
            // Reads the same CheckoutState2 as kind 22, but adds a2.i_2 content from $arg2 and
            // uses the ORed value.
            case 23: {
                CheckoutState2 state = (CheckoutState2) this.$arg1;
                h2.q_2 modifier = (h2.q_2) this.$arg3;
                a2.i_2 content = (a2.i_2) this.$arg2;
                s1.n composer = (s1.n) arg0;
                ((Integer) arg1).intValue();
                CheckoutRenderer.content(state, modifier, content, composer, s1.z_2.K(this.$changed | 1));
                return nv.a0_2.a;
            }
            // Tracking state, modifier and click action go to ActionEvent.trackingContent.
            case 24: {
                TrackingState state = (TrackingState) this.$arg1;
                h2.q_2 modifier = (h2.q_2) this.$arg3;
                dw.a_2 onClick = (dw.a_2) this.$arg2;
                s1.n composer = (s1.n) arg0;
                ((Integer) arg1).intValue();
                ActionEvent.trackingContent(state, modifier, onClick, composer, s1.z_2.K(this.$changed | 1));
                return nv.a0_2.a;
            }
            // Call order is $arg2, $arg3, $arg1: l0.y_2 field, account state, text.
            case 25: {
                l0.y_2 field = (l0.y_2) this.$arg2;
                AccountInfoState state = (AccountInfoState) this.$arg3;
                String text = (String) this.$arg1;
                s1.n composer = (s1.n) arg0;
                int flags = (Integer) arg1;
                return AccountInfoKt.accountInfoField(field, state, text, this.$changed, composer, flags);
            }
            // The dw.o_2 in $arg1 goes first, then the modifier and the update callback.
            case 26: {
                dw.o_2 factory = (dw.o_2) this.$arg1;
                h2.q_2 modifier = (h2.q_2) this.$arg3;
                Function1 onUpdate = (Function1) this.$arg2;
                s1.n composer = (s1.n) arg0;
                ((Integer) arg1).intValue();
                PaymentRenderer.render(factory, modifier, onUpdate, composer, s1.z_2.K(this.$changed | 1));
                return nv.a0_2.a;
            }
            // Passes $changed ahead of the callback and s1.z_2.K(7) last, so the stored value is
            // never ORed with 1.
            case 27: {
                h2.q_2 modifier = (h2.q_2) this.$arg3;
                Function1 onSelect = (Function1) this.$arg1;
                m1.g1_2 state = (m1.g1_2) this.$arg2;
                s1.n composer = (s1.n) arg0;
                ((Integer) arg1).intValue();
                int changed = s1.z_2.K(7);
                m1.s2_2.f(modifier, this.$changed, onSelect, state, composer, changed);
                return nv.a0_2.a;
            }
            // Lifecycle owner, r6.b_2 target and event callback go in slot order.
            case 28: {
                androidx.lifecycle.k0_2 owner = (androidx.lifecycle.k0_2) this.$arg1;
                r6.b_2 target = (r6.b_2) this.$arg2;
                Function1 onEvent = (Function1) this.$arg3;
                s1.n composer = (s1.n) arg0;
                ((Integer) arg1).intValue();
                LifecycleEffects.observe(owner, target, onEvent, composer, s1.z_2.K(this.$changed | 1));
                return nv.a0_2.a;
            }
            // Any $kind outside 0 to 28 lands here and casts $arg1 to ProfileState. A stray kind
            // whose slots hold other types therefore throws ClassCastException.
            default: {
                ProfileState profileState = (ProfileState) this.$arg1;
                ProfileRoute route = (ProfileRoute) this.$arg3;
                dw.a_2 onClick = (dw.a_2) this.$arg2;
                s1.n composer = (s1.n) arg0;
                ((Integer) arg1).intValue();
                ProfileContent.render(profileState, route, onClick, composer, s1.z_2.K(this.$changed | 1));
                return nv.a0_2.a;
            }
        }
    }

    /**
     * Same slots as the first constructor, but $arg3 is taken before $arg2, which must be an
     * nv.e_2. The trailing boolean is not stored.
     */
    public ScreenRouteLambda(int changed, int kind, Object arg1, Object arg3, nv.e_2 arg2, boolean unused) {
        this.$kind = kind;
        this.$arg1 = arg1;
        this.$arg3 = arg3;
        this.$arg2 = arg2;
        this.$changed = changed;
    }

    /**
     * Fixes kind 9, keeping the product, its s1.w2_2 state and the Function2 selection callback.
     */
    public ScreenRouteLambda(MenuProductUIModel arg1, s1.w2_2 arg2, int changed, Function2 arg3) {
        this.$kind = 9;
        this.$arg1 = arg1;
        this.$arg2 = arg2;
        this.$changed = changed;
        this.$arg3 = arg3;
    }

    /**
     * Fixes kind 27; the trailing int is not stored.
     */
    public ScreenRouteLambda(h2.q_2 arg3, int changed, Function1 arg1, m1.g1_2 arg2, int unused) {
        this.$kind = 27;
        this.$arg3 = arg3;
        this.$changed = changed;
        this.$arg1 = arg1;
        this.$arg2 = arg2;
    }

    /**
     * Fixes kind 22; the int before changed is not stored.
     */
    public ScreenRouteLambda(h2.q_2 arg3, CheckoutState2 arg1, Function1 arg2, int unused, int changed) {
        this.$kind = 22;
        this.$arg3 = arg3;
        this.$arg1 = arg1;
        this.$arg2 = arg2;
        this.$changed = changed;
    }

    /**
     * Takes $arg2 first, then $arg1 and $arg3. The boolean is not stored.
     */
    public ScreenRouteLambda(Object arg2, Object arg1, Object arg3, int changed, int kind, boolean unused) {
        this.$kind = kind;
        this.$arg2 = arg2;
        this.$arg1 = arg1;
        this.$arg3 = arg3;
        this.$changed = changed;
    }

    /**
     * Its String lands in $arg1, which kinds 0, 5, 8, 10, 11, 12, 15, 18, 19, 20 and 25 read as
     * text.
     */
    public ScreenRouteLambda(Object arg2, Object arg3, String arg1, int changed, int kind) {
        this.$kind = kind;
        this.$arg2 = arg2;
        this.$arg3 = arg3;
        this.$arg1 = arg1;
        this.$changed = changed;
    }

    /**
     * Fills $arg3, then $arg1, and puts an nv.e_2 into $arg2.
     */
    public ScreenRouteLambda(Object arg3, Object arg1, nv.e_2 arg2, int changed, int kind) {
        this.$kind = kind;
        this.$arg3 = arg3;
        this.$arg1 = arg1;
        this.$arg2 = arg2;
        this.$changed = changed;
    }
}
