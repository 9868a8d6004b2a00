package servers

// Stand-in for the app's servers, started on 127.0.0.1 by the tests and by the start command: the
// HTTP API, the room WebSocket and the object store, sharing one in-memory State seeded from
// seed.json. start() points the app at them through its one setting, the system property
// "live.server" = "host:apiPort:socketPort:storePort" (read by live.api.WebUrls).

import okhttp3.mockwebserver.MockWebServer
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger

class Servers private constructor(
    val state: State, private val api: MockWebServer, private val store: MockWebServer, private val socket: RoomSocket,
) : AutoCloseable {
    val apiUrl get() = "http://127.0.0.1:${api.port}/"
    val socketUrl get() = "ws://127.0.0.1:${socket.port}/"
    val storeUrl get() = "http://127.0.0.1:${store.port}"

    /** The value of the app's setting that points it at these servers. */
    val setting get() = "127.0.0.1:${api.port}:${socket.port}:${store.port}"

    /** The last SMS code sent to [phone] (there is no SMS gateway: tests read it here). */
    fun smsCode(phone: String): String? = synchronized(state) { state.smsCodes[phone] }

    /** Google Play's record of a paid purchase: only test code calls this (billing answers unpaid). */
    fun markPurchasePaid(purchaseToken: String) = synchronized(state) { state.paidPurchases.add(purchaseToken) }

    /** Whether [uid] is logged in on the room socket. */
    fun socketOnline(uid: Long) = socket.isOnline(uid)

    /** Drops every room-socket connection, as a network loss does: only test code calls this. */
    fun dropSockets() = socket.dropAll()

    /** Holds the answers to room entries until [answerRoomEntries], as a slow network does (test code only). */
    fun holdRoomEntries() { socket.holdEntries = true }

    fun answerRoomEntries() = socket.answerEntries()

    override fun close() {
        socket.stop(1000)
        api.shutdown()
        store.shutdown()
    }

    companion object {
        const val SETTING = "live.server"

        /** Starts the three servers (port 0: a free one) and sets the app's setting to them. */
        @JvmStatic
        @JvmOverloads
        fun start(apiPort: Int = 0, socketPort: Int = 0, storePort: Int = 0): Servers {
            Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING
            val host = InetAddress.getByName("127.0.0.1")
            val api = MockWebServer().apply { start(host, apiPort) }
            val store = MockWebServer().apply { start(host, storePort) }
            val state = State(loadSeed("http://127.0.0.1:${api.port}/", "http://127.0.0.1:${store.port}"))
            state.storeUrl = "http://127.0.0.1:${store.port}"
            api.dispatcher = Api(state)
            store.dispatcher = ObjectStore(state)
            val socket = RoomSocket(state, socketPort).apply { start(); started.await(10, TimeUnit.SECONDS) }
            return Servers(state, api, store, socket).also { System.setProperty(SETTING, it.setting) }
        }

        /** Runs the servers on the given ports (default 8080 8081 8082, the app's default setting). */
        @JvmStatic
        fun main(args: Array<String>) {
            val ports = args.map { it.toInt() } + listOf(8080, 8081, 8082).drop(args.size)
            val servers = start(ports[0], ports[1], ports[2])
            println("[servers] API ${servers.apiUrl}  socket ${servers.socketUrl}  store ${servers.storeUrl}")
            println("[servers] app setting: -D$SETTING=${servers.setting}")
            Thread.currentThread().join()
        }
    }
}
