/*
 * Application subclass that publishes itself through a companion singleton and installs an HTTP
 * response cache at startup. instance is assigned in onCreate, so reading it through any alias
 * before then throws UninitializedPropertyAccessException.
 */
package app.ui

import android.app.Application
import android.net.http.HttpResponseCache
import java.io.File

open class App : Application() {

    companion object {
        @get:JvmName("instanceValue")
        lateinit var instance: App
            private set

        /** Other names callers use for the same instance. */
        val appInstance: App @JvmName("appInstanceValue") get() = instance
        fun getInstance(): App = instance
        fun getAppInstance(): App = instance
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        initHttpCache()
    }

    private fun initHttpCache() {
        val httpCacheDir = File(applicationContext.cacheDir, "http")
        // 128 × 1024 × 1024 = 134,217,728 bytes.
        val httpCacheSize = 128 * 1024 * 1024L // 128 MiB
        // Installs the cache for HttpURLConnection responses, in the "http" folder under the app's
        // cache directory.
        HttpResponseCache.install(httpCacheDir, httpCacheSize)
    }
}
