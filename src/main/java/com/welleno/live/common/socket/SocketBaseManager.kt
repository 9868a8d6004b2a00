/*
 * Keeps one encrypted WebSocket connection open and pairs each request with its reply. startSocket
 * builds a client on an IO coroutine scope, and onOpen sends a login request and then starts a
 * 5-second heartbeat. sendMessage puts the listener's id into the JSON, encrypts it into an {"ed":
 * ...} frame and stores the listener in callbacks until a reply with that id arrives or 8 seconds
 * pass. On close or error, reconnect retries the same client three times, then closes it and calls
 * startSocket again. The started and connected flags gate connectIfNeeded, and destroySocket
 * clears all state.
 */
package com.welleno.live.common.socket

import android.text.TextUtils
import live.api.WebUrls
import live.chat.ChatMessageDispatcher
import live.chat.SocketListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welleno.live.common.utils.L
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.java_websocket.client.WebSocketClient
import org.java_websocket.drafts.Draft_6455
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONObject
import app.util.CryptoUtils
import app.util.MmkvUtils
import java.net.URI
import java.net.URISyntaxException
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

open class SocketBaseManager {
    private val TAG = "websocket"
    private var client: WebSocketClient? = null           // 当前 WebSocket 客户端实例
    private var scope: CoroutineScope? = null    // 协程作用域
    private var listener: ChatMessageDispatcher? = null  // 消息分发器
    private var heartJob: Job? = null  // 心跳任务引用
    /**
     * Entries are added only after a send succeeds. The matching reply in onMessage or the
     * 8-second timeout removes them, whichever comes first, so a listener gets at most one of the
     * two.
     */
    private var callbacks: ConcurrentHashMap<Int, SocketListener>? = ConcurrentHashMap()  // 回调映射表，key为消息id
    /**
     * Goes up by one after each short-delay retry and is reset to 0 only by the rebuild branch or
     * by destroySocket.
     */
    private var reconnectCount: Int = 0  // 当前重连次数
    private var reconnectJob: Job? = null  // 重连任务引用3次内
    private var reconnectJob3: Job? = null  // 重连任务引用3次后
    /**
     * Set by startSocket and cleared by onOpen, onClose or onError, so it is true only while an
     * attempt is in progress.
     */
    private var started: Boolean = false // 当前是否正在连接中
    private var connected: Boolean = false  // 当前是否已连接成功


    // ============ WebSocket 核心方法 ============

    /**
     * 向服务器发送消息
     *
     * @param content 要发送的内容
     * @param socketCallback 消息发送回调（接收响应或错误通知）
     */
    fun sendMessage(content: String, socketCallback: SocketListener) {
        // 将原始内容包装成 JSON { "id": callback.id, ...original content... }
        val jsonObject = JSONObject(content)
        // Any "id" already in content is overwritten, and onMessage matches replies by this value.
        jsonObject.put("id", socketCallback.id)  // 注入回调 ID 用于匹配响应

        // 非心跳包以 error 级别打印日志，心跳包以 debug 级别打印
        if (!content.contains("heartbeat")) {
            L.error(TAG, "发送socket:\n$jsonObject")
        } else {
            L.debug(TAG, "发送socket:\n$jsonObject")
        }

        // 对整个请求体进行加密
        val encryptedData = try {
            // If encryption throws, the result is an empty string, and the caller gets onError(-1)
            // before anything is sent or registered.
            CryptoUtils.encrypt(jsonObject.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        if (TextUtils.isEmpty(encryptedData)) {
            socketCallback.onError(-1, "Connecting, please wait~")
            return
        }
        //发送消息
        val message = JSONObject().apply {
            // Only the ciphertext goes on the wire, and the id travels inside it.
            put("ed", encryptedData)
        }.toString()

        // 检查客户端是否存在且已连接
        if (client == null) {
            // All local failures report code -1 with the same text, so a caller can't tell them
            // apart by code.
            socketCallback.onError(-1, "Connecting, please wait~")
            return
        }
        if (!connected) {
            socketCallback.onError(-1, "Connecting, please wait~")
            return
        }
        // 实际发送消息到服务器
        try {
            // The callback is registered only after send returns, so a send that throws leaves no
            // entry and schedules no timeout.
            client!!.send(message)
            // 注册回调到映射表，等待响应时唤醒
            callbacks?.put(socketCallback.id, socketCallback)


        } catch (e: Exception) {
            socketCallback.onError(-1, "Connecting, please wait~")
            return
        }

        // 启动协程做超时处理
        scope?.launch {
            delay(8000)  // 8秒超时
            // If the reply already came back, remove returns null and nothing fires. For example,
            // a reply at 2 s empties the entry, so at 8 s no 408 is raised.
            val callback = callbacks?.remove(socketCallback.id)  // 从回调表中移除
            callback?.onError(408, "timeout")
        }
    }

    /**
     * 启动 WebSocket 连接
     *
     * 内部使用协程在 IO 线程中进行网络连接
     */
    open fun startSocket() {
        // Set before the client exists so that connectIfNeeded won't start a second attempt while
        // this one is connecting.
        started = true
        // 创建 IO 协程作用域（用于异步执行重连等后台任务）
        scope = CoroutineScope(Dispatchers.IO)
        scope!!.launch {
            try {
                // The URL is read on every start, so a rebuilt connection uses the current value.
                val wsUrl = WebUrls.socketUrl()
                L.error(TAG,"startScoket:$wsUrl")
                // 构造 WebSocket URI
                val uri = URI(wsUrl)
                // 创建协议草案
                val draft = Draft_6455()
                // 创建匿名的 WebSocket 客户端子类
                client = object : WebSocketClient(uri, draft,null,8000) {
                    // WebSocket 连接成功时触发：发送认证信息并启动心跳任务
                    override fun onOpen(handshakedata: ServerHandshake) {
                        L.error(TAG,"onOpen")
                        connected = true
                        started = false
                        // connected is already true here, which sendMessage requires, so the login
                        // request and the first heartbeat pass its checks.
                        sendAuth()
                        heartbeat()
                    }
                    // 收到消息时触发：取出 JSON { "ed": 密文 } 中的密文并解密
                    override fun onMessage(message: String) {
                        val encryptedData = try {
                            val json = JSONObject(message)
                            CryptoUtils.decrypt(json.getString("ed"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ""
                        }
                        // 将解密后的字符串重新解析为 JSONObject 以便提取 "id" 字段
                        val decodeMessage = JSONObject(encryptedData)
                        // Every decrypted message must carry a "route" field, and heartbeat
                        // replies are logged at debug level only.
                        val isHeartbeat = decodeMessage.getString("route") == "heartbeat"
                        if (!isHeartbeat) {
                            L.error(TAG,"收到socket:\n$encryptedData")
                        } else {
                            L.debug(TAG,"收到socket:\n$encryptedData")
                        }

                        // 根据消息ID在回调表中查找匹配的回调，并触发其 onMessage 回调
                        val callback = callbacks?.remove(decodeMessage.getInt("id"))
                        callback?.onMessage(encryptedData)

                        // 所有消息统一交给 ChatMessageDispatcher 进行业务逻辑处理
                        if(listener == null){
                            // The dispatcher is created on the first message and dropped by
                            // destroySocket, so each new session gets a fresh one.
                            listener = ChatMessageDispatcher()
                        }
                        listener?.dispatch(encryptedData)
                    }
                    // WebSocket 连接关闭时触发：标记为断开并尝试重连
                    override fun onClose(code: Int, reason: String, remote: Boolean) {
                        L.error(TAG,"onClose code:$code reason:$reason remote:$remote")
                        connected = false
                        started = false
                        // The qualifier is needed because WebSocketClient has its own reconnect(),
                        // which the unqualified call would reach instead.
                        this@SocketBaseManager.reconnect()
                    }

                    // WebSocket 通信发生错误时触发：同样处理为断开状态并尝试重连
                    override fun onError(ex: Exception) {
                        L.error(TAG,"onError:${ex.message}")
                        connected = false
                        started = false
                        this@SocketBaseManager.reconnect()
                    }
                }

                // 真正发起 WebSocket 连接
                client?.connect()
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
        }

    }

    /**
     * 尝试重连 WebSocket
     *
     * 最多3次短间隔重连，之后关闭旧连接并重新创建连接
     */
    private fun reconnect() {
        // 如果当前重连次数少于3次，则采用短延迟重连
        if (reconnectCount < 3) {

            // Repeated close or error events while a retry is pending collapse into this one job.
            if(reconnectJob?.isActive == true){
                //已经开启重连
                return
            }
            reconnectJob =  scope?.launch {
                L.error(TAG,"reConnect $reconnectCount times")
                heartJob?.cancel()
                connected = false
                // nextInt(1, 3) returns 1 or 2, so the wait is 1000 or 2000 ms.
                val time = Random.nextInt(1, 3) *1000L
                delay(time)

                // 尝试重新建立连接
                try {
                    client?.reconnect()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // 增加重连计数器
                reconnectCount++
            }
        } else {
            // 达到3次重连后，延迟一段时间重新创建整个 WebSocket 实例
            if(reconnectJob3?.isActive == true){
                //已经开启重连3次后重连
                return
            }
            reconnectJob3=  scope?.launch {
                L.error(TAG,"reConnect 3 times")
                heartJob?.cancel()
                connected = false
                client?.close()
                client = null
                reconnectCount = 0
                // 随机延迟1~4秒后重新创建
                val time = Random.nextInt(1, 5) *1000L
                delay(time)
                L.error(TAG,"reCreate")
                startSocket()
                // Posts true on "socketDisconnection" after the rebuild has started, and a
                // successful login reply later posts false.
                LiveEventBus.get<Boolean>("socketDisconnection").post(true)
            }

        }
    }

    /**
     * 开启心跳保活任务
     *
     * 每隔 5 秒向服务器发送一次心跳包，维持长连接
     */
    private fun heartbeat() {
        heartJob = scope?.launch {
            // The flag is checked before each send, so the loop ends once onClose or onError
            // clears connected, or when reconnect cancels heartJob.
            while (connected) {
                sendMessage(SocketMessages.buildHeartbeat(), object : SocketListener() {
                    override fun onError(errorCode: Int, message: String) {
                        L.error(TAG,"sendHeart $message")
                    }

                    override fun onMessage(data: String) {
                    }
                })
                delay(5_000)  // 间隔5秒
            }
        }
    }

    /**
     * 发送认证信息给服务器
     *
     * 包含用户 Token 和 UID，用于身份验证
     */
    private fun sendAuth() {
        // The values are read on every open, so credentials saved after a login are used on the
        // next connect.
        val token = MmkvUtils.getString("Token")
        val uid = MmkvUtils.getString("uid")
        sendMessage(SocketMessages.buildLogin(token,uid), object : SocketListener() {
            override fun onError(errorCode: Int, message: String) {

            }
            override fun onMessage(data: String) {
                // Only a reply to the login request posts false, while a login error or timeout
                // posts nothing.
                LiveEventBus.get<Boolean>("socketDisconnection").post(false)
            }
        })
    }

    /**
     * 销毁 WebSocket 资源
     *
     * 释放协程、连接、回调缓存等所有资源
     */
    fun destroySocket() {
        L.error(TAG,"destoryScoket")
        // Cancelling first makes the onClose that close() may trigger find no scope, so reconnect
        // launches nothing, and pending timeouts die with the scope.
        scope?.cancel()  // 取消所有协程
        scope = null
        // 关闭 WebSocket 连接
        client?.close()
        client = null
        // 清理回调映射表
        callbacks?.clear()
        reconnectCount = 0
        started = false
        connected = false
        listener = null
    }


    // ============ 连接管理方法 ============

    /**
     * 按需连接 WebSocket
     *
     * 检查当前状态，避免重复连接
     */
    open fun connectIfNeeded() {
        // 如果未连接成功且也未在连接过程中，则发起新连接
        if (!connected && !started) {
            // Starts only when neither flag is set, for example before the first start or after
            // destroySocket.
            startSocket()
        }
    }

}
