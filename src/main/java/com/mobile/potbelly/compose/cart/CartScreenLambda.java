/*
 * Packs two captured values and a kind into a three-argument callback whose invoke picks one of
 * thirteen behaviours. Kinds 0–7, 9 and 10 forward the captured pair plus a scope, Composer and
 * unboxed flag to screen content functions. Kind 8 forwards a long and two ints to an order-time
 * handler. Kind 11 builds an animated modifier inside composition, and the default renders a menu
 * rebuilt on each composition. The two constructors store their arguments in opposite orders.
 */
package com.mobile.potbelly.compose.cart;

import animate.AnimatedValue;
import animate.AnimationValueState;
import animate.FollowTargetLambda;

import com.mobile.potbelly.compose.checkout.addcredit.AddCreditScreenKt;
import com.mobile.potbelly.compose.checkout.addcredit.AddCreditState;
import com.mobile.potbelly.compose.dialogs.alert.DialogsKt;
import com.mobile.potbelly.compose.menu.categories.HandoffSummaryKt;
import com.mobile.potbelly.compose.menu.categories.HandoffSummaryState;
import com.mobile.potbelly.compose.menu.categories.HandoffSummaryUIModel;
import com.mobile.potbelly.compose.menu.product.CustomizeInformationSpecialInstructionData;
import com.mobile.potbelly.compose.menu.product.RestaurantSpecialInstructionModel;
import com.mobile.potbelly.compose.menu.product.ReviewComboScreenKt;
import com.mobile.potbelly.compose.order.details.LocationSummaryKt;
import com.mobile.potbelly.compose.order.details.LocationSummaryState;
import com.mobile.potbelly.compose.order.details.LocationSummaryUIModel;
import com.mobile.potbelly.compose.perk.PerksOffersState;
import com.mobile.potbelly.compose.perk.offers.PerksOffersScreenKt;
import com.mobile.potbelly.compose.profile.orderhistory.receipt.ReceiptScreenKt;
import com.mobile.potbelly.compose.profile.orderhistory.receipt.ReceiptScreenState;
import com.mobile.potbelly.ui.PotbellyAppState;
import com.mobile.potbelly.ui.app.PotbellyAppKt;
import com.mobile.potbelly.ui.app.PotbellyNavigationRailKt;
import com.mobile.potbelly.ui.app.PotbellyTopAppBarKt;

import flow.CartTransferResult;

import functions.Callback3;

import geometry.GeoMath;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.RowScope;

import lazy.AnimatedScope;

import material.TooltipContentScope;

import menu.MenuBuilder;
import menu.MenuStyle;

import navigation.NavigationState;

import app.entity.RecentOrder;

import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.ComposerUtils;
import runtime.EmptyMarker;
import runtime.ObservableState;

import ui.Modifier2;

public final class CartScreenLambda implements Callback3 {
    public final int kind;
    public final Object state;
    public final Object payload;

    /**
     * Stores obj as state and obj2 as payload; cases 1, 6 and 8 pass payload before state, so
     * callers must place values to match the kind.
     */
    public CartScreenLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.state = obj;
        this.payload = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return CartDrawerScreenKt.cartDrawerItem((ObservableState) this.state, (ObservableState) this.payload, (AnimatedScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 1:
                return AddCreditScreenKt.modalSheetContent((AddCreditState) this.payload, (ObservableState) this.state, (layout.AccountState) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 2:
                return DialogsKt.tooltipBoxContent((String) this.state, (String) this.payload, (TooltipContentScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 3:
                return HandoffSummaryKt.handoffSummaryBoxContent((HandoffSummaryUIModel) this.state, (HandoffSummaryState) this.payload, (layout.BoxContentScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 4:
                return ReviewComboScreenKt.recipientInstructionsItem((CustomizeInformationSpecialInstructionData) this.state, (RestaurantSpecialInstructionModel) this.payload, (AnimatedScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 5:
                return LocationSummaryKt.layoutContent((LocationSummaryUIModel) this.state, (LocationSummaryState) this.payload, (layout.BoxContentScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 6:
                return PerksOffersScreenKt.redeemBottomSheetContent((ObservableState) this.state, (PerksOffersState) this.payload, (layout.AccountState) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 7:
                return ReceiptScreenKt.orderReceiptDetailsItem((ReceiptScreenState) this.state, (RecentOrder) this.payload, (AnimatedScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 8:
                // obj is unboxed as a long and obj2 and obj3 as ints, with payload as the app
                // state and state as the observable.
                return PotbellyAppKt.onOrderTimeSelected((PotbellyAppState) this.payload, (ObservableState) this.state, ((Number) obj).longValue(), ((Number) obj2).intValue(), ((Number) obj3).intValue());
            case 9:
                return PotbellyNavigationRailKt.navigationRailContent((List) this.state, (Function1) this.payload, (layout.AccountState) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 10:
                return PotbellyTopAppBarKt.CenterAlignedNavigationActions((PotbellyAppState) this.state, (NavigationState) this.payload, (RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 11: {
                // Animates toward the derived target and hands a provider of the animated value to the modifier factory.
                functions.Function0 targetProvider = (functions.Function0) this.state;
                Function1 modifierFactory = (Function1) this.payload;
                ComposerImpl composerImpl = (ComposerImpl) obj2;
                composerImpl.Z(759876635);
                // The first remembered slot holds the derived state built from targetProvider; it
                // is created only when the slot reads EMPTY, on first composition, and reused
                // afterwards.
                Object targetState = composerImpl.rememberedValue();
                EmptyMarker empty = ComposerCompanion.EMPTY;
                if (targetState == empty) {
                    targetState = ComposerUtils.derivedStateOf(targetProvider);
                    composerImpl.updateRememberedValue(targetState);
                }
                ObservableState target = (ObservableState) targetState;
                Object animated = composerImpl.rememberedValue();
                if (animated == empty) {
                    // The animated value is seeded from the target's packed value only when first
                    // created, with the converter and threshold from CartTransferResult; later
                    // target changes do not recreate it.
                    animated = new AnimatedValue(new GeoMath(((GeoMath) target.getValue()).packedValue), CartTransferResult.converter, new GeoMath(CartTransferResult.threshold), 8);
                    composerImpl.updateRememberedValue(animated);
                }
                AnimatedValue animatedValue = (AnimatedValue) animated;
                boolean valueChanged = composerImpl.i(animatedValue);
                Object effect = composerImpl.rememberedValue();
                // The follow-target effect is recreated when valueChanged is true or the slot is
                // empty; otherwise the remembered instance is reused.
                if (valueChanged || effect == empty) {
                    effect = new FollowTargetLambda(target, animatedValue, null, 4);
                    composerImpl.updateRememberedValue(effect);
                }
                // Keyed on the constant Unit, so the key itself never differs between
                // compositions.
                ComposerUtils.launchedEffect(core.Unit.INSTANCE, (Function2) effect, composerImpl);
                AnimationValueState valueState = animatedValue.valueState;
                boolean stateChanged = composerImpl.g(valueState);
                Object provider = composerImpl.rememberedValue();
                if (stateChanged || provider == empty) {
                    // The provider, CartStateProvider kind 3, copies valueState's packed value
                    // into a new GeoMath each time it is called.
                    provider = new CartStateProvider(valueState, 3);
                    composerImpl.updateRememberedValue(provider);
                }
                // The factory gets the provider function rather than a value read now, so it can
                // read the animated value later.
                Modifier2 modifier = (Modifier2) modifierFactory.invoke((functions.Function0) provider);
                composerImpl.q(false);
                return modifier;
            }
            default: {
                // Clears and refills the builder's items on every composition before rendering them.
                Function1 itemsBuilder = (Function1) this.state;
                MenuStyle style = (MenuStyle) this.payload;
                int changed = ((Number) obj3).intValue();
                // True unless bits 0 and 4 of changed (mask 0x11) equal exactly 16: for example,
                // changed 16 gives false, while 17 and 0 give true.
                boolean shouldRender = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) obj2;
                if (composerImpl.P(changed & 1, shouldRender)) {
                    Object remembered = composerImpl.rememberedValue();
                    // The MenuBuilder is created on first composition and reused afterwards.
                    if (remembered == ComposerCompanion.EMPTY) {
                        remembered = new MenuBuilder();
                        composerImpl.updateRememberedValue(remembered);
                    }
                    MenuBuilder menuBuilder = (MenuBuilder) remembered;
                    // Clearing before itemsBuilder runs stops items from earlier compositions from
                    // piling up in the reused builder.
                    menuBuilder.items.clear();
                    itemsBuilder.invoke(menuBuilder);
                    menuBuilder.content(style, composerImpl, 0);
                } else {
                    // Reached when the check above fails, so this group's content is skipped this
                    // pass.
                    composerImpl.skipToGroupEnd();
                }
                return core.Unit.INSTANCE;
            }
        }
    }

    /**
     * Puts the first argument in payload and the observable in state, the reverse of the other
     * constructor's argument order.
     */
    public CartScreenLambda(Object obj, ObservableState observableState, int i) {
        this.kind = i;
        this.payload = obj;
        this.state = observableState;
    }
}
