/*
 * One shared object whose public mutable fields hold the selected user and locality repository
 * types.
 */
package com.syladex.kmpignite.data.repository

object IgniteConfigRepositoryImpl {

    /**
     * Starts as IgniteUserRepo; any caller may reassign it at runtime.
     */
    var userRepoType: UserRepoType = UserRepoType.IgniteUserRepo

    /** Manual configuration for locality */
    var localityRepoType: LocalityRepoType = LocalityRepoType.RadarLocality
}
