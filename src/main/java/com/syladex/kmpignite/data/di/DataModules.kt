/*
 * Builds a Koin module that binds each service and storage interface to one concrete
 * implementation, so callers ask for the interface and never construct implementations themselves.
 * Every binding is a single: Koin creates the instance on first request and returns that same
 * instance afterwards. The private factory functions call no-argument constructors, so no
 * implementation here receives other dependencies from the container.
 */
package com.syladex.kmpignite.data.di

import com.syladex.kmpignite.data.repository.AuthTokenRepositoryImpl
import com.syladex.kmpignite.data.repository.CartRepositoryImpl
import com.syladex.kmpignite.data.repository.ConfigurationRepositoryImpl
import com.syladex.kmpignite.data.repository.OloUserRepositoryImpl
import com.syladex.kmpignite.data.repository.OrderRepositoryImpl
import com.syladex.kmpignite.data.repository.ProductRepositoryImpl
import com.syladex.kmpignite.data.repository.RestaurantRepositoryImpl
import com.syladex.kmpignite.data.repository.RewardsRepositoryImpl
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
    // RestaurantRepositoryApi is the import alias for app.service.api.RestaurantApi, so callers
    // resolve this binding by requesting RestaurantApi.
    single<RestaurantRepositoryApi> {
        provideRestaurantRepository()
    }
    single<StorageApi> {
        provideAuthTokenRepository()
    }
    // The session stores are registered only under their store interfaces, so callers must request
    // EncryptedDataStore or GuestPreferencesStore; asking Koin for SessionStore or
    // GuestSessionStore directly finds no definition.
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

/**
 * Each provider returns the interface type rather than the class, and is called only from its
 * matching single block, once per container.
 */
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
