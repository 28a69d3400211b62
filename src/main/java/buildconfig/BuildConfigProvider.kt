package buildconfig

import com.selnonex.olopay.data.OloPayEnvironment
import com.selnonex.olopay.googlepay.GooglePayEnvironment

/**
 * What the app knows about the build it runs in: the kind of build and the payment environments
 * that go with it. Bound in the app module to com.mobile.potbelly.buildconfig.BuildConfigProviderImpl.
 */
interface BuildConfigProvider {
    /** True for debug and internal builds; the DI logger logs errors only for these. */
    val isDebugOrInternalBuild: Boolean

    /** True for the production release; the payment SDK then uses its production environment. */
    val isProductionReleaseBuild: Boolean

    /** The card-payment SDK's environment: production for the production release, else test. */
    val oloPayEnvironment: OloPayEnvironment
        get() = if (isProductionReleaseBuild) OloPayEnvironment.Production else OloPayEnvironment.Test

    /** Google Pay's environment, following the same rule. */
    val googlePayEnvironment: GooglePayEnvironment
        get() = if (isProductionReleaseBuild) GooglePayEnvironment.Production else GooglePayEnvironment.Test
}
