/*
 * Shows the conversation list and opens a chat when a row is tapped. initData asks ImManager to
 * refresh conversations. It then feeds each "onGetConversationsSuccess" bus payload into the
 * adapter as a new list. initView attaches the adapter and an empty-state layout to the
 * RecyclerView, and initListener routes row taps to ChatMessageActivity.
 */
package app.chatlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.ResourceIdsOne
import app.ui.binding.ChatListBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welleno.live.common.base.fragment.BaseBindingVMFragment
import com.welleno.live.common.bean.ChatListBean
import com.welleno.live.common.im.ImManager
import com.welleno.live.model.chat.message.ChatMessageActivity
import com.welleno.live.common.base.viewmodel.BaseViewModel

class ChatListFragment : BaseBindingVMFragment<ChatListBinding, BaseViewModel>() {
    private val adapter by lazy { ChatListAdapter() }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ChatListBinding {
        return ChatListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        ImManager.refreshConversations()

        // The observer is tied to the fragment as lifecycle owner, so payloads are delivered only
        // while that owner is active.
        LiveEventBus.get<Any>("onGetConversationsSuccess").observe(this) {
            // A payload that is not a list throws ClassCastException here. A null payload is
            // passed straight to submitList.
            adapter.submitList(it as MutableList<ChatListBean>?)
        }
    }

    override fun initListener() {
        // The row is looked up in adapter.items by the clicked position. A null conversationId is
        // sent as an empty string.
        adapter.setOnItemClickListener { adapters, view, position ->
            ChatMessageActivity.launch(
                requireContext(),
                adapter.items[position].conversationId.orEmpty(),
                adapter.items[position].userName
            )
        }
    }

    override fun initView() {
        // Both views observe the view lifecycle, not the fragment's own lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(getBind().systemView)
        viewLifecycleOwner.lifecycle.addObserver(getBind().activityView)
        getBind().messageList.layoutManager = LinearLayoutManager(getContext())
        getBind().messageList.adapter = adapter
        // When the submitted list is empty, the adapter shows ResourceIdsOne.emptyLayout in place
        // of rows.
        adapter.isStateViewEnable = true
        adapter.setStateViewLayout(requireContext(), ResourceIdsOne.emptyLayout)
    }
}
