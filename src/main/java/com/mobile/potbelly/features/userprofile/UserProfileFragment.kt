/*
 * Shows the user's profile in an editable form and saves it through ProfileViewModel.
 * onViewCreated builds the opt-in labels, registers LiveData observers and then starts
 * loadProfile. When profileData arrives, the form is filled and listeners are attached that copy
 * each edit into the view model's m-prefixed fields. onBackPressed compares those fields with the
 * loaded profile and asks whether to save or leave. Only after that does it hand control to
 * activityViewModel.updateProfile.
 */
package com.mobile.potbelly.features.userprofile

import android.app.AlertDialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.mobile.potbelly.R
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.common.PhoneFormatter
import com.mobile.potbelly.common.analytics.Analytics
import com.mobile.potbelly.databinding.FragmentUserProfileBinding
import com.mobile.potbelly.common.extensions.viewLifecycle
import com.mobile.potbelly.common.extensions.hideKeyboard
import com.mobile.potbelly.common.extensions.observe
import com.mobile.potbelly.common.extensions.setVisible
import com.mobile.potbelly.common.extensions.toEvent
import com.mobile.potbelly.features.profile.ProfileViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Finds its view model through the injected viewModelFactory and reports results through the
 * snackbarMessage and loadingState values it gets from BaseFragment.
 */
class UserProfileFragment : BaseFragment() {

    var binding: FragmentUserProfileBinding by viewLifecycle()

    /**
     * Parses stored birthdays. A single "d" also accepts two-digit days, so both "1990-04-7" and
     * "1990-04-17" parse.
     */
    private val birthdayFormatter = DateTimeFormatter.ofPattern("yyyy-MM-d")
    /**
     * Shows only month and day, so "1990-04-17" is displayed as "04/17".
     */
    private val displayFormatter = DateTimeFormatter.ofPattern("MM/d")
    private val nonDigits = "[^0-9]".toRegex()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Set at the end of onViewCreated and read by onBackPressed.
     */
    lateinit var viewModel: ProfileViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUserProfileBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.profileToolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.profileToolbar.inflateMenu(R.menu.save_menu)

        // Opt-in labels: bold title, then the description on the next line
        val titleEmailOptIn = getString(R.string.profile_opt_in_email_title)
        val infoEmailOptIn = getString(R.string.profile_opt_in_email_info)
        val emailOptInText = SpannableStringBuilder()
            .append(titleEmailOptIn)
            .append('\n')
            .append(infoEmailOptIn)
        // The bold span covers indices 0 up to the title's length, so a five-character title gets
        // bold on characters 0–4 and the description stays plain.
        emailOptInText.setSpan(StyleSpan(Typeface.BOLD), 0, titleEmailOptIn.length, 0)
        binding.emailOptIn.text = emailOptInText
        val titleTextOptIn = getString(R.string.profile_opt_in_text_title)
        val infoTextOptIn = getString(R.string.profile_opt_in_text_info)
        val textOptInText = SpannableStringBuilder()
            .append(titleTextOptIn)
            .append('\n')
            .append(infoTextOptIn)
        textOptInText.setSpan(StyleSpan(Typeface.BOLD), 0, titleTextOptIn.length, 0)
        binding.textOptIn.text = textOptInText

        // This local variable shadows the field. The field only gets this instance after all
        // observers are registered.
        val viewModel = ViewModelProvider(this, viewModelFactory).get(ProfileViewModel::class.java)
        // An "email_exists" code, in any letter case, becomes the localized sign-up message. Any
        // other text is shown in the snackbar as it is.
        observe(viewModel.loadError) { event ->
            event?.getContentIfNotHandled()?.let { errorBannerText ->
                if (errorBannerText.equals("email_exists", true))
                    snackbarMessage.value = getString(R.string.signup_email_already_exists).toEvent()
                else snackbarMessage.value = errorBannerText.toEvent()
            }
        }
        observe(viewModel.isLoading) {
            binding.progressBar.setVisible(it == true)
        }
        // Save progress drives both the local indicator and the shared loadingState, so the base
        // fragment sees it too.
        observe(viewModel.saveLoading) { event ->
            event?.getContentIfNotHandled()?.let { isLoading ->
                binding.loadingIndicator.setVisible(isLoading)
                loadingState.value = isLoading.toEvent()
            }
        }
        // The confirmation bar appears on every success, but the activity profile is refreshed
        // only when the event carries true.
        observe(viewModel.updateSuccess) { event ->
            event?.getContentIfNotHandled()?.let { isChanged ->
                binding.profileUpdatedBar.setVisible(true)
                binding.profileScrollView.scrollTo(0, 0)
                if (isChanged) activityViewModel.updateProfile()
            }
        }

        observe(viewModel.passwordUpdateSuccess) { event ->
            event?.getContentIfNotHandled()?.let {
                binding.passwordUpdatedBar.setVisible(true)
            }
        }
        observe(viewModel.firstNameError) {
            binding.firstNameError.setVisible(it == true)
        }
        observe(viewModel.lastNameError) {
            binding.lastNameError.setVisible(it == true)
        }
        observe(viewModel.emailError) {
            binding.emailError.setVisible(it == true)
        }
        observe(viewModel.phoneError) {
            binding.phoneError.setVisible(it == true)
        }
        observe(viewModel.dobError) {
            binding.dobError.setVisible(it == true)
        }
        // A null profile is ignored. Each non-null value fills the form and attaches the listeners
        // below.
        observe(viewModel.profileData) { profile ->
            profile?.also {
                binding.profileToolbar.setOnMenuItemClickListener {
                    // The toolbar save passes false. The back-press dialog's save passes true.
                    viewModel.updateUserInformation(false)
                    true
                }
                binding.firstNameEt.setText(it.firstName)
                // Listeners are added after setText, so filling the field from the profile does
                // not write back through them.
                binding.firstNameEt.doAfterTextChanged { text ->
                    viewModel.mFirstName = text.toString()
                }
                binding.lastNameEt.setText(it.lastName)
                binding.lastNameEt.doAfterTextChanged { text ->
                    viewModel.mLastName = text.toString()
                }
                binding.emailEt.setText(it.email)
                binding.emailEt.doAfterTextChanged { text ->
                    viewModel.mEmail = text.toString()
                }
                // The phone is stripped and then reformatted for display. The watcher keeps only
                // the stripped form in mPhoneNumber, which is what onBackPressed compares with the
                // stripped stored phone.
                binding.phoneNumberEt.setText(PhoneFormatter.format(PhoneFormatter.strip(it.phone)))
                val phoneWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                    override fun afterTextChanged(s: Editable?) {
                        viewModel.mPhoneNumber = PhoneFormatter.strip(s.toString())
                    }
                }
                binding.phoneNumberEt.addTextChangedListener(phoneWatcher)
                val birthday = it.birthday
                // A null or blank birthday shows the entry field, and its raw text goes to
                // mSignUpDob. Otherwise the date is shown read-only and no watcher is attached.
                if (birthday.isNullOrBlank()) {
                    val birthdayWatcher = object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                        override fun afterTextChanged(s: Editable?) {
                            viewModel.mSignUpDob = s.toString()
                        }
                    }
                    binding.signUpDobEt.addTextChangedListener(birthdayWatcher)
                    binding.hasBirthdateContainer.setVisible(false)
                    binding.noBirthdayContainer.setVisible(true)
                } else {
                    // A stored value that does not match birthdayFormatter's pattern makes
                    // LocalDate.parse throw.
                    binding.hasBirthdateText.text = LocalDate
                        .parse(birthday, birthdayFormatter)
                        .format(displayFormatter)
                    binding.noBirthdayContainer.setVisible(false)
                    binding.hasBirthdateContainer.setVisible(true)
                }
                binding.changePasswordBtn.setOnClickListener {
                    viewModel.requestPasswordChange()
                }
                // The checked state is set before the listener is attached, so the initial value
                // does not reach the view model through it.
                binding.textOptIn.isChecked = it.smsOptin
                binding.textOptIn.setOnCheckedChangeListener { _, isChecked ->
                    viewModel.mSmsOptIn = isChecked
                }
                binding.emailOptIn.isChecked = it.emailOptin
                binding.emailOptIn.setOnCheckedChangeListener { _, isChecked ->
                    viewModel.mEmailOptIn = isChecked
                }
            }

        }
        // Loading starts after every observer is registered, so the first emissions of isLoading
        // and profileData already have a receiver.
        viewModel.viewModelScope.launch {
            viewModel.loadProfile()
        }
        this.viewModel = viewModel
        trackScreenView(
            Analytics.ScreenViewEvent(
                screenName = "Edit Profile",
                screenClass = "Account and Profile",
                signedIn = true
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the fragment take part in options menu handling.
        setHasOptionsMenu(true)
    }

    /**
     * Hides the bottom navigation while this screen is shown.
     */
    override fun showBottomNavigation(): Boolean = false

    override fun onBackPressed() {
        // Stays false when no profile has loaded, which sends the user straight to updateProfile.
        var hasChanged = false
        hideKeyboard(requireActivity())

        // Ask before leaving when the form differs from the loaded profile
        viewModel.profileData.value?.also {
            // A single differing field marks the form as changed. Phone is compared in stripped
            // form, and birthday is compared with mSignUpDob.
            hasChanged = !(
                    it.firstName == viewModel.mFirstName
                            && it.lastName == viewModel.mLastName
                            && it.email == viewModel.mEmail
                            && PhoneFormatter.strip(it.phone) == viewModel.mPhoneNumber
                            && it.birthday == viewModel.mSignUpDob
                            && it.smsOptin == viewModel.mSmsOptIn
                            && it.emailOptin == viewModel.mEmailOptIn
                    )
        }

        if (hasChanged) {
            AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.profile_do_you_want_to_save_changes))
                .setNegativeButton(getString(R.string.widget_leave)) { dialog, _ ->
                    dialog.dismiss()
                    // Leaving discards the edits and only refreshes the activity's profile.
                    activityViewModel.updateProfile()
                }
                .setPositiveButton(getString(R.string.widget_save)) { dialog, _ ->
                    dialog.dismiss()
                    // Saving passes true, and the result comes back through the updateSuccess
                    // observer.
                    viewModel.updateUserInformation(true)
                }.create().show()
        } else activityViewModel.updateProfile()

    }
}
