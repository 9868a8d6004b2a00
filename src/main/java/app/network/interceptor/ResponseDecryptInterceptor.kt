package app.network.interceptor

import app.util.CryptoUtils
import com.welleno.live.common.utils.L
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

/**
 * OkHttp 拦截器：对响应体进行解密。
 * - 读取 JSON 中的 ed 字段并通过 [CryptoUtils.decrypt] 还原。
 * - 使用新的 ResponseBody 替换并保持原始 contentType。
 */
class ResponseDecryptInterceptor : Interceptor {

    /**
     * Any exception here, including network failures or a decrypt error, becomes a synthetic 500
     * response with an empty body instead of being thrown.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val original = originalRequest.newBuilder().build()
        var response: Response
        try {
            response = chain.proceed(original)
            val body = response.body
            if (body != null) {
                // string() reads and closes the body, so the response must be rebuilt with a new
                // body below.
                val res = body.string()
                val decrypt = decryptBody(res, originalRequest)
                val modifiedAssetsInfo: MediaType? = body.contentType()
                val result: ResponseBody = decrypt.toResponseBody(modifiedAssetsInfo)
                response = response.newBuilder().body(result).build()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            var url = ""
            try {
                url = originalRequest.url.toString()
                L.log("okhttp结果报错", url)
                url = url.substringAfterLast("/").substringBefore("?")
            } catch (e: Exception) {
                url = ""
            }
            // 生成一个错误的 ResponseBody
            response = Response.Builder()
                .code(500) // 自定义错误码
                .message("Time out:$url") // 错误信息
                .protocol(Protocol.HTTP_1_1)
                .request(originalRequest)
                .body("".toResponseBody(null))
                .build()
        }
        return response
    }

    /**
     * Bodies that are not a JSON object, or have no non-empty ed field, are returned as received.
     */
    private fun decryptBody(res: String, request: Request): String {
        val json = runCatching { JSONObject(res) }.getOrNull() ?: return res
        val edData = json.optString("ed")
        var result = res
        if (edData.isNotEmpty()) {
            result = CryptoUtils.decrypt(edData)
            var url = ""
            try {
                url = request.url.toString().substringBefore("?")
            } catch (e: Exception) {
            }
            L.log("okhttp", "结束请求 $url")
            L.logData("okhttp", "请求结果 $result")
        }
        return result
    }
}
