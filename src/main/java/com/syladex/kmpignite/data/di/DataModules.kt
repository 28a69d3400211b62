package com.syladex.kmpignite.data.di

import android.content.Context
import app.basket.api.AddressSearchApi
import app.basket.api.ApiService
import app.basket.api.BasketApiClient
import app.basket.api.ContentfulApi
import api.NetworkServiceImpl
import app.basket.api.OrderingApi
import app.basket.api.ProductApi
import app.basket.api.RestaurantApiClient
import app.basket.api.RewardsApi
import app.bridge.CredentialProviderFactory
import app.cache.ExpiringCache
import cache.NetworkSettings
import cache.NetworkSettingsDefaults
import com.syladex.kmpignite.data.repository.AuthTokenRepositoryImpl
import com.syladex.kmpignite.data.repository.CartRepositoryImpl
import com.syladex.kmpignite.data.repository.ConfigurationRepositoryImpl
import com.syladex.kmpignite.data.repository.IgniteConfigRepositoryImpl
import com.syladex.kmpignite.data.repository.OloUserRepositoryImpl
import com.syladex.kmpignite.data.repository.OrderRepositoryImpl
import com.syladex.kmpignite.data.repository.ProductRepositoryImpl
import com.syladex.kmpignite.data.repository.RestaurantRepositoryImpl
import com.syladex.kmpignite.data.repository.RewardsRepositoryImpl
import config.LocalityRepoType
import datasource.DataStore
import datasource.NetworkDataSource
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import local.DataStoreImpl
import logging.LoggingManager
import app.network.ClientInfo
import app.network.RequestThrottle
import app.network.SessionProvider
import app.network.SessionTracker
import org.koin.core.scope.Scope
import org.koin.dsl.module
import remote.NetworkDataSourceImpl
import app.service.api.AccountApi
import app.service.api.CartApi
import app.service.api.ConfigApi
import app.service.api.OptionsApi
import app.service.api.OrderStatusApi
import repositories.RestaurantApi
import app.service.api.SaleApi
import app.service.api.StorageApi
import services.AddressSearchService
import services.CartService
import services.ContentService
import services.NetworkService
import services.OrderService
import services.ProductRepository
import services.RemoteService
import services.RewardsRepository
import app.session.GuestSessionStore
import app.session.SessionStore
import storage.EncryptedDataStore
import storage.GuestPreferencesStore

/**
 * Each binding is keyed by the interface type only, so callers must ask for CartApi, ConfigApi and
 * so on; asking for the implementation class finds no definition.
 */
val DataModule = module {
    single<DataStore> {
        provideDataStore()
    }
    single<CartApi> {
        provideCartRepository()
    }
    single<ConfigApi> {
        provideConfigurationRepository()
    }
    single<OrderStatusApi> {
        provideOrderRepository()
    }
    single<OptionsApi> {
        provideProductRepository()
    }
    single<RestaurantApi> {
        provideRestaurantRepository()
    }
    single<StorageApi> {
        provideAuthTokenRepository()
    }
    single<EncryptedDataStore> {
        provideSessionStore()
    }
    single<GuestPreferencesStore> {
        provideGuestSessionStore()
    }

    single<AccountApi> {
        provideOloUserRepository()
    }

    single<SaleApi> {
        provideRewardsRepository()
    }
}

private fun provideDataStore(): DataStore {
    return DataStoreImpl()
}

private fun provideConfigurationRepository(): ConfigApi {
    return ConfigurationRepositoryImpl()
}

private fun provideCartRepository(): CartApi {
    return CartRepositoryImpl()
}

private fun provideOrderRepository(): OrderStatusApi {
    return OrderRepositoryImpl()
}

private fun provideProductRepository(): OptionsApi {
    return ProductRepositoryImpl()
}

private fun provideRestaurantRepository(): RestaurantApi {
    return RestaurantRepositoryImpl()
}

private fun provideAuthTokenRepository(): StorageApi {
    return AuthTokenRepositoryImpl()
}

private fun provideSessionStore(): EncryptedDataStore {
    return SessionStore()
}

private fun provideGuestSessionStore(): GuestPreferencesStore {
    return GuestSessionStore()
}

private fun provideOloUserRepository(): AccountApi {
    return OloUserRepositoryImpl()
}

private fun provideRewardsRepository(): SaleApi {
    return RewardsRepositoryImpl()
}

val NetworkModule = module {
    single<NetworkDataSource> { provideNetworkDataSource() }
    single<SessionProvider> { provideSessionManager() }
    single<HttpClient> { provideHttpClient() }
    single<NetworkSettings> { provideNetworkSettings() }
    single<CartService> { provideBasketApiClient() }
    single<OrderService> { provideOrderingApi() }
    single<ProductRepository> { provideProductApi() }
    single<NetworkService> { provideNetworkService() }
    single<RewardsRepository> { provideRewardsApi() }
    single<RemoteService> { provideApiService() }
    // Fully qualified because repositories.RestaurantApi is imported under the same simple name
    // and is bound separately in DataModule.
    single<services.RestaurantApi> { provideRestaurantApiClient() }
    single<ContentService> { provideContentfulApi() }
    // The address search service is only registered when Radar handles locality lookups.
    if (IgniteConfigRepositoryImpl.localityRepoType == LocalityRepoType.RadarLocality) {
        // The condition above is read once, when this module is built, so a later change to the
        // locality type does not add or remove this definition. When it is absent, resolving
        // AddressSearchService fails at lookup time.
        single<AddressSearchService> { provideAddressSearchApi() }
    }
    single<ExpiringCache> { provideExpiringCache() }
}

private fun provideNetworkDataSource(): NetworkDataSource {
    return NetworkDataSourceImpl()
}

private fun provideSessionManager(): SessionProvider {
    return SessionTracker()
}

/**
 * Scope receiver lets this resolve from the container. Context and LoggingManager have no
 * definition here, so a module providing them must be loaded too, or creating the client fails.
 */
private fun Scope.provideHttpClient(): HttpClient {
    val context = get<Context>()
    // Same single SessionProvider that other consumers get, so the client and they share one
    // session state.
    val sessionProvider = get<SessionProvider>()
    val loggingManager = get<LoggingManager>()
    val userAgent = ClientInfo.appUserAgent
    val credentialProviderFactory = CredentialProviderFactory(context, loggingManager)
    // Created once per client. Because HttpClient is a single, every request through it shares
    // this one throttle.
    val requestThrottle = RequestThrottle()
    return HttpClient(Android, createHttpClientConfigForApi(sessionProvider, requestThrottle, credentialProviderFactory))
}

private fun provideNetworkSettings(): NetworkSettings {
    // Hands out the shared NetworkSettingsDefaults object rather than a new instance.
    return NetworkSettingsDefaults
}

private fun provideBasketApiClient(): CartService {
    return BasketApiClient()
}

private fun provideOrderingApi(): OrderService {
    return OrderingApi()
}

private fun provideProductApi(): ProductRepository {
    return ProductApi()
}

private fun provideNetworkService(): NetworkService {
    return NetworkServiceImpl()
}

/**
 * Qualified for the same reason as its binding: the bare name RestaurantApi refers to the
 * repositories type in this file.
 */
private fun provideRestaurantApiClient(): services.RestaurantApi {
    return RestaurantApiClient()
}

private fun provideAddressSearchApi(): AddressSearchService {
    return AddressSearchApi()
}

private fun provideRewardsApi(): RewardsRepository {
    return RewardsApi()
}

private fun provideContentfulApi(): ContentService {
    return ContentfulApi()
}

private fun provideApiService(): RemoteService {
    return ApiService()
}

private fun provideExpiringCache(): ExpiringCache {
    return ExpiringCache(null)
}
