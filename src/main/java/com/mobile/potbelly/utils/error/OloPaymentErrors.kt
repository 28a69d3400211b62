/*
 * Pairs each payment failure kind with its integer error code.
 */
package com.mobile.potbelly.utils.error

enum class OloPaymentErrors(val code: Int) {
    AUTH_DECLINED(203),
    INVALID_AVS(204),
    INVALID_CVV(205),
    INSUFFICIENT_BALANCE(215)
}
