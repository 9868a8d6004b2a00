/*
 * Shows a paged list of live-session detail records and three totals for a day, week or month,
 * chosen by the "type" argument (1, 2 or 3). initData turns the current date into the startTime
 * and endTime strings, and getData asks the view model for both the totals and one page of
 * records. The results come back through two LiveData observers, which fill the adapter and the
 * three count text views. The shared loadMode decides the list behaviour: 2 replaces the list
 * (first load or a new range), and 1 appends rows and advances page.
 */
package com.welleno.live.model.user.ui.livedata

import app.ui.adapter.LiveDetailsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.base.fragment.BaseBindingVMFragment
import com.welleno.live.common.bean.LiveDetailsCountModel
import com.welleno.live.common.bean.LiveDetailsModel
import app.ui.binding.RefreshListBinding
import dialog.DateWheelDialog
import app.picker.DateValue as DateTime
import app.ui.loading.launchWithNoLoading
import com.welleno.live.R
import app.util.DateUtils as DateUtils2
import app.util.WeekUtils
import app.util.formatCount
import app.util.onClick
import user.viewmodel.UserViewModel

/**
 * 直播详情
 */
class RoomDetailsFragment : BaseBindingVMFragment<RefreshListBinding, UserViewModel>() {

    companion object {
        /**
         * The type is passed through arguments. initData reads it back with a default of 0, which
         * matches no branch, so startTime and endTime would stay empty.
         */
        fun newInstance(type: Int): RoomDetailsFragment {
            val fragment = RoomDetailsFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var type = 0
    /**
     * Holds the last page already shown. Load-more asks for page + 1, and page only grows once an
     * appended page arrives.
     */
    private var page = 1
    private var startTime = ""
    private var endTime = ""
    private val adapter = LiveDetailsAdapter()

    override fun initData() {
        type = arguments?.getInt("type") ?: 0
        super.initData()

        val today = DateUtils2.currentDate()
        val currentMonth = DateUtils2.currentYearMonth()
        // 按类型初始化当前时间范围
        when (type) {
            1 -> applyDate(today)

            2 -> {
                val date = DateUtils2.parseDate(today)
                // If no week range is found, nothing is applied and the first request goes out
                // with the range still empty.
                val weekRange = WeekUtils.findWeekRange(date.year, date.month, date.day)
                if (weekRange != null) {
                    val dates = WeekUtils.toDateRangeWithYear(date.year, weekRange)
                    applyDateRange(dates[0], dates[1])
                }
            }

            3 -> applyYearMonth(currentMonth)
        }

        // Mode 2 makes the first result replace the adapter contents instead of appending to them.
        loadMode = 2
        getData(1)
    }


    private fun getData(pageNo: Int) {
        // Both requests run in one coroutine, the totals first and then the list. Their results
        // reach the UI only through the observers set up in initListener.
        launchWithNoLoading {
            viewModel.getLiveDetailsCount(startTime, endTime)
            viewModel.getLiveDetailsList(startTime, endTime, pageNo)
        }
    }


    override fun initListener() {
        super.initListener()


        viewModel.liveDetailsLiveData.run {
            val info = ResultBuilder<List<LiveDetailsModel>>()
            info.onSuccess = { list ->
                list?.let {
                    // In append mode the rows are added and page is advanced. A null list changes
                    // nothing.
                    if (loadMode == 2) {
                        adapter.submitList(list)
                    } else {
                        adapter.addAll(list)
                        page++
                    }
                }
            }
            // An empty page clears the list only when replacing. During load-more it leaves both
            // the rows and page as they were.
            info.onDataEmpty = {
                if (loadMode == 2) adapter.submitList(emptyList())
            }
            info.onComplete = {
                bind.refreshLayout.finishLoadMore()
            }
            this.observe(this@RoomDetailsFragment) { response ->
                when (response) {
                    is ApiSuccessResponse -> info.onSuccess(response.response)
                    is ApiEmptyResponse -> info.onDataEmpty(response.code)
                    is ApiFailedResponse -> info.onFailed(response.code, response.message)
                    is ApiErrorResponse -> info.onError(response.throwable)
                    else -> {}
                }
                // Runs after every response kind, including failures and errors, so the load-more
                // indicator always stops.
                info.onComplete()
            }
        }

        viewModel.liveDetailsCountLiveData.run {
            val info = ResultBuilder<LiveDetailsCountModel?>()
            info.onSuccess = {
                showCounts(it)
            }
            // An empty totals response resets all three counts to zero.
            info.onDataEmpty = {
                showCounts(null)
            }
            this.observe(this@RoomDetailsFragment) { response ->
                when (response) {
                    is ApiSuccessResponse -> info.onSuccess(response.response)
                    is ApiEmptyResponse -> info.onDataEmpty(response.code)
                    is ApiFailedResponse -> info.onFailed(response.code, response.message)
                    is ApiErrorResponse -> info.onError(response.throwable)
                    else -> {}
                }
                info.onComplete()
            }
        }

    }


    private var loadMode = 2
    override fun initView() {
        super.initView()
        bind.run {
            refreshLayout.setEnableRefresh(false)
            refreshLayout.setEnableLoadMore(true)
            // Switching to append mode before the request makes the observer add the next page
            // rather than replace the list.
            refreshLayout.setOnLoadMoreListener {
                loadMode = 1
                getData(page + 1)
            }
            llTimeInterval.onClick {
                var lastDate: DateTime? = null
                // The picker opens at the start of the current range, or with no preset while
                // startTime is still empty.
                if (startTime.isNotEmpty()) {
                    lastDate = DateUtils2.parseDateTime(startTime)
                }
                DateWheelDialog
                    .newInstance(type, lastDate) { date ->
                        when (type) {
                            1 -> applyDate(date)
                            2 -> {
                                // For weeks the picker returns the start and end dates joined by a
                                // colon, so index 0 is the start and index 1 is the end.
                                val dates = date.split(":")
                                applyDateRange(dates[0], dates.get(1))
                            }

                            3 -> applyYearMonth(date)
                        }
                        // A new range starts over from page 1 in replace mode, so rows from the
                        // old range are dropped.
                        loadMode = 2
                        page = 1
                        getData(1)
                    }
                    .show(parentFragmentManager, "")
            }
            adapter.isStateViewEnable = true
            adapter.setStateViewLayout(requireContext(), R.layout.empty_layout)
            itemList.setAdapter(adapter)
        }
    }

    private fun showCounts(count: LiveDetailsCountModel?) {
        if (count != null) {
            // The mapping is fixed: emptyText shows audience, headerText shows personal diamonds
            // and footerText shows total diamonds.
            bind.emptyText.text = formatCount(count.allAudience)
            bind.headerText.text = formatCount(count.allPersonalDiamond)
            bind.footerText.text = formatCount(count.allDiamond)
        } else {
            bind.emptyText.text = "0"
            bind.footerText.text = "0"
            bind.headerText.text = "0"
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, group: ViewGroup?): RefreshListBinding {
        return RefreshListBinding.inflate(inflater)
    }

    private fun applyDate(date: String) {
        // startTime takes the first value of the day's range and endTime takes the second, so the
        // query spans that single day.
        startTime = DateUtils2.dayRange(date).first
        endTime = DateUtils2.dayRange(date).second
        bind.badgeText.text = date
    }

    private fun applyYearMonth(date: String) {
        bind.badgeText.text = date
        val (year, month) = DateUtils2.yearMonthOf(date)
        // The month is widened to run from the start of its first day to the end of its last day.
        val (startDay, endDay) = DateUtils2.monthRange(year, month)
        startTime = DateUtils2.dayRange(startDay).first
        endTime = DateUtils2.dayRange(endDay).second
    }


    private fun applyDateRange(
        date1: String,
        date2: String
    ) {
        // The badge shows both dates in slash form joined by a hyphen. The query runs from the
        // start of date1 to the end of date2.
        val date = DateUtils2.formatDateWithSlashes(date1) + "-" + DateUtils2.formatDateWithSlashes(
            date2
        )
        bind.badgeText.text = date
        startTime = DateUtils2.dayRange(date1).first
        endTime = DateUtils2.dayRange(date2).second
    }
}
