/*
 * Runs the app's network client against a MockWebServer instead of the replacement servers,
 * through LoginRepository.refreshToken. One test checks what leaves the client: the Authorization
 * header, and every parameter packed into one encrypted ed query parameter. It also checks that an
 * encrypted ed answer is decrypted. The other two tests check that an answer that cannot be
 * decrypted and a plain 502 page both come back as ApiErrorResponse rather than being thrown.
 */
package live.api

import app.util.CryptoUtils
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiSuccessResponse
import com.welleno.live.support.Backend
import com.welleno.live.support.signIn
import kotlinx.coroutines.runBlocking
import login.repository.LoginRepository
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import servers.Servers
import java.net.URLDecoder

/** The client stack (header, `ed` encryption and decryption interceptors) against a server. */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    private fun <T> against(server: MockWebServer, block: () -> T): T {
        // Starts the servers if needed, which sets the setting, so the saved value is not null;
        // System.setProperty rejects a null value in the finally block.
        Backend.servers
        val setting = System.getProperty(Servers.SETTING)
        System.setProperty(Servers.SETTING, "127.0.0.1:${server.port}:1:1")
        try {
            return block()
        } finally {
            System.setProperty(Servers.SETTING, setting)
        }
    }

    @Test
    fun paramsGoOutEncryptedWithTheSessionAndTheAnswerIsDecrypted() {
        val user = signIn()
        MockWebServer().use { server ->
            val body = """{"code":200,"message":"ok","data":{"tokenHead":"Bearer","token":"t2","uid":"${user.uid}"}}"""
            server.enqueue(MockResponse().setBody("""{"ed":"${CryptoUtils.encrypt(body)}"}"""))
            val result = against(server) { runBlocking { LoginRepository().refreshToken() } }
            assertEquals("t2", (result as ApiSuccessResponse).response.token)
            val request = server.takeRequest()
            assertEquals("Bearer ${user.token}", request.getHeader("Authorization"))
            val ed = request.requestUrl!!.queryParameter("ed")!!
            // The decrypted ed is a query string: for example, uid=5&ticket=abc becomes {uid=5,
            // ticket=abc}. Each pair is split at its first = and its value is URL-decoded.
            val params = CryptoUtils.decrypt(ed).split("&").associate {
                it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "utf-8")
            }
            assertEquals(user.uid, params["uid"])
            assertEquals(user.token, params["ticket"])
            // No parameter is sent in the clear beside ed.
            assertEquals(listOf("ed"), request.requestUrl!!.queryParameterNames.toList())
        }
    }

    @Test
    fun anUndecryptableBodyBecomesAnError() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"ed":"not a cipher text"}"""))
            val result = against(server) { runBlocking { LoginRepository().refreshToken() } }
            assertTrue(result is ApiErrorResponse)
        }
    }

    @Test
    fun aPlainErrorPageKeepsItsStatus() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setResponseCode(502).setBody("Bad Gateway"))
            val result = against(server) { runBlocking { LoginRepository().refreshToken() } }
            // The HTTP status survives as an HttpException inside the error response.
            assertEquals(502, ((result as ApiErrorResponse).throwable as HttpException).code())
        }
    }
}
