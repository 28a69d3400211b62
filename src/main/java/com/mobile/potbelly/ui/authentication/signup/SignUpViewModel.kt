/*
 * Runs the sign-up form. Each input lives in a private MutableStateFlow that the screen changes
 * through the update* setters and reads back as a read-only StateFlow. The matching validate*
 * method sets a per-field error flag, and the password fields are checked again each time they
 * change. Two combined flows decide whether the form may be submitted. onSignUp registers the
 * user, sends analytics and saves the credentials. It then either signals accountCreated at once
 * or first routes through BiometricsAuthDelegate. The pending-biometric flag and the one-time
 * analytics flag are plain vars shared by the init coroutines and the public methods.
 */
package com.mobile.potbelly.ui.authentication.signup

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.ui.text.PasswordValidationCriterion
import com.mobile.potbelly.compose.utils.extensions.reformatDateToApi
import com.mobile.potbelly.ui.BaseUrlViewModel
import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.ui.CreateAccount
import com.mobile.potbelly.ui.authentication.SaveCredentials
import com.mobile.potbelly.utils.PotbellyFlyBuyNotify
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.analytics.dy.PotbellyDYAnalytics
import com.mobile.potbelly.utils.biometric.BiometricStatus
import com.mobile.potbelly.utils.biometric.BiometricsAuthDelegate
import com.mobile.potbelly.utils.error.getLocalizedErrorMessage
import com.mobile.potbelly.utils.error.hasInternetConnectionError
import com.mobile.potbelly.utils.text.hasDigit
import com.mobile.potbelly.utils.text.hasLowercase
import com.mobile.potbelly.utils.text.hasMinLength
import com.mobile.potbelly.utils.text.hasSpecialChar
import com.mobile.potbelly.utils.text.hasUppercase
import com.mobile.potbelly.utils.text.isValidBirthday
import com.mobile.potbelly.utils.text.isValidConfirmPasswd
import com.mobile.potbelly.utils.text.isValidEmail
import com.mobile.potbelly.utils.text.isValidName
import com.mobile.potbelly.utils.text.isValidPasswd
import com.mobile.potbelly.utils.text.isValidPhoneNumber
import app.entity.UserInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import org.koin.core.component.inject
import store.EncryptedDataStore

/**
 * screenType names the analytics page and also decides whether init logs the form-start event: the
 * value "Contact Info Form" skips it. source is sent with the analytics events and can be replaced
 * later through updateReceivedSource.
 */
open class SignUpViewModel(
    savedStateHandle: SavedStateHandle,
    private val screenType: String = "Sign Up Form",
    var source: String = ""
) : BaseUrlViewModel() {
    /**
     * Read only in onSignUp, where an empty stored basketId is turned into null before
     * registration.
     */
    private val preferences by inject<EncryptedDataStore>()
    private val biometrics by inject<BiometricsAuthDelegate>()

    private val _showLoading = MutableStateFlow(false)
    val showLoading = _showLoading.asStateFlow()
    private val _errorToastMessage = MutableStateFlow("")
    val errorToastMessage = _errorToastMessage.asStateFlow()
    private val _firstName = MutableStateFlow("")
    val firstName = _firstName.asStateFlow()
    private val _firstNameError = MutableStateFlow(false)
    val firstNameError = _firstNameError.asStateFlow()
    private val _lastName = MutableStateFlow("")
    val lastName = _lastName.asStateFlow()
    private val _lastNameError = MutableStateFlow(false)
    val lastNameError = _lastNameError.asStateFlow()
    private val _email = MutableStateFlow("")
    val email = _email.asStateFlow()
    private val _emailError = MutableStateFlow(false)
    val emailError = _emailError.asStateFlow()
    private val _phoneNumber = MutableStateFlow("")
    val phoneNumber = _phoneNumber.asStateFlow()
    private val _phoneNumberError = MutableStateFlow(false)
    val phoneNumberError = _phoneNumberError.asStateFlow()
    private val _passwd = MutableStateFlow("")
    val passwd = _passwd.asStateFlow()
    private val _passwdError = MutableStateFlow(false)
    val passwdError = _passwdError.asStateFlow()
    private val _confirmPasswd = MutableStateFlow("")
    val confirmPasswd = _confirmPasswd.asStateFlow()
    private val _confirmPasswdError = MutableStateFlow(false)
    val confirmPasswdError = _confirmPasswdError.asStateFlow()
    private val _birthday = MutableStateFlow("")
    val birthday = _birthday.asStateFlow()
    private val _birthdayError = MutableStateFlow(false)
    val birthdayError = _birthdayError.asStateFlow()
    private val _optInOffersPromos = MutableStateFlow(false)
    val optInOffersPromos = _optInOffersPromos.asStateFlow()
    private val _optInEmails = MutableStateFlow(true)
    val optInEmails = _optInEmails.asStateFlow()
    /**
     * Holds one entry per password rule. updateValidationCriteria matches entries to its results
     * by index, so this list and that method must list the rules in the same order.
     */
    private val _validationCriteria = MutableStateFlow(emptyList<PasswordValidationCriterion>())
    val validationCriteria = _validationCriteria.asStateFlow()

    /**
     * Birthday is left out, so an empty birthday never blocks submission; only its error flag, in
     * signUpNoErrors, can.
     */
    private val signUpFieldsNotEmpty = combine(
        firstName,
        lastName,
        email,
        phoneNumber,
        passwd,
        confirmPasswd
    ) { fields ->
        fields.all { it.isNotEmpty() }
    }

    /**
     * The error flags start as false and only turn true when a validate* method runs, so a field
     * nobody has validated counts as error-free.
     */
    private val signUpNoErrors = combine(
        lastNameError,
        firstNameError,
        emailError,
        phoneNumberError,
        passwdError,
        confirmPasswdError,
        birthdayError
    ) { errors ->
        errors.none { it }
    }

    /**
     * onSignUp reads .value from this flow as its gate, so the flow needs false as a starting
     * value before the combined sources have produced anything.
     */
    val signUpEnabled = combine(signUpFieldsNotEmpty, signUpNoErrors) { fieldsFilled, noErrors ->
        fieldsFilled && noErrors
    }.groundState(false)

    val accountCreated: SharedFlow<Unit> = event()
    val dismissBottomSheet: SharedFlow<Unit> = event()

    val promptBiometricEnrollment get() = biometrics.promptBiometricEnrollment
    val showBiometricPrompt get() = biometrics.showBiometricPrompt
    val biometricSetupCompleted get() = biometrics.biometricSetupCompleted
    val enrollmentIntent get() = biometrics.enrollmentIntent

    /**
     * Set by onSignUp just before biometric setup starts, and reset by the biometricSetupCompleted
     * collector. The collector acts only while this is true, so a completion that happens outside
     * a sign-up is ignored.
     */
    private var awaitingBiometricSetup = false

    /**
     * Shared by triggerSignupFormStartEvent and triggerSignupFormContactInfo, so each instance
     * logs at most one form-start event, whichever of the two runs first.
     */
    private var hasSignupEventBeenTriggered = false

    init {
        // updateValidationCriteria only changes entries that already exist, so the list is filled
        // here first; mapping an empty list would leave it empty.
        _validationCriteria.value = createValidationCriteria()

        // Guest details are copied in once, and a missing value becomes an empty string. A later
        // call to setArgumentsInformation overwrites these four fields.
        _firstName.value = sharedBasketViewModel.guestFirstName.value ?: ""
        _lastName.value = sharedBasketViewModel.guestLastName.value ?: ""
        _email.value = sharedBasketViewModel.guestEmail.value ?: ""
        _phoneNumber.value = sharedBasketViewModel.guestPhoneNumber.value ?: ""

        launchIO {
            PotbellyAnalytics.logScreenTrackEvent(
                userRepo.isLoggedIn(),
                screenType,
                PotbellyDYAnalytics.prepareDYPage(screenType),
                isCartCatering()
            )
        }

        // A StateFlow delivers its current value to a new collector, so this also runs once with
        // the initial empty password, which sets every criterion from that value.
        launchIO {
            passwd.collect {
               validatePasswd(it.trim())
            }
        }

        // Keeps the confirm field's error flag in step while the user types. validateConfirmPasswd
        // does nothing for an empty value.
        launchIO {
            confirmPasswd.collect {
                validateConfirmPasswd(it.trim())
            }
        }

        launchIO {
            // The contact-info variant leaves this event to triggerSignupFormContactInfo, which
            // logs "pre checkout" as the source instead. source is read when this coroutine runs,
            // so a source set after that reaches only the sign-up event.
            if (screenType != "Contact Info Form") triggerSignupFormStartEvent()
        }

        // A user who is already logged in is sent straight down the account-created path after a
        // 500 ms pause.
        launchIO {
            if (userRepo.isLoggedIn()) {
                delay(500L)
                accountCreated.trigger()
            }
        }

        // Finishes a sign-up that was waiting for biometric setup
        launchIO {
            // Credentials are emitted before accountCreated, so whatever reacts to the account
            // being created can rely on them having been sent.
            biometrics.biometricSetupCompleted.collect {
                if (awaitingBiometricSetup) {
                    awaitingBiometricSetup = false
                    delay(300L)
                    tryEmit(
                        BaseViewModel.saveCredentials,
                        SaveCredentials(email.value.trim(), passwd.value.trim())
                    )
                    accountCreated.trigger()
                }
            }
        }
    }

    /**
     * The position in this list is the link to the results in updateValidationCriteria: uppercase,
     * lowercase, number, special character, minimum length.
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

    private fun triggerSignupFormStartEvent() {
        if (!hasSignupEventBeenTriggered) {
            hasSignupEventBeenTriggered = true
            PotbellyAnalytics.logSignupFormStartEvent("standard", source)
        }
    }

    /**
     * Each result is copied into the entry at the same position. For example, the third boolean,
     * from hasDigit, sets isMet on the one_number entry.
     */
    private fun updateValidationCriteria(passwd: String) {

        val isUppercaseValid = hasUppercase(passwd)
        val isLowercaseValid = hasLowercase(passwd)
        val isNumberValid = hasDigit(passwd)
        val isSpecialCharacterValid = hasSpecialChar(passwd)
        val isMinLengthValid = hasMinLength(passwd)

        val validationCriteria = listOf(
            isUppercaseValid,
            isLowercaseValid,
            isNumberValid,
            isSpecialCharacterValid,
            isMinLengthValid
        )

        // getOrNull falls back to false, so an entry with no matching result is shown as not met
        // rather than causing an error.
        _validationCriteria.value = this.validationCriteria.value.mapIndexed { index, criterion ->
            criterion.copy(isMet = validationCriteria.getOrNull(index) ?: false)
        }
    }

    /**
     * Returns without doing anything when the trimmed email or password is empty. The delegate
     * receives trimmed values.
     */
    fun performBiometricAuth(context: Context) {
        val email = _email.value.trim()
        val password = _passwd.value.trim()

        if (email.isEmpty() || password.isEmpty()) return
        biometrics.performBiometricAuth(context, email, password)
    }

    /**
     * Unlike performBiometricAuth, this passes the trimmed values on even when they are empty.
     */
    fun continueBiometricSetupAfterEnrollment(context: Context) {
        val email = _email.value.trim()
        val password = _passwd.value.trim()
        biometrics.continueBiometricSetup(context, email, password)
    }

    fun enrollBiometric() {
        biometrics.enrollBiometric()
    }

    /**
     * Overwrites the guest prefill from init with the navigation arguments. Password and birthday
     * are not touched.
     */
    fun setArgumentsInformation(args: CreateAccount) {
        _email.value = args.email
        _firstName.value = args.first
        _lastName.value = args.last
        _phoneNumber.value = args.phone
    }

    fun triggerSignupFormContactInfo() {
        if (!hasSignupEventBeenTriggered) {
            hasSignupEventBeenTriggered = true
            PotbellyAnalytics.logSignupFormStartEvent("standard", "pre checkout")
        }
    }

    fun updateBirthday(birthday: String) {
        _birthday.value = birthday
    }

    fun updateConfirmPasswd(confirmPasswd: String) {
        _confirmPasswd.value = confirmPasswd
    }

    fun updateEmail(email: String) {
        _email.value = email
    }

    fun updateErrorToastMessage(message: String) {
        _errorToastMessage.value = message
    }

    fun updateFirstName(firstName: String) {
        _firstName.value = firstName
    }

    fun updateLastName(lastName: String) {
        _lastName.value = lastName
    }

    fun updateOptInEmails(optInEmails: Boolean) {
        _optInEmails.value = optInEmails
    }

    fun updateOptInOffersPromos(optInPromo: Boolean) {
        _optInOffersPromos.value = optInPromo
    }

    fun updatePasswd(passwd: String) {
        _passwd.value = passwd
    }

    fun updatePhoneNumber(phoneNumber: String) {
        _phoneNumber.value = phoneNumber
    }

    fun updateReceivedSource(source: String) {
        this.source = source
    }

    fun validateBirthday() {
        _birthdayError.value = !isValidBirthday(birthday.value.trim())
    }

    /**
     * Compares against the trimmed password. An empty confirm value leaves the previous error flag
     * unchanged, and the extra trim is harmless because the collector already trims.
     */
    fun validateConfirmPasswd(trimmedPasswd: String) {
        if (trimmedPasswd.isNotEmpty()) {
            val passwd = this.passwd.value.trim()
            _confirmPasswdError.value = !isValidConfirmPasswd(passwd, trimmedPasswd.trim(), false, true)
        }
    }

    fun validateEmail() {
        _emailError.value = !isValidEmail(email.value.trim(), false)
    }

    fun validateFirstName() {
        _firstNameError.value = !isValidName(firstName.value.trim(), false)
    }

    fun validateLastName() {
        _lastNameError.value = !isValidName(lastName.value.trim(), false)
    }

    /**
     * The criteria checklist is updated for every value, including empty ones. The error flag
     * changes only for non-empty input, and the confirm field is checked again only when the new
     * password passes, so a mismatch shows up once the password itself is valid.
     */
    fun validatePasswd(trimmedPasswd: String) {
        updateValidationCriteria(trimmedPasswd)
        if (trimmedPasswd.isNotEmpty()) {
            val isValid = isValidPasswd(trimmedPasswd, false, true)
            _passwdError.value = !isValid

            if (confirmPasswd.value.isNotEmpty() && isValid) {
                _confirmPasswdError.value = !isValidConfirmPasswd(trimmedPasswd, confirmPasswd.value.trim(), false, true)
            }
        }
    }

    fun validatePhoneNumber() {
        _phoneNumberError.value = !isValidPhoneNumber(phoneNumber.value.trim(), false)
    }

    fun onDismissRequest() {
        tryEmit(dismissBottomSheet, Unit)
    }

    /**
     * signUpEnabled is checked again inside the coroutine, so a call made while the form is
     * incomplete or has errors does nothing. The offline retry calls onSignUp again, which reads
     * the fields as they are at that moment.
     */
    fun onSignUp() {
        launchIO {
            if (signUpEnabled.value) {
                _showLoading.wrapIndicator {
                    val repository = userRepo
                    val firstName = firstName.value.trim()
                    val lastName = lastName.value.trim()
                    val email = email.value.trim()
                    val phoneNumber = phoneNumber.value.trim()
                    val password = passwd.value.trim()
                    // Unlike the other text fields, the birthday goes to reformatDateToApi without
                    // being trimmed first.
                    val birthday = birthday.value.reformatDateToApi()
                    val optInOffersAndPromos = optInOffersPromos.value
                    val optInEmails = optInEmails.value
                    // An empty stored basket id is sent as null, so no basket is attached to the
                    // new account.
                    val basketId = preferences.basketId.ifEmpty { null }

                    val userInfo = UserInfo(
                        firstName,
                        lastName,
                        email,
                        password,
                        phoneNumber,
                        optInOffersAndPromos,
                        optInEmails,
                        birthday,
                        basketId = basketId
                    )

                    // A connection error produces no toast text, because that case goes to the
                    // offline retry path. Any other failure puts a localized message into
                    // errorToastMessage.
                    val registrationResult = repository.register(userInfo)
                        .onOfflineRetry("signUpOnSignUp") { onSignUp() }
                        .onFailure(
                        "sign_up",
                        false,
                        "user input",
                    ) { error ->
                        if (!error.hasInternetConnectionError()) {
                            _errorToastMessage.value = error.getLocalizedErrorMessage(baseContext)
                        }
                    }

                    // Stops here after a failure, so the user data, analytics and credentials
                    // below are handled only for a successful registration.
                    if (registrationResult.isFailure) return@wrapIndicator

                    val user = registrationResult.getOrThrow()

                    setBrazeUser(user.paytronixCard, user.firstName, user.lastName, user.contactNumber, user.emailAddress, user.birthday)

                    PotbellyAnalytics.logSignUpEvent(user.paytronixCard, source)

                    // Biometric setup is chosen when the delegate asks for it or when the device
                    // reports NotEnrolled. In either case, saving the credentials is put off until
                    // setup finishes.
                    val shouldSetupBiometric = biometrics.shouldRunBiometricSetup() ||
                        biometrics.checkBiometricStatus() == BiometricStatus.NotEnrolled
                    if (!shouldSetupBiometric) {
                        tryEmit(
                            BaseViewModel.saveCredentials,
                            SaveCredentials(this@SignUpViewModel.email.value.trim(), passwd.value.trim())
                        )
                    }

                    PotbellyFlyBuyNotify.updateCustomTemplates(user.paytronixCard)

                    if (shouldSetupBiometric) {
                        // Set before setup starts, so the biometricSetupCompleted collector can
                        // also finish the flow if completion comes through that flow.
                        awaitingBiometricSetup = true
                        biometrics.startBiometricSetup {
                            tryEmit(
                                BaseViewModel.saveCredentials,
                                SaveCredentials(this@SignUpViewModel.email.value.trim(), passwd.value.trim())
                            )
                            accountCreated.trigger()
                        }
                    } else {
                        // Without biometric setup, the credentials were already emitted above. The
                        // 300 ms pause only delays accountCreated.
                        PotbellyAnalytics.logBiometricsSigninStatus(false)
                        delay(300L)
                        accountCreated.trigger()
                    }
                }
            }
        }
    }
}
