/*
 * Runs the account-creation form of sign-up: text watchers copy the typed email and password into
 * a fragment-scoped SignUpViewModel, and the password is checked against its pattern on every
 * change to show or hide a verified icon. The continue button checks both fields again, pushes
 * error flags into the view model, and posts the credentials only when both match. Observers on
 * those LiveData fields update the form and navigate onward. The view model must be assigned
 * before the watchers and listeners are attached, because they read it through the lateinit field.
 */
package com.mobile.potbelly.features.onboarding.signup.create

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
import com.mobile.potbelly.R
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.common.analytics.Analytics
import com.mobile.potbelly.common.extensions.viewLifecycle
import com.mobile.potbelly.common.extensions.resolveThemeColor
import com.mobile.potbelly.common.extensions.hideKeyboard
import com.mobile.potbelly.common.extensions.observe
import com.mobile.potbelly.databinding.FragmentSignUpCreateBinding
import com.mobile.potbelly.features.onboarding.signup.model.SignUpCredentials
import com.mobile.potbelly.features.onboarding.signup.viewmodel.SignUpViewModel
import javax.inject.Inject

/**
 * A simple [Fragment] subclass.
 */
class SignUpCreateFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var binding: FragmentSignUpCreateBinding by viewLifecycle()
    private lateinit var viewModel: SignUpViewModel

    /**
     * Plain password requirement message, filled in onViewCreated and shown as the error when
     * passwordError is true.
     */
    private var errorMessage: String? = null
    /**
     * Same message with its first nine characters in bold, shown as helper text when the password
     * is not flagged.
     */
    private var passwordHelperText: CharSequence? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignUpCreateBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.signUpCreateToolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // Passing this as the owner scopes the view model to this fragment, so the watchers, click
        // listener and observers all share one instance.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SignUpViewModel::class.java)

        // Navigation happens only when getContentIfNotHandled yields content. The key
        // arg_sign_up_first must match the one the intro screen reads.
        observe(viewModel.signUpContinue) { signUpCredentialsEvent: Event<SignUpCredentials>? ->
            signUpCredentialsEvent?.getContentIfNotHandled()?.let { signUpCredentials ->
                navController.navigate(
                    R.id.action_signUpCreateFragment_to_signUpIntroFragment,
                    Bundle().apply {
                        putParcelable("arg_sign_up_first", signUpCredentials)
                    },
                    null
                )
            }
        }
        observe(viewModel.emailError) {
            binding.signUpCreateEmail.error =
                if (it == true)
                    getString(R.string.signup_invalid_email_address) else null
        }

        // The observer reads errorMessage and passwordHelperText when it fires, not when it is
        // registered. Both are assigned further down in this method.
        observe(viewModel.passwordError) {
            if (it == true) {
                binding.signUpCreatePassword.error = errorMessage
            } else {
                binding.signUpCreatePassword.helperText = passwordHelperText
            }
        }
        observe(viewModel.passwordValidator) {
            binding.signUpCreatePassword.startIconDrawable =
                if (it == true) requireContext().getDrawable(R.drawable.ic_verified_round) else null
        }
        binding.signUpEmailEt.addTextChangedListener(
            EmailTextWatcher(
                viewModel
            )
        )

        binding.signUpPasswordEt.addTextChangedListener(
            PasswordTextWatcher(
                viewModel
            )
        )
        // passwordRequirement is formatted into the required-password string, so the message
        // follows the view model's rule text.
        errorMessage = getString(R.string.signup_create_required, viewModel.passwordRequirement)
        val spannableErrorMessage = SpannableStringBuilder.valueOf(errorMessage)
        spannableErrorMessage.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            9,
            0
        )
        passwordHelperText = spannableErrorMessage
        binding.signUpContinueBtn.setOnClickListener(
            ActionClickListener(
                this,
                ActionClickListener.SIGN_UP_CONTINUE
            )
        )
        binding.signUpCreateSignInBtn.setOnClickListener(
            ActionClickListener(
                this,
                ActionClickListener.SIGN_IN
            )
        )
        // Sets the initial helper text before the first validation.
        binding.signUpCreatePassword.helperText = passwordHelperText
        val baseString = getString(R.string.signup_signin_info)
        val appendStr = getString(R.string.signup_signin_info_signin)
        // The space between the two parts falls in the accent range. For example, a 10-character
        // base and a 7-character suffix give 18 characters: indices 0 to 9 take the primary text
        // color, and 10 to 17 (the space plus suffix) take the accent color and bold.
        val signInBtnText = SpannableStringBuilder("$baseString $appendStr")

        signInBtnText.setSpan(
            ForegroundColorSpan(
                requireContext().resolveThemeColor(
                    android.R.attr.textColorPrimary
                )
            ), 0, baseString.length, 0
        )
        signInBtnText.setSpan(
            ForegroundColorSpan(requireContext().getColor(R.color.colorAccent)),
            baseString.length, signInBtnText.length, 0
        )
        signInBtnText.setSpan(
            StyleSpan(Typeface.BOLD),
            baseString.length, signInBtnText.length, 0
        )
        binding.signUpCreateSignInBtn.text = signInBtnText

        trackScreenView(
            Analytics.ScreenViewEvent("Create Account Form", "Create Account Form", 1)
        )
    }

    /**
     * One listener class serves both buttons; action picks the branch, and values other than the
     * two constants do nothing.
     */
    private class ActionClickListener(
        private val fragment: SignUpCreateFragment, val action: Int
    ) : View.OnClickListener {
        companion object {
            const val SIGN_UP_CONTINUE = 1
            const val SIGN_IN = 2
        }

        override fun onClick(v: View?) {
            when (action) {
                SIGN_UP_CONTINUE -> {

                    fragment.viewModel.run {
                        // The email is validated only here, on continue, while the password is
                        // also validated as it is typed.
                        val isEmailValid = emailPattern.matcher(email).matches()
                        // setValue updates observers synchronously on the main thread, so the
                        // field errors show before any navigation is posted.
                        emailError.setValue(!isEmailValid)

                        val isPasswordValid = passwordPattern.matcher(password).matches()
                        passwordError.setValue(!isPasswordValid)

                        // Credentials are posted only when both checks pass; otherwise only the
                        // error flags change.
                        if (listOf(isEmailValid, isPasswordValid).all { it }) {
                            signUpContinue.postValue(
                                Event(
                                    SignUpCredentials(
                                        email = email,
                                        password = password
                                    )
                                )
                            )

                        }
                    }
                }
                SIGN_IN -> {
                    hideKeyboard(fragment.requireActivity())
                    // Returns to the previous destination instead of opening a new sign-in screen.
                    fragment.navController.navigateUp()
                }
            }
        }

    }

    private class EmailTextWatcher(
        private val viewModel: SignUpViewModel
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable is stored as an empty string, which then fails the email pattern on
            // continue.
            viewModel.email = (s?.toString() ?: "")
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    }

    private class PasswordTextWatcher(
        private val viewModel: SignUpViewModel
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            viewModel.run {
                password = s?.toString() ?: ""
                // Runs on every keystroke. postValue delivers the result later on the main thread,
                // toggling the verified start icon.
                passwordValidator.postValue(passwordPattern.matcher(password).matches())
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    }
}
