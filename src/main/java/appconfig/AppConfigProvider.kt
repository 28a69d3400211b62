package appconfig

/**
 * The app's configuration provider, bound once in the app module. Nothing reads a member of it
 * yet, so it declares none.
 */
interface AppConfigProvider

class AppConfigProviderImpl : AppConfigProvider
