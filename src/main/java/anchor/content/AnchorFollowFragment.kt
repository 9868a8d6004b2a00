/*
 * Shows the anchors the user follows in a two-column grid that loads by pull-to-refresh. A delayed
 * auto refresh starts the first load. The refresh listener asks the shared view model to fetch
 * attention data, and the response arrives later through the attentionData observer, which fills
 * the list, toggles the header and ends the refresh spinner. Tapping a card either enters that
 * anchor's room or opens their profile, depending on liveStatus.
 */
package anchor.content

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welleno.live.R
import app.ui.binding.RefreshListBinding4
import app.ui.loading.launchWithNoLoading
import app.util.GridSpacingItemDecoration
import app.util.dpToPx
import app.util.setRecyclerOverScrollMode
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.base.fragment.BaseBindingVMFragment
import com.welleno.live.common.bean.AnchorModel
import com.welleno.live.model.user.ui.UserActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import db.MainViewModel
import manager.RoomManager
import ui.home.AnchorListAdapter

class AnchorFollowFragment :
    BaseBindingVMFragment<RefreshListBinding4, MainViewModel>() {

    /**
     * Adapter attached to rvData in initView; being lazy, it is built on first use there.
     */
    private val followAdapter by lazy {
        AnchorListAdapter(3)
    }

    private val liveAdapter by lazy {
        AnchorListAdapter()
    }

    /**
     * Holds the anchor whose room was last entered from this screen.
     */
    private var selectedAnchor: AnchorModel? = null

    /**
     * Starts the fetch without a loading dialog. Results are not returned here but published to
     * viewModel.attentionData, which the observer in initListener handles.
     */
    private fun loadData() {
        launchWithNoLoading {
            viewModel.fetchHomeAttentionData()
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    private fun submitAnchors(
        anchors: List<AnchorModel>,
        adapter: BaseQuickAdapter<AnchorModel, *>
    ) {
        adapter.submitList(anchors)
    }

    private fun AnchorFollowFragment.onFollowItemClick(
        adapter: BaseQuickAdapter<AnchorModel, *>,
        view: View,
        position: Int
    ) {
        onAnchorClick(adapter, position)
    }

    private fun AnchorFollowFragment.onLiveItemClick(
        adapter: BaseQuickAdapter<AnchorModel, *>,
        view: View,
        position: Int
    ) {
        onAnchorClick(adapter, position)
    }

    /**
     * Shared by both click paths. It reads the tapped item from the adapter that raised the event,
     * so position indexes that adapter's current list. A liveStatus of 1 records the anchor and
     * sends the user into the room through RoomManager. Any other value opens the profile screen
     * for the same uid.
     */
    private fun AnchorFollowFragment.onAnchorClick(
        adapter: BaseQuickAdapter<AnchorModel, *>,
        position: Int
    ) {
        val anchor = adapter.items[position]
        if (anchor.liveStatus == 1) {
            selectedAnchor = anchor
            RoomManager.getInstance().enterRoom(anchor.uid, requireContext())
        } else {
            UserActivity.start(requireContext(), anchor.uid)
        }
    }

    override fun initData() {
        super.initData()
        bind.run {
            // Waits 500 ms before starting an automatic refresh. autoRefresh triggers the listener
            // registered in initListener, which performs the first load.
            refreshLayout.postDelayed({
                refreshLayout.autoRefresh()
            }, 500)
        }
    }

    override fun initListener() {
        super.initListener()
        bind.refreshLayout.setOnRefreshListener { refreshLayout ->
            onRefresh(refreshLayout)
        }
        val resultBuilder = ResultBuilder<List<AnchorModel>>().apply {
            // A result with data hides the header that onDataEmpty shows.
            onSuccess = {
                submitAnchors(it!!, followAdapter)
                bind.headerBinding.root.visibility = View.GONE
            }

            // Clears any previous list so stale anchors are not left on screen, and shows the
            // header in their place.
            onDataEmpty = {
                submitAnchors(emptyList(), followAdapter)
                bind.headerBinding.root.visibility = View.VISIBLE
            }

            // Stops the refresh indicator. The observer calls this after every response type,
            // including failed and error responses, so the spinner never stays stuck.
            onComplete = {
                bind.refreshLayout.finishRefresh()
            }
        }
        // Routes each response state to its callback, then always signals completion
        viewModel.attentionData.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> resultBuilder.onSuccess(response.response)
                is ApiEmptyResponse -> resultBuilder.onDataEmpty(response.code)
                is ApiFailedResponse -> resultBuilder.onFailed(response.code, response.message)
                is ApiErrorResponse -> resultBuilder.onError(response.throwable)
            }
            resultBuilder.onComplete()
        }
    }

    override fun initView() {
        super.initView()
        // Uses two spans, matching the column count given to GridSpacingItemDecoration below.
        val gridLayoutManager = QuickGridLayoutManager(requireContext(), 2)
        val liveLayoutManager = QuickGridLayoutManager(requireContext(), 2)
        bind.run {
            // Only pull-to-refresh is used, since this fragment makes no paging request.
            refreshLayout.setEnableLoadMore(false)
            rvData.layoutManager = gridLayoutManager
            rvData.adapter = followAdapter.apply {
                // Clicks are registered on the itemContent child view rather than on the whole
                // item.
                addOnItemChildClickListener(
                    R.id.itemContent
                ) { adapter, view, position ->
                    onFollowItemClick(
                        adapter, view, position
                    )
                }
            }
            rvData.setRecyclerOverScrollMode(View.OVER_SCROLL_NEVER)
            // Adds 8 dp gaps for a two-column grid. The column count must stay equal to the layout
            // manager's span count, or the spacing will not line up with the cells.
            rvData.addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    dpToPx(8), false
                )
            )

            // Uses the same click routing as the follow list, so room and profile navigation
            // behave identically for both adapters.
            liveAdapter.addOnItemChildClickListener(
                R.id.itemContent
            ) { adapter, view, position ->
                onLiveItemClick(
                    adapter, view, position
                )
            }
        }

    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = RefreshListBinding4.inflate(inflater)

}
