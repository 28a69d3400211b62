/*
 * Function object that, on each call, resolves SaleApi by class, qualifier and parameters through
 * getKoin().
 */
package com.mobile.potbelly.ui.perk

import app.service.api.SaleApi

class SaleApiInjector(
    private val thisInject: g10.a_2,
    private val qualifier: o10.a_2?,
    private val parameters: Function0<*>?,
) : Function0<SaleApi> {
    override fun invoke(): SaleApi {
        return thisInject.getKoin().c.d.a(SaleApi::class, qualifier, parameters)
    }
}
