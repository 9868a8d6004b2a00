/*
 * Lists followed users page by page and lets the user give one of them the headwear or car passed
 * in through the intent. start() stores a DecorateModel under "DATA", and initObserver reads it
 * back and calls autoRefresh. The refresh listener resets page and loadMode before calling
 * getAllFollow, and the followListLiveData observer then replaces or appends rows depending on
 * loadMode. Tapping a row's give button opens a DecorateDialog, whose confirm action calls giveCar
 * or giveHead, and the matching LiveData shows a toast when it reports "SUCCESS".
 */
package com.welleno.live.model.pay.ui

import app.base.activity.BaseBindingVMActivity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import com.live.network.observer.observeState
import com.welleno.live.common.bean.DecorateModel
import com.welleno.live.common.bean.FollowBean
import app.ui.binding.RefreshListBinding5
import app.decorate.DecorateDialog
import app.ui.adapter2.FollowAdapter
import app.ui.loading.launchWithLoading
import app.ui.loading.launchWithNoLoading
import app.base.adapter.BaseAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshEvent
import com.welleno.live.R
import app.util.ToastUtils
import viewmodels.PayViewModel

/**
 * 头饰、座驾赠送
 */
class DecorateGiveActivity :
    BaseBindingVMActivity<RefreshListBinding5, PayViewModel>() {

    /**
     * Read from the intent in initObserver; while it is null, give-button taps do nothing.
     */
    private var decorateModel: DecorateModel? = null

    private val adapter: FollowAdapter by lazy {
        FollowAdapter()
    }

    /**
     * Page number sent to getAllFollow: reset to 1 on refresh and incremented before each
     * load-more request.
     */
    private var page = 1

    /**
     * 1. 上拉加载 2. 下拉刷新
     */
    private var loadMode = 2

    override fun inflateBinding(): RefreshListBinding5 {
        return RefreshListBinding5.inflate(layoutInflater)
    }

    override fun initObserver() {
        super.initObserver()

        // API 33 added the type-checked getSerializableExtra overload, so older versions use the
        // untyped call with a nullable cast; the key must match the one written by start().
        decorateModel = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getSerializableExtra("DATA", DecorateModel::class.java)
        } else {
            intent?.getSerializableExtra("DATA") as DecorateModel?
        }

        // Starts the refresh animation and fires the refresh listener, which loads page 1.
        binding.refreshLayout.autoRefresh()
    }

    override fun initListener() {
        super.initListener()

        viewModel.giveHeadLiveData.observeState(this) {
            onSuccess = {
                if (it == "SUCCESS") {
                    ToastUtils.show(getString(R.string.give_success))
                }
            }
        }

        viewModel.giveCarLiveData.observeState(this) {
            onSuccess = {
                if (it == "SUCCESS") {
                    ToastUtils.show(getString(R.string.give_success))
                }
            }
        }

        viewModel.followListLiveData.observeState(this) {
            onSuccess = {
                if (loadMode == 2) {
                    adapter.setList(it!!)
                } else {
                    adapter.addData(it!!)
                }
            }

            // On load-more, an empty page leaves the shown rows in place; only a refresh clears
            // the list so the empty view appears.
            onDataEmpty = {
                if (loadMode == 2) {
                    adapter.setList(emptyList())
                }
            }

            onComplete = {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        }


        binding.refreshLayout.setOnRefreshListener {
            //下拉刷新
            onRefresh(it)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            //上拉加载
            onLoadMore(it)
        }
    }

    override fun initData() {
        super.initData()

        binding.titleBar.setOnLeftClick { finish() }

        binding.list.setAdapter(adapter)
        binding.refreshLayout.setEnableLoadMore(true)

        adapter.setUseEmpty(true)
        adapter.setEmptyView(this, R.layout.layout_empty)

        adapter.addChildClickListener(R.id.btn_give) { baseAdapter, view, position ->
            onItemClick(baseAdapter, view, position)
        }
    }

    private fun onRefresh(it: RefreshEvent) {
        page = 1
        loadMode = 2

        launchWithNoLoading {
            viewModel.getAllFollow(10, page)
        }
    }

    private fun onLoadMore(it: RefreshEvent) {
        page++
        loadMode = 1

        launchWithNoLoading {
            viewModel.getAllFollow(10, page)
        }
    }

    private fun onItemClick(
        baseAdapter: BaseAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Rows hold FollowBean items, and position comes from the btn_give child-click callback.
        val item = baseAdapter.data[position] as FollowBean

        decorateModel?.let { decorate ->
            val title = getString(R.string.give_to_user, item.nick)
            DecorateDialog(decorate, title) {
                launchWithLoading {
                    // A non-empty carName marks the model as a car, so carId is sent; otherwise it
                    // is handled as headwear and headwearId is sent, with the user's uid in both
                    // cases.
                    if (decorate.carName.isNotEmpty()) {
                        viewModel.giveCar(item.uid.toString(), decorate.carId.toString())
                    } else {
                        viewModel.giveHead(item.uid.toString(), decorate.headwearId.toString())
                    }
                }
            }.show(supportFragmentManager, "")
        }
    }

    companion object {

        fun start(
            context: Context,
            decorateModel: DecorateModel
        ) {
            val intent = Intent(context, DecorateGiveActivity::class.java).apply {
                putExtra("DATA", decorateModel)
            }
            context.startActivity(intent)
        }
    }
}
