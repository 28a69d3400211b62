package com.mobile.potbelly.common

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.mobile.potbelly.MainActivity
import com.mobile.potbelly.MainViewModel
import com.mobile.potbelly.common.analytics.Analytics
import com.mobile.potbelly.common.analytics.AnalyticsEvent

/**
 * The older screens' fragment: injected when attached, navigates within MainActivity's graph, and
 * shows messages and the full-screen loading through MainActivity's view model.
 */
abstract class BaseFragment : Fragment() {

    val navController: NavController
        get() = findNavController()

    /** MainActivity's view model, shared by the screens it hosts. */
    val activityViewModel: MainViewModel
        get() = (requireActivity() as MainActivity).viewModel

    /** Messages MainActivity shows in a snackbar. */
    val snackbarMessage: MutableLiveData<Event<String>?>
        get() = activityViewModel.messageEvent

    /** Shows or hides MainActivity's full-screen loading. */
    val loadingState: MutableLiveData<Event<Boolean>?>
        get() = activityViewModel.isLoadingState

    /** MainActivity's full-screen loading, as loadingState. */
    fun loadingEvents(): MutableLiveData<Event<Boolean>?> = loadingState

    /** Requests for the in-app review, passed on to MainActivity. */
    val promptReview: MutableLiveData<Event<Boolean>?>
        get() = activityViewModel.promptReview

    /** The points header's loading, shown as MainActivity's full-screen loading. */
    val pointsProgress: MutableLiveData<Event<Boolean>?>
        get() = loadingState

    /** The points header's errors, shown in MainActivity's snackbar. */
    val pointsError: MutableLiveData<Event<String>?>
        get() = snackbarMessage

    override fun onAttach(context: Context) {
        AndroidInjections.inject(this)
        super.onAttach(context)
    }

    /** Shows a screen's message events in MainActivity's snackbar. */
    fun messageHandler(): MessageHandler = MessageHandler(snackbarMessage)

    fun trackScreenView(event: AnalyticsEvent) = Analytics.sendEvent(event)

    /** Runs body with each value (an event) liveData takes while the screen's view exists. */
    fun <T> observeEvents(liveData: LiveData<T>, body: (T) -> Unit) {
        liveData.observe(viewLifecycleOwner) { body(it) }
    }

    /** Sends the screen's view event, as trackScreenView does. */
    fun setAnalyticsViewModel(event: AnalyticsEvent) = trackScreenView(event)

    /** Loads the screen's data again; screens with data of their own override it. */
    open fun refreshData() {}

    /** Whether MainActivity may handle a back press itself; otherwise onBackPressed is called. */
    open fun allowBackPress(): Boolean = true

    open fun onBackPressed() {}

    /** Whether the screen handles the toolbar's back itself. */
    open fun hasCustomBackNavigation(): Boolean = false

    /** Goes back to the screen with the bottom navigation. */
    open fun navigateToBottomNav() {
        navController.navigateUp()
    }

    /** Whether the bottom navigation shows with this screen. */
    open fun showBottomNavigation(): Boolean = true
}
