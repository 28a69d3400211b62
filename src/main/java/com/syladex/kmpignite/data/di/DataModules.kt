package com.syladex.kmpignite.data.di

import android.content.Context
import android.net.ConnectivityManager
import app.basket.api.AddressSearchSource
import app.basket.api.AddressSearchApi
import app.basket.api.ApiService
import app.basket.api.BasketApiClient
import app.basket.api.ContentfulApi
import app.basket.api.CartService
import app.basket.api.ContentfulSource
import app.basket.api.Logger
import app.basket.api.OrderService
import app.basket.api.OrderingApi
import app.basket.api.ProductApi
import app.basket.api.RestaurantApiClient
import app.basket.api.ProductRepository
import app.basket.api.RestaurantApi
import app.basket.api.RewardsApi
import app.basket.api.RewardsRepository
import app.basket.api.UserService
import app.cache.ExpiringCache
import com.syladex.kmpignite.data.repository.AuthTokenRepositoryImpl
import com.syladex.kmpignite.data.repository.CartRepositoryImpl
import com.syladex.kmpignite.data.repository.ConfigurationRepositoryImpl
import com.syladex.kmpignite.data.repository.IgniteConfigRepositoryImpl
import com.syladex.kmpignite.data.repository.OloUserRepositoryImpl
import com.syladex.kmpignite.data.repository.OrderRepositoryImpl
import com.syladex.kmpignite.data.repository.ProductRepositoryImpl
import com.syladex.kmpignite.data.repository.RestaurantRepositoryImpl
import com.syladex.kmpignite.data.repository.RewardsRepositoryImpl
import com.syladex.kmpignite.data.repository.LocalityRepoType
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import app.network.RequestThrottle
import app.network.SessionProvider
import app.network.SessionTracker
import org.koin.core.scope.Scope
import org.koin.dsl.module
import app.service.api.AccountApi
import app.service.api.CartApi
import app.service.api.ConfigApi
import app.service.api.OptionsApi
import app.service.api.OrderStatusApi
import app.service.api.SaleApi
import app.service.api.StorageApi
import app.session.GuestSessionStore
import app.session.SessionStore
import app.service.api.RestaurantApi as RestaurantRepositoryApi
import store.EncryptedDataStore
import store.GuestPreferencesStore

/**
 * Each binding is keyed by the interface type only, so callers must ask for CartApi, ConfigApi and
 * so on; asking for the implementation class finds no definition.
 */
val dataModule = module {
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
    single<RestaurantRepositoryApi> {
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

private fun provideRestaurantRepository(): RestaurantRepositoryApi {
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

val networkModule = module {
    single<SessionProvider> { provideSessionManager() }
    single<HttpClient> { provideHttpClient() }
    single<CartService> { provideBasketApiClient() }
    single<OrderService> { provideOrderingApi() }
    single<ProductRepository> { provideProductApi() }
    single<RewardsRepository> { provideRewardsApi() }
    single<UserService> { provideApiService() }
    // The client's RestaurantApi; the repository's (app.service.api) is imported as
    // RestaurantRepositoryApi and is bound separately in dataModule.
    single<RestaurantApi> { provideRestaurantApiClient() }
    single<ContentfulSource> { provideContentfulApi() }
    // The address search service is only registered when Radar handles locality lookups.
    if (IgniteConfigRepositoryImpl.localityRepoType == LocalityRepoType.RadarLocality) {
        // The condition above is read once, when this module is built, so a later change to the
        // locality type does not add or remove this definition. When it is absent, resolving
        // AddressSearchService fails at lookup time.
        single<AddressSearchSource> { provideAddressSearchApi() }
        // The locality repository asks for the client class itself.
        single<AddressSearchApi> { get<AddressSearchSource>() as AddressSearchApi }
    }
    single<ExpiringCache<Any>> { provideExpiringCache() }
}

private fun provideSessionManager(): SessionProvider {
    return SessionTracker()
}

/**
 * Scope receiver lets this resolve from the container. Context has no definition here, so a
 * module providing it must be loaded too, or creating the client fails.
 */
private fun Scope.provideHttpClient(): HttpClient {
    val context = get<Context>()
    // Same single SessionProvider that other consumers get, so the client and they share one
    // session state.
    val sessionProvider = get<SessionProvider>()
    val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
    // Created once per client. Because HttpClient is a single, every request through it shares
    // this one throttle.
    val requestThrottle = RequestThrottle()
    return HttpClient(Android, createHttpClientConfigForApi(sessionProvider, requestThrottle, { connectivityManager?.activeNetwork != null }))
}

private fun provideBasketApiClient(): CartService {
    return BasketApiClient(Logger.ANDROID, Android.create())
}

private fun provideOrderingApi(): OrderService {
    return OrderingApi()
}

private fun provideProductApi(): ProductRepository {
    return ProductApi()
}

private fun provideRestaurantApiClient(): RestaurantApi {
    return RestaurantApiClient()
}

private fun provideAddressSearchApi(): AddressSearchSource {
    return AddressSearchApi()
}

private fun provideRewardsApi(): RewardsRepository {
    return RewardsApi()
}

private fun provideContentfulApi(): ContentfulSource {
    return ContentfulApi()
}

private fun provideApiService(): UserService {
    return ApiService()
}

private fun provideExpiringCache(): ExpiringCache<Any> {
    return ExpiringCache(null)
}
