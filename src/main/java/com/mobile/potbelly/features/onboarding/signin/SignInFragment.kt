/*
 * Runs the sign-in screen. Edits in the email and password fields are copied into SignInViewModel
 * as they happen, and the button checks both values before it starts the view model's sign-in
 * coroutine. Observers then turn the view model's state, field-error and loading values into error
 * text, progress-button changes and navigation. The view model is created in onViewCreated from
 * viewModelFactory, so that factory has to be set before the view is built.
 */
package com.mobile.potbelly.features.onboarding.signin

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.mobile.potbelly.R
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.common.analytics.Analytics.ScreenViewEvent
import com.mobile.potbelly.databinding.FragmentSignInBinding
import com.mobile.potbelly.features.onboarding.signin.SignInViewModel.SignInState
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.showProgress
import com.github.razir.progressbutton.hideProgress
import com.mobile.potbelly.common.extensions.hideKeyboard
import com.mobile.potbelly.common.extensions.observe
import com.mobile.potbelly.common.extensions.resolveThemeColor
import com.mobile.potbelly.common.extensions.setVisible
import com.mobile.potbelly.common.extensions.toEvent
import com.mobile.potbelly.common.extensions.viewLifecycle
import kotlinx.coroutines.launch
import timber.log.Timber

class SignInFragment : BaseFragment() {
    var binding: FragmentSignInBinding by viewLifecycle()

    /**
     * Must be assigned before onViewCreated runs, because a lateinit property that is read before
     * it is set throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: SignInViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSignInBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.signInToolbar.setNavigationOnClickListener { navController.navigateUp() }

        // Set up view model
        viewModel = ViewModelProvider(this, viewModelFactory)[SignInViewModel::class.java]
        // Each state arrives wrapped in an event and is taken through getContentIfNotHandled, so a
        // failure message or the navigation on success happens once per event, not each time it is
        // delivered again; null content goes to the empty branch.
        observe(viewModel.state) { event ->
            when (val state = event?.getContentIfNotHandled()) {
                is SignInState.SignInFailure -> {
                    Timber.e(state.exception, "Sign in failed")
                    binding.signInGlobalError.setVisible(true)
                    val message = state.message
                    // The check ignores case, so "No_Matching_Guests" also shows the localized
                    // string; any other message is shown as it came.
                    if (message != null && message.equals("no_matching_guests", true)) {
                        binding.signInGlobalError.text = getString(R.string.signin_email_exists)
                    } else {
                        binding.signInGlobalError.text = message
                    }
                }

                is SignInState.SignInInProgress -> Timber.d("Signing in...")

                is SignInState.SignInSuccess -> {
                    Timber.i("Signed in")
                    navController.navigateUp()
                }

                null -> {}
            }
        }
        // The value is a nullable Boolean, so only true shows the required-field error, and both
        // false and null clear it. The same rule holds for the password observer below.
        observe(viewModel.emailError) { error ->
            binding.signInEmail.error =
                    if (error == true) getString(R.string.error_fieldrequired) else null
        }
        observe(viewModel.passwordError) { error ->
            binding.signInPassword.error =
                    if (error == true) getString(R.string.error_fieldrequired) else null
        }
        // Turning the button off while loading means a second tap can't start another sign-in
        // before the first one ends. The result is also posted as an event on loadingState.
        observe(viewModel.loading) { loading ->
            if (loading == true) {
                loadingState.postValue(true.toEvent())
                binding.signInBtn.showProgress { }
                binding.signInBtn.isEnabled = false
            } else {
                loadingState.postValue(false.toEvent())
                binding.signInBtn.hideProgress(R.string.signin_signin)
                binding.signInBtn.isEnabled = true
            }
        }

        // The watchers keep viewModel.email and viewModel.password current, so the click handler
        // below checks the latest text without reading the views.
        binding.signInEmailEt.addTextChangedListener(EmailTextWatcher(viewModel))
        binding.signInPasswordEt.addTextChangedListener(PasswordTextWatcher(viewModel))

        binding.signInBtn.setOnClickListener { _ ->
            hideKeyboard(requireActivity())
            // Every field is validated so that all errors are shown at once
            val validationResults =
                    listOf(
                            if (viewModel.email.isBlank()) {
                                viewModel.emailError.setValue(true)
                                false
                            } else {
                                viewModel.emailError.setValue(false)
                                true
                            },
                            if (viewModel.password.isBlank()) {
                                viewModel.passwordError.setValue(true)
                                false
                            } else {
                                viewModel.passwordError.setValue(false)
                                true
                            },
                    )
            if (validationResults.all { it }) {
                // viewModelScope is tied to the view model, not to this view, so the request keeps
                // running if the view is rebuilt and is cancelled only when the view model is
                // cleared.
                viewModel.viewModelScope.launch { viewModel.submitSignInCoroutine() }
            }
        }

        binding.signInForgotPassword.setOnClickListener { _ ->
            hideKeyboard(requireActivity())
            navController.navigate(R.id.action_signInFragment_to_forgotPasswordFragment, null, null)
        }

        binding.signInSignUpBtn.setOnClickListener { _ ->
            hideKeyboard(requireActivity())
            navController.navigate(R.id.action_signInFragment_to_signUpCreateFragment, null, null)
        }

        // Binds the sign-in button to the progress-button library, which the showProgress and
        // hideProgress calls in the loading observer rely on.
        bindProgressButton(binding.signInBtn)

        val signUpInfo = getString(R.string.signin_signup_info)
        val signUpAction = getString(R.string.signin_signup_info_signup)

        // Builds one label from two strings. If signUpInfo has 10 characters, characters 0 to 10
        // get the theme's primary text color, and everything from 10 to the end gets the accent
        // color in bold, including the joining space.
        val signUpColor =
                SpannableStringBuilder()
                        .append(signUpInfo)
                        .append(' ')
                        .append(signUpAction)
                        .apply {
                            setSpan(
                                    ForegroundColorSpan(requireContext().resolveThemeColor(android.R.attr.textColorPrimary)),
                                    0,
                                    signUpInfo.length,
                                    0
                            )
                            setSpan(
                                    ForegroundColorSpan(requireContext().getColor(R.color.colorAccent)),
                                    signUpInfo.length,
                                    length,
                                    0
                            )
                            setSpan(StyleSpan(Typeface.BOLD), signUpInfo.length, length, 0)
                        }

        binding.signInSignUpBtn.text = signUpColor

        // Runs on every onViewCreated, so rebuilding the view logs another screen view.
        trackScreenView(ScreenViewEvent("Sign In Form"))
    }

    /**
     * Only afterTextChanged does anything, and it stores the whole current text. A null Editable
     * is stored as an empty string, which the blank check treats as missing.
     */
    class EmailTextWatcher(private val viewModel: SignInViewModel) : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            viewModel.email = s?.toString() ?: ""
        }
    }

    class PasswordTextWatcher(private val viewModel: SignInViewModel) : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            viewModel.password = s?.toString() ?: ""
        }
    }
}
