/*
 * Backs the account screen: it loads the user's profile into editable form fields, checks them,
 * and sends updates. It also runs the change-password sheet and the biometric sign-in toggle. Each
 * field is a private MutableStateFlow exposed read-only, and the error flags are derived from
 * those field flows. Coroutines started in init combine the fields with the loaded userProfile to
 * decide when the save button shows and when a new password may be applied. userProfile is the
 * shared baseline: fetchUserProfile and onSaveUpdates set it and push its values into the fields
 * through setFormData, and anyLocalChanges compares the fields against it. Enabling biometrics
 * goes through a password sheet: onConfirmBiometricContinue authenticates, stores the pending
 * email and password, then performBiometricReenroll passes them to the biometrics delegate.
 */
package com.mobile.potbelly.ui.profile.myaccount

import android.content.Context
import app.entity.UserDetails
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.ui.text.PasswordValidationCriterion
import com.mobile.potbelly.compose.utils.extensions.reformatDateToApi
import com.mobile.potbelly.compose.utils.extensions.toMonthDayFormat
import com.mobile.potbelly.ui.BaseUrlViewModel
import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.analytics.dy.PotbellyDYAnalytics
import com.mobile.potbelly.utils.biometric.BiometricsAuthDelegate
import com.mobile.potbelly.utils.extensions.formatDateToMmDd
import com.mobile.potbelly.utils.text.hasDigit
import com.mobile.potbelly.utils.text.hasLowercase
import com.mobile.potbelly.utils.text.hasMinLength
import com.mobile.potbelly.utils.text.hasSpecialChar
import com.mobile.potbelly.utils.text.hasUppercase
import com.mobile.potbelly.utils.text.isValidName
import com.mobile.potbelly.utils.text.isValidPhoneNumber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import store.EncryptedDataStore

class MyAccountViewModel : BaseUrlViewModel() {

    /**
     * Holds the stored biometric sign-in flag and the basket id that this class reads and writes.
     */
    private val preferences: EncryptedDataStore by inject()
    private val biometrics: BiometricsAuthDelegate by inject()

    val previousScreen = BaseViewModel.event<Unit>()
    val accountUpdated = BaseViewModel.event<Unit>()

    // Event for biometric re-enroll requests
    val reenrollBiometric = BaseViewModel.event<Unit>()

    /**
     * Set only after a successful password check in onConfirmBiometricContinue;
     * performBiometricReenroll does nothing while either is still empty.
     */
    private var pendingReenrollEmail = ""
    private var pendingReenrollPassword = ""

    private val _showLoading = MutableStateFlow(false)
    val showLoading = _showLoading.asStateFlow()

    private val _showSaveUpdatesButton = MutableStateFlow(false)
    val showSaveUpdatesButton = _showSaveUpdatesButton.asStateFlow()

    // Change password bottom sheet
    private val _showBottomSheet = MutableStateFlow(false)
    val showBottomSheet = _showBottomSheet.asStateFlow()

    // user profile to populate the text fields
    private val userProfile = MutableStateFlow<UserDetails?>(null)

    // this boolean represent any user change
    private val _userChangeMade = MutableStateFlow(false)
    val userChangeMade = _userChangeMade.asStateFlow()

    // text field-related attributes
    private val _firstName = MutableStateFlow("")
    val firstName = _firstName.asStateFlow()

    /**
     * The flag is true when the trimmed name fails isValidName. The lambda given to markingChanges
     * turns a valid value (flag false) into markUserChange(true), while an invalid value leaves
     * userChangeMade as it is.
     */
    val firstNameError = firstName.map { !isValidName(it.trim(), false) }.markingChanges {
        markUserChange(!it)
    }.groundState(false)

    private val _lastName = MutableStateFlow("")
    val lastName = _lastName.asStateFlow()

    /**
     * Same pattern as firstNameError, applied to the last name.
     */
    val lastNameError = lastName.map { !isValidName(it.trim(), false) }.markingChanges {
        markUserChange(!it)
    }.groundState(false)

    private val _phoneNumber = MutableStateFlow("")
    val phoneNumber = _phoneNumber.asStateFlow()

    /**
     * Same pattern, using isValidPhoneNumber on the trimmed number.
     */
    val phoneNumberError = phoneNumber.map { !isValidPhoneNumber(it.trim(), false) }.markingChanges {
        markUserChange(!it)
    }.groundState(false)

    private val _birthday = MutableStateFlow("")
    val birthday = _birthday.asStateFlow()

    private val _showBirthdayTextField = MutableStateFlow(false)
    val showBirthdayTextField = _showBirthdayTextField.asStateFlow()

    /**
     * A blank birthday counts as an error, but the flag only affects saving while
     * showBirthdayTextField is true (see areTextFieldsValid).
     */
    val birthdayError = birthday.map { it.isBlank() }.markingChanges {
        markUserChange(!it)
    }.groundState(false)

    private val _optInOffersPromos = MutableStateFlow<Boolean>(false)
    val optInOffersPromos = _optInOffersPromos.asStateFlow()

    private val _optInEmails = MutableStateFlow<Boolean>(false)
    val optInEmails = _optInEmails.asStateFlow()

    private val _showBiometricToggle = MutableStateFlow(false)
    val showBiometricToggle = _showBiometricToggle.asStateFlow()

    /**
     * Seeded from the stored preference so the toggle shows the last saved choice before any
     * coroutine runs.
     */
    private val _biometricSignInEnabled = MutableStateFlow(preferences.biometricSignInEnabled)
    val biometricSignInEnabled = _biometricSignInEnabled.asStateFlow()

    // Confirm password bottom sheet state for biometric setup
    private val _showConfirmBiometricSheet = MutableStateFlow(false)
    val showConfirmBiometricSheet = _showConfirmBiometricSheet.asStateFlow()

    private val _confirmBiometricPassword = MutableStateFlow("")
    val confirmBiometricPassword = _confirmBiometricPassword.asStateFlow()

    private val _confirmBiometricPasswordError = MutableStateFlow(false)
    val confirmBiometricPasswordError = _confirmBiometricPasswordError.asStateFlow()

    // Whether the 'Continue' button should be enabled for biometric setup (disabled until user types a password)
    private val _confirmBiometricContinueEnabled = MutableStateFlow(false)
    val confirmBiometricContinueEnabled = _confirmBiometricContinueEnabled.asStateFlow()

    /**
     * Set after a failed authenticate call in onConfirmBiometricContinue, and cleared as soon as
     * the user edits the password or dismisses the sheet.
     */
    private val _confirmBiometricOops = MutableStateFlow(false)
    val confirmBiometricOops = _confirmBiometricOops.asStateFlow()

    // Password change sheet
    private val _newPasswd = MutableStateFlow("")
    val newPasswd = _newPasswd.asStateFlow()

    private val _newPasswdError = MutableStateFlow(false)
    val newPasswdError = _newPasswdError.asStateFlow()

    private val _confirmPasswd = MutableStateFlow("")
    val confirmPasswd = _confirmPasswd.asStateFlow()

    private val _confirmPasswdError = MutableStateFlow(false)
    val confirmPasswdError = _confirmPasswdError.asStateFlow()

    private val _oopsSomethingWentWrong = MutableStateFlow(false)
    val oopsSomethingWentWrong = _oopsSomethingWentWrong.asStateFlow()

    private val _oopsPasswordSomethingWentWrong = MutableStateFlow(false)
    val oopsPasswordSomethingWentWrong = _oopsPasswordSomethingWentWrong.asStateFlow()

    /**
     * Set true after a successful save; only showUpdateProfile turns it back off.
     */
    private val _updatedProfile = MutableStateFlow(false)
    val updatedProfile = _updatedProfile.asStateFlow()

    private val _applyButtonEnabled = MutableStateFlow(false)
    val applyButtonEnabled = _applyButtonEnabled.asStateFlow()

    /**
     * Starts empty and is filled in init; updateValidationCriteria maps over whatever list is
     * here, keeping its order.
     */
    private val _validationCriteria = MutableStateFlow<List<PasswordValidationCriterion>>(emptyList())
    val validationCriteria = _validationCriteria.asStateFlow()

    /**
     * The criteria list must be built before the newPasswd collector starts. Mapping an empty list
     * gives an empty list, and all() on an empty list is true, so matching passwords would enable
     * Apply with no checks.
     */
    init {
        // initialize the validation criteria
        _validationCriteria.value = createValidationCriteria()
        // Check if biometric authentication is supported
        _showBiometricToggle.value = biometrics.isBiometricAvailable
        // get user details
        fetchUserProfile()

        // combine is cold, so the empty collect is what keeps it running. The transform reruns
        // whenever any of the seven flows emits; userChangeMade is not read in it, but its
        // emissions still trigger a recompute.
        launchIO {
            combine<Any, Unit>(
                userChangeMade,
                firstName,
                lastName,
                phoneNumber,
                birthday,
                optInOffersPromos,
                optInEmails
            ) {
                // Example: the stored first name is "Ann" and the field holds "Anna ". Trimmed,
                // "Anna" differs, so anyLocalChanges is true, and the button shows only if every
                // visible field also passes validation.
                _showSaveUpdatesButton.value = anyLocalChanges() && areTextFieldsValid()
            }.collect { }
        }

        // The toggles have no error flow, so they mark a change here. Toggling back to the stored
        // value gives false, which markUserChange ignores, so userChangeMade never returns to
        // false in this class.
        launchIO { optInOffersPromos.collect { markUserChange(anyLocalChanges()) } }

        launchIO { optInEmails.collect { markUserChange(anyLocalChanges()) } }

        launchIO {
            // This collector and the confirmPasswd one both recompute applyButtonEnabled, because
            // a change to either field can make the two match or stop matching.
            newPasswd.collect { passwd ->
                updateValidationCriteria(passwd)
                _applyButtonEnabled.value =
                    validationCriteria.value.all { it.isMet } && passwd == confirmPasswd.value
            }
        }

        launchIO {
            // An empty confirmation shows no mismatch error. For example, with new "abc", a
            // confirm of "" gives false and a confirm of "ab" gives true.
            confirmPasswd.collect { confirm ->
                _confirmPasswdError.value = confirm.isNotEmpty() && confirm != newPasswd.value
                _applyButtonEnabled.value =
                    validationCriteria.value.all { it.isMet } && confirm == newPasswd.value
            }
        }

        launchIO {
            PotbellyAnalytics.logScreenTrackEvent(
                userRepo.isLoggedIn(),
                "Profile - My Account",
                PotbellyDYAnalytics.prepareDYPage("Profile - My Account"),
                isCartCatering()
            )
        }

        // Re-reads the stored preference after the delegate reports setup, so the toggle follows
        // what was saved rather than the value set locally.
        launchIO {
            biometrics.biometricSetupCompleted.collect {
                _biometricSignInEnabled.value = preferences.biometricSignInEnabled
            }
        }
    }

    /**
     * Returns false while no profile is loaded. Values are compared after trimming, so trailing
     * spaces alone are no change. Because && binds tighter than ||, the birthday comparison counts
     * only while showBirthdayTextField is true.
     */
    private fun anyLocalChanges() = userProfile.value?.run {
        val newFirstName = this@MyAccountViewModel.firstName.value.trim()
        val newLastName = this@MyAccountViewModel.lastName.value.trim()
        val newPhoneNumber = phoneNumber.value.trim()
        val oldFirstName = this.firstName.trim()
        val oldLastName = this.lastName.trim()
        val oldPhoneNumber = this.phone.trim()
        newFirstName != oldFirstName ||
                newLastName != oldLastName ||
                newPhoneNumber != oldPhoneNumber ||
                optInOffersPromos.value != this.smsOptin ||
                optInEmails.value != this.emailOptin ||
                showBirthdayTextField.value &&
                this@MyAccountViewModel.birthday.value != this.birthday.toMonthDayFormat()
    } ?: false

    /**
     * The birthday error is ignored while the field is hidden, so such a profile is judged on
     * names and phone only.
     */
    private fun areTextFieldsValid() = !firstNameError.value
            && !lastNameError.value
            && !phoneNumberError.value
            && ((showBirthdayTextField.value && !birthdayError.value) || !showBirthdayTextField.value)

    /**
     * The order of these entries must match the order of checks in updateValidationCriteria, which
     * pairs them by index.
     */
    private fun createValidationCriteria(): List<PasswordValidationCriterion> {
        return listOf(
                PasswordValidationCriterion(R.string.one_uppercase_letter, false),
                PasswordValidationCriterion(R.string.one_lowercase_letter, false),
                PasswordValidationCriterion(R.string.one_number, false),
                PasswordValidationCriterion(R.string.one_special_character, false),
                PasswordValidationCriterion(R.string.minimum_12_characters, false)
        )
    }

    /**
     * If the request fails, userProfile stays null and the fields keep their empty defaults, so
     * anyLocalChanges is false and the save button stays hidden.
     */
    private fun fetchUserProfile() {
        _showLoading.value = true
        launchIO {
            val profile = userRepo.profile().getOrNull()
            userProfile.value = profile
            if (profile != null) setFormData(profile)
            _showLoading.value = false
        }
    }

    /**
     * Only ever sets the flag; a false argument does nothing.
     */
    private fun markUserChange(isValid: Boolean) {
        if (isValid) _userChangeMade.value = true
    }

    /**
     * Writing the fields feeds the error flows and the save-button combine, which then compare
     * against userProfile, so both callers store the new profile there first.
     */
    private fun setFormData(profile: UserDetails) {
        _firstName.value = profile.firstName
        _lastName.value = profile.lastName
        _phoneNumber.value = profile.phone
        _birthday.value = profile.birthday.formatDateToMmDd()
        // the birthday can only be entered while none is stored
        _showBirthdayTextField.value = birthday.value.isEmpty()
        _optInOffersPromos.value = profile.smsOptin
        _optInEmails.value = profile.emailOptin
    }

    fun updateOptInOffersPromos(optInOffersPromos: Boolean) {
        _optInOffersPromos.value = optInOffersPromos
    }

    fun updateOptInEmails(optInEmails: Boolean) {
        _optInEmails.value = optInEmails
    }

    fun showUpdateProfile(show: Boolean) {
        _updatedProfile.value = show
    }

    fun updateFirstName(firstName: String) {
        _firstName.value = firstName
    }

    fun updateLastName(lastName: String) {
        _lastName.value = lastName
    }

    fun updatePhoneNumber(phoneNumber: String) {
        _phoneNumber.value = phoneNumber
    }

    fun updateBirthday(birthday: String) {
        _birthday.value = birthday
    }

    fun updateNewPasswd(newPasswd: String) {
        _newPasswd.value = newPasswd
    }

    fun updateConfirmPasswd(confirmPasswd: String) {
        _confirmPasswd.value = confirmPasswd
    }

    fun updateOopsSomethingWentWrong(show: Boolean) {
        _oopsSomethingWentWrong.value = show
    }

    fun updateOopsPasswordSomethingWentWrong(show: Boolean) {
        _oopsPasswordSomethingWentWrong.value = show
    }

    fun updateConfirmBiometricOops(show: Boolean) {
        _confirmBiometricOops.value = show
    }

    /**
     * The preference is saved at once, before any password check; if the confirmation sheet is
     * then dismissed, onConfirmBiometricDismiss writes false back. Enabling while credentials
     * already exist only saves the flag.
     */
    fun updateBiometricSignInEnabled(enabled: Boolean) {
        preferences.biometricSignInEnabled = enabled
        _biometricSignInEnabled.value = enabled
        if (enabled && !biometrics.hasBiometricCredentials()) {
            _confirmBiometricPassword.value = ""
            _confirmBiometricPasswordError.value = false
            // ensure continue is disabled until user types
            _confirmBiometricContinueEnabled.value = false
            _confirmBiometricOops.value = false
            _showConfirmBiometricSheet.value = true
        } else if (!enabled) {
            PotbellyAnalytics.logBiometricsSigninStatus(false)
            biometrics.clearBiometricCredentials()
        }
    }

    /**
     * Any edit hides an earlier failure message so it does not linger over the new attempt.
     */
    fun updateConfirmBiometricPassword(password: String) {
        _confirmBiometricPassword.value = password
        // enable continue when user types at least one character, disable when empty
        _confirmBiometricContinueEnabled.value = password.isNotEmpty()
        if (_confirmBiometricOops.value) _confirmBiometricOops.value = false
    }

    /**
     * Rolls the toggle and the stored preference back to off, since enabling was saved before the
     * password was confirmed.
     */
    fun onConfirmBiometricDismiss() {
        _showConfirmBiometricSheet.value = false
        _confirmBiometricPassword.value = ""
        _confirmBiometricContinueEnabled.value = false
        _confirmBiometricOops.value = false
        preferences.biometricSignInEnabled = false
        _biometricSignInEnabled.value = false
    }

    /**
     * Starts biometric authentication with the pending e-mail and password.
     * Does nothing while either of them is empty.
     */
    fun performBiometricReenroll(context: Context) {
        // These values are filled only by a successful onConfirmBiometricContinue.
        val email = pendingReenrollEmail
        val password = pendingReenrollPassword
        if (email.isEmpty() || password.isEmpty()) return
        biometrics.performBiometricAuth(context, email, password)
    }

    /**
     * The trimmed fields are validated again here, independently of the error flows.
     */
    fun onSaveUpdates() {
        launchIO {
            _oopsSomethingWentWrong.value = false
            val newFirstName = firstName.value.trim()
            val newLastName = lastName.value.trim()
            val newPhoneNumber = phoneNumber.value.trim()
            var isAllFieldsValid = true
            if (!isValidName(newFirstName, false)) {
                _newPasswdError.value = true
                isAllFieldsValid = false
            }
            if (!isValidName(newLastName, false)) {
                _newPasswdError.value = true
                isAllFieldsValid = false
            }
            if (!isValidPhoneNumber(newPhoneNumber, false)) {
                _newPasswdError.value = true
                isAllFieldsValid = false
            }
            // Analytics is logged before the request, so it is recorded even when the update then
            // fails.
            if (isAllFieldsValid) {
                PotbellyAnalytics.logUpdateProfileEvent(
                    optInOffersPromos.value,
                    optInEmails.value
                )
                _showLoading.wrapIndicator {
                    // The update and a fresh profile fetch are chained with let: if the update
                    // fails, the fetch is skipped. A failure of either leaves updated null. Email
                    // and card come from the loaded profile and are sent as null if none was
                    // loaded.
                    val updated = userRepo.updateProfile(
                        newFirstName,
                        newLastName,
                        userProfile.value?.emailAddress,
                        newPhoneNumber,
                        birthday.value.reformatDateToApi(),
                        optInOffersPromos.value,
                        optInEmails.value,
                        userProfile.value?.paytronixCard
                    ).getOrNull()?.let { userRepo.profile().getOrNull() }
                    // On success the server copy becomes the new baseline and refills the fields,
                    // so anyLocalChanges turns false; the birthday field hides once the refilled
                    // birthday is non-empty.
                    if (updated != null) {
                        userProfile.value = updated
                        setFormData(updated)
                        _updatedProfile.value = true
                    } else {
                        _oopsSomethingWentWrong.value = true
                    }
                }
            }
        }
    }

    fun onDismissRequest() {
        _showBottomSheet.value = false
    }

    /**
     * The card from the loaded profile, or an empty string, is sent with the new password. On
     * success, clearing both fields reruns the collectors: the empty password meets no criterion,
     * so applyButtonEnabled falls back to false.
     */
    fun onChangePasswd() {
        launchIO {
            _oopsPasswordSomethingWentWrong.value = false
            _showLoading.wrapIndicator {
                if (userRepo.changePassword(userProfile.value?.paytronixCard.orEmpty(), newPasswd.value).isSuccess) {
                    _showBottomSheet.value = false
                    _newPasswd.value = ""
                    _confirmPasswd.value = ""
                } else {
                    _oopsPasswordSomethingWentWrong.value = true
                }
            }
        }
    }

    /**
     * Clears only the error flags; any typed passwords, and the criteria derived from them, stay
     * as they were.
     */
    fun onClickChangePasswdCta() {
        _newPasswdError.value = false
        _confirmPasswdError.value = false
        _showBottomSheet.value = true
    }

    /**
     * The email comes from the loaded profile. The error flag reflects only the password, so a
     * missing email with a typed password returns without showing an error.
     */
    fun onConfirmBiometricContinue(context: Context) {
        val email = userProfile.value?.emailAddress?.trim() ?: ""
        val password = _confirmBiometricPassword.value.trim()

        if (email.isEmpty() || password.isEmpty()) {
            _confirmBiometricPasswordError.value = password.isEmpty()
            return
        }

        launchIO {
            _confirmBiometricOops.value = false
            _showLoading.wrapIndicator {
                // An empty stored basket id is passed as null.
                if (userRepo.authenticate(email, password, preferences.basketId.ifEmpty { null }).isSuccess) {
                    _showConfirmBiometricSheet.value = false
                    pendingReenrollEmail = email
                    pendingReenrollPassword = password
                    // Runs on the main dispatcher rather than the IO coroutine. The pending
                    // credentials are stored just before because performBiometricReenroll reads
                    // them.
                    launch(Dispatchers.Main) { performBiometricReenroll(context) }
                } else {
                    _confirmBiometricOops.value = true
                }
            }
        }
    }

    /**
     * Results are paired with the current criteria by index, keeping each label and replacing only
     * isMet. getOrElse marks any criterion without a matching result as unmet; for example, result
     * 2 (hasDigit) sets the third criterion, the number one.
     */
    private fun updateValidationCriteria(passwd: String) {
        val criteria = listOf(
                hasUppercase(passwd),
                hasLowercase(passwd),
                hasDigit(passwd),
                hasSpecialChar(passwd),
                hasMinLength(passwd)
        )
        _validationCriteria.value = validationCriteria.value.mapIndexed { i, criterion ->
            criterion.copy(
                    isMet = criteria.getOrElse(i) { false }
            )
        }
    }
}
