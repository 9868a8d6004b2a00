/*
 * Adds a common set of app, device, time and stored user fields to GET query strings and POST form
 * bodies, and attaches an Authorization header built from the stored TokenHead and Token. Only GET
 * requests and POST requests with a FormBody are changed; all others pass through untouched.
 */
package app.network.interceptor

import android.os.Build
import app.ui.App
import app.util.AppInfo
import app.util.MmkvUtils
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import kotlin.random.Random

/**
 * 自定义 OkHttp 拦截器：自动注入通用参数到请求中。
 * - GET 请求：追加到 URL queryParameters
 * - POST 且 FormBody：追加到表单字段
 * - 自动附加 Authorization 头：`${TokenHead} ${Token}`
 */
class HeaderInterceptor : Interceptor {

    /**
     * Builds a fresh map on each call, so the random and time values differ per request;
     * createTime is the current milliseconds divided by 20, while t is the raw count.
     */
    private fun buildCommonParams(): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            put("appType", "Video Show")
            // 1 到 19 之间的随机数
            put("nonce", Random.nextInt(1, 20).toString())
            put("accept", "JSON")
            put("is_mobile", "1")
            put("sign", "SIGN_PLACEHOLDER")
            put("createTime", (System.currentTimeMillis() / 20).toString())
            put("os", "android")
            put("osVersion", Build.VERSION.RELEASE)
            put("appid", "live")
            put("model", Build.MODEL)
            put("appVersion", AppInfo.getVersionName(App.instance.applicationContext))
            put("deviceId", "${Build.BRAND} ${Build.MODEL}")
            put("language", MmkvUtils.getString("Language","en"))
            put("t", System.currentTimeMillis().toString())
            // 用户态（可能为空）
            put("uid", MmkvUtils.getString("uid",""))
            put("ticket", MmkvUtils.getString("Token"))
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val method = request.method
        // Both default to empty, so with nothing stored the header value is a single space; head
        // Bearer and token abc give "Bearer abc".
        val tokenHead = MmkvUtils.getString("TokenHead", "")
        val token = MmkvUtils.getString("Token", "")
        // GET 请求：将通用参数拼入 queryParameters
        if ("GET" == method) {
            val httpUrlBuilder = request.url.newBuilder()
            val params = buildCommonParams()
            // addQueryParameter appends rather than replaces, so a name already in the URL then
            // appears twice.
            params.forEach { (key, value) ->
                httpUrlBuilder.addQueryParameter(key, value)
            }
            val reBuild = httpUrlBuilder.build()
            request = request.newBuilder()
                .url(reBuild)
                .addHeader("Authorization", "$tokenHead $token")
                .build()
        } else if ("POST" == method) {
            // POST 请求仅改造表单模式
            val requestBody = request.body
            if (requestBody is FormBody) {
                val formBuilder = FormBody.Builder()
                // FormBody cannot be edited, so the form is rebuilt: the original fields go first
                // in their order, then the common fields.
                for (i in 0 until requestBody.size) {
                    formBuilder.add(requestBody.name(i), requestBody.value(i))
                }
                val params = buildCommonParams()
                params.forEach { (key, value) ->
                    formBuilder.add(key, value)
                }
                request = request.newBuilder()
                    .post(formBuilder.build())
                    .addHeader("Authorization", "$tokenHead $token")
                    .build()
            }
        }
        return chain.proceed(request)
    }
}
