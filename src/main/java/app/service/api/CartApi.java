package app.service.api;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.checkout2.CartProduct;
import app.checkout2.DeliveryMode;
import app.checkout2.SubmitMultiplePaymentsRequest;
import app.checkout2.SubmitSinglePaymentRequest;
import address.DeliveryAddress;
import vendor.RestaurantId;

/**
 * Suspending cart operations. The suffix after the underscore is part of each method name, so an
 * implementation must use the exact name. The three createCart methods differ in their suffixes as
 * well as their parameters.
 */
public interface CartApi {
    Object addFavoritesToBasket_0E7RQCE(String favoriteId, RestaurantId restaurantId, Continuation continuation);

    /**
     * addProduct takes one CartProduct, while addProductBatch takes a raw List, so element types
     * are not checked at compile time.
     */
    Object addProduct_hUnOzRk(String cartId, CartProduct product, boolean flag, boolean otherFlag, String value, Continuation continuation);

    Object addProductBatch_bMdYcbs(String cartId, List products, boolean flag, boolean otherFlag, boolean thirdFlag, String value, Continuation continuation);

    /**
     * The restaurant id is a raw long here, unlike the RestaurantId taken by createCart and
     * addFavoritesToBasket.
     */
    Object addRecentOrderToBasket_uDiGq7I(String cartId, String orderId, long restaurantId, boolean flag, Continuation continuation);

    /**
     * The coupon amount is a nullable Double, whereas setTipAmount takes a primitive double.
     */
    Object applyCoupon_hUnOzRk(String cartId, String couponCode, String value, Double amount, boolean flag, Continuation continuation);

    Object applyRewards_BWLJW6A(String cartId, List rewards, boolean flag, Continuation continuation);

    Object availablePaymentMethods_0E7RQCE(String cartId, boolean flag, Continuation continuation);

    Object createCart_0E7RQCE(RestaurantId restaurantId, boolean flag, Continuation continuation);

    Object createCart_BWLJW6A(RestaurantId restaurantId, boolean flag, boolean otherFlag, Continuation continuation);

    Object createCart_yxL6bBk(String id, String value, boolean flag, boolean otherFlag, Continuation continuation);

    Object giftCardBalance_5RSHeqs(String cartId, long billingSchemeId, String cardNumber, String pin, boolean flag, Continuation continuation);

    Object removeCoupon_BWLJW6A(String cartId, String couponCode, boolean flag, Continuation continuation);

    Object removeProduct_W128cvI(String cartId, long productId, boolean flag, Continuation continuation);

    Object removeReward_W128cvI(String cartId, long rewardId, boolean flag, Continuation continuation);

    Object removeTimeWanted_0E7RQCE(String cartId, boolean flag, Continuation continuation);

    Object retrieve_gIAlu_s(String cartId, Continuation continuation);

    Object setCustomField_yxL6bBk(String cartId, RestaurantId restaurantId, String value, boolean flag, Continuation continuation);

    Object setDispatchAddress_yxL6bBk(String cartId, DeliveryAddress deliveryAddress, boolean flag, boolean otherFlag, Continuation continuation);

    Object setHandoffMethod_BWLJW6A(String cartId, DeliveryMode deliveryMode, boolean flag, Continuation continuation);

    /**
     * Date and time come as five nullable Integers. The two booleans sit on either side of them,
     * so positional arguments are easy to misorder.
     */
    Object setTimeWanted_tZkwj4A(String cartId, boolean flag, Integer year, Integer month, Integer day, Integer hour, Integer minute, boolean otherFlag, Continuation continuation);

    Object setTipAmount_BWLJW6A(String cartId, double amount, boolean flag, Continuation continuation);

    /**
     * A single payment uses SubmitSinglePaymentRequest. More than one payment needs
     * submitWithMultiplePayments and its own request type.
     */
    Object submit_BWLJW6A(String cartId, SubmitSinglePaymentRequest submitSinglePaymentRequest, boolean flag, Continuation continuation);

    Object submitWithMultiplePayments_BWLJW6A(String cartId, SubmitMultiplePaymentsRequest submitMultiplePaymentsRequest, boolean flag, Continuation continuation);

    Object transferCart_BWLJW6A(String cartId, RestaurantId restaurantId, boolean flag, Continuation continuation);

    /**
     * Both a productId and a CartProduct are passed, along with a raw List of choices.
     */
    Object updateProduct_5RSHeqs(String cartId, long productId, CartProduct product, List choices, boolean flag, Continuation continuation);

    Object updateProductBatch_BWLJW6A(String cartId, List products, boolean flag, Continuation continuation);

    Object upsells_0E7RQCE(String cartId, boolean flag, Continuation continuation);

    /**
     * option is a nullable Boolean, separate from the primitive flag that follows it.
     */
    Object validate_BWLJW6A(String cartId, Boolean option, boolean flag, Continuation continuation);

    Object validateRewards_yxL6bBk(String cartId, String value, boolean flag, boolean otherFlag, Continuation continuation);
}
