package com.mobile.potbelly.common

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The signed-in user of the older screens: the id is set on sign-in and cleared on sign-out.
 */
@Singleton
class UserRepository @Inject constructor() {
    var userId: String? = null
}
