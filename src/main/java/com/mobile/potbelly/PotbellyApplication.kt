package com.mobile.potbelly

import android.app.Service
import javax.inject.Inject
import q.a.a_2
import q.a.b
import q.a.c

class PotbellyApplication : b() {

    @Inject
    lateinit var dispatchingServiceInjector: c<Service>

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Needs injection first; an unset lateinit field throws here.
     */
    override fun a(): a_2 {
        return dispatchingServiceInjector
    }
}
