/*
 * Hosts the navigation graph and reacts to MainViewModel events: snackbar messages, a blocking
 * loading dialog, and FCM token requests. onCreate must run before anything else here because it
 * sets every lateinit field, sets the shared Analytics instance and starts the asynchronous fetch
 * of review info that onReviewRequested later relies on. Each handler unwraps its event through
 * getContentIfNotHandled and does nothing when that yields null. Back presses are ignored while
 * the loading dialog shows and are otherwise routed through the top fragment.
 */
package com.mobile.potbelly

import timber.log.Timber
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.common.InjectedAppCompatActivity
import com.mobile.potbelly.common.analytics.Analytics
import com.mobile.potbelly.common.extensions.observe
import com.mobile.potbelly.databinding.ActivityMainBinding
import javax.inject.Inject

class MainActivity: InjectedAppCompatActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var fullScreenLoading: Dialog
    lateinit var reviewManager: ReviewManager
    lateinit var binding: ActivityMainBinding
    lateinit var navHostFragment: NavHostFragment

    lateinit var viewModel: MainViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var reviewInfo: ReviewInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate and setContentView so the views inflated below use this theme.
        setTheme(R.style.Theme_Potbelly)

        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast throws if that container is not a NavHostFragment; onBackPressed reads
        // fragments from it.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        val analytics = Firebase.analytics
        // Only the first activity instance assigns the shared instance; later ones keep the
        // existing one.
        if (Analytics.firebaseAnalytics == null) {
            Analytics.firebaseAnalytics = analytics
        }
        // Not cancelable, so back presses and outside taps cannot close it; only onIsLoading
        // dismisses it.
        fullScreenLoading = AlertDialog.Builder(this).setCancelable(false).create()

        reviewManager = ReviewManagerFactory.create(this)
        // Asynchronous: reviewInfo stays null until this completes and again after a failure, so a
        // review request in either state launches nothing.
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewInfo = task.result
            } else {
                reviewInfo = null
                Timber.e(task.exception)
            }
        }

        // viewModelFactory must already be injected here, or reading the lateinit property throws.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MainViewModel::class.java).apply {
            this@MainActivity.observe(messageEvent, this@MainActivity::onSnackbarMessage)
            this@MainActivity.observe(isLoadingState, this@MainActivity::onIsLoading)
            this@MainActivity.observe(fcmEvent, this@MainActivity::observeFCMEvents)
        }

        // The !! holds because firebaseAnalytics was assigned above if it was null.
        viewModel.userRepository.userId?.let { userId ->
            Analytics.firebaseAnalytics!!.setUserId(userId)
        }
    }

    /**
     * Only a true, not yet handled event with reviewInfo present launches the flow; the flow's
     * outcome is ignored.
     */
    fun onReviewRequested(event: Event<Boolean>?) {
        event?.getContentIfNotHandled()?.let {
            if (it) {
                Timber.i("Attempting Opening in-app review pop up")
                reviewInfo?.let { info ->
                    Timber.i("Opening in-app review pop up")
                    reviewManager.launchReviewFlow(this, info).addOnCompleteListener(EmptyResultListener)
                }
            }
        }
    }

    private fun onSnackbarMessage(event: Event<String>?) {
        event?.getContentIfNotHandled()?.let { message ->
            Snackbar.make(binding.coordinator, message, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * True shows the blocking dialog and false dismisses it.
     */
    private fun onIsLoading(event: Event<Boolean>?) {
        event?.getContentIfNotHandled()?.let { isLoading ->
            if (isLoading) fullScreenLoading.show() else fullScreenLoading.dismiss()
        }
    }

    /**
     * The event's value and this activity go to FcmTokenListener, which runs once the token fetch
     * completes.
     */
    private fun observeFCMEvents(event: Event<String>?) {
        event?.getContentIfNotHandled()?.let { value ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenListener(value, this))
        }
    }

    override fun onBackPressed() {
        // While the loading dialog is showing, the back press is swallowed entirely.
        if (!fullScreenLoading.isShowing) {
            // Any exception, such as an empty child fragment list at index 0, is logged, and then
            // the default back handling runs.
            runCatching {
                // The top fragment decides whether the activity handles the back press itself
                val fragment: Fragment = navHostFragment.childFragmentManager.fragments[0]
                // A top fragment that is not a BaseFragment gets no handling here, so the press is
                // consumed.
                if (fragment is BaseFragment && fragment.allowBackPress()) {
                    super.onBackPressed()

                } else {
                    (fragment as? BaseFragment)?.onBackPressed()
                }

            }.onFailure { throwable ->
                Timber.e(throwable)
                super.onBackPressed()
            }
        }
    }
}
