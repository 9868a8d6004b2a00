package live.api

import app.network.interceptor.HeaderInterceptor
import app.network.interceptor.RequestEncryptInterceptor
import app.network.interceptor.ResponseDecryptInterceptor
import com.live.network.base.BaseRetrofitClient
import okhttp3.OkHttpClient

/**
 * The app's Retrofit [LiveApi], at the base URL that [WebUrls] gives. It is built on first use and
 * built again when that setting changes.
 */
object ApiClient : BaseRetrofitClient() {

    private var built: Pair<String, LiveApi>? = null

    // Common params and Authorization first, then the `ed` encryption of the params; the response
    // is decrypted on the way back.
    override fun handleBuilder(builder: OkHttpClient.Builder) {
        builder.addInterceptor(HeaderInterceptor())
            .addInterceptor(RequestEncryptInterceptor())
            .addInterceptor(ResponseDecryptInterceptor())
    }

    @Synchronized
    fun get(): LiveApi {
        val baseUrl = WebUrls.baseUrl()
        built?.let { if (it.first == baseUrl) return it.second }
        return getService(LiveApi::class.java, baseUrl).also { built = baseUrl to it }
    }

    val liveApi: LiveApi get() = get()
    val api: LiveApi get() = get()
    val client: ApiClient get() = this
    fun liveApi(): LiveApi = get()
    fun service(): LiveApi = get()
    fun primary(): LiveApi = get()

    /** Static texts (task/task_language.json); the same server serves them. */
    fun secondary(): LiveApi = get()
}
