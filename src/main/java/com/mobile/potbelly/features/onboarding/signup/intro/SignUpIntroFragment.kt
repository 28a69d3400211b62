/*
 * Collects a first name, last name, phone number and opt-in choice on top of the credentials
 * passed in the fragment arguments, and sends both to the reward screen. onCreate reads the
 * credentials, and onViewCreated wires text watchers and the checkbox into SignUpIntroViewModel
 * fields. The continue button validates those fields, sets the error LiveData that observers turn
 * into field errors, and posts a continueEvent when all checks pass. The fragment is itself the
 * phone field's TextWatcher, so viewModel must be assigned before that watcher is attached.
 */
package com.mobile.potbelly.features.onboarding.signup.intro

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
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.mobile.potbelly.R
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.common.PhoneFormatter
import com.mobile.potbelly.common.analytics.Analytics
import com.mobile.potbelly.databinding.FragmentSignUpIntroBinding
import com.mobile.potbelly.common.extensions.viewLifecycle
import com.mobile.potbelly.common.extensions.hideKeyboard
import com.mobile.potbelly.common.extensions.observe
import com.mobile.potbelly.common.extensions.resolveThemeColor
import com.mobile.potbelly.features.onboarding.signup.model.SignUpCredentials
import com.mobile.potbelly.features.onboarding.signup.model.SignUpDetails
import javax.inject.Inject
import timber.log.Timber

internal class SignUpIntroFragment : BaseFragment(), TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    // Keeps the raw digits in the view model and shows the formatted number; the listener is
    // detached meanwhile so that setting the text does not trigger this callback again.
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The view model keeps only the stripped text, and the field shows the formatted form of
        // it, so later validation checks the stripped length rather than the displayed one.
        val text = PhoneFormatter.strip(s.toString())
        binding.signUpPhoneEt.removeTextChangedListener(this)

        val phone = PhoneFormatter.format(text)
        viewModel.phone = text
        binding.signUpPhoneEt.setText(phone)
        // Puts the caret at the end of the new text, so typing keeps adding to the end even though
        // the formatted text can be longer than what was typed.
        binding.signUpPhoneEt.setSelection(phone.length)

        binding.signUpPhoneEt.addTextChangedListener(this)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The field is lateinit and read by onTextChanged, so it must be set before the phone watcher
     * is added in onViewCreated.
     */
    lateinit var viewModel: SignUpIntroViewModel

    private var binding: FragmentSignUpIntroBinding by viewLifecycle()

    lateinit var signUpFirst: SignUpCredentials

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSignUpIntroBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.signUpIntroToolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        // This local shadows the field of the same name, and the listeners below capture this
        // local.
        val viewModel = ViewModelProvider(this, viewModelFactory).get(SignUpIntroViewModel::class.java)

        // Navigation happens only when getContentIfNotHandled returns non-null content. The
        // incoming credentials and the new details travel together under the two argument keys.
        observe(viewModel.continueEvent) { it?.getContentIfNotHandled()?.let {
            Timber.e(it.toString())
            navController.navigate(R.id.action_signUpIntroFragment_to_signUpRewardFragment, bundleOf(
                ARG_SIGN_UP_FIRST to signUpFirst,
                ARG_SIGN_UP_SECOND to it
            ))
        }}

        // Only a value of true shows the message; false or null clears the field error.
        observe(viewModel.firstNameError) { binding.signUpIntroFirstName.error = if (it == true) getString(R.string.error_fieldrequired) else null }
        observe(viewModel.lastNameError) { binding.signUpIntroLastName.error = if (it == true) getString(R.string.error_fieldrequired) else null }
        observe(viewModel.phoneError) { binding.signUpIntroPhone.error = if (it == true) getString(R.string.signup_intro_valid_phone_number_required) else null }

        binding.signUpFirstNameEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is stored as an empty string, which the blank check on continue
                // then rejects.
                viewModel.firstName = s?.toString() ?: ""
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        binding.signUpLastNameEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.lastName = s?.toString() ?: ""
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.signUpIntroOptInCb.setOnCheckedChangeListener { _, checked ->
            viewModel.optIn = checked
        }

        this.viewModel = viewModel
        binding.signUpPhoneEt.addTextChangedListener(this)

        binding.signUpIntroContinueBtn.setOnClickListener {
            hideKeyboard(requireActivity())
            // Every check runs and adds one entry, even after an earlier one fails, so all invalid
            // fields show their errors on the same tap.
            val valid = arrayListOf<Boolean>()
            if (viewModel.firstName.isBlank()) {
                viewModel.firstNameError.value = true
                valid.add(false)
            } else {
                viewModel.firstNameError.value = false
                valid.add(true)
            }
            if (viewModel.lastName.isBlank()) {
                viewModel.lastNameError.value = true
                valid.add(false)
            } else {
                viewModel.lastNameError.value = false
                valid.add(true)
            }
            // The stripped phone must be exactly 10 characters long; for example, 9 digits or 11
            // digits both set the phone error.
            if (viewModel.phone.length != 10) {
                viewModel.phoneError.value = true
                valid.add(false)
            } else {
                viewModel.phoneError.value = false
                valid.add(true)
            }

            // The event is posted only when all three entries are true.
            if (valid.all { it }) {
                viewModel.continueEvent.value = Event(SignUpDetails(viewModel.firstName, viewModel.lastName, viewModel.phone, viewModel.optIn))
            }
        }

        val title = getString(R.string.signup_intro_desc)
        val name = "$title ${signUpFirst.email}"
        val span = SpannableStringBuilder.valueOf(name)
        // The bold span starts at the title's length and runs to the end. For a 20-character
        // title, the span covers index 20 onward: the separating space and the email.
        span.setSpan(StyleSpan(Typeface.BOLD), title.count(), span.length, 0)
        val textColorPrimary = requireContext().resolveThemeColor(android.R.attr.textColorPrimary)
        span.setSpan(ForegroundColorSpan(textColorPrimary), title.count(), span.length, 0)
        binding.signUpIntroDesc.text = span

        val second = getString(R.string.signup_text_optin_copy)
        val first = getString(R.string.signup_text_optin_copy_two)
        val spannable = SpannableStringBuilder("$second\n$first")
        // Only the first line of the checkbox text is bold, and the second line stays plain.
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, second.count(), 0)
        binding.signUpIntroOptInCb.text = spannable

        trackScreenView(Analytics.ScreenViewEvent("Create Account Form - Name", "Create Account Form", 2))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the arguments are missing or lack the credentials. This must run before
        // onViewCreated, which reads signUpFirst.
        signUpFirst = arguments?.getParcelable<SignUpCredentials>(ARG_SIGN_UP_FIRST)!!
    }

    companion object {
        /**
         * The same key reads the incoming credentials here and passes them on to the reward
         * screen.
         */
        const val ARG_SIGN_UP_FIRST = "arg_sign_up_first"
        const val ARG_SIGN_UP_SECOND = "arg_sign_up_second"
    }
}
