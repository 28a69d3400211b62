/*
 * Builds the scan screen's list. The QR code row always comes first. The rest depends on `perks`:
 * while it is null only the QR code shows. An empty list adds a divider and a points-progress row.
 * A non-empty list adds a divider, a header, one row per reward and a limit-one footer. Assigning
 * `perks` starts an async rebuild.
 */
package com.mobile.potbelly.features.scan

import com.airbnb.epoxy.AsyncEpoxyController
import com.mobile.potbelly.common.epoxy.DividerModel_
import com.mobile.potbelly.data.network.model.rewards.MembershipReward
import com.mobile.potbelly.features.scan.models.AvailableHeaderModel_
import com.mobile.potbelly.features.scan.models.LimitOneFooterModel_
import com.mobile.potbelly.features.scan.models.PointsModel_
import com.mobile.potbelly.features.scan.models.QrCodeModel_
import com.mobile.potbelly.features.scan.models.RewardModel_

class ScanController(
    private val contactNumber: String,
    private val paytronixCard: String,
    private val pointsUntil: Int,
    private val pointReward: String
) : AsyncEpoxyController(true) {

    /**
     * Null means perks have not arrived yet and hides everything below the QR code, which differs
     * from an empty list.
     */
    var perks: List<MembershipReward>? = null
        set(value) {
            field = value
            // Each assignment rebuilds, so every new list delivered by PerksObserver is redrawn.
            requestModelBuild()
        }

    override fun buildModels() {
        add(QrCodeModel_().apply {
            id("QRcode")
            paytronixCard(paytronixCard)
            contactNumber(contactNumber)
        })

        perks?.also { perks ->
            add(DividerModel_().id("divider"))
            if (perks.isEmpty()) {
                add(PointsModel_().apply {
                    id("pointsUntil")
                    pointReward(pointReward)
                    pointsUntil(pointsUntil)
                })
            } else {
                add(AvailableHeaderModel_().id("availableHeader"))
                perks.forEachIndexed { index, reward ->
                    add(RewardModel_().apply {
                        // Ids are positional, so the third reward is always "reward:2" whatever
                        // reward it holds.
                        id("reward:$index")
                        reward(reward)
                    })
                }
                add(LimitOneFooterModel_().id("limitOneFooter"))
            }
        }
    }
}
