/*
 * A paged list of the user's fans, with a follow button on each row. Page 1 is requested at
 * start-up, and each load-more gesture increments the page and requests the next one. Both the
 * fans results and the follow results pass through the same dispatch on the response subtype into
 * a ResultBuilder's callbacks. Fans results append to the adapter, and an empty page ends paging.
 * Only empty-type follow responses with code 200 are acted on.
 */
package com.welleno.live.model.user.ui.fans

import app.base.activity.BaseBindingVMActivity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.Fans
import com.welleno.live.common.bean.FansBean
import com.welleno.live.model.common.ui.manager.UserManager
import com.welleno.live.model.common.ui.view.EmptyView
import com.welleno.live.model.user.ui.UserActivity
import app.ui.binding.ShapedAvatarItemBinding
import app.ui.binding.TitleBarRefreshBinding
import app.util.viewbinding.bindView
import app.base.adapter.BaseAdapter
import com.welleno.live.R
import user.viewmodel.UserViewModel
import app.util.ToastUtils
import app.util.loadImage
import app.util.onClick as setDebouncedClick
import app.base.adapter.GiftViewHolder

class FansActivity : BaseBindingVMActivity<TitleBarRefreshBinding, UserViewModel>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FansActivity::class.java))
        }
    }

    private val adapter: FansAdapter by lazy {
        FansAdapter()
    }

    /**
     * The current page number starts at 1 and only grows; it is advanced in the load-more listener
     * before the request.
     */
    private var page = 1

    override fun inflateBinding(): TitleBarRefreshBinding {
        return TitleBarRefreshBinding.inflate(layoutInflater)
    }

    override fun initObserver() {
        // The first page is requested before the LiveData observer below is attached.
        viewModel.getAllFans(page)
        val fansBuilder = ResultBuilder<FansBean>()
        fansBuilder.onSuccess = {
            if (it?.fansList.isNullOrEmpty()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                // addData appends, so the pages build up in the order their responses arrive.
                it?.fansList?.let { fansList -> adapter.addData(fansList) }
                binding.refreshLayout.finishLoadMore()
            }
        }
        viewModel.fansLiveData.observe(this) { response ->
            // Dispatch the response state to the matching callback
            if (response is ApiSuccessResponse) {
                // Only onSuccess is assigned for this builder, so the other branches run whatever
                // the builder already holds.
                fansBuilder.onSuccess.invoke(response.response)
            } else if (response is ApiEmptyResponse) {
                fansBuilder.onDataEmpty.invoke(response.code)
            } else if (response is ApiFailedResponse) {
                fansBuilder.onFailed.invoke(response.code, response.message)
            } else if (response is ApiErrorResponse) {
                fansBuilder.onError.invoke(response.throwable)
            }
            // Runs after every response, whichever branch matched.
            fansBuilder.onComplete.invoke()
        }
        val followBuilder = ResultBuilder<Any>()
        // A follow result counts as success only when it arrives as an empty response with code
        // 200. Other codes and the other branches do nothing here.
        followBuilder.onDataEmpty = {
            if (it == 200) {
                // Asks UserManager to update the user before the success toast is shown.
                UserManager.getInstance().updateUser()
                ToastUtils.showToast(getString(R.string.follow_success))
            }
        }
        viewModel.followResultLiveData.observe(this) { response ->
            // Dispatch the response state to the matching callback
            if (response is ApiSuccessResponse) {
                followBuilder.onSuccess.invoke(response.response)
            } else if (response is ApiEmptyResponse) {
                followBuilder.onDataEmpty.invoke(response.code)
            } else if (response is ApiFailedResponse) {
                followBuilder.onFailed.invoke(response.code, response.message)
            } else if (response is ApiErrorResponse) {
                followBuilder.onError.invoke(response.throwable)
            }
            followBuilder.onComplete.invoke()
        }
    }

    override fun initListener() {
        binding.titleBar.setOnLeftClick {
            finish()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page counter is incremented before the request is made.
            page++
            viewModel.getAllFans(page)
        }
        adapter.setOnItemClickListener { adapters, view, position ->
            UserActivity.start(this, adapter.data[position].uid.toString())
        }
    }

    override fun initData() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setUseEmpty(true)
        val emptyView = EmptyView(this)
        emptyView.showIconAndText(R.drawable.ic_empty_fans, getString(R.string.empty_fans))
        adapter.setEmptyView(emptyView)
    }

    /**
     * An inner class, so that row clicks can call the activity's viewModel.
     */
    inner class FansAdapter : BaseAdapter<Fans, GiftViewHolder>() {
        override fun bindItem(holder: GiftViewHolder, position: Int, item: Fans?) {
            // The binding is looked up from the item view on every bind.
            val viewBinding = holder.itemView.bindView(ShapedAvatarItemBinding::class.java)
            item?.apply {
                viewBinding.avatar.loadImage(context, avatar)
                // Debounced so that rapid taps do not send repeated follow requests. The uid comes
                // from the item bound to this row.
                viewBinding.follow.setDebouncedClick {
                    viewModel.setFollow(1, this.uid.toString())
                }
                // The nickname goes into levelText and the user description into timeText.
                viewBinding.levelText.text = nick
                viewBinding.timeText.text = userDesc
                // A gender of 1 shows the male icon; any other value, including 0, shows the
                // female icon.
                viewBinding.badge.setImageResource(if (gender == 1) R.drawable.ic_gender_male else R.drawable.ic_gender_female)
            }
        }

        override fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): GiftViewHolder {
            // Every row uses the item_fans layout, whatever the view type.
            return GiftViewHolder(R.layout.item_fans, parent)
        }
    }
}
