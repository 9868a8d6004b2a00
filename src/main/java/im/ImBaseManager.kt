package im

import android.content.Context
import app.util.MmkvUtils
import app.util.ToastUtils
import com.google.gson.Gson
import com.hyphenate.EMCallBack
import com.hyphenate.EMMessageListener
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCursorResult
import com.hyphenate.chat.EMFetchMessageOption
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMOptions
import com.hyphenate.chat.EMUserInfo
import com.hyphenate.exceptions.HyphenateException
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welleno.live.common.bean.ChatExtUserInfoBean
import com.welleno.live.common.bean.ChatListBean
import com.welleno.live.common.bean.ChatMessageBean
import com.welleno.live.common.bean.InfoModel
import com.welleno.live.common.utils.L
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.random.Random

open class ImBaseManager {

    val tag = "环信"

    private var appKey = "YOUR_EASEMOB_APP_KEY"
    private val testAppKey = "YOUR_EASEMOB_TEST_APP_KEY"

    private var userInfo: InfoModel? = null

    private var loginUid: String? = null
    private var loginPassword: String? = null
    private var retryCount = 0
    private var retryJob: Job? = null
    //拿更多的消息的时候需要
    private var cursor: String? = null


    /**
     * 监听消息
     */
    private val messageListener = object : EMMessageListener {

        // 当收到消息时会触发此回调。
        override fun onMessageReceived(messages: List<EMMessage>) {
            L.info(tag, "onMessageReceived")

            GlobalScope.launch {
                val list = changeMessageList(messages)

                // 发送布局监听通知
                LiveEventBus
                    .get<Any>("onGetNewMessageSuccess")
                    .post(list)

                refreshConversations()
            }
        }

        // 当收到命令消息时会触发此回调。
        override fun onCmdMessageReceived(messages: List<EMMessage>) {
            L.info(tag, "onCmdMessageReceived")

            GlobalScope.launch {
                if (messages.isNotEmpty()) {

                    val cmd = (messages[0].body as EMCmdMessageBody).action()

                    // 日志命令
                    if (cmd.startsWith("xlog") || cmd == "log") {

                        // 发送布局监听通知
                        LiveEventBus.get<Any>("onGetNewCmdMessageSuccess").post(cmd)

                        // 发送已收到的ack
                        sendReceivedAck(messages[0].conversationId())
                    }
                    // 已收到
                    else if (cmd == "已收到") {

                        withContext(Dispatchers.Main) {
                            ToastUtils.showToast(cmd)
                        }
                    }
                }
            }
        }

        // 当收到已读回执时会触发此回调。
        override fun onMessageRead(messages: List<EMMessage>) {
            L.info(tag, "onMessageRead")

            GlobalScope.launch {
                val list = changeMessageList(messages)
                LiveEventBus.get<Any>("onGetNewMessageReadSuccess").post(list)
            }
        }

        // 当收到已送达回执时会触发此回调。
        override fun onMessageDelivered(messages: List<EMMessage>) {
            L.info(tag, "onMessageDelivered")
        }

        // 当消息对象发生特定变化时会触发此回调。
        override fun onMessageChanged(message: EMMessage?, change: Any?) {
            L.info(tag, "onMessageChanged")
        }

        override fun onMessageRecalled(messages: List<EMMessage>) {
            L.info(tag, "onMessageRecalled")
        }

    }

    /**
     * 用户信息缓存
     */
    private var userInfoCache: HashMap<String, EMUserInfo> = hashMapOf()

    /**
     * 获取用户信息
     */
    private suspend fun getUserInfo(uid: String): EMUserInfo? {
        L.info(tag, "getUserInfo")

        return suspendCoroutine { continuation ->
            val cached = synchronized(userInfoCache) { userInfoCache[uid] }
            if (cached != null) {
                L.info(tag, "getUserInfo cache onSuccess:${Gson().toJson(cached)}")

                continuation.resume(cached)
            } else {
                EMClient
                    .getInstance()
                    .userInfoManager()
                    .fetchUserInfoByUserId(
                        arrayOf(uid),
                        object : EMValueCallBack<Map<String, EMUserInfo>> {
                            override fun onSuccess(value: Map<String, EMUserInfo>) {
                                if (value.containsKey(uid)) {
                                    L.info(tag, "getUserInfo onSuccess:${Gson().toJson(value[uid])}")

                                    synchronized(userInfoCache) { userInfoCache[uid] = value[uid]!! }

                                    continuation.resume(value[uid])
                                } else {
                                    continuation.resume(null)
                                }
                            }

                            override fun onError(error: Int, errorMsg: String?) {
                                L.error(tag, "getUserInfo error:$error  $errorMsg")

                                continuation.resume(null)
                            }

                        })
            }
        }
    }

    /**
     * 暴露用户信息
     */
    fun setUserInfo(info: InfoModel?) {
        this.userInfo = info
    }

    /**
     * 环信初始化
     */
    fun init2(context: Context) {
        val appkey = appKey
        val options = EMOptions()
        options.appKey = appkey

        // 发送时消息回执
        options.requireDeliveryAck = true
        options.requireAck = true

        EMClient.getInstance().init(context, options)
    }

    /**
     * 环信退出登录
     */
    fun onDestroy2() {
        L.info(tag, "onDestroy")

        this.userInfo = null
        this.loginUid = null
        this.loginPassword = null
        retryCount = 0
        retryJob?.cancel()
        retryJob = null

        // 移除消息监听
        removeMessageListener2()

        // 退出登录
        logout2()
    }

    open fun login() = login2()

    /**
     * 登录
     */
    fun login2() {
        loginUid = MmkvUtils.getString("uid", "0")
        loginPassword = MmkvUtils.getString("erBanNo", "0")

        L.info(tag, "login:$loginUid")

        EMClient
            .getInstance()
            .login(
                loginUid,
                loginPassword,
                object : EMCallBack {
                    override fun onSuccess() {
                        L.info(tag, "login onSuccess")

                        // 添加消息监听
                        addMessageListener2()

                        // 刷新会话
                        refreshConversations()
                    }

                    override fun onProgress(progress: Int, status: String) {
                    }

                    override fun onError(code: Int, error: String) {
                        L.error(tag, "login error:$code  $error")

                        // 登录失败，是否需要重新登录
                        retryJob = GlobalScope.launch {

                            retryCount = if (retryCount < 10) {
                                delay(Random.nextInt(1, 3) * 1000L)

                                retryCount + 1
                            } else {
                                delay(10 * 1000L)

                                0
                            }

                            // 先退出登录
                            logout2(true)
                        }
                    }
                })
    }

    /**
     * 退出登录
     */
    fun logout2(reLogin: Boolean = false) {
        L.info(tag, "logout")

        EMClient
            .getInstance()
            .logout(
                true,
                object : EMCallBack {
                    override fun onSuccess() {
                        L.info(tag, "logout onSuccess")

                        if (reLogin) {
                            // 重新登录
                            login2()
                        }
                    }

                    override fun onError(code: Int, message: String) {
                        L.error(tag, "logout error:$code  $message")
                    }

                })
    }

    /**
     * 添加监听
     */
    private fun addMessageListener2() {
        // 先移除已有的监听
        removeMessageListener2()

        EMClient
            .getInstance()
            .chatManager()
            .addMessageListener(messageListener)
    }

    /**
     * 移除监听
     */
    private fun removeMessageListener2() {
        EMClient
            .getInstance()
            .chatManager()
            .removeMessageListener(messageListener)
    }

    /**
     * 获取该用户是否再黑名单之中
     */
    fun isUserInBlackList(uid: String): Boolean {
        L.info(tag, "isUserInBlackList")

        val blackList = getBlackList()

        blackList.forEach {
            if (it == uid) {
                return true
            }
        }

        return false
    }


    /**
     * 标记用户为已读状态
     */
    fun markAllMessagesAsRead(conversationId: String) {
        L.info(tag, "markAllMessagesAsRead$conversationId")

        val conversation = EMClient.getInstance().chatManager()?.getConversation(conversationId)

        conversation?.markAllMessagesAsRead()
    }

    /**
     * 拉取最新的黑名单
     */
    fun getBlackList(): List<String> {
        L.info(tag, "getBlackList")

        var emptyList = emptyList<String>()

        try {
            // 拉取本地黑名单
            emptyList = EMClient.getInstance().contactManager().blackListUsernames

            // 如果黑名单为空，说明需要联网获取
            if (emptyList.isEmpty()) {
                emptyList = EMClient.getInstance().contactManager().blackListFromServer
            }
        } catch (e: Exception) {
            L.error(tag, "getBlackList error:${e.message}")
        }

        // 返回
        return emptyList
    }

    /**
     * 当前登录账号在黑名单列表中移除某个好友
     */
    fun removeBlackList(uid: String) {
        L.info(tag, "removeBlackList")

        EMClient
            .getInstance()
            .contactManager()
            .asyncRemoveUserFromBlackList(
                uid,
                object : EMCallBack {
                    override fun onSuccess() {
                        L.info(tag, "removeBlackList onSuccess")

                        // 发送解除黑名单成功信号
                        LiveEventBus
                            .get<Any>("onRemoveChatBlackSuccess")
                            .post(uid)
                    }

                    override fun onError(code: Int, error: String?) {
                        L.error(tag, "removeBlackList error:${code}  $error")

                        // 发送解除黑名单失败信号
                        LiveEventBus
                            .get<Any>("onRemoveChatBlackSuccess")
                            .post("")
                    }

                })
    }

    /**
     * 拉黑好友
     */
    fun addBlackList(uid: String) {
        L.info(tag, "addBlackList")

        try {
            EMClient
                .getInstance()
                .contactManager()
                .asyncAddUserToBlackList(
                    uid,
                    true,
                    object : EMCallBack {
                        override fun onSuccess() {
                            L.info(tag, "addBlackList onSuccess")

                            // 发送拉黑成功信号
                            LiveEventBus
                                .get<Any>("onAddChatBlackSuccess")
                                .post(uid)
                        }

                        override fun onError(code: Int, error: String?) {
                            L.error(tag, "addBlackList error:$code  $error")
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 批量获取用户信息
     */
    open fun getUserInfoList(uidList: List<String?>) {
        L.info(tag, "getUserInfoList")

        EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(
            uidList.toTypedArray(),
            object : EMValueCallBack<Map<String, EMUserInfo>> {

                override fun onSuccess(value: Map<String, EMUserInfo>) {
                    L.info(tag, "getUserInfoList onSuccess")

                    // 数据列表
                    val list: ArrayList<ChatExtUserInfoBean> = arrayListOf()

                    var index = 0

                    // 使用keys()方法遍历所有的key
                    for (key in value.keys) {
                        println("Index: $index, Key: $key, Value: ${value[key]}")

                        // 创建数据
                        list.add(
                            ChatExtUserInfoBean(
                                value[key]?.userId?.toLong()
                                    ?: 0L,
                                value[key]?.avatarUrl ?: "",
                                value[key]?.nickname ?: ""
                            )
                        )

                        // 自增
                        index++
                    }

                    // 发送给界面更新
                    LiveEventBus
                        .get<Any>("onGetChatUserInfoListSuccess")
                        .post(list)
                }

                override fun onError(error: Int, errorMsg: String?) {
                    L.error(tag, "getUserInfoList error:$error  $errorMsg")
                }

            }
        )
    }

    /**
     * 发送单条图片消息
     */
    fun sendSingleImageMessage(path: String, sendOriginalImage: Boolean, uid: String) {
        L.info(tag, "sendSingleImageMessage")

        val imageSendMessage = EMMessage.createImageSendMessage(path, sendOriginalImage, uid)

        // 发送
        sendWithUserInfo(imageSendMessage, EMMessage.ChatType.Chat)
    }

    /**
     * 发送单条语音消息
     */
    fun sendSingleVoiceMessage(localPath: String, length: Int, uid: String) {
        L.info(tag, "sendSingleVoiceMessage")

        val voiceSendMessage = EMMessage.createVoiceSendMessage(localPath, length, uid)

        // 发送
        sendWithUserInfo(voiceSendMessage, EMMessage.ChatType.Chat)
    }

    /**
     * 发送单条文字消息
     */
    fun sendSingleTextMessage(content: String, uid: String) {
        L.info(tag, "sendSingleTextMessage")

        val textSendMessage = EMMessage.createTextSendMessage(content, uid)

        // 发送
        sendWithUserInfo(textSendMessage, EMMessage.ChatType.Chat)
    }

    /**
     * 发送单个命令消息
     */
    fun sendCmdMessage(uid: String, msg: String) {
        val cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD)

        val body = EMCmdMessageBody(msg)

        cmdMsg.addBody(body)
        cmdMsg.to = uid

        // 发送
        sendWithUserInfo(cmdMsg, EMMessage.ChatType.Chat)
    }

    /**
     * 发送自定义命令消息
     */
    fun sendCmdWithDate(uid: String, date: String) {
        sendCmdMessage(uid, date)
    }

    /**
     * 发送日志命令消息
     */
    fun sendLogCommand(uid: String) {
        sendCmdMessage(uid, "log")
    }

    /**
     * 发送已收到命令消息
     */
    fun sendReceivedAck(uid: String) {
        sendCmdMessage(uid, "已收到")
    }

    /**
     * 发送时携带用户信息
     */
    private fun sendWithUserInfo(message: EMMessage, chatType: EMMessage.ChatType) {
        message.chatType = chatType

        // 构建消息进行发送
        val c = ChatExtUserInfoBean(userInfo?.uid ?: 0, userInfo?.avatar ?: "", userInfo?.nick ?: "")

        // 增加扩展字段
        message.setAttribute("userInfo", Gson().toJson(c))

        // 监听发送过程
        message.setMessageStatusCallback(object : EMCallBack {
            override fun onSuccess() {
                L.info(tag, "sendAllMessage onSuccess")

                // 发送成功,通知前端更新
                GlobalScope.launch {
                    val changeMessage = changeMessage(message)

                    // 发送布局监听通知
                    LiveEventBus
                        .get<Any>("onSendMessageSuccess")
                        .post(changeMessage)
                }
            }

            override fun onError(code: Int, error: String) {
                L.error(tag, "send error:$code  $error")

                GlobalScope.launch(Dispatchers.Main) {
                    ToastUtils.showToast("send error:$code  $error")
                }

            }

            override fun onProgress(progress: Int, status: String) {
                L.info(tag, "sendAllMessage progress:$progress")
            }

        })

        EMClient.getInstance().chatManager().sendMessage(message)
    }

    /**
     * 标记为已读
     */
    fun sendMessageIsRead(to: String, messageId: String) {
        L.info(tag, "sendMessageIsRead")

        try {
            // 设置消息已读完成并将to变成已读状态
            EMClient.getInstance().chatManager().ackMessageRead(to, messageId)
        } catch (e: HyphenateException) {
            e.printStackTrace()
        }
    }

    /**
     * 标记会话为已读
     */
    fun sendConversationIsRead(conversationId: String) {
        L.info(tag, "sendConversationIsRead")

        try {
            // 设置会话已读，会话状态置为已读
            EMClient.getInstance().chatManager().ackConversationRead(conversationId)
        } catch (e: HyphenateException) {
            e.printStackTrace()
        }
    }

    /**
     * 清除用户的未读数量
     */
    fun cleanConversationUnreadCount(conversationId: String) {
        L.info(tag, "cleanConversationUnreadCount$conversationId")

        markAllMessagesAsRead(conversationId)

        // 刷新会话
        refreshConversations()
    }

    /**
     * 马上刷新会话，优先拉取本地的
     */
    open fun refreshConversations() {
        getMemoryConversations()
    }

    /**
     * 封装消息体。
     */
    private suspend fun changeMessageList(list: List<EMMessage>): ArrayList<ChatMessageBean> {
        val list1 = list.toList()
        val arrayList = arrayListOf<ChatMessageBean>()

        list1.forEach {
            val b = changeMessage(it)

            arrayList.add(b)
        }

        return arrayList
    }

    private suspend fun changeMessage(it: EMMessage): ChatMessageBean {
        val bean: ChatMessageBean = ChatMessageBean().apply {
            from = it.from
            to = it.to
            msgTime = it.msgTime
            type = it.type
            body = it.body
            isUnread = it.isUnread
            msgId = it.msgId
            conversationId = it.conversationId()
        }

        // 处理扩展字段，获取用户信息
        try {

            if (it.getStringAttribute("userInfo") != null
                && it.getStringAttribute("userInfo").isNotEmpty()
            ) {
                bean.userInfo = Gson().fromJson(it.getStringAttribute("userInfo"), ChatExtUserInfoBean::class.java)
            }
        } catch (e: Exception) {
            L.info(tag, "替换消息实体类-环信:${e.message}")
        }

        return bean
    }

    /**
     * 获取会话列表
     */
    private fun getDBConversations() {
        L.info(tag, "getDBConversations")

        EMClient
            .getInstance()
            .chatManager()
            .asyncFilterConversationsFromDB(
                // 不过滤任何会话
                { true },
                false,
                object : EMValueCallBack<List<EMConversation>> {
                    override fun onSuccess(conversations: List<EMConversation>) {
                        L.info(tag, "getDBConversations onSuccess")

                        if (conversations.isNotEmpty()) {
                            GlobalScope.launch {

                                val list = changeConversationList(conversations)

                                // 发送布局监听通知
                                LiveEventBus
                                    .get<Any>("onGetConversationsSuccess")
                                    .post(list)

                                // 统计未读消息
                                postUnreadMessageCount()
                            }
                        } else {
                            // 拉取服务器上数据
                            getRemoteConversations()
                        }
                    }

                    override fun onError(error: Int, errorMsg: String) {
                        L.error(tag, "getDBConversations error:$error  $errorMsg")
                    }

                }
            )
    }

    /**
     * 获取内存里面的会话
     */
    private fun getMemoryConversations() {
        L.info(tag, "getMemoryConversations")

        val pairList = EMClient.getInstance().chatManager().allConversationsBySort

        if (pairList.isNullOrEmpty().not()) {

            L.info(tag, "getMemoryConversations onSuccess")

            GlobalScope.launch {
                val list = changeConversationList(pairList)

                // 发送布局监听通知
                LiveEventBus
                    .get<Any>("onGetConversationsSuccess")
                    .post(list)

                // 统计未读消息
                postUnreadMessageCount()
            }
        } else {
            getDBConversations()
        }
    }

    /**
     * 封装会话体。
     *
     * @param list 原始会话集合
     * @return 封装后的会话。
     */
    private suspend fun changeConversationList(list: List<EMConversation>): ArrayList<ChatListBean> {
        val arrayList = arrayListOf<ChatListBean>()

        list.forEach {

            val bean = ChatListBean().apply {
                conversationId = it.conversationId()
                pinned = it.isPinned

                unreadMsgCount = it.unreadMsgCount

                // 回话的最后一条消息
                if (it.lastMessage != null) {
                    msgTime = it.lastMessage!!.msgTime
                    body = it.lastMessage!!.body
                    type = it.lastMessage!!.type
                }
            }

            // 处理扩展字段，获取用户信息
            try {
                val attribute = it.latestMessageFromOthers.getStringAttribute("userInfo")

                val userInfo = Gson().fromJson(attribute, ChatExtUserInfoBean::class.java)

                // 不是自己发出去的信息时才替换
                if (loginUid?.toLong() != userInfo.uid) {
                    L.info(tag, "替换会话实体类-UserInfo:${Gson().toJson(userInfo)}")

                    bean.userId = "${userInfo.uid}"
                    bean.avatar = userInfo.avatar
                    bean.userName = userInfo.nick
                }
            } catch (e: Exception) {

                val emUserInfo = getUserInfo(it.conversationId())

                bean.userId = emUserInfo?.userId ?: ""
                bean.avatar = emUserInfo?.avatarUrl ?: ""
                bean.userName = emUserInfo?.nickname ?: ""
            }



            if (it.conversationId() == "500000") {

                // 系统消息不加入会话列表中
                LiveEventBus
                    .get<Any>("onGetSystemConversationsSuccess")
                    .post(bean)

            } else {
                arrayList.add(bean)
            }
        }

        return arrayList
    }

    /**
     * 获取历史消息
     */
    private fun getAllHistoryMessages(
        conversationId: String,
        type: EMConversation.EMConversationType,
        pageSize: Int,
        pageCursor: String?,
        option: EMFetchMessageOption,
        getComment: Int
    ) {
        L.info(tag, "getAllHistoryMessages")

        // 为1时先从本地拉取
        if (getComment == 1) {
            getLocalHistoryMessages(conversationId, type, pageSize, pageCursor, option)
        } else {
            getRemoteHistoryMessages(conversationId, type, pageSize, pageCursor, option)
        }
    }

    /**
     * 拉取本地的历史消息
     */
    private fun getLocalHistoryMessages(
        conversationId: String,
        type: EMConversation.EMConversationType,
        pageSize: Int,
        pageCursor: String?,
        option: EMFetchMessageOption
    ) {
        L.info(tag, "getLocalHistoryMessages")
        GlobalScope.launch {
            // 获取指定id的会话
            val emConversation = EMClient.getInstance().chatManager().getConversation(conversationId)

            // 如果会话为空，再获取服务器
            if (emConversation == null) {
                getRemoteHistoryMessages(conversationId, type, pageSize, pageCursor, option)
            } else {
                val list = emConversation.loadMoreMsgFromDB("", 40)

                // 如果没有拿够数据,先获取服务器的
                if (list.size != 40) {
                    getRemoteHistoryMessages(conversationId, type, pageSize, pageCursor, option)
                } else {
                    L.info(tag, "getLocalHistoryMessages onSuccess")

                    // 封装数据
                    val emMessages = changeMessageList(list.toList())

                    // 发送布局监听通知
                    LiveEventBus
                        .get<Any>("onGetAllHistoryMessageSuccess")
                        .post(emMessages)

                    // 标记所有消息已读
                    sendConversationIsRead(conversationId)

                    // 获取游标
                    cursor = emMessages[0].msgId
                }
            }
        }
    }

    /**
     * 拉取远程的历史消息
     */
    private fun getRemoteHistoryMessages(
        conversationId: String,
        type: EMConversation.EMConversationType,
        pageSize: Int,
        pageCursor: String?,
        option: EMFetchMessageOption
    ) {
        L.info(tag, "getRemoteHistoryMessages")
        EMClient
            .getInstance()
            .chatManager()
            .asyncFetchHistoryMessages(
                conversationId,
                type,
                pageSize,
                pageCursor,
                option,
                object : EMValueCallBack<EMCursorResult<EMMessage>> {
                    override fun onError(error: Int, errorMsg: String?) {
                        L.error(tag, "getRemoteHistoryMessages error:$error  $errorMsg")

                        GlobalScope.launch(Dispatchers.Main) {
                            ToastUtils.showToast("getRemoteHistoryMessages error:$error  $errorMsg")
                        }
                    }

                    override fun onSuccess(value: EMCursorResult<EMMessage>?) {
                        L.info(tag, "getRemoteHistoryMessages onSuccess")

                        if (value != null) {

                            GlobalScope.launch {
                                val list = value.data
                                val emMessages = changeMessageList(list)

                                // 发送布局监听通知
                                LiveEventBus
                                    .get<Any>("onGetAllHistoryMessageSuccess")
                                    .post(emMessages)

                                // 标记所有消息已读
                                sendConversationIsRead(conversationId)

                                // 获取游标
                                cursor = value.cursor
                            }
                        }
                    }

                })
    }

    /**
     * 拉取聊天历史记录
     */
    open fun getSingleHistoryMessages(conversationId: String, getComment: Int) {
        L.info(tag, "getSingleHistoryMessages")

        // 获取当前即时通讯的类型
        val conversationType = EMConversation.EMConversationType.Chat

        // 创建消息请求
        val option = EMFetchMessageOption()
        option.setIsSave(true)

        // 拼装cursor
        val pageCursor: String = if (getComment != 1) {
            // 如果为空，直接退出
            if (cursor.isNullOrEmpty() || cursor == "undefined") {

                LiveEventBus
                    .get<Any>("onGetAllHistoryMessageSuccess")
                    .post(arrayListOf<ChatMessageBean>())

                return
            }

            // 继续获取数据
            cursor!!

        } else {
            // 本地的消息不需要
            ""
        }

        L.info(tag, "getSingleHistoryMessages pageSize:${40} cursor:${pageCursor}")

        // 获取记录
        getAllHistoryMessages(
            conversationId,
            conversationType,
            40,
            pageCursor,
            option,
            getComment
        )
    }

    /**
     * 获取所有的会话列表 正式的
     */
    private fun getRemoteConversations() {
        L.info(tag, "getRemoteConversations")

        EMClient
            .getInstance()
            .chatManager()
            .asyncFetchConversationsFromServer(
                50,
                "",
                object : EMValueCallBack<EMCursorResult<EMConversation>> {
                    override fun onError(error: Int, errorMsg: String) {
                        L.error(tag, "getRemoteConversations error:$error  $errorMsg")
                    }

                    override fun onSuccess(conversations: EMCursorResult<EMConversation>) {
                        L.info(tag, "getRemoteConversations onSuccess")

                        GlobalScope.launch {
                            val list = conversations.data

                            // 如果数据不为空
                            if (list != null && list.size > 0) {
                                // 解析数据
                                val trimList = changeConversationList(list)

                                // 发布拿到数据成功的布局更新事件
                                LiveEventBus
                                    .get<Any>("onGetConversationsSuccess")
                                    .post(trimList)
                            }

                            // 全部设置为已读
                            EMClient.getInstance().chatManager().markAllConversationsAsRead()

                            // 统计未读消息
                            postUnreadMessageCount()
                        }
                    }

                })
    }


    /**
     * 获取环信未读数量
     */
    fun getUnreadMessageCount2(): Int {
        val count = EMClient.getInstance().chatManager().unreadMessageCount
        L.info(tag, "getUnreadMessageCount:$count")

        return count
    }

    /**
     * 统计未读消息，并发送给界面
     */
    fun postUnreadMessageCount() {
        val count = getUnreadMessageCount2()

        L.info(tag, "getUnreadMessageCount:$count")

        LiveEventBus
            .get<Any>("onGetUnreadMessageCountSuccess")
            .post(count)
    }
}
