package com.mobile.potbelly.data.network.model.rewards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * membershipBalance and rewards are body properties, so JSON never carries them; both are null
 * when membership is absent or null.
 */
@JsonClass(generateAdapter = true)
data class RewardsMembership(
	val name: String,
	val id: Int,
	@Json(name = "membership") val _membership: Membership? = null
) {

	@Suppress("PrivatePropertyName")
	@JsonClass(generateAdapter = true)
	data class Membership(
		val id: Long,
		val description: String,
		@Json(name = "membershipnumber")
		val membershipNumber: String,
		val balance: MembershipBalance,
		val rewards: List<MembershipReward> = listOf()
	)


	// the following two fields exist as a shortcut to accessing fields that are buried.
	val membershipBalance = _membership?.balance
	val rewards = _membership?.rewards
}
