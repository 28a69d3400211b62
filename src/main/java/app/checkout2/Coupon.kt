package app.checkout2

/**
 * The type representing a discount coupon to apply to a particular cart.
 */
data class Coupon(

        /**
         * The code to be entered by consumer.
         */
        val couponCode: String,

        /**
         * The description eg "20% Discount of order",
         */
        val description: String
)
