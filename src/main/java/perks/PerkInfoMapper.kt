package perks

import app.entity.UserPerkInfo
import app.entity.UserTransaction
import data.model.user.UserPerkInfoDto

/** Converts the loyalty back end's perk info to the app's: the coin balance, the offers and the coins history. */
object PerkInfoMapper {
    fun toDomain(dto: UserPerkInfoDto): UserPerkInfo = UserPerkInfo(
        dto.coinBalance,
        dto.offers,
        dto.coinHistory.map { UserTransaction(it.date, it.pointsEarned, it.pointsRedeemed) },
    )
}
