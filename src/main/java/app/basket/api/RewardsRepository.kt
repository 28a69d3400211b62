package app.basket.api

import app.rewards.CalculatePriceDto
import app.rewards.CalculatePriceRequestDto
import app.rewards.ExecuteSaleDto
import app.rewards.ExecuteSaleRequestDto

/** The rewards sale calls of the ordering API; [RewardsApi] makes them. */
interface RewardsRepository {
    suspend fun calculatePrice(request: CalculatePriceRequestDto): Result<CalculatePriceDto>
    suspend fun executeSale(request: ExecuteSaleRequestDto): Result<ExecuteSaleDto>
}
