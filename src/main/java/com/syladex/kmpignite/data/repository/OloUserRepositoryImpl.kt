package com.syladex.kmpignite.data.repository

/**
 * Lead time used to refresh the token before it expires.
 */
const val PROACTIVE_TOKEN_REFRESH_TIME = 28L
