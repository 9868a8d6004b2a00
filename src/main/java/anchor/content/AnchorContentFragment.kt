/*
 * Shows one tab of anchors as a two-column grid that supports pull-to-refresh and paging, and
 * opens an anchor's room when an item is tapped. The refresh and load-more listeners set `page`
 * and `loadType` and then ask `MainViewModel` for 20 items. The view model answers through
 * `anchorData`, and `loadType` decides whether that answer replaces the list or is appended to it.
 * The first resume starts a refresh automatically, and banner updates attach a `Banner` to the
 * adapter.
 */
package anchor.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.welleno.live.R
import app.ui.binding.RefreshListBinding3
import app.ui.loading.launchWithNoLoading
import app.util.GridSpacingItemDecoration
import app.util.MmkvUtils
import app.util.dpToPx
import app.util.setRecyclerOverScrollMode
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.base.fragment.BaseBindingVMFragment
import com.welleno.live.common.bean.AnchorModel
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.model.common.ui.manager.MainManager
import com.welleno.live.model.ui.widget.Banner
import db.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import manager.RoomManager
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshEvent
import ui.home.AnchorListAdapter
import com.chad.library.adapter4.BaseQuickAdapter as BaseAdapter

class AnchorContentFragment :
    BaseBindingVMFragment<RefreshListBinding3, MainViewModel>() {

    companion object FragmentFactory {
        /**
         * Stores the tab id in the fragment arguments, and `onViewCreated` reads it back from
         * there.
         */
        fun newInstance(tabId: Int): AnchorContentFragment {
            val f = AnchorContentFragment()
            val b = Bundle()
            b.putInt("tabId", tabId)
            f.arguments = b
            return f
        }
    }

    // -------------------------------------------------------------------------
    // 1. 属性
    // -------------------------------------------------------------------------

    private val adapterLazy: AnchorListAdapter by lazy {
        // One adapter is created on first use and shared by the click, banner, paging and dedup
        // code.
        AnchorListAdapter(241104)
    }

    /**
     * Becomes true on the first `onResume`, so the automatic refresh runs only once for each
     * instance.
     */
    private var refreshed: Boolean = false
    /**
     * Holds the last page that loaded successfully, not the page being requested.
     */
    private var page: Int = 1
    /** 1=加载更多，2=刷新 */
    private var loadType: Int = 2
    /**
     * Stays 0 until `onViewCreated` reads the argument, and is sent with every request.
     */
    private var tabId: Int = 0

    /** 当前点击的主播模型 */
    private var selectedAnchor: AnchorModel? = null

    // -------------------------------------------------------------------------
    // 2. 点击处理
    // -------------------------------------------------------------------------

    /**
     * 进入当前选中主播的房间
     */
    private fun onAnchorClick() {
        // A tap with no selected anchor does nothing.
        val anchor = selectedAnchor ?: return
        val context = requireContext()
        // When the tapped anchor's uid equals the stored "uid", the room is entered without a
        // neighbour list.
        if (anchor.uid == MmkvUtils.getString("uid")) {
            RoomManager.getInstance().enterRoom(anchor.uid, context, anchors = null)
        } else {
            val anchors: MutableList<AnchorModel> = adapterLazy.filterAnchors().toMutableList()
            // 列表首尾各补一个占位主播
            if (anchors.size > 1) {
                anchors.add(0, AnchorModel(uid = "-1"))
                anchors.add(AnchorModel(uid = "-1"))
            }
            RoomDataManager.currentAnchorIndex = tabId
            RoomManager.getInstance().enterRoom(anchor.uid, context, anchors = anchors)
        }
    }

    // -------------------------------------------------------------------------
    // 3. 加载
    // -------------------------------------------------------------------------

    private fun refreshData() {
        // Resetting to page 1 means the next `loadMore` asks for page 2.
        page = 1
        loadType = 2
        launchWithNoLoading {
            viewModel.fetchAnchorData(page, 20, tabId)
        }
    }

    private fun loadMore() {
        // 页码在请求成功后才递增
        val nextPage = page + 1
        loadType = 1
        launchWithNoLoading {
            viewModel.fetchAnchorData(nextPage, 20, tabId)
        }
    }

    private fun notifyData(items: List<AnchorModel>) {
        // Adapter changes run on the main dispatcher within the fragment's lifecycle scope.
        lifecycleScope.launch(Dispatchers.Main) {
            adapterLazy.setData(items)
        }
    }

    private fun notifyMore(items: List<AnchorModel>?) {
        lifecycleScope.launch(Dispatchers.Main) {
            // A null or empty page leaves the list unchanged.
            if (!(items.isNullOrEmpty())) {
                adapterLazy.addAll(items)
            }
        }
    }

    // -------------------------------------------------------------------------
    // 4. 初始化
    // -------------------------------------------------------------------------

    override fun initData() {
        super.initData()
        // 无额外数据初始化
    }

    override fun initListener() {
        super.initListener()
        // 监听 Banner 数据变化，设置 Banner 到 Adapter
        MainManager.getInstance().bannerLiveData.observe(this) { model ->
            if (model.banners.isEmpty()) return@observe
            // Each non-empty emission makes a new `Banner`, ties it to this lifecycle and hands it
            // to the adapter.
            val banner = Banner(requireContext())
            lifecycle.addObserver(banner)
            adapterLazy.banner(banner)
        }

        // 监听主播数据
        val resultBuilder = ResultBuilder<List<AnchorModel>>().apply {
            onSuccess = { result ->
                if (loadType == 2) {
                    bind.includedBinding.root.visibility = View.GONE
                    notifyData(result!!)
                } else {
                    // Drops anchors already shown, using `contains` and so `AnchorModel` equality.
                    // `page` still advances when every item is filtered out.
                    val list = result?.filter { !adapterLazy.items.contains(it) }
                    page += 1
                    notifyMore(list)
                }
            }
            // An empty answer to a load-more request changes nothing and does not advance `page`.
            // An empty refresh clears the list and shows the empty view.
            onDataEmpty = { _ ->
                if (loadType == 2) {
                    notifyData(emptyList())
                    bind.includedBinding.root.visibility = View.VISIBLE
                }
            }
            onComplete = {
                bind.refreshLayout.finishRefresh()
                bind.refreshLayout.finishLoadMore()
            }
        }
        // 按响应类型分发到对应回调，最后总是回调完成
        viewModel.anchorData.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> resultBuilder.onSuccess(response.response)
                is ApiEmptyResponse -> resultBuilder.onDataEmpty(response.code)
                is ApiFailedResponse -> resultBuilder.onFailed(response.code, response.message)
                is ApiErrorResponse -> resultBuilder.onError(response.throwable)
            }
            // Runs after every kind of response, including failure and error, so both the refresh
            // and load-more indicators stop.
            resultBuilder.onComplete()
        }
    }

    override fun initView() {
        super.initView()
        bind.rvData.adapter = adapterLazy
        // Two columns with 8dp spacing; the `true` flag also spaces the outer edges.
        val layoutManager = QuickGridLayoutManager(requireContext(), 2)
        bind.rvData.apply {
            setRecyclerOverScrollMode(View.OVER_SCROLL_NEVER)
            this.layoutManager = layoutManager
            addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    dpToPx(8),
                    true
                )
            )
        }
        // 刷新布局
        bind.refreshLayout.apply {
            setOnRefreshListener { onRefresh(it) }
            setOnLoadMoreListener { onLoadMore(it) }
        }
        // 主播项点击
        adapterLazy.addOnItemChildClickListener(R.id.anchorRoot) { adapter, view, position ->
            onAnchorItemClick(adapter, view, position)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (!refreshed) {
            refreshed = true
            val refresh = bind.refreshLayout
            // The 500 ms delay lets the layout settle first, and `autoRefresh` then calls the
            // refresh listener, which runs `refreshData`.
            refresh.postDelayed({ refresh.autoRefresh() }, 500)
        }
    }

    private fun onRefresh(event: RefreshEvent) {
        refreshData()
    }

    private fun onLoadMore(event: RefreshEvent) {
        loadMore()
    }

    private fun onAnchorItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
        // Stores the tapped item, cast to `AnchorModel`, for `onAnchorClick` to read.
        selectedAnchor = adapter.items[position] as AnchorModel
        onAnchorClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads `tabId` before calling `super.onViewCreated`.
        arguments?.let { args ->
            tabId = args.getInt("tabId", 0)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): RefreshListBinding3 {
        // Inflates with the fragment's own `layoutInflater` and does not attach to `container`.
        return RefreshListBinding3.inflate(layoutInflater)
    }
}
