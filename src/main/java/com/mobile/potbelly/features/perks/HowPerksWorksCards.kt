package com.mobile.potbelly.features.perks

import com.mobile.potbelly.common.api.ApiService
import com.mobile.potbelly.data.network.model.config.HowPerksWorkCardConfig
import com.mobile.potbelly.data.network.model.config.HowPerksWorkHeaderConfig
import com.squareup.moshi.Moshi

/** The "how perks work" carousel: its title and its cards, in the CMS order. */
class HowPerksWorksCards(val title: String?, val cards: List<HowPerksWorkCardConfig>) {

    companion object {
        private const val HEADER_TYPE = "howPerksWorkHeader"

        /** Reads the carousel from the CMS; null when it has none. */
        suspend fun load(apiService: ApiService, moshi: Moshi): HowPerksWorksCards? {
            val entries = apiService.getContentfulEntries(HEADER_TYPE)
            val header = entries.findFieldsByContentTypeId(HEADER_TYPE)
                ?.let { moshi.adapter(HowPerksWorkHeaderConfig::class.java).fromJson(it) }
                ?: return null
            val cardAdapter = moshi.adapter(HowPerksWorkCardConfig::class.java)
            val cards = header.cards.orEmpty().mapNotNull { card ->
                entries.findIncludedFields(card.sys.id)?.let { cardAdapter.fromJson(it) }
            }
            return HowPerksWorksCards(header.title, cards)
        }
    }
}
