/*
 * Shows a task center with three lists: a weekly sign-in strip, beginner missions and daily
 * missions, all filled from one award request. loadTaskData asks the view model for the award
 * data, and the taskLiveData observer passes each response through a ResultBuilder. A successful
 * response is split into the three bind methods. Claiming coins, signing in through the dialog and
 * coming back to the screen each fire the request again, so the lists rebuild from fresh server
 * state. Missions that send the user elsewhere either start another activity or ask for a random
 * room, whose reply enters that room.
 */
package com.welleno.live.model.award.ui

import android.content.Intent
import android.text.format.DateUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.award.AwardViewModel
import app.base.activity.BaseBindingVMActivity
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.CommonMissions
import com.welleno.live.common.bean.RandomRoomModel
import com.welleno.live.common.bean.TaskDataModel
import com.welleno.live.common.bean.WeeklyMissionsModel
import com.welleno.live.common.utils.L
import com.welleno.live.model.ui.MainActivity
import com.welleno.live.model.user.ui.UserEditActivity
import app.ui.binding.NestedScrollBinding
import app.award.dialog.DailyCheckedDialog
import app.ui.loading.launchWithLoading
import manager.RoomManager
import app.mission.ui.MissionAdapter
import app.mission.ui.WeeklyMissionAdapter
import app.resources.ViewIds
import app.util.CommonUtils
import app.util.GridSpacingItemDecoration

class TaskCenterActivity :
    BaseBindingVMActivity<NestedScrollBinding, AwardViewModel>() {

    companion object

    // 适配器
    private val weeklyAdapter = WeeklyMissionAdapter()
    /**
     * Each mission list has its own adapter instance: the daily adapter backs listA, this one
     * backs listB, and the weekly adapter backs listC.
     */
    private val beginnerAdapter = MissionAdapter()
    private val dailyAdapter = MissionAdapter()

    override fun inflateBinding(): NestedScrollBinding {
        return NestedScrollBinding.inflate(layoutInflater)
    }

    /**
     * Reloads when the user comes back from an activity opened by a mission, such as the profile
     * editor, the main screen or a room, so that mission statuses are refreshed.
     */
    override fun onRestart() {
        super.onRestart()
        loadTaskData()
    }

    override fun initObserver() {
        super.initObserver()
        loadTaskData()
    }

    override fun initListener() {
        super.initListener()
        // 数据请求
        val taskBuilder = ResultBuilder<TaskDataModel>()
        taskBuilder.onSuccess = { data ->
            if (data != null) {
                this@TaskCenterActivity.bindWeeklyMissions(data.weeklyMissions)
                // Missions 1 and 3 are dropped from the beginner list, so from this list the
                // profile-edit branch of handleMissionClick is reached only through the daily
                // list.
                this@TaskCenterActivity.bindBeginnerMissions(data.beginnerMissions.filter {
                    it.missionId != 1 && it.missionId != 3
                })
                this@TaskCenterActivity.bindDailyMissions(data.dailyMissions)
            }
        }
        viewModel.taskLiveData.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> taskBuilder.onSuccess(response.response)
                is ApiEmptyResponse -> taskBuilder.onDataEmpty(response.code)
                is ApiFailedResponse -> taskBuilder.onFailed(response.code, response.message)
                is ApiErrorResponse -> taskBuilder.onError(response.throwable)
            }
            // Runs after every response type, including failures and errors.
            taskBuilder.onComplete()
        }

        val receiveCoinBuilder = ResultBuilder<Any>()
        // A successful claim and an empty reply both reload, so the claimed mission's status and
        // button update.
        receiveCoinBuilder.onSuccess = {
            loadTaskData()
        }
        receiveCoinBuilder.onDataEmpty = {
            loadTaskData()
        }
        viewModel.receiveCoinLiveData.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> receiveCoinBuilder.onSuccess(response.response)
                is ApiEmptyResponse -> receiveCoinBuilder.onDataEmpty(response.code)
                is ApiFailedResponse -> receiveCoinBuilder.onFailed(response.code, response.message)
                is ApiErrorResponse -> receiveCoinBuilder.onError(response.throwable)
            }
            receiveCoinBuilder.onComplete()
        }

        val randomRoomBuilder = ResultBuilder<RandomRoomModel>()
        // A uid of 0 counts as no room being available, so nothing is entered.
        randomRoomBuilder.onSuccess = {
            if (it != null && it.uid != 0L) RoomManager.getInstance().enterRoom(it.uid.toString(), this@TaskCenterActivity)
        }
        viewModel.randomRoomLiveData.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> randomRoomBuilder.onSuccess(response.response)
                is ApiEmptyResponse -> randomRoomBuilder.onDataEmpty(response.code)
                is ApiFailedResponse -> randomRoomBuilder.onFailed(response.code, response.message)
                is ApiErrorResponse -> randomRoomBuilder.onError(response.throwable)
            }
            randomRoomBuilder.onComplete()
        }
    }

    override fun initData() {
        super.initData()
        // 设置标题栏
        binding.titleBar.setOnLeftClick { finish() }
        // The beginner block starts hidden and is shown only by bindBeginnerMissions when that
        // list has entries.
        binding.rightRow.visibility = View.GONE
        // 设置一周签到布局管理器
        setupWeeklyList(binding)
        // 绑定adapter模块
        binding.listA.adapter = dailyAdapter
        binding.listB.adapter = beginnerAdapter
    }

    // 请求任务数据
    private fun loadTaskData() {
        launchWithLoading {
            viewModel.getAward()
        }
    }

    // 任务点击事件
    private fun handleMissionClick(missions: CommonMissions) {
        // Missions with status 3 ignore taps. The same status value marks a signed day in
        // updateSignState.
        if (missions.missionStatus == 3) return
        when (missions.missionId) {
            1, 3 -> {
                L.instance.log("missionId", missions.toString() + "  // 上传图片或设置签名" + missions.missionId)
                UserEditActivity.start(this@TaskCenterActivity)
            }
            2 -> {
                L.instance.log("missionId", missions.toString() + "  // 认识新朋友" + missions.missionId)
                startActivity(Intent(this@TaskCenterActivity, MainActivity::class.java))
            }
            // These missions ask for a random room. The randomRoomLiveData observer then enters
            // it. Mission ids not listed here do nothing.
            4, 8, 9 ->{
                launchWithLoading {
                    viewModel.getRandomRoom()
                }
            }
        }
    }

    //初始化一周签到模块
    private fun bindWeeklyMissions(list: List<WeeklyMissionsModel>?) {
        if (list.isNullOrEmpty()) return
        updateSignState(list)
        weeklyAdapter.submitList(list)
    }

    private fun showSignInDays(day: Int) {
        binding.firstLabel.text = day.toString()
    }

    /**
     * Scans from the last day back to the first and stops at the latest day with status 3. The
     * label shows that day's 1-based position. Example with seven days: days 0 to 2 are signed and
     * day 2 was completed yesterday. The label shows 3 and day 3 gets lastDayIsSign. If day 2 was
     * completed today, nothing is flagged. If no day is signed, the loop reaches index 0 and flags
     * the first day, and the label stays at 0.
     */
    private fun updateSignState(list: List<WeeklyMissionsModel>) {
        showSignInDays(0)
        for (i in list.indices.reversed()) {
            val item = list[i]
            if (item.missionStatus == 3) {
                showSignInDays(i + 1)
                // 如果最后一次签到不是今天并且当前签到项不是倒数第一个，下一项的lastDayIsSign为true
                if (!DateUtils.isToday(item.completeDate) && i != list.size - 1) {
                    list[i+1].lastDayIsSign = true
                }
                break
            }
            // This is reached at index 0 only when day 0 is unsigned, because a signed day breaks
            // out of the loop first.
            if (i == 0) list[0].lastDayIsSign = true
        }
    }

    private fun setupWeeklyList(binding: NestedScrollBinding) {
        binding.listC.adapter = weeklyAdapter
        val layoutManager = GridLayoutManager(this, 4)
        val item_spacing = CommonUtils.dpToPx(9)
        binding.listC.addItemDecoration(GridSpacingItemDecoration(4, item_spacing, false))
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // With 4 spans, the last item takes 4 - 2*(4/4) = 2 spans and every other item takes
            // 1. Seven days therefore fill a row of four, then a row of 1+1+2.
            override fun getSpanSize(position: Int): Int {
                val itemCount = binding.listC.adapter!!.itemCount
                return if (position == itemCount - 1) {
                    layoutManager.spanCount - 2 * (layoutManager.spanCount / 4)
                } else 1
            }
        }
        // Opens the sign-in dialog with all current weekly items. Its callback reloads the data so
        // the strip reflects a new sign-in.
        weeklyAdapter.setOnItemClickListener { adapter, view, position ->
            DailyCheckedDialog.create(adapter.items) {
                loadTaskData()
            }
                .show(supportFragmentManager, "")
        }
        binding.listC.layoutManager = layoutManager
    }

    //初始化 日常任务模块
    private fun bindDailyMissions(list: List<CommonMissions>?) {
        // An empty list hides the daily block. This method never makes the block visible again.
        if (list.isNullOrEmpty()) {
            binding.leftRow.visibility = View.GONE
            return
        }
        dailyAdapter.setData(list)
        // The listeners are set again on every load and capture this call's list, so a position
        // indexes the list that was most recently bound.
        dailyAdapter.setOnItemClickListener { adapter, view, position ->
            handleMissionClick(list[position])
        }

        // The receive button claims coins by mission id. The result arrives through
        // receiveCoinLiveData, which triggers a reload.
        dailyAdapter.setOnChildClickListener(ViewIds.receiveButton) { adapter, view, position ->
            launchWithLoading {
                viewModel.getReceiveCoin(list[position].missionId.toString())
            }
        }
    }


    //初始化 新手任务模块
    private fun bindBeginnerMissions(list: List<CommonMissions>?) {
        if (list.isNullOrEmpty()) {
            binding.rightRow.visibility = View.GONE
            return
        }
        binding.rightRow.visibility = View.VISIBLE
        beginnerAdapter.setNewData(list)
        // The adapter is notified in full after the list is replaced, which redraws every row.
        beginnerAdapter.notifyDataSetChanged()
        beginnerAdapter.setOnItemClickListener { adapter, view, position ->
            handleMissionClick(list[position])
        }
        beginnerAdapter.setOnChildClickListener(ViewIds.receiveButton) { adapter, view, position ->
            launchWithLoading {
                viewModel.getReceiveCoin(list[position].missionId.toString())
            }
        }

    }
}
