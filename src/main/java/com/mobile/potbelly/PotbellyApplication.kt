/*
 * Application that hands Android services the injected dispatching injector so dagger.android can
 * supply their dependencies; onCreate adds nothing beyond super.
 */
package com.mobile.potbelly

import android.app.Service
import javax.inject.Inject
import android.app.Application
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasServiceInjector

class PotbellyApplication : Application(), HasServiceInjector {

    @Inject
    lateinit var dispatchingServiceInjector: DispatchingAndroidInjector<Service>

    override fun onCreate() {
        super.onCreate()
    }

    override fun serviceInjector(): AndroidInjector<Service> {
        return dispatchingServiceInjector
    }
}
