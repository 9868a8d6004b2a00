/*
 * Imitates the room socket server on 127.0.0.1. Each text frame is parsed as JSON, and its "ed"
 * field is decrypted with Ed into an inner object carrying route, id and req_data; replies go back
 * the same way through send. A connection must log in with a ticket that the shared State knows as
 * a token before other routes answer, and uidOf keeps its uid until the connection closes. Route
 * handling runs under a lock on State, which ObjectStore also takes. State.push is wired in init
 * so that pushes, with id -1, reach each connection whose uid is targeted. Frames that fail to
 * decode are ignored.
 */
package servers

// Stand-in for the app's room WebSocket (Java-WebSocket's server): frames are {"ed": <encrypted
// JSON>} both ways; the JSON carries route and id (the request's id in replies, -1 in pushes),
// res_data in replies and req_data in pushes. Routes: login, heartbeat, newsEnterChatRoom /
// newsReconnectChatRoom, exitChatRoom, sendText, sendMessage; pushes of member in/out, text,
// gifts, charm, room info, managers, kicks and kickoff.

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch

class RoomSocket(private val state: State, port: Int = 0) : WebSocketServer(InetSocketAddress("127.0.0.1", port)) {
    private val uidOf = ConcurrentHashMap<WebSocket, Long>()
    val started = CountDownLatch(1)

    init {
        isReuseAddr = true
        state.push = { uids, route, data ->
            val targets = uids.toSet()
            uidOf.filterValues { it in targets }.keys.forEach { send(it, route, -1, "req_data", data) }
        }
    }

    /** Whether [uid] is logged in on a connection (test code waits for this). */
    fun isOnline(uid: Long) = uid in uidOf.values

    /** Closes every connection, as a network drop does (test code only). */
    fun dropAll() = connections.forEach { uidOf.remove(it); it.close() }

    /** While set, room entries wait for [answerEntries], as on a slow network (test code only). */
    @Volatile var holdEntries = false
    private val heldEntries = java.util.concurrent.ConcurrentLinkedQueue<() -> Unit>()

    fun answerEntries() {
        holdEntries = false
        while (true) (heldEntries.poll() ?: break).invoke()
    }

    override fun onStart() = started.countDown()
    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {}
    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) { uidOf.remove(conn) }
    override fun onError(conn: WebSocket?, ex: Exception) { if (conn == null) started.countDown(); ex.printStackTrace() }

    private fun send(conn: WebSocket, route: String, id: Int, key: String?, data: Any?) {
        val inner = linkedMapOf<String, Any?>("route" to route, "id" to id)
        if (key != null) inner[key] = data
        if (conn.isOpen) conn.send(gson.toJson(mapOf("ed" to Ed.encrypt(gson.toJson(inner)))))
    }

    private fun result(errno: Int, errmsg: String = "", data: Any? = null) = linkedMapOf("errno" to errno, "errmsg" to errmsg, "data" to data)
    private fun JsonObject.s(k: String) = get(k)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
    private fun JsonObject.l(k: String) = s(k).toLongOrNull() ?: 0L
    private fun now() = (System.currentTimeMillis() / 1000).toInt()

    override fun onMessage(conn: WebSocket, message: String) {
        val inner = runCatching {
            JsonParser.parseString(Ed.decrypt(JsonParser.parseString(message).asJsonObject["ed"].asString)).asJsonObject
        }.getOrNull() ?: return
        val route = inner.s("route")
        if (holdEntries && route == "newsEnterChatRoom") return heldEntries.add { onMessage(conn, message) }.let {}
        val id = inner["id"]?.asInt ?: -1
        val req = inner["req_data"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        synchronized(state) {
            if (route == "heartbeat") return send(conn, route, id, null, null)
            if (route == "login") {
                val u = state.byToken(req.s("ticket"))
                if (u == null) {
                    send(conn, route, id, "res_data", result(401, "Please log in again"))
                    return send(conn, "kickoff", -1, "req_data", mapOf<String, Any>())
                }
                uidOf[conn] = u.uid
                return send(conn, route, id, "res_data", result(0))
            }
            val u = uidOf[conn]?.let { state.users[it] } ?: return send(conn, route, id, "res_data", result(401, "Log in first"))
            when (route) {
                "newsEnterChatRoom", "newsReconnectChatRoom" -> send(conn, route, id, "res_data", enter(u, req))
                "exitChatRoom" -> {
                    val r = state.roomById(req.l("room_id"))
                    if (r != null && r.members.remove(u.uid)) left(u, r)
                    send(conn, route, id, "res_data", result(0, data = mapOf("room_id" to req.l("room_id"))))
                }
                "sendText" -> {
                    val r = state.roomById(req.l("room_id"))?.takeIf { u.uid in it.members }
                        ?: return send(conn, route, id, "res_data", result(100201, "You are not in this room"))
                    send(conn, route, id, "res_data", result(0))
                    state.push(r.members, "sendTextReport", mapOf("appVersion" to req.s("appVersion"), "content" to req.s("content"),
                        "member" to state.fit("MemberZ", state.member(u, r)), "room_id" to r.roomId, "sensitive_words" to 0))
                }
                "sendMessage" -> {
                    val r = state.roomById(req.l("room_id"))?.takeIf { u.uid in it.members }
                        ?: return send(conn, route, id, "res_data", result(100201, "You are not in this room"))
                    send(conn, route, id, "res_data", result(0))
                    state.push(r.members, "sendMessageReport", mapOf("custom" to req["custom"]))
                    state.push(r.members, "sendMessageReport", mapOf("custom" to mapOf("first" to 80, "second" to 1,
                        "data" to mapOf("charm" to r.charm.toString()))))
                }
                else -> send(conn, route, id, "res_data", result(404, "No such route: $route"))
            }
        }
    }

    private fun enter(u: User, req: JsonObject): Any {
        val r = state.rooms[req.l("room_uid")]?.takeIf { state.isLive(it) } ?: return result(100201, "The room is not live")
        val host = u.uid == r.uid
        when {
            u.uid in r.blacklist -> return result(100202, "You are on the blacklist of this room")
            !host && r.viewType == 2 && req.s("password").isEmpty() -> return result(100206, "This room needs a password")
            !host && r.viewType == 2 && req.s("password") != r.password -> return result(100205, "Wrong password")
            !host && r.viewType == 3 && u.uid !in r.payers -> return result(100207, "This room needs a ticket")
        }
        state.rooms.values.filter { it != r && it.members.remove(u.uid) }.forEach { left(u, it) }
        if (r.members.add(u.uid)) {
            r.audience += u.uid
            state.push(r.members - u.uid, "chatRoomMemberIn", mapOf("member" to state.fit("MemberIn", state.member(u, r)),
                "online_num" to r.members.size, "source" to req.s("source"), "timestamp" to now()))
        }
        return result(0, data = mapOf("member" to state.member(u, r), "mic_info" to null, "queue_list" to listOf<Any>(),
            "room_info" to state.roomInfo(r, u)))
    }

    private fun left(u: User, r: Room) = state.push(r.members, "chatRoomMemberExit", mapOf("room_id" to r.roomId,
        "uid" to u.uid.toString(), "nickname" to u.nick, "online_num" to r.members.size, "timestamp" to System.currentTimeMillis()))
}
