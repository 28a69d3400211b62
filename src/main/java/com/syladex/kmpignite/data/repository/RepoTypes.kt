package com.syladex.kmpignite.data.repository

/** Which user repository the app signs in through. */
enum class UserRepoType {
    IgniteUserRepo,
    OloUserRepo,
}

/** Which service answers address (locality) searches. */
enum class LocalityRepoType {
    RadarLocality,
}
