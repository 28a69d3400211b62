/*
 * Bundles the arguments of one of eleven composable calls into a single Function2, so that calling
 * it later with a Composer and an int renders that call. Each constructor stores its values in the
 * shared slots f$0 to f$6 and fixes $r8$classId, except the first, which takes the id from its
 * last argument. invoke switches on that id, casts the slots back to the types the target function
 * expects and forwards them with the Composer. It returns either the callee's own result or
 * Unit.INSTANCE.
 */
package app.compose;

import com.mobile.potbelly.compose.home.cta.LoyaltyCardsCarouselKt;
import com.mobile.potbelly.compose.home.model.LoyaltyDetailsUIModel;
import com.mobile.potbelly.compose.order.details.HandoffOptions;
import com.mobile.potbelly.compose.order.details.OrderDetailsScreenKt;
import com.mobile.potbelly.compose.order.location.FavoriteRestaurantsScreenKt;
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel;
import com.mobile.potbelly.compose.order.location.ui.RestaurantItemCallbacks;
import com.mobile.potbelly.compose.order.location.ui.RestaurantItemKt;

import app.functions.Function0;
import app.lang.Unit;
import app.loyalty.LoyaltyLocation;
import app.model.core.ComposableLambdaImpl;
import app.offers.OfferCallbacks;
import app.paymentsheet.coroutines.StoreInfoState;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.Modifier2;
import app.ui.ModifierConfig;
import app.ui.cart.CartScreen;
import app.ui.content.ContentOwner;
import app.ui.header.HeaderWriter;
import app.ui.loyalty.ComposableTarget;
import app.ui.order.ComposableBox;
import app.ui.screens.CartCallbacks;
import app.ui.screens.CartStateHolder;
import app.ui.screens.OrderItemState;
import app.ui.screens.PaymentState;
import app.ui.screens.RewardState;
import app.ui.state.ProductOptions;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ComposeContentLambda3 implements Function2 {
    /**
     * Picks the branch in invoke: ids 0 to 9 each have a case, and every other value falls to the
     * default branch, including the 10 set by the restaurant-item constructor.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * Depending on the branch, this int is passed as a plain argument (cases 0 to 4, 9 and
     * default) or ORed with 1 to build the changed flags (cases 5 to 8).
     */
    public final /* synthetic */ int f$0;
    /**
     * The Object slots are cast only inside invoke (String, List, CartStateHolder, OrderItemState,
     * PaymentState or RewardState here), so a value of the wrong type fails with a
     * ClassCastException only when the lambda runs.
     */
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;
    /**
     * Every branch forwards this boolean unchanged.
     */
    public final /* synthetic */ boolean f$3;
    public final /* synthetic */ Object f$4;
    public final /* synthetic */ Object f$5;
    /**
     * In cases 0 and 4 it is ORed with 1 and turned into the changed flags. Every other branch
     * passes it through as an argument, and cases 5 to 9 pass it last.
     */
    public final /* synthetic */ int f$6;

    /**
     * obj must be the Composer and obj2 a non-null Integer. Every branch unboxes obj2, so a null
     * or non-Integer second argument throws even in branches that then ignore its value.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Several composable lambdas share this class; the id selects which one runs.
        switch (this.$r8$classId) {
            case 0:
                String str = (String) this.f$1;
                ContentOwner contentOwner = (ContentOwner) this.f$2;
                Modifier2 modifier2 = (Modifier2) this.f$4;
                ModifierConfig modifierConfig = (ModifierConfig) this.f$5;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming int is discarded and the flags come from the stored f$6 with its
                // low bit set; for example, f$6 = 4 becomes 4 | 1 = 5 before updateChangedFlags.
                int flags = ComposerUtils.updateChangedFlags(this.f$6 | 1);
                HeaderWriter.header(this.f$0, str, contentOwner, this.f$3, modifier2, modifierConfig, composer, flags);
                return Unit.INSTANCE;
            case 1:
                // Branches 1, 2, 3 and default return whatever the callee returns and hand it the
                // incoming int unchanged, instead of rebuilding flags from a field.
                return LoyaltyCardsCarouselKt.loyaltyDetailsHeaderContent((LoyaltyDetailsUIModel) this.f$2, (String) this.f$1, (Function1) this.f$5, (Modifier2) this.f$4, this.f$3, this.f$0, this.f$6, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                HandoffOptions handoffOptions = (HandoffOptions) this.f$2;
                Function0 function0 = (Function0) this.f$5;
                Modifier2 modifier22 = (Modifier2) this.f$4;
                String str2 = (String) this.f$1;
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return OrderDetailsScreenKt.OrderOptionCard2(handoffOptions, this.f$3, function0, modifier22, str2, this.f$0, this.f$6, composer2, intValue);
            case 3:
                // Here f$2 holds a Function2 and f$4 and f$5 hold Function1 values, as stored by
                // the list constructor.
                return FavoriteRestaurantsScreenKt.invokeFavoriteRestaurantsList((List) this.f$1, (Function2) this.f$2, (Function1) this.f$4, (Function1) this.f$5, this.f$3, this.f$0, this.f$6, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                List list = (List) this.f$1;
                ContentOwner contentOwner2 = (ContentOwner) this.f$2;
                Modifier2 modifier24 = (Modifier2) this.f$4;
                StoreInfoState storeInfoState = (StoreInfoState) this.f$5;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // This rebuilds the flags the same way as case 0: the stored f$6 with its low bit
                // set, with the incoming int ignored.
                int flags2 = ComposerUtils.updateChangedFlags(this.f$6 | 1);
                io.sentry.config.a_2.i(list, this.f$0, this.f$3, contentOwner2, modifier24, storeInfoState, composer3, flags2);
                return Unit.INSTANCE;
            case 5:
                CartStateHolder cartStateHolder = (CartStateHolder) this.f$1;
                Set set = (Set) this.f$2;
                ((Integer) obj2).intValue();
                // Cases 5 to 8 swap the roles: f$0 with its low bit set becomes the flags, and f$6
                // goes along as the final argument. f$1 is read as a CartStateHolder here and as
                // an OrderItemState in case 6; both arrive through the general constructor's
                // Object parameter.
                com.google.common.util.concurrent.v_2.a(this.f$3, cartStateHolder, set, (CartCallbacks) this.f$5, (Modifier2) this.f$4, (Composer) obj, ComposerUtils.updateChangedFlags(this.f$0 | 1), this.f$6);
                return Unit.INSTANCE;
            case 6:
                ((Integer) obj2).intValue();
                ComposableBox.orderItem(this.f$3, (OrderItemState) this.f$1, (Set) this.f$2, (CartCallbacks) this.f$5, (Modifier2) this.f$4, (Composer) obj, ComposerUtils.updateChangedFlags(this.f$0 | 1), this.f$6);
                return Unit.INSTANCE;
            case 7:
                ((Integer) obj2).intValue();
                // The argument order differs from case 6, with the modifier placed before the set,
                // but the slots read are the same.
                CartScreen.paymentSection(this.f$3, (PaymentState) this.f$1, (Modifier2) this.f$4, (Set) this.f$2, (CartCallbacks) this.f$5, (Composer) obj, ComposerUtils.updateChangedFlags(this.f$0 | 1), this.f$6);
                return Unit.INSTANCE;
            case 8:
                ((Integer) obj2).intValue();
                ComposableTarget.locationCard((LoyaltyLocation) this.f$2, (String) this.f$1, (Modifier2) this.f$4, this.f$3, (ComposableLambdaImpl) this.f$5, (Composer) obj, ComposerUtils.updateChangedFlags(this.f$0 | 1), this.f$6);
                return Unit.INSTANCE;
            case 9:
                RewardState rewardState = (RewardState) this.f$1;
                ProductOptions productOptions = (ProductOptions) this.f$2;
                ((Integer) obj2).intValue();
                // Here the flags come from the constant 1 alone, so f$0 travels as an ordinary
                // argument and f$6 goes last. f$4 is cast to OfferCallbacks rather than to a
                // modifier.
                CartScreen.rewardSection(this.f$3, rewardState, productOptions, this.f$0, (OfferCallbacks) this.f$4, (Function2) this.f$5, (Composer) obj, ComposerUtils.updateChangedFlags(1), this.f$6);
                return Unit.INSTANCE;
            default:
                // Runs for id 10 and for any other id without its own case; f$2 must then hold a
                // RestaurantUIModel, or the cast fails.
                return RestaurantItemKt.restaurantItemContent((RestaurantUIModel) this.f$2, (String) this.f$1, this.f$3, (RestaurantItemCallbacks) this.f$5, (Modifier2) this.f$4, this.f$0, this.f$6, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * The only constructor whose branch id comes from the caller (its last argument). Its boolean,
     * Object, Set, cart callbacks and modifier fit the slot types that cases 5 and 6 read.
     */
    public /* synthetic */ ComposeContentLambda3(boolean z, Object obj, Set set, CartCallbacks cartCallbacks, Modifier2 modifier2, int i, int i2, int i3) {
        this.$r8$classId = i3;
        this.f$3 = z;
        this.f$1 = obj;
        this.f$2 = set;
        this.f$5 = cartCallbacks;
        this.f$4 = modifier2;
        this.f$0 = i;
        this.f$6 = i2;
    }

    /**
     * Fixes id 0, with the header's ModifierConfig stored in f$5.
     */
    public /* synthetic */ ComposeContentLambda3(int i, String str, ContentOwner contentOwner, boolean z, Modifier2 modifier2, ModifierConfig modifierConfig, int i2) {
        this.$r8$classId = 0;
        this.f$0 = i;
        this.f$1 = str;
        this.f$2 = contentOwner;
        this.f$3 = z;
        this.f$4 = modifier2;
        this.f$5 = modifierConfig;
        this.f$6 = i2;
    }

    /**
     * Fixes id 1; the Function1 goes into f$5 and the model into f$2, matching case 1's casts.
     */
    public /* synthetic */ ComposeContentLambda3(LoyaltyDetailsUIModel loyaltyDetailsUIModel, String str, Function1 function1, Modifier2 modifier2, boolean z, int i, int i2) {
        this.$r8$classId = 1;
        this.f$2 = loyaltyDetailsUIModel;
        this.f$1 = str;
        this.f$5 = function1;
        this.f$4 = modifier2;
        this.f$3 = z;
        this.f$0 = i;
        this.f$6 = i2;
    }

    /**
     * Fixes id 7. The parameter order mirrors the paymentSection call, while the slots match the
     * general constructor, so f$4 is still the modifier and f$2 the set.
     */
    public ComposeContentLambda3(boolean z, PaymentState paymentState, Modifier2 modifier2, Set set, CartCallbacks cartCallbacks, int i, int i2) {
        this.$r8$classId = 7;
        this.f$3 = z;
        this.f$1 = paymentState;
        this.f$4 = modifier2;
        this.f$2 = set;
        this.f$5 = cartCallbacks;
        this.f$0 = i;
        this.f$6 = i2;
    }

    /**
     * Fixes id 9. f$4 and f$5 hold OfferCallbacks and a Function2 here, and f$6 is taken from the
     * last argument.
     */
    public ComposeContentLambda3(boolean z, RewardState rewardState, ProductOptions productOptions, int i, OfferCallbacks offerCallbacks, Function2 function2, int i2, int i3) {
        this.$r8$classId = 9;
        this.f$3 = z;
        this.f$1 = rewardState;
        this.f$2 = productOptions;
        this.f$0 = i;
        this.f$4 = offerCallbacks;
        this.f$5 = function2;
        this.f$6 = i3;
    }

    /**
     * Fixes id 10, which invoke handles in its default branch.
     */
    public /* synthetic */ ComposeContentLambda3(RestaurantUIModel restaurantUIModel, String str, boolean z, RestaurantItemCallbacks restaurantItemCallbacks, Modifier2 modifier2, int i, int i2) {
        this.$r8$classId = 10;
        this.f$2 = restaurantUIModel;
        this.f$1 = str;
        this.f$3 = z;
        this.f$5 = restaurantItemCallbacks;
        this.f$4 = modifier2;
        this.f$0 = i;
        this.f$6 = i2;
    }

    /**
     * Fixes id 2; the Function0 goes into f$5 and the HandoffOptions into f$2.
     */
    public /* synthetic */ ComposeContentLambda3(HandoffOptions handoffOptions, boolean z, Function0 function0, Modifier2 modifier2, String str, int i, int i2) {
        this.$r8$classId = 2;
        this.f$2 = handoffOptions;
        this.f$3 = z;
        this.f$5 = function0;
        this.f$4 = modifier2;
        this.f$1 = str;
        this.f$0 = i;
        this.f$6 = i2;
    }

    /**
     * Fixes id 8; the ComposableLambdaImpl stored in f$5 is passed on to locationCard.
     */
    public /* synthetic */ ComposeContentLambda3(LoyaltyLocation loyaltyLocation, String str, Modifier2 modifier2, boolean z, ComposableLambdaImpl composableLambdaImpl, int i, int i2) {
        this.$r8$classId = 8;
        this.f$2 = loyaltyLocation;
        this.f$1 = str;
        this.f$4 = modifier2;
        this.f$3 = z;
        this.f$5 = composableLambdaImpl;
        this.f$0 = i;
        this.f$6 = i2;
    }

    /**
     * Fixes id 4; the int goes into f$0, and the last int becomes the source of case 4's flags.
     */
    public /* synthetic */ ComposeContentLambda3(List list, int i, boolean z, ContentOwner contentOwner, Modifier2 modifier2, StoreInfoState storeInfoState, int i2) {
        this.$r8$classId = 4;
        this.f$1 = list;
        this.f$0 = i;
        this.f$3 = z;
        this.f$2 = contentOwner;
        this.f$4 = modifier2;
        this.f$5 = storeInfoState;
        this.f$6 = i2;
    }

    /**
     * Fixes id 3, storing one Function2 and two Function1 callbacks in f$2, f$4 and f$5.
     */
    public ComposeContentLambda3(List list, Function2 function2, Function1 function1, Function1 function12, boolean z, int i, int i2) {
        this.$r8$classId = 3;
        this.f$1 = list;
        this.f$2 = function2;
        this.f$4 = function1;
        this.f$5 = function12;
        this.f$3 = z;
        this.f$0 = i;
        this.f$6 = i2;
    }
}
