package servers

// Stand-in for the object store (OSS) the app uploads to: the OSS SDK's path-style PUT
// /<bucket>/<key> for an IP endpoint, signed with STS credentials the API issued; GET of the same
// path serves the stored bytes (that is the URL WebUrls.ossAssets + key the app builds). Objects the
// seed names (gift animations) are served from the objects/ folder beside this file.

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class ObjectStore(private val state: State) : Dispatcher() {
    class Stored(val bytes: ByteArray, val type: String, val etag: String)

    val objects = ConcurrentHashMap<String, Stored>()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath
        val requestId = UUID.randomUUID().toString().replace("-", "").uppercase()
        return when (request.method) {
            "PUT" -> {
                val auth = request.getHeader("Authorization").orEmpty()
                val keyId = auth.removePrefix("OSS ").substringBefore(':')
                val known = synchronized(state) { state.stsKeys[keyId] }
                if (!auth.startsWith("OSS ") || known == null || known != request.getHeader("x-oss-security-token")) {
                    return error(403, "InvalidAccessKeyId", "The STS credentials are not valid", requestId)
                }
                val bytes = request.body.readByteArray()
                val etag = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02X".format(it) }
                objects[path] = Stored(bytes, request.getHeader("Content-Type") ?: "application/octet-stream", etag)
                MockResponse().setHeader("ETag", "\"$etag\"").setHeader("x-oss-request-id", requestId)
            }
            "GET" -> (objects[path] ?: seeded(path))?.let {
                MockResponse().setHeader("Content-Type", it.type).setHeader("ETag", "\"${it.etag}\"")
                    .setHeader("x-oss-request-id", requestId).setBody(Buffer().write(it.bytes))
            } ?: error(404, "NoSuchKey", "The specified key does not exist.", requestId)
            else -> error(405, "MethodNotAllowed", "The specified method is not allowed.", requestId)
        }
    }

    private fun seeded(path: String): Stored? =
        listOfNotNull(System.getProperty("live.objects"), "stubs/servers/servers/objects").map { File(it + path) }
            .firstOrNull { it.isFile }?.readBytes()?.let { Stored(it, "application/octet-stream", "") }

    private fun error(status: Int, code: String, message: String, requestId: String) = MockResponse().setResponseCode(status)
        .setHeader("Content-Type", "application/xml").setHeader("x-oss-request-id", requestId)
        .setBody("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>$code</Code><Message>$message</Message>" +
            "<RequestId>$requestId</RequestId><HostId>127.0.0.1</HostId></Error>")
}
