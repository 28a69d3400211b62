package com.mobile.potbelly.features.perks.guest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.common.UserRepository
import com.mobile.potbelly.common.api.ApiService
import com.mobile.potbelly.data.network.model.config.HowPerksWorkCardConfig
import com.mobile.potbelly.data.network.model.config.HowPerksWorkHeaderConfig
import com.squareup.moshi.Moshi
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The guest perks screen: the "how perks work" cards from the CMS, and a move to the full perks
 * screen once a user is signed in.
 */
class PerksGuestViewModel @Inject constructor(
    private val apiService: ApiService,
    private val moshi: Moshi,
    userRepository: UserRepository
) : ViewModel() {

    /** The carousel's title and its cards, in the CMS order. */
    class HowPerksWorks(val title: String?, val cards: List<HowPerksWorkCardConfig>)

    val messageEvent = MutableLiveData<Event<String>>()
    val howPerksWorksCards = MutableLiveData<HowPerksWorks?>()
    val navigateToPerks = MutableLiveData(userRepository.userId != null)

    init {
        viewModelScope.launch {
            runCatching {
                val entries = apiService.getContentfulEntries(HEADER_TYPE)
                val header = entries.findFieldsByContentTypeId(HEADER_TYPE)
                    ?.let { moshi.adapter(HowPerksWorkHeaderConfig::class.java).fromJson(it) }
                    ?: return@runCatching null
                val cardAdapter = moshi.adapter(HowPerksWorkCardConfig::class.java)
                val cards = header.cards.orEmpty().mapNotNull { card ->
                    entries.findIncludedFields(card.sys.id)?.let { cardAdapter.fromJson(it) }
                }
                HowPerksWorks(header.title, cards)
            }.onSuccess { howPerksWorksCards.value = it }
                .onFailure { messageEvent.value = Event(it.message ?: "Something went wrong.") }
        }
    }

    companion object {
        private const val HEADER_TYPE = "howPerksWorkHeader"
    }
}
