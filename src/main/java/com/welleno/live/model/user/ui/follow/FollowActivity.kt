/*
 * Shows a follow list and lets each entry be unfollowed. initObserver asks UserViewModel for the
 * current page. It then observes the list through FollowListObserver and the follow result through
 * FollowActionObserver, each wired to its own ResultBuilder. Pull-to-refresh raises the page and
 * asks again, and every list outcome ends the refresh animation. Tapping a row opens that user's
 * page, while the unfollow button sends the request and drops the row at once.
 */
package com.welleno.live.model.user.ui.follow

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.activity.BaseBindingVMActivity
import com.live.network.observer.ResultBuilder
import com.live.network.toast
import com.welleno.live.common.bean.FollowBean
import com.welleno.live.model.common.ui.manager.UserManager
import com.welleno.live.model.common.ui.view.EmptyView
import com.welleno.live.model.user.ui.UserActivity
import app.ui.binding.ItemAvatarBinding
import app.ui.binding.TitleListBinding2
import app.util.viewbinding.findAndBind
import app.base.adapter.BaseAdapter
import com.welleno.live.R
import app.util.ToastUtils
import app.util.loadImageNoPlaceholder
import app.util.onClick
import app.base.adapter.GiftViewHolder
import user.viewmodel.UserViewModel

class FollowActivity : BaseBindingVMActivity<TitleListBinding2, UserViewModel>() {

    private val adapter by lazy { FollowAdapter() }
    /**
     * Page number sent to getAllFollow; it starts at 1 and only grows, one step per pull.
     */
    private var page = 1

    // 启动类
    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, FollowActivity::class.java))
        }
    }

    override fun inflateBinding() = TitleListBinding2.inflate(layoutInflater)

    override fun initObserver() {
        viewModel.getAllFollow(page)
        // 观测
        val listBuilder = ResultBuilder<List<FollowBean>>()
        // A null body leaves the list untouched, yet the refresh is still finished.
        listBuilder.onSuccess = {
            if (it != null) {
                adapter.setItems(it)
            }
            binding.refreshLayout.finishRefresh()
        }
        // An empty result carries only its code; it ends the refresh and flags that no further
        // pages exist.
        listBuilder.onDataEmpty = {
            binding.refreshLayout.finishRefreshWithNoMoreData()
        }
        // A failed or errored page passes its message on, as by default, and ends the pull too.
        listBuilder.onFailed = { _, msg -> msg?.toast(); binding.refreshLayout.finishRefresh(false) }
        listBuilder.onError = { e -> e.message?.toast(); binding.refreshLayout.finishRefresh(false) }
        viewModel.followListLiveData.observe(this, Observer(FollowListObserver(listBuilder)))
        val actionBuilder = ResultBuilder<Any>()
        // Only an empty-body result with code 200 counts as a finished unfollow: the user data is
        // refreshed and a toast is shown. Other codes, and the success, failure and error cases,
        // stay as ResultBuilder supplies them.
        actionBuilder.onDataEmpty = {
            if (it == 200) {
                UserManager.getInstance().updateUser()
                ToastUtils.showToast(getString(R.string.cancel_follow_success))
            }
        }
        viewModel.followResultLiveData.observe(this, Observer(FollowActionObserver(actionBuilder)))
    }


    override fun initListener() {
        binding.titleBar.setOnLeftClick { finish() }
        binding.refreshLayout.setOnRefreshListener {
            // Each pull asks for the following page rather than page 1 again, e.g. the first pull
            // after opening loads page 2.
            page++
            viewModel.getAllFollow(page)
        }
        // Looks the row up in adapter.items by position and opens that user's page with the uid as
        // a string.
        adapter.setOnItemClickListener { _, _, position ->
            UserActivity.start(this@FollowActivity, adapter.items[position].uid.toString())
        }
    }

    override fun initData() {
        // 初始化适配器
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.animationEnable = true
        // 空数据
        val emptyView = EmptyView(this)
        emptyView.showIconAndText(R.drawable.empty_icon, getString(R.string.follow_empty))
        adapter.setEmptyView(emptyView)
    }


    // 列表适配器
    inner class FollowAdapter : BaseAdapter<FollowBean, GiftViewHolder>() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): GiftViewHolder {
            return GiftViewHolder(R.layout.item_avatar, parent)
        }

        override fun convert(holder: GiftViewHolder, position: Int, item: FollowBean?) {
            val binding = holder.itemView.findAndBind(ItemAvatarBinding::class.java) as ItemAvatarBinding
            binding.run {
                item?.let {
                    avatar.loadImageNoPlaceholder(context, it.avatar)
                    titleText.text = it.nick
                    subtitleText.text = it.userDesc
                    // A gender of 1 picks the male icon; any other value shows the female icon.
                    iconImage.setImageResource(
                        if (it.gender == 1) R.drawable.male_icon
                        else R.drawable.female_icon
                    )
                    // 取消关注
                    noFollow.onClick { _ ->
                        viewModel.setFollow(2, it.uid.toString())
                        // The row goes before the follow result arrives. indexOf finds the item
                        // again because positions may have shifted since this row was bound, and a
                        // result below 0 means it is already gone, so nothing is removed.
                        val index = items.indexOf(it)
                        if (index >= 0) removeAt(index)
                    }
                }
            }
        }

    }

}
