/*
 * Shows the forgot-password screen, where the user enters an email and asks for a recovery email.
 * EmailTextWatcher copies the email into ForgotPasswordViewModel, and the button checks it before
 * calling sendRecoveryEmail. The view model's state, email-error and loading LiveData drive the
 * screen back. Failures go to the shared snackbar, success opens the confirmation screen, and
 * loading swaps the button for a progress indicator. The view model is assigned in onViewCreated
 * before the click listener is set, because the listener reads it.
 */
package com.mobile.potbelly.features.onboarding.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.mobile.potbelly.R
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.common.analytics.Analytics.ScreenViewEvent
import com.mobile.potbelly.common.extensions.viewLifecycle
import com.mobile.potbelly.common.extensions.hideKeyboard
import com.mobile.potbelly.common.extensions.observe
import com.mobile.potbelly.common.extensions.toEvent
import timber.log.Timber
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.mobile.potbelly.databinding.FragmentForgotPasswordBinding
import com.mobile.potbelly.features.onboarding.forgotpassword.ForgotPasswordViewModel.ForgotPasswordState
import kotlinx.coroutines.launch
import javax.inject.Inject

class ForgotPasswordFragment : BaseFragment() {

    /**
     * Must be set before onViewCreated, which builds the view model from it; an unset lateinit
     * throws there.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: ForgotPasswordViewModel
    /**
     * Assigned in onCreateView and read by every view handler below.
     */
    var binding: FragmentForgotPasswordBinding by viewLifecycle()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentForgotPasswordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.forgotPasswordToolbar.setNavigationOnClickListener {
            navController.navigateUp()
        }
        // Scoped to this fragment, so the provider returns the same view model for this fragment
        // on later calls, and the observers attach to that instance.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ForgotPasswordViewModel::class.java).apply {
            observe(forgotPasswordState, ::onForgotPasswordState)
            observe(showEmailError, ::onShowEmailError)
            observe(loading, ::isLoading)
            binding.forgotPasswordEmailEt.addTextChangedListener(EmailTextWatcher(this))
        }

        binding.forgotPasswordBtn.setOnClickListener {
            hideKeyboard(requireActivity())
            // A blank email, such as spaces only, counts as missing; the false branch clears an
            // error left from an earlier tap.
            val isEmailValid = if (viewModel.email.isBlank()) {
                viewModel.showEmailError.setValue(true)
                false
            } else {
                viewModel.showEmailError.setValue(false)
                true
            }
            // The request is sent only when every validation passed
            if (listOf(isEmailValid).all { it }) {
                // viewModelScope keeps the request running until the view model is cleared, not
                // only while this view exists.
                viewModel.viewModelScope.launch {
                    viewModel.sendRecoveryEmail()
                }
            }
        }

        // Lets the showProgress and hideProgress calls in isLoading draw on this button.
        bindProgressButton(binding.forgotPasswordBtn)

        trackScreenView(
            ScreenViewEvent("Forgot Password Prompt", "Forgot Password", 1)
        )
    }

    /**
     * Null events and events whose content getContentIfNotHandled withholds are ignored, so a
     * handled state does not act twice.
     */
    private fun onForgotPasswordState(stateEvent: Event<ForgotPasswordState>?) {
        stateEvent?.getContentIfNotHandled()?.apply {
            when (this) {
                is ForgotPasswordState.Failure -> {
                    Timber.d(this.throwable, "Forgot Password failed")
                    // A null title is passed on as null instead of being replaced by a default
                    // message.
                    snackbarMessage.postValue(title?.toEvent())
                }
                is ForgotPasswordState.Loading -> {
                    Timber.i("Resetting Password...")
                }
                is ForgotPasswordState.Success -> {
                    Timber.e("Reset Password")
                    navController.navigate(R.id.action_forgotPasswordFragment_to_passwordConfirmationFragment, null, null)
                }
            }
        }
    }

    private fun onShowEmailError(showError: Boolean?) {
        // Both null and false clear the error.
        binding.forgotPasswordEmail.error =
            if (showError == true) getString(R.string.error_fieldrequired) else null
    }

    /**
     * While loading, the button is disabled, so repeated taps cannot start a second request; null
     * is handled as not loading.
     */
    private fun isLoading(loading: Boolean?) {
        if (loading == true) {
            loadingState.postValue(true.toEvent())
            binding.forgotPasswordBtn.showProgress { }
            binding.forgotPasswordBtn.isEnabled = false
        } else {
            loadingState.postValue(false.toEvent())
            binding.forgotPasswordBtn.hideProgress(R.string.forgot_password_send_recovery_email)
            binding.forgotPasswordBtn.isEnabled = true
        }
    }
}
