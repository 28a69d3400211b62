package com.mobile.potbelly.features.perks.guest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.common.UserRepository
import com.mobile.potbelly.common.api.ApiService
import com.mobile.potbelly.features.perks.HowPerksWorksCards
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

    val messageEvent = MutableLiveData<Event<String>>()
    val howPerksWorksCards = MutableLiveData<HowPerksWorksCards?>()
    val navigateToPerks = MutableLiveData(userRepository.userId != null)

    init {
        viewModelScope.launch {
            runCatching { HowPerksWorksCards.load(apiService, moshi) }.onSuccess { howPerksWorksCards.value = it }
                .onFailure { messageEvent.value = Event(it.message ?: "Something went wrong.") }
        }
    }
}
