package com.mobile.potbelly.ui

/**
 * File-private, so only code in MainActivity.kt can read this name.
 */
private const val GOOGLE_PAY_COMPANY_NAME = "Example Eatery"
