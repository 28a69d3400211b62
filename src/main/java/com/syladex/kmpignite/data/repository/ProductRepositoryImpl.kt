/*
 * Turns the injected product service's responses into mapped item models. Each call casts the
 * Koin-injected ProductRepository to ProductApi, calls one fetch endpoint and maps the payload's
 * items with mapItem.
 */
package com.syladex.kmpignite.data.repository

import app.basket.api.ProductApi
import app.service.api.OptionsApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.model.product.OptionGroupDto
import app.basket.api.ProductRepository

class ProductRepositoryImpl: KoinComponent, OptionsApi {

    /**
     * Koin resolves this lazily on first use. Every method casts it to ProductApi, so the bound
     * instance must also implement that interface or the call throws ClassCastException.
     */
    private val productService: ProductRepository by inject()

    suspend fun menuItemLabels() =
        (productService as ProductApi).fetchMenuItemLabel().map { it.mapItem() }

    /**
     * Only the response's optionGroups list is kept, each group converted by
     * OptionGroupDto::mapItem.
     */
    suspend fun optionChildren(optionId: Long, includeDisabled: Boolean?) =
        (productService as ProductApi).fetchOptionGroups(optionId, includeDisabled).map { response ->
            response.optionGroups.map(OptionGroupDto::mapItem)
        }

    override suspend fun options(productId: Long, includeDisabled: Boolean?, isCatering: Boolean?) =
        (productService as ProductApi).fetchModifiers(productId, includeDisabled, isCatering).map { response ->
            response.optionGroups.map(OptionGroupDto::mapItem)
        }

    suspend fun topLevelOptions(productId: Long, includeDisabled: Boolean?) =
        (productService as ProductApi).fetchProductOptions(productId, includeDisabled).map { response ->
            response.optionGroups.map(OptionGroupDto::mapItem)
        }

}
