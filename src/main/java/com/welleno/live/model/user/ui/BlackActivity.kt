/*
 * Shows the chat blacklist and lets the user remove entries. The list of blacklisted ids is turned
 * into user details through ImManager, and the results come back on the event bus rather than as
 * return values. Each successful removal triggers a fresh lookup, so the list on screen follows
 * the blacklist.
 */
package com.welleno.live.model.user.ui

import app.base.activity.BaseBindingVMActivity
import android.content.Context
import android.content.Intent
import app.ui.adapter.ChatUserAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welleno.live.common.bean.ChatExtUserInfoBean
import com.welleno.live.common.im.ImManager
import com.welleno.live.model.common.ui.view.EmptyView
import app.ui.binding.ListPageBinding
import com.welleno.live.R
import user.viewmodel.UserViewModel
import app.util.ToastUtils

class BlackActivity : BaseBindingVMActivity<ListPageBinding, UserViewModel>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BlackActivity::class.java))
        }
    }

    private val adapter: ChatUserAdapter by lazy {
        ChatUserAdapter()
    }

    override fun inflateBinding(): ListPageBinding {
        return ListPageBinding.inflate(layoutInflater)
    }

    override fun initObserver() {
        super.initObserver()
        // Starts the lookup; the results only reach the screen through the
        // "onGetChatUserInfoListSuccess" observer.
        ImManager.getUserInfoList(ImManager.getBlackList())
    }

    override fun initListener() {
        super.initListener()
        LiveEventBus.get<List<ChatExtUserInfoBean>>("onGetChatUserInfoListSuccess")
            .observe(this) {
                // setList replaces the whole list, so repeated reloads do not pile up duplicate
                // rows.
                adapter.setList(it)
            }
        LiveEventBus.get<String>("onRemoveChatBlackSuccess").observe(this) {
            ToastUtils.showToast(getString(R.string.remove_black_success))
            // Reload the black list after a removal
            ImManager.getUserInfoList(ImManager.getBlackList())
        }
    }

    override fun initData() {
        super.initData()
        binding.recyclerList.adapter = adapter
        // With the empty view enabled, an empty blacklist shows the icon and text below instead of
        // a blank list.
        adapter.setUseEmpty(true)
        val emptyView = EmptyView(this)
        emptyView.setImg(R.drawable.ic_empty_black)
        emptyView.setText(getString(R.string.empty_black_list))
        adapter.setEmptyView(emptyView)
        // The uid is read from the tapped row, and the removal outcome arrives later as the
        // "onRemoveChatBlackSuccess" event.
        adapter.setOnItemChildClickListener(R.id.unBlack) { adapter, view, pos ->
            ImManager.removeBlackList((adapter.data[pos] as ChatExtUserInfoBean).uid.toString())
        }
        binding.titleBar.setOnLeftClick {
            finish()
        }
    }
}
