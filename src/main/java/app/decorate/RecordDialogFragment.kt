/*
 * A full-screen dialog lists paged bill records under sticky date headers, in one of two layouts
 * chosen by the "type" argument. initView picks the adapter, hands it the shared records list,
 * wires the refresh callbacks and starts an automatic refresh. Refresh and load-more both go
 * through loadData, which stores loadType before asking the view model for a page. The observer
 * registered in initListener passes each result to bindBills, which turns the date-keyed maps into
 * rows and either replaces or extends records. Because loadType is shared, a response is read in
 * the mode of the most recent request.
 */
package app.decorate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welleno.live.common.base.dialog.BaseBindingDialog
import viewmodels.PayViewModel
import app.resources.ResourceIdsOne
import app.resources.ResourceIdsTwo
import app.ui.adapter2.ChannelRecordAdapter
import app.ui.adapter2.GiftRecordAdapter
import app.ui.binding.RefreshListBinding2
import app.ui.loading.launchWithNoLoading
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.util.DateUtils as DateUtils2
import app.util.StickyHeaderDecoration
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.BillListModel
import com.welleno.live.common.bean.BillModel
import com.welleno.live.common.bean.RecordDataModel
import com.welleno.live.common.utils.L
import dialog.DateWheelDialog

class RecordDialogFragment : BaseBindingDialog<RefreshListBinding2, PayViewModel>() {
    /**
     * 1 selects the gift adapter and primary title; any other value, including 0 when the argument
     * is missing, selects the channel adapter.
     */
    private var type = 0

    /**
     * Last page shown; set back to 1 on a reload and raised only when an appended page is
     * non-empty.
     */
    private var page: Int = 1
    /**
     * Sent to the request as a millisecond string; starts at the current time and is replaced by
     * the date picker.
     */
    private var date = System.currentTimeMillis()
    override fun isFullScreen() = true

    // 2 reloads from the first page, 1 appends the next page
    private var loadType: Int = 2

    private val primaryAdapter by lazy {
        GiftRecordAdapter()
    }
    private val secondaryAdapter by lazy {
        ChannelRecordAdapter()
    }

    /**
     * One list backs the active adapter and the header callback, so every change to it must be
     * followed by a notify call.
     */
    private val records by lazy {
        mutableListOf<RecordDataModel>()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): RefreshListBinding2 {
        return RefreshListBinding2.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
    }

    override fun initListener() {
        super.initListener()
        val mViewModel = getViewModel()

        val obtainBillRecode =
            mViewModel.getBillLiveData()

        val resultBuilder = ResultBuilder<BillListModel>()
        // A null body or null billList changes nothing, but onComplete below still stops the
        // indicators.
        resultBuilder.onSuccess = { bean ->
            bean?.billList?.let {
                if (loadType == 2) {
                    page = 1
                    if (it.isEmpty()) {
                        L.log("billList", "if (billList.isEmpty())")
                        bindBills(emptyList())
                    } else {
                        L.log("billList", "setData(billList)")
                        bindBills(it)
                    }
                } else {
                    // An empty appended page leaves page unchanged, so the next load-more asks for
                    // the same page number again.
                    if (it.isNotEmpty()) {
                        L.log(
                            "billList",
                            "billList.isNotEmpty()"
                        )
                        page++
                        bindBills(it)
                    }
                }
            }
        }
        resultBuilder.onComplete = {
            bind.refreshLayout.finishLoadMore()
            bind.refreshLayout.finishRefresh()
        }
        // Route each response to its callback, then always report completion
        obtainBillRecode.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> resultBuilder.onSuccess(response.response)
                is ApiEmptyResponse -> resultBuilder.onDataEmpty(response.code)
                is ApiFailedResponse -> resultBuilder.onFailed(response.code, response.message)
                is ApiErrorResponse -> resultBuilder.onError(response.throwable)
            }
            // Runs after every response kind, stopping both the load-more and refresh animations
            // whichever one started.
            resultBuilder.onComplete()
        }
    }

    private fun loadData(loadType: Int) {
        this.loadType = loadType
        // With page at 2, a load-more requests page 3, while a refresh always requests page 1;
        // each page holds 50 rows.
        val pageTmp = if (loadType == 2) 1 else page + 1
        launchWithNoLoading {
            getViewModel().getBillRecode(
                pageTmp,
                50,
                date.toString(),
                type.toString()
            )
        }
    }

    override fun initView() {
        super.initView()
        type = arguments?.getInt("type") ?: 0
        bind.titleBar.setOnLeftClick {
            dismissAllowingStateLoss()
        }

        bind.titleBar.setOnRightClick {
            DateWheelDialog.newInstance(
                1, DateUtils2.parseDate(
                    DateUtils2.formatTimestamp(
                        date,
                        "yyyy-MM-dd"
                    )
                )
            ) { data ->

                date = DateUtils2.parseToMillis(data, "yyyy-MM-dd")
                // autoRefresh fires the refresh listener, so the newly picked date is reloaded
                // from page 1.
                bind.refreshLayout.autoRefresh()
            }.show(parentFragmentManager, "")
        }

        with(bind) {
            val recyclerView = when (type) {
                1 -> {
                    titleBar.setTitleText(getString(ResourceIdsTwo.record_title_primary))
                    list.setAdapter(primaryAdapter)
                    // Giving the adapter this same list lets bindBills change it in place and only
                    // notify.
                    primaryAdapter.items = records
                    primaryAdapter.isStateViewEnable = true
                    primaryAdapter
                }

                else -> {
                    titleBar.setTitleText(getString(ResourceIdsTwo.record_title_secondary))
                    list.setAdapter(secondaryAdapter)
                    secondaryAdapter.items = records
                    secondaryAdapter.isStateViewEnable = true
                    secondaryAdapter
                }
            }

            recyclerView.setStateViewLayout(
                requireContext(), ResourceIdsOne.record_placeholder
            )

            refreshLayout.autoRefresh()

            bind.refreshLayout.setEnableLoadMore(true)
            refreshLayout.setOnLoadMoreListener { refreshLayout -> onLoadMore(refreshLayout) }
            refreshLayout.setOnRefreshListener { refreshLayout ->
                onRefresh(refreshLayout)
            }

            val headerCallback: StickyHeaderDecoration.HeaderCallback =
                object : StickyHeaderDecoration.HeaderCallback {
                    override fun getSectionTitle(position: Int): String {
                        // Lookup is by adapter position, which matches an index in records only
                        // while the list and adapter stay in sync.
                        return records[position].groupName
                    }

                    override fun getSectionId(position: Int): Long {
                        return records[position].groupId
                    }
                }

            // Rows sharing a groupId fall under one header; the id is the map key read as
            // milliseconds.
            val stickyHeaderDecoration = StickyHeaderDecoration(requireContext(), headerCallback)
            list.addItemDecoration(stickyHeaderDecoration)
        }
    }

    private fun bindBills(list: List<Map<String, List<BillModel>>>) {
        val currentAdapter =
            if (type == 1) {
                primaryAdapter
            } else {
                secondaryAdapter
            }

        if (list.isEmpty()) {
            records.clear()
            currentAdapter.notifyDataSetChanged()
        } else {
            val billList = mutableListOf<RecordDataModel>()
            L.log("billList", " billList.forEach ")
            list.forEach {
                it.entries.forEach {
                    // A map entry with key K and two bills yields two rows, both with groupId K
                    // and K formatted as "yyyy:MM:dd"; a key that is not a number makes toLong
                    // throw.
                    it.value.forEach { v ->
                        billList.add(
                            RecordDataModel(
                                it.key.toLong(), DateUtils2.formatTimestamp(
                                    it.key.toLong(), "yyyy:MM:dd"
                                ), v
                            )
                        )
                    }
                }
            }
            if (loadType == 2) {
                records.clear()
                records.addAll(billList)
                currentAdapter.notifyDataSetChanged()
            } else {
                // itemCount is taken before adding, so with 50 rows shown and 50 new ones the
                // inserted range starts at 50 and covers 50 rows.
                val positionStart = currentAdapter.itemCount
                records.addAll(billList)

                currentAdapter.notifyItemRangeInserted(
                    positionStart,
                    billList.size
                )
            }
        }
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData(1)
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(2)
    }

    companion object {
        /**
         * type goes into the arguments Bundle so that initView reads it back, also after the
         * dialog is recreated.
         */
        fun newInstance(type: Int): RecordDialogFragment {
            return let {
                val fragment_ = RecordDialogFragment()
                val args = Bundle()
                args.putInt("type", type)
                fragment_.arguments = args
                fragment_
            }
        }

    }
}
