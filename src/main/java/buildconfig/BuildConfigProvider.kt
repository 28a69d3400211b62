package buildconfig

/**
 * What the app knows about the build it runs in: the kind of build. Bound in the app module to
 * com.mobile.potbelly.buildconfig.BuildConfigProviderImpl.
 */
interface BuildConfigProvider {
    /** True for debug and internal builds; the DI logger logs errors only for these. */
    val isDebugOrInternalBuild: Boolean

    /** True for the production release; the payment SDK then uses its production environment. */
    val isProductionReleaseBuild: Boolean
}
