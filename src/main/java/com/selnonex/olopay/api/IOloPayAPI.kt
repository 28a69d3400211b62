package com.selnonex.olopay.api

import android.content.Context

import com.selnonex.olopay.data.ICvvTokenParams
import com.selnonex.olopay.data.ICvvUpdateToken
import com.selnonex.olopay.data.IPaymentMethod
import com.selnonex.olopay.data.IPaymentMethodParams
import com.selnonex.olopay.exceptions.OloPayException

/**
 * Each operation comes in two forms. The suspend form returns the result or throws
 * OloPayException. The callback form returns nothing and delivers its result only through
 * ApiResultCallback.
 */
interface IOloPayAPI {

    /**
     * Create a payment method
     *
     * @param context the Android context.
     * @param params parameters of the payment method.
     */
    @Throws(OloPayException::class)
    suspend fun createPaymentMethod(
        context: Context,
        params: IPaymentMethodParams
    ): IPaymentMethod

    /**
     * Create a payment method
     *
     * @param context the Android context.
     * @param params parameters of the payment method.
     * @param callback the callback for the API call.
     */
    fun createPaymentMethod(
        context: Context,
        params: IPaymentMethodParams,
        callback: ApiResultCallback<IPaymentMethod>
    )

    /**
     * Create a CVV update token.
     *
     * @param context the Android context.
     * @param params parameters of the CVV update token.
     */
    @Throws(OloPayException::class)
    suspend fun createCvvUpdateToken(
        context: Context,
        params: ICvvTokenParams
    ): ICvvUpdateToken

    /**
     * Create a CVV update token.
     *
     * @param context the Android context.
     * @param params parameters of the CVV update token.
     * @param callback the callback for the API call.
     */
    fun createCvvUpdateToken(
        context: Context,
        params: ICvvTokenParams,
        callback: ApiResultCallback<ICvvUpdateToken>
    )
}
