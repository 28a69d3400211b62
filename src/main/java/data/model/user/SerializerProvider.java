/*
 * Builds a serializer object on demand, choosing the branch by an index fixed at construction.
 * Most branches wrap a shared element-serializer singleton in a new a00.e_2, so each call to
 * invoke returns a fresh wrapper. The index is written once and only read in invoke, so one
 * instance always yields the same kind of result. Case 17 returns a companion serializer
 * unwrapped, case 18 builds an a00.k0_2, and case 19 calls a00.a2_2.b instead.
 */
package data.model.user;

import app.billing.dto.BillingAccountDtoSerializer;
import app.billing.dto.DeliveryAddressDtoSerializer;
import app.billing.dto.ImageDtoSerializer;
import app.billing.dto.TaxResultDtoSerializer;

import cart.CartCustomFieldDtoSerializer;
import cart.DiscountSerializer;
import cart.LoyaltyRewardDtoSerializer;

import java.lang.annotation.Annotation;

import order.dto.OrderFeeDtoSerializer;

public final class SerializerProvider implements dw.a_2 {
    /**
     * Selects the branch in invoke. Each value from 0 to 28 has its own case, and every other
     * value, negatives included, goes to the default branch.
     */
    public final int index;

    public SerializerProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Several indexes give the same result. Cases 9 and 10 both wrap
        // OrderStatusProductDtoSerializer, and cases 12 and 20 both wrap RecentOrderDtoSerializer.
        // Cases 6, 16, 24 and 27 all wrap a00.y1_2.a.
        switch (this.index) {
            case 0:
                return new a00.e_2(LoyaltyRewardDtoSerializer.INSTANCE);
            case 1:
                return new a00.e_2(LoyaltyVendorDtoSerializer.INSTANCE);
            case 2:
                return new a00.e_2(ManualFireOrderDtoSerializer.INSTANCE);
            case 3:
                return new a00.e_2(OrderStatusProductChoiceDtoSerializer.INSTANCE);
            case 4:
                return new a00.e_2(TaxResultDtoSerializer.INSTANCE);
            case 5:
                return new a00.e_2(OrderFeeDtoSerializer.INSTANCE);
            case 6:
                return new a00.e_2(a00.y1_2.a);
            case 7:
                return new a00.e_2(CartCustomFieldDtoSerializer.INSTANCE);
            case 8:
                return new a00.e_2(DiscountSerializer.instance);
            case 9:
                return new a00.e_2(OrderStatusProductDtoSerializer.INSTANCE);
            case 10:
                return new a00.e_2(OrderStatusProductDtoSerializer.INSTANCE);
            case 11:
                return new a00.e_2(ImageDtoSerializer.INSTANCE);
            case 12:
                return new a00.e_2(RecentOrderDtoSerializer.INSTANCE);
            case 13:
                return new a00.e_2(RequestSavedProductChoiceDtoSerializer.INSTANCE);
            case 14:
                return new a00.e_2(SavedProductChoiceCustomFieldDtoSerializer.INSTANCE);
            case 15:
                return new a00.e_2(SavedProductsSavedProductDtoSerializer.INSTANCE);
            case 16:
                return new a00.e_2(a00.y1_2.a);
            case 17:
                // Unlike its neighbours, this branch returns the companion's serializer directly,
                // without wrapping it.
                return Draggable.Companion.serializer();
            case 18:
                a00.y1_2 stringSerializer = a00.y1_2.a;
                // The same a00.y1_2.a value is passed once directly and once inside a new a00.e_2,
                // followed by a trailing argument of 1.
                return new a00.k0_2(stringSerializer, new a00.e_2(stringSerializer), 1);
            case 19:
                // Passes a qualified type name, the Draggable constants, and two arrays of two
                // entries each: the names "success" and "fail" and one null annotation slot per
                // name.
                return a00.a2_2.b("com.syladex.kmpignite.data.model.user.UpdateProfileResultDto", Draggable.values(), new String[]{"success", "fail"}, new Annotation[][]{null, null});
            case 20:
                return new a00.e_2(RecentOrderDtoSerializer.INSTANCE);
            case 21:
                return new a00.e_2(BillingAccountDtoSerializer.INSTANCE);
            case 22:
                return new a00.e_2(DeliveryAddressDtoSerializer.INSTANCE);
            case 23:
                return new a00.e_2(LocationDtoSerializer.instance);
            case 24:
                return new a00.e_2(a00.y1_2.a);
            case 25:
                return new a00.e_2(RewardExpirationSerializer.INSTANCE);
            case 26:
                return new a00.e_2(UserNotificationSettingsSerializer.INSTANCE);
            case 27:
                return new a00.e_2(a00.y1_2.a);
            case 28:
                return new a00.e_2(UserOfferDtoSerializer.INSTANCE);
            default:
                // Any index outside 0 to 28 lands here, so an out-of-range index yields a
                // UserTransactionDtoSerializer wrapper rather than an error.
                return new a00.e_2(UserTransactionDtoSerializer.instance);
        }
    }
}
