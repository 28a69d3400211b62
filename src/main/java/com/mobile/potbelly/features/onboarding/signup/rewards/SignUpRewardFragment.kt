package com.mobile.potbelly.features.onboarding.signup.rewards

import android.graphics.Color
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
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.mobile.potbelly.R
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.common.analytics.Analytics.ScreenViewEvent
import com.mobile.potbelly.common.extensions.viewLifecycle
import com.mobile.potbelly.common.extensions.hideKeyboard
import com.mobile.potbelly.common.extensions.observe
import com.mobile.potbelly.common.extensions.openUrl
import com.mobile.potbelly.common.extensions.resolveThemeColor
import com.mobile.potbelly.common.extensions.toEvent
import com.mobile.potbelly.databinding.FragmentSignUpRewardBinding
import com.mobile.potbelly.features.onboarding.signup.model.SignUpCredentials
import com.mobile.potbelly.features.onboarding.signup.model.SignUpDetails
import com.mobile.potbelly.features.onboarding.signup.rewards.SignUpRewardViewModel.SignUpState
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class SignUpRewardFragment : BaseFragment(), TextWatcher {

    private var binding: FragmentSignUpRewardBinding by viewLifecycle()

    lateinit var viewModel: SignUpRewardViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var signUpFirst: SignUpCredentials
    lateinit var signUpSecond: SignUpDetails

    private val nonDigitPattern = Regex("[^0-9]")

    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState).also {
        signUpFirst = arguments?.getParcelable<SignUpCredentials>(ARG_SIGN_UP_FIRST)!!
        signUpSecond = arguments?.getParcelable<SignUpDetails>(ARG_SIGN_UP_SECOND)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSignUpRewardBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = super.onViewCreated(view, savedInstanceState).also {

        binding.signUpRewardToolbar.setNavigationOnClickListener { navController.navigateUp() }

        val viewModel = ViewModelProvider(this, viewModelFactory).get(SignUpRewardViewModel::class.java)

        observe(viewModel.signUpState, ::onSignUpState)
        observe(viewModel.dobError, ::onDobError)
        observe(viewModel.isLoading, ::isLoading)

        binding.signUpRewardEmailOptIn.setOnCheckedChangeListener { _, isChecked -> viewModel.emailOptIn = isChecked }
        binding.signUpRewardEmailOptIn.isChecked = viewModel.emailOptIn

        this.viewModel = viewModel

        binding.signUpDobEt.addTextChangedListener(this)

        binding.signUpRewardContinueBtn.setOnClickListener {
            hideKeyboard(requireActivity())
            val signUpViewModel = this.viewModel
            val signUpFirst = this.signUpFirst
            val signUpSecond = this.signUpSecond

            // A complete birth date is MM/dd; the year is only added so it can be parsed
            val isDobValid = if (signUpViewModel.dob.isBlank() || signUpViewModel.dob.length >= 5) {
                if (signUpViewModel.dob.length == 5) {
                    try {
                        LocalDate.parse(signUpViewModel.dob + "/1990", signUpViewModel.dobFormatter)
                        signUpViewModel.dobError.setValue(false)
                        true
                    } catch (e: Throwable) {
                        signUpViewModel.dobError.setValue(true)
                        false
                    }
                } else {
                    signUpViewModel.dobError.setValue(false)
                    true
                }
            } else {
                signUpViewModel.dobError.setValue(true)
                false
            }

            val validators = listOf(isDobValid)
            if (validators.all { it }) {
                signUpViewModel.viewModelScope.launch {
                    signUpViewModel.signUp(signUpSecond, signUpFirst)
                }
            }
        }
        binding.signUpRewardTermsBtn.setOnClickListener {
            val url = this.viewModel.appPreferences.sharedPreferences.getString("terms_of_use", null) ?: ""
            if(url.isNotBlank()) requireActivity().openUrl(url)
        }
        bindProgressButton(binding.signUpRewardContinueBtn)

        val emailOptInTitle = getString(R.string.signup_reward_email_optin_title)
        val emailOptInDesc = getString(R.string.signup_reward_email_optin_desc)
        binding.signUpRewardEmailOptIn.text = SpannableStringBuilder("$emailOptInTitle\n$emailOptInDesc").apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, emailOptInTitle.length, 0)
        }

        val termsPrivacyStart = getString(R.string.signup_reward_terms_of_use_privacy_start)
        val termsPrivacy = getString(R.string.signup_reward_terms_of_use_privacy)
        binding.signUpRewardTermsBtn.text = SpannableStringBuilder("$termsPrivacyStart $termsPrivacy").apply {
            setSpan(ForegroundColorSpan(requireContext().resolveThemeColor(android.R.attr.textColorPrimary)), 0, termsPrivacyStart.length, 0)
            setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorAccent)), termsPrivacyStart.length, length, 0)
            setSpan(StyleSpan(Typeface.BOLD), termsPrivacyStart.length, length, 0)
        }

        trackScreenView(ScreenViewEvent("Create Account Form - Additional Info", "Create Account Form", 1))
    }

    private fun onSignUpState(event: Event<out SignUpState>?) {
        event?.peekContent()?.also { state ->
            when (state) {
                is SignUpState.Failure -> {
                    Timber.e(state.error, "Register failed")
                    val message = state.message
                    if (message?.equals("email_exists", ignoreCase = true) == true) {
                        navController.popBackStack(R.id.signUpCreateFragment, false)
                        snackbarMessage.postValue(getString(R.string.signup_email_already_exists).toEvent())
                    } else {
                        snackbarMessage.postValue(message?.toEvent())
                    }
                }
                is SignUpState.Registering -> Timber.d("Registering...")
                is SignUpState.Registered -> {
                    Timber.i("Registered")
                    navController.popBackStack(R.id.signInFragment, true)
                }
            }
        }
    }

    private fun onDobError(isError: Boolean?) {
        binding.signUpRewardDob.error = if (isError == true) getString(R.string.signup_reward_valid_dob_required) else null
    }

    private fun isLoading(loading: Boolean?) {
        if (loading == true) {
            loadingState.postValue(true.toEvent())
            binding.signUpRewardContinueBtn.showProgress { progressColor = Color.WHITE }
            binding.signUpRewardContinueBtn.isEnabled = false
        } else {
            loadingState.postValue(false.toEvent())
            binding.signUpRewardContinueBtn.hideProgress(R.string.signup_reward_create_my_account)
            binding.signUpRewardContinueBtn.isEnabled = true
        }
    }

    override fun afterTextChanged(editable: Editable?) = Unit

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        binding.signUpDobEt.removeTextChangedListener(this)
        var formatted = charSequence.toString().replace(nonDigitPattern, "")
        if (formatted.length in 0..2) {
            // do nothing
        } else if (formatted.length in 3..4) {
            formatted = "${formatted.substring(0, 2)}/${formatted.substring(2, formatted.length)}"
        } else if (formatted.length > 4) {
            formatted = "${formatted.substring(0, 2)}/${formatted.substring(2, 4)}"
        } else {
            formatted = ""
        }
        viewModel.dob = formatted
        binding.signUpDobEt.setText(formatted)
        binding.signUpDobEt.setSelection(formatted.length)
        binding.signUpDobEt.addTextChangedListener(this)
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int,
                                   after: Int) {
    }

    companion object {
        private const val ARG_SIGN_UP_FIRST = "arg_sign_up_first"
        private const val ARG_SIGN_UP_SECOND = "arg_sign_up_second"
    }
}
