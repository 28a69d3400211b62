package app.service.api

import app.sale.CalculatePrice
import app.sale.ExecuteSale

/**
 * Suspending perks sale calls: price a perks code for a card, and buy it with the card's points.
 */
interface SaleApi {
    suspend fun calculatePrice(paytronixId: String, firstName: String, perksCode: String): Result<CalculatePrice>

    /**
     * Unlike calculatePrice, executeSale takes an int total placed between the value strings.
     */
    suspend fun executeSale(paytronixId: String, firstName: String, totalPrice: Int, perksCode: String): Result<ExecuteSale>
}
