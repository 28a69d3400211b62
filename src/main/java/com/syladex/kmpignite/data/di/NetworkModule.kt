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
import com.syladex.kmpignite.data.repository.IgniteConfigRepositoryImpl
import com.syladex.kmpignite.data.repository.LocalityRepoType
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import app.network.RequestThrottle
import app.network.SessionProvider
import app.network.SessionTracker
import org.koin.core.scope.Scope
import org.koin.dsl.module

val networkModule = module {
    single<SessionProvider> { provideSessionManager() }
    single<HttpClient> { provideHttpClient() }
    single<CartService> { provideBasketApiClient() }
    single<OrderService> { provideOrderingApi() }
    single<ProductRepository> { provideProductApi() }
    single<RewardsRepository> { provideRewardsApi() }
    single<UserService> { provideApiService() }
    // The client's RestaurantApi; the repository's (app.service.api) is bound separately in
    // dataModule.
    single<RestaurantApi> { provideRestaurantApiClient() }
    single<ContentfulSource> { provideContentfulApi() }
    // The address search service is only registered when Radar handles locality lookups.
    if (IgniteConfigRepositoryImpl.localityRepoType == LocalityRepoType.RadarLocality) {
        // The condition above is read once, when this module is built, so a later change to the
        // locality type does not add or remove this definition. When it is absent, resolving
        // AddressSearchSource fails at lookup time.
        single<AddressSearchSource> { provideAddressSearchApi() }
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
