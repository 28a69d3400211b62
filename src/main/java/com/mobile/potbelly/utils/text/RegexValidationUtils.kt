package com.mobile.potbelly.utils.text

import java.util.regex.Pattern

private const val EMAIL_REGEX = "^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-.]+\$"

/**
 * The lowercase and digit lookaheads use {0,}, so they always hold. In effect this needs 8 or more
 * characters with at least one uppercase and one special character. "." does not match line
 * terminators, so a password containing a newline never matches.
 */
private const val PASSWD_REGEX = "^(?=(.*[a-z]){0,})(?=(.*[A-Z]){1,})(?=(.*[0-9]){0,})(?=(.*[!\"#\\\$%&'\\(\\)\\*\\+,\\-\\./:;<=>\\?@\\[\\\\\\]\\^_`\\{\\|\\}~]){1,}).{8,}\$"
/**
 * Requires all four character classes and at least 12 characters. hasMinLength and the has*
 * functions below check the same rules one at a time.
 */
const val STRONG_PASSWD_REGEX = "^(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])(?=.*[!\"#\$%&'()*+,\\-./:;<=>?@\\[\\\\\\]^_`{|}~]).{12,}\$"

/**
 * These have no anchors because they are used with find(), which succeeds on any single matching
 * character anywhere in the string.
 */
const val HAS_UPPERCASE_REGEX = "[A-Z]"
const val HAS_LOWERCASE_REGEX = "[a-z]"
const val HAS_DIGIT_REGEX = "[0-9]"
const val HAS_SPECIAL_CHAR_REGEX = "[!\"#\$%&'()*+,\\-./:;<=>?@\\[\\\\\\]^_`{|}~]"

private const val PHONE_NUMBER_REGEX = "^\\d{10}\$"

private const val MM_DD_DATE_REGEX = "^(0[1-9]|1[0-2])(0[1-9]|[12][0-9]|3[01])\$"

/**
 * This has no anchors, but it is used with matches(), which requires the whole string to fit.
 * "O'Neil-Smith Jr" passes and "Anne." fails.
 */
private const val NAME_REGEX = "[- a-zA-Z0-9']+"

/**
 * Method to check if the value passed is not empty and passes the validation test.
 *
 * @param ignoreEmptyField when user does not type any value we consider the field not required.
 */
fun isValidString(
    value: String?,
    ignoreEmptyField: Boolean,
    isValid: () -> Boolean,
): Boolean = when {
    // Only null or "" is skipped. A string of spaces still goes to isValid.
    ignoreEmptyField && value.isNullOrEmpty() -> true
    else -> isValid()
}

/**
 * Validate email address against the email regular expression.
 *
 * @param ignoreEmptyField return true if the field is empty.
 */
fun isValidEmail(email: String, ignoreEmptyField: Boolean = true): Boolean =
    isValidString(email, ignoreEmptyField) {
        val pattern = Pattern.compile(EMAIL_REGEX)
        pattern.matcher(email).matches()
    }

/**
 * Validate any name against the name regular expression.
 *
 * @param ignoreEmptyField return true if the field is empty.
 */
fun isValidName(name: String, ignoreEmptyField: Boolean = true): Boolean =
    isValidString(name, ignoreEmptyField) {
        val pattern = Pattern.compile(NAME_REGEX)
        pattern.matcher(name).matches()
    }

/**
 * This function checks the password together with the confirm password value, it checks the following :-
 * a. Password is not blank.
 * b. Confirm password is either blank or the same as the password.
 * c. Password follows the password conditions.
 */
fun isValidPasswdWithConfirmPasswdSync(
    passwd: String,
    confirmPasswd: String,
    ignoreEmptyField: Boolean = true,
    useNewRegex: Boolean = false,
): Boolean = isValidString(passwd, ignoreEmptyField) {
    // Use the strong password regex when requested
    val passwdRegex =
        if (useNewRegex) {
            Regex(STRONG_PASSWD_REGEX)
        } else {
            Regex(PASSWD_REGEX)
        }

    (
        !passwd.isBlank() && confirmPasswd.isBlank() ||
            !passwd.isBlank() && !confirmPasswd.isBlank() && passwd == confirmPasswd
        ) &&
        passwdRegex.matches(passwd)
}

/**
 * This function checks that the confirm password value is valid, it checks the following :-
 * a. Confirm password and password are same.
 * b. Confirm password is follows the password conditions.
 */
fun isValidConfirmPasswd(
    passwd: String,
    confirmPasswd: String,
    ignoreEmptyField: Boolean = true,
    useNewRegex: Boolean = false,
): Boolean = isValidString(confirmPasswd, ignoreEmptyField) {
    // Use the strong password regex when requested
    val passwdRegex =
        if (useNewRegex) {
            Regex(STRONG_PASSWD_REGEX)
        } else {
            Regex(PASSWD_REGEX)
        }

    // Emptiness is judged on confirmPasswd, not passwd. An empty passwd with a filled confirmation
    // returns false.
    !passwd.isBlank() && !confirmPasswd.isBlank() && passwd == confirmPasswd &&
        passwdRegex.matches(confirmPasswd)
}

/**
 *  This function checks that the password value is valid, it checks the following :-
 *  a. At least 8 characters long
 *  b. At least 1 uppercase character.
 *  c. Optional lowercase character.
 *  d. Optional number.
 *  e. At least one special character [!"#$%&'()*+,-./:;<=>?@[\]^_`{|}~]
 *  When [useNewRegex] is true the password has to meet [STRONG_PASSWD_REGEX] instead.
 *
 *  @param passwd password to be validated.
 *  @param ignoreEmptyField return true if the password field is empty
 *
 *  @return true if passwd is valid else false.
 *
 */
fun isValidPasswd(
    passwd: String,
    ignoreEmptyField: Boolean = true,
    useNewRegex: Boolean = false,
): Boolean = isValidString(passwd, ignoreEmptyField) {
    // Use the strong password regex when requested
    val passwdRegex =
        if (useNewRegex) {
            Regex(STRONG_PASSWD_REGEX)
        } else {
            Regex(PASSWD_REGEX)
        }

    passwdRegex.matches(passwd)
}

/**
 * This function returns whether or not a string contains a valid phone number in the form XXXXXXXXXX
 *
 * @param ignoreEmptyField A boolean used to determine if an empty string should be considered valid
 * @returns true if this string is a valid phone number or is empty and ignoring empty fields
 * is true, otherwise returns false
 */
fun isValidPhoneNumber(phoneNumber: String, ignoreEmptyField: Boolean = true): Boolean =
    isValidString(phoneNumber, ignoreEmptyField) {
        val pattern = Pattern.compile(PHONE_NUMBER_REGEX)
        pattern.matcher(phoneNumber).matches()
    }

/**
 * This function validates the entered MM/DD according to whether or not it matches the pattern
 * or is empty
 *
 * @param birthday A String that is the date in MMDD format
 * @param ignoreEmptyField A boolean used to determine if an empty string should be considered valid
 * @returns true if this string is a valid date in the MMDD format or is empty (when empty ignored), otherwise returns false
 */
fun isValidBirthday(birthday: String, ignoreEmptyField: Boolean = true): Boolean {
    val hasValidMMDD = isValidString(birthday, ignoreEmptyField) {
        val pattern = Pattern.compile(MM_DD_DATE_REGEX)
        pattern.matcher(birthday).matches()
    }
    if (!hasValidMMDD) {
        return false
    }
    // An empty value reaches here only when ignoreEmptyField is true, because the regex rejects
    // "".
    if (birthday.isEmpty()) {
        return true
    }
    if (birthday.length < 4) {
        return false
    }

    // For example, "0431" gives month "04" and day "31", which the 30-day-month check then
    // rejects.
    val month = birthday.take(2)
    val day = birthday.substring(2, 4)

    if (month.isEmpty() || day.isEmpty()) {
        return false
    }

    val monthInt = try {
        Integer.parseInt(month)
    } catch (e: NumberFormatException) {
        return false
    }

    val dayInt = try {
        Integer.parseInt(day)
    } catch (e: NumberFormatException) {
        return false
    }
    // No year is known, so "0229" is always accepted.
    return monthInt in 1..12 &&
        dayInt in 1..31 &&
        !hasValidDayForMonthsWith30Days(monthInt, dayInt) &&
        !isFebruaryWithValidDay(monthInt, dayInt)
}

/**
 * Checks if the date is one of a month that has only 30 days but the user entered the date as 31
 *
 * @return true if month has only 30 days and day is 31, else returns false
 */
private fun hasValidDayForMonthsWith30Days(monthInt: Int, dayInt: Int): Boolean =
    (
        monthInt == 4 ||
            monthInt == 6 ||
            monthInt == 9 ||
            monthInt == 11
        ) && dayInt == 31

/**
 * Checks if month is February and the day is greater than 29
 *
 * @return true if month is February and day is greater than 29, else returns false
 */
private fun isFebruaryWithValidDay(monthInt: Int, dayInt: Int): Boolean =
    monthInt == 2 && dayInt > 29

/**
 * This function returns whether or not a string contains a valid password that meets the security requirements:
 * a. At least 12 characters long
 * b. At least one uppercase character
 * c. At least one lowercase letter
 * d. At least one number
 * e. At least one special character [!"#$%&'()*+,-./:;<=>?@[\]^_`{|}~]
 *
 * @param passwd String to be validated as a password
 * @returns true if password meets all security requirements, otherwise false
 */
fun meetsAllPasswordCriteria(passwd: String): Boolean = Pattern.compile(STRONG_PASSWD_REGEX).matcher(passwd).matches()

/**
 * This function checks if the password contains at least one lowercase letter.
 *
 * @param passwd the string to check
 * @returns true if the string contains at least one lowercase letter, false otherwise
 */
fun hasLowercase(passwd: String): Boolean = Pattern.compile(HAS_LOWERCASE_REGEX).matcher(passwd).find()

/**
 * This function checks if the password contains at least one uppercase letter.
 *
 * @param passwd the string to check
 * @returns true if the string contains at least one uppercase letter, false otherwise
 */
fun hasUppercase(passwd: String): Boolean = Pattern.compile(HAS_UPPERCASE_REGEX).matcher(passwd).find()

/**
 * This function checks if the password contains at least one digit.
 *
 * @param passwd the string to check
 * @returns true if the string contains at least one digit, false otherwise
 */
fun hasDigit(passwd: String): Boolean = Pattern.compile(HAS_DIGIT_REGEX).matcher(passwd).find()

/**
 * This function checks if the password contains at least one special character.
 *
 * @param passwd the string to check
 * @returns true if the string contains at least one special character, false otherwise
 */
fun hasSpecialChar(passwd: String): Boolean = Pattern.compile(HAS_SPECIAL_CHAR_REGEX).matcher(passwd).find()

/**
 * This function checks if the password is at least 12 characters long.
 *
 * @param passwd the string to check
 * @returns true if the string is at least 12 characters long, false otherwise
 */
fun hasMinLength(passwd: String): Boolean = passwd.length >= 12
