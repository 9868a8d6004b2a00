/*
 * Replaces a request's plain parameters with one encrypted field named ed. GET query parameters or
 * POST form fields are gathered into a map, logged, joined as key=value pairs and passed to
 * CryptoUtils.encrypt, and the result is written back as the only parameter. Other methods and
 * non-form POST bodies go through unchanged apart from the logging.
 */
package app.network.interceptor

import app.util.CryptoUtils
import com.welleno.live.common.utils.L
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import java.net.URLEncoder

/**
 * OkHttp 拦截器：对请求参数进行加密。
 * - GET：提取 queryParameters 编码加密后放入 ed 参数。
 * - POST(Form)：提取表单参数编码加密后放入 ed 字段。
 */
class RequestEncryptInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val method = request.method
        // A HashMap keeps one value per name and has no fixed order, so repeated names collapse
        // and the pairs may reach encryption in any order.
        val params: HashMap<String, String> = HashMap()

        // 收集原始参数（GET 从 URL，POST 从 FormBody）
        if ("GET" == method) {
            val url: HttpUrl = request.url
            url.queryParameterNames.forEach { paramName ->
                val paramValue = url.queryParameter(paramName) ?: ""
                params[paramName] = paramValue
            }
        } else if ("POST" == method) {
            val requestBody = request.body
            if (requestBody is FormBody) {
                for (i in 0 until requestBody.size) {
                    params[requestBody.name(i)] = requestBody.value(i)
                }
            }
        }

        var url = ""
        try {
            url = request.url.toString().substringBefore("?")
        } catch (e: Exception) {
        }
        L.log("okhttp", "开始请求 $url")
        L.logData("okhttp", "请求参数 $params")

        // 基于原请求构建新请求
        val builder = request.newBuilder()

        // 加密参数并写回（GET 走 URL，POST 走 FormBody）
        if ("GET" == method) {
            val url: HttpUrl = request.url
            val encodeParams = encodeParams(params)
            if (encodeParams.isNotEmpty()) {
                // 使用原 URL 根部件（scheme/host/port/encodedPath）构建新 HttpUrl
                val url1 = url.newBuilder().build()
                // Only scheme, host, port and encoded path carry over, so the old query and any
                // fragment drop out.
                val httpUrl = HttpUrl.Builder()
                    .scheme(url1.scheme)
                    .host(url1.host)
                    .port(url1.port)
                    .encodedPath(url1.encodedPath)
                    .addQueryParameter("ed", encodeParams)
                    .build()
                builder.url(httpUrl)
            }
        } else if ("POST" == method) {
            val body = request.body
            if (body is FormBody) {
                val bodyBuilder = FormBody.Builder()
                val encodeParams = encodeParams(params)
                if (encodeParams.isNotEmpty()) {
                    bodyBuilder.add("ed", encodeParams)
                }
                // A form with fields becomes a body holding only ed; an empty form stays empty.
                builder.post(bodyBuilder.build())
            }
        }
        return chain.proceed(builder.build())
    }

    /**
     * 将参数值按 utf-8 编码后拼接为 query 字符串，然后整体加密。
     * @return 加密后的字符串（供 ed 字段使用）
     */
    private fun encodeParams(params: Map<String, String>): String {
        // Keys go in raw and values URL-encoded, e.g. {a: "x y", b: "1"} gives a=x+y&b=1 before
        // encryption; an empty map returns an empty string without encrypting.
        if (params.isNotEmpty()) {
            val allSb = StringBuilder()
            params.forEach { (key, value) ->
                allSb.append(key).append("=")
                allSb.append(URLEncoder.encode(value, "utf-8")).append("&")
            }
            // 去掉最后一个 &
            val encodeParam = allSb.substring(0, allSb.length - 1)
            return CryptoUtils.encrypt(encodeParam)
        }
        return ""
    }
}
