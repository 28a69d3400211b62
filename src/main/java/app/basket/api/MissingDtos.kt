package app.basket.api

import kotlinx.serialization.json.JsonObject

// The answers and bodies whose DTO classes are not in the build yet, read and sent as plain JSON
// objects until they are. Each alias goes when its class comes in, and the clients import the
// class (named after each alias) again.

/** order.DeliveriesDto */
typealias DeliveriesDto = JsonObject

/** data.model.user.UserInfoDto */
typealias UserInfoDto = JsonObject

/** data.model.user.UpdateProfileResponseDto */
typealias UpdateProfileResponseDto = JsonObject

/** data.model.user.UserPerkInfoDto */
typealias UserPerkInfoDto = JsonObject

/** app.perks.model.PerksSaleConfigDto */
typealias PerksSaleConfigDto = JsonObject

/** data.model.user.AddSavedProductDto */
typealias AddSavedProductDto = JsonObject

/** cart.SetTipAmountDto */
typealias SetTipAmountDto = JsonObject

/** cart.VerifyPinResponseDto */
typealias VerifyPinResponseDto = JsonObject
