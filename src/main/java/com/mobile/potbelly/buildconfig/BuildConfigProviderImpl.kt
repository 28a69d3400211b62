/*
 * Implements BuildConfigProvider with fixed answers: each property calls a private top-level
 * function, which always reports a non-debug production release build.
 */
package com.mobile.potbelly.buildconfig

import buildconfig.BuildConfigProvider

class BuildConfigProviderImpl : BuildConfigProvider {
    override val isDebugOrInternalBuild: Boolean
        get() = com.mobile.potbelly.buildconfig.isDebugOrInternalBuild()

    override val isProductionReleaseBuild: Boolean
        get() = com.mobile.potbelly.buildconfig.isProductionReleaseBuild()
}

private fun isDebugOrInternalBuild(): Boolean = false

private fun isProductionReleaseBuild(): Boolean = true
