package app.basket.api

import app.locality.AddressResponseDto

/** Address autocomplete; [AddressSearchApi] makes the call. */
interface AddressSearchSource {
    suspend fun searchAddresses(input: String): Result<AddressResponseDto>
}
