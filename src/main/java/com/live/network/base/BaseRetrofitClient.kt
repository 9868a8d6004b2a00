package com.live.network.base

import yd.a0_2
import if_.u_2
import jf.a_2

import java.util.concurrent.TimeUnit

abstract class BaseRetrofitClient {

    /**
     * Created once on first use and shared by every service from getService.
     */
    private val client: a0_2 by lazy {
        a0_2.a_2()
            .e(30, TimeUnit.SECONDS)
            .O(30, TimeUnit.SECONDS)
            .Q(30, TimeUnit.SECONDS).let {
                // Runs after the three 30-second calls, so a subclass can override them.
                handleBuilder(it)
                it
            }.run {
                c()
            }
    }

    /**
     * Builds a new service on each call but reuses the shared client.
     */
    open fun <Service> getService(serviceClass: Class<Service>, baseUrl: String): Service {
        return u_2.b_2()
            .f(client)
            .a(a_2.f())
            .b(baseUrl)
            .d()
            .b(serviceClass)
    }

    abstract fun handleBuilder(builder: a0_2.a_2)
}
