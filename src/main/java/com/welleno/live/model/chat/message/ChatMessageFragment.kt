/*
 * Shows one conversation's messages and keeps them current from IM events. History pages come from
 * ImManager and return through "onGetAllHistoryMessageSuccess". The first page creates the
 * adapter, and each later page is inserted above the existing rows. Incoming messages, read
 * receipts and the user's own sent messages all update that same adapter. Guild and BD invite
 * events call ViewModel joins, whose responses go through ResultBuilder callbacks, and a
 * start-live event checks camera and audio permissions before opening StarLiveActivity.
 */
package com.welleno.live.model.chat.message

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.base.fragment.BaseBindingVMFragment
import com.welleno.live.common.bean.ChatMessageBean
import com.welleno.live.common.im.ImManager
import com.welleno.live.model.room.ui.StarLiveActivity
import chat.adapter.ChatMessageAdapter
import app.chat.AudioPlayer
import app.ui.binding.ChatControlBinding
import app.dialog.ConfirmDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.welleno.live.R
import app.util.ToastUtils
import chat.viewmodel.ChatMessageVm

class ChatMessageFragment :
    BaseBindingVMFragment<ChatControlBinding, ChatMessageVm>() {

    companion object {
        /**
         * Stores the id under the "conversationId" key, which initView reads back into the field.
         */
        fun newInstance(conversationId: String): ChatMessageFragment {
            val fragment = ChatMessageFragment()
            val bundle = Bundle()
            bundle.putString("conversationId", conversationId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Filled from arguments in initView; every ImManager call uses it, and event batches tagged
     * with another conversation are ignored.
     */
    private var conversationId: String = ""
    /**
     * History page number, starting at 1; only the pull-to-refresh listener changes it, by one
     * each time.
     */
    private var page = 1
    /**
     * Stays null until the first history batch arrives; the observers check for null or use safe
     * calls before touching items.
     */
    private var adapter: ChatMessageAdapter? = null

    override fun initData() {
        ImManager.getSingleHistoryMessages(conversationId, page)

        LiveEventBus.get<List<ChatMessageBean>>("onGetAllHistoryMessageSuccess")
            .observe(this) {
                val messages = it
                if (messages.isNotEmpty()) {
                    // A batch's conversation is judged by its first element only, and an empty
                    // batch passes this check.
                    if (messages[0].conversationId != conversationId) {
                        return@observe
                    }
                }

                // The first batch builds the list and jumps to the newest row, so with 20 messages
                // it scrolls to index 19.
                if (adapter == null) {
                    adapter = ChatMessageAdapter(messages)
                    bind.messageList.layoutManager = LinearLayoutManager(context)
                    bind.messageList.adapter = adapter
                    bind.messageList.scrollToPosition(adapter!!.items.size - 1)
                } else {
                    // Later batches are older pages, so they go in at index 0; an empty page ends
                    // paging by turning refresh off.
                    if (messages.isNotEmpty()) {
                        adapter?.addAll(0, messages)
                        bind.refreshLayout.finishRefresh()
                    } else {
                        bind.refreshLayout.finishRefreshWithNoMoreData()
                        bind.refreshLayout.setEnableRefresh(false)
                    }
                }

                ImManager.markAllMessagesAsRead(conversationId)
            }

        LiveEventBus.get<List<ChatMessageBean>>("onGetNewMessageSuccess").observe(this) {
            val messages = it

            for (message in messages) {
                if (message.conversationId != conversationId) {
                    continue
                }

                // Each incoming message from this conversation is acknowledged as read, with a
                // missing recipient or msgId sent as an empty string.
                ImManager.sendMessageIsRead(message.to ?: "", message.msgId ?: "")
                adapter?.add(message)
                // Runs after each add, so the check already counts the message just inserted.
                scrollToBottomIfNear()
            }

            ImManager.markAllMessagesAsRead(conversationId)
        }

        LiveEventBus.get<List<ChatMessageBean>>("onGetNewMessageReadSuccess")
            .observe(this) {
                if (adapter == null) {
                    return@observe
                }

                val messages = it

                for (message in messages) {
                    // Every receipt is compared with every adapter row by msgId, so the work grows
                    // with receipts times rows; each matching row is flagged read and redrawn on
                    // its own.
                    for (i in 0 until adapter!!.items.size) {
                        if (message.msgId == adapter!!.items[i].msgId) {
                            adapter!!.items[i].isUnread = false
                            adapter!!.notifyItemChanged(i)
                        }
                    }
                }
            }

        LiveEventBus.get<ChatMessageBean>("onSendMessageSuccess")
            .observe(this) {
                if (adapter == null) {
                    return@observe
                }

                adapter!!.add(it)

                // The user's own sent messages always jump to the bottom, while incoming ones
                // scroll only when the view is already near it.
                bind.messageList.scrollToPosition(adapter!!.items.size - 1)
            }

        LiveEventBus.get<String>("onSystemGuildInviteSuccess").observe(this) {
            viewModel.joinGuild(it)
        }

        val guildJoinResultBuilder = ResultBuilder<Any>().apply {
            // An empty-payload result shows the joined toast only for code 200; the other
            // callbacks keep ResultBuilder's defaults.
            onDataEmpty = { code ->
                if (code == 200) {
                    ToastUtils.show(getString(R.string.has_join_guild))
                }
            }
        }
        // Dispatches each API result to the matching builder callback
        viewModel.guildJoinResult.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> guildJoinResultBuilder.onSuccess.invoke(response.response)
                is ApiEmptyResponse -> guildJoinResultBuilder.onDataEmpty.invoke(response.code)
                is ApiFailedResponse -> guildJoinResultBuilder.onFailed.invoke(response.code, response.message)
                is ApiErrorResponse -> guildJoinResultBuilder.onError.invoke(response.throwable)
            }
            // Runs after whichever of the four branches matched.
            guildJoinResultBuilder.onComplete.invoke()
        }

        LiveEventBus.get<String>("onSystemBDInviteSuccess").observe(this) {
            viewModel.joinBD(it)
        }

        val bdJoinResultBuilder = ResultBuilder<Any>().apply {
            onDataEmpty = { code ->
                if (code == 200) {
                    // Uses the same toast text as the guild join.
                    ToastUtils.show(getString(R.string.has_join_guild))
                }
            }
        }
        // Dispatches each API result to the matching builder callback
        viewModel.bdJoinResult.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> bdJoinResultBuilder.onSuccess.invoke(response.response)
                is ApiEmptyResponse -> bdJoinResultBuilder.onDataEmpty.invoke(response.code)
                is ApiFailedResponse -> bdJoinResultBuilder.onFailed.invoke(response.code, response.message)
                is ApiErrorResponse -> bdJoinResultBuilder.onError.invoke(response.throwable)
            }
            bdJoinResultBuilder.onComplete.invoke()
        }

        LiveEventBus.get<Boolean>("onSystemStartLiveSuccess").observe(this) {
            requestLivePermissions(requireContext())
        }
    }

    override fun initListener() {
        bind.refreshLayout.setOnRefreshListener {
            // Requests the next older page; its result reaches the history observer and is
            // inserted at the top.
            page++
            ImManager.getSingleHistoryMessages(conversationId, page)
        }
    }

    override fun initView() {
        // Calling toString on a null value gives the text "null", so a missing argument becomes
        // "null" rather than an empty string.
        conversationId = arguments?.getString("conversationId").toString()
        bind.chatControl.conversationId = conversationId
        bind.chatControl.fragmentManager = childFragmentManager
        // chatControl follows the view's lifecycle, so it sees view destruction rather than the
        // fragment's.
        viewLifecycleOwner.lifecycle.addObserver(bind.chatControl)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ChatControlBinding {
        // Inflates with the fragment's own layoutInflater and no parent, so both parameters go
        // unused.
        return ChatControlBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the conversation's unread count and stops any audio playback when the fragment is
        // destroyed.
        ImManager.cleanConversationUnreadCount(conversationId)
        AudioPlayer.stop()
    }

    private fun scrollToBottomIfNear() {
        if (adapter == null) {
            return
        }

        val layoutManager = bind.messageList.layoutManager as LinearLayoutManager
        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        // "Near" means the last fully visible row is at or past the second-to-last index; with 10
        // rows, 8 or 9 scrolls to 9, while 5 leaves the position unchanged.
        if (lastVisibleItemPosition >= adapter!!.items.size - 2) {
            bind.messageList.scrollToPosition(adapter!!.items.size - 1)
        }
    }

    private fun requestLivePermissions(context: Context) {

        val isCameraGranted = XXPermissions.isGranted(context, android.Manifest.permission.CAMERA)
        val isAudioGranted = XXPermissions.isGranted(context, android.Manifest.permission.RECORD_AUDIO)

        // When both permissions are already held, the live screen opens without showing a dialog.
        if (isAudioGranted && isCameraGranted) {
            StarLiveActivity.start(context)
            return
        }

        // Otherwise a confirm dialog explains the need, and on confirm only the permissions still
        // missing are requested.
        ConfirmDialog().apply {
            setMessage(context.getString(R.string.live_permission_request))
            setLeftCancelVisible(true)
            setOnConfirm {
                val request = XXPermissions.with(context)
                if (!isCameraGranted) {
                    request.permission(android.Manifest.permission.CAMERA)
                }
                if (!isAudioGranted) {
                    request.permission(android.Manifest.permission.RECORD_AUDIO)
                }

                request.request(object : OnPermissionCallback {
                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        // When never is true, the user has denied permanently, so the app settings
                        // page opens instead of showing a toast.
                        if (never) {
                            XXPermissions.startPermissionActivity(context, permissions)
                        } else {
                            ToastUtils.show(context.getString(R.string.permission_required_tip))
                        }
                    }

                    override fun onGranted(
                        permissions: List<String>,
                        isAllGranted: Boolean
                    ) {
                        if (isAllGranted) {
                            StarLiveActivity.start(context)
                        } else {
                            // A partial grant reruns the whole check, which shows the dialog again
                            // for whatever is still missing.
                            requestLivePermissions(context)
                        }
                    }
                })
            }
        }.show(childFragmentManager, "")
    }
}
