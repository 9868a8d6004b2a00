/*
 * Shows a grid of weekly check-in missions and lets the user check in on one of them. create
 * stores the mission list and a callback. initView fills a four-column grid, picks the mission to
 * check in on, and wires the close and check buttons. Pressing check calls viewModel.checkIn with
 * that mission's id under a loading indicator. When the observed checkInLiveData reports
 * onDataEmpty, this dialog closes and a CoinRewardDialog opens with the mission's mcoinAmount and
 * the same onConfirm callback.
 */
package app.award.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.award.AwardViewModel
import com.welleno.live.common.base.dialog.BaseBindingDialog
import app.mission.ui.WeeklyMissionAdapter
import app.resources.ResourceIdsTwo
import app.ui.binding.RoomPanelBinding
import app.ui.loading.launchWithLoading
import app.util.GridSpacingItemDecoration
import app.util.dpToPx
import app.util.onClick as setDebounceClick
import com.welleno.live.common.bean.WeeklyMissionsModel
import com.welleno.live.common.utils.L
import com.live.network.observer.observeState

/**
 * 每日签到的弹窗
 */
class DailyCheckedDialog : BaseBindingDialog<RoomPanelBinding, AwardViewModel>() {

    private val adapter: WeeklyMissionAdapter = WeeklyMissionAdapter()
    private var missions: List<WeeklyMissionsModel> = emptyList()
    /**
     * Chosen by updateCheckButton. It stays null when the list is empty or no mission has
     * lastDayIsSign, and then the check button does nothing.
     */
    private var selectedMission: WeeklyMissionsModel? = null
    private var onConfirm: (() -> Unit)? = null

    override fun isFullScreen(): Boolean = false

    override fun initListener() {
        super.initListener()

        // The reward dialog is shown on parentFragmentManager because this dialog is dismissing
        // itself. Its amount falls back to 0 when no mission is selected or mcoinAmount is null.
        viewModel.checkInLiveData.observeState(this) {
            onDataEmpty = { code: Int ->
                dismissAllowingStateLoss()
                val dialog = CoinRewardDialog.create(
                    amount = selectedMission?.mcoinAmount?.toLong() ?: 0L,
                    onConfirm = onConfirm
                )
                dialog.show(parentFragmentManager, "")

            }
        }
    }

    /**
     * 处理任务列表, 选出默认签到的任务并更新签到按钮
     */
    private fun updateCheckButton() {
        // Later matches overwrite earlier ones, so the last mission with lastDayIsSign wins. For
        // flags [false, true, true], index 2 is selected and the button is enabled.
        var bool = false
        missions.forEach {
            if (it.lastDayIsSign) {
                bool = true
                selectedMission = it
            }
        }
        // The button's label and enabled state both follow the same flag.
        bind.btnCheck.text = getString(if (bool) ResourceIdsTwo.check_in_enabled_text else ResourceIdsTwo.check_in_disabled_text)
        bind.btnCheck.isEnabled = bool
    }

    private fun setupCheckedAdapter(binding: RoomPanelBinding) {
        L.log("setDailyCheckedClick", "setDailyCheckedAdapter")
        binding.recyclerView.adapter = adapter
        val manager = GridLayoutManager(requireContext(), 4)
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(4, dpToPx(9), false)
        )
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {

                // With 4 columns, the last item takes 4 - 4/4*2 = 2 spans, so it is twice as wide
                // as the others.
                return if (position == binding.recyclerView.adapter!!.itemCount - 1) {
                    manager.spanCount - manager.spanCount / 4 * 2
                } else {
                    1
                }
            }

        }
        binding.recyclerView.layoutManager = manager
        adapter.submitList(missions)
    }

    override fun initView() {
        super.initView()

        val binding: RoomPanelBinding = bind

        binding.ivClose.setDebounceClick {
            dismissAllowingStateLoss()
        }
        // With an empty list, no adapter or layout manager is attached and the button keeps its
        // layout's initial state.
        if (missions.isNotEmpty()) {
            setupCheckedAdapter(binding)
            updateCheckButton()
        }
        binding.btnCheck.setDebounceClick {
            // 任务不为空时, 进行签到任务
            selectedMission?.apply {
                // missionId is read from selectedMission, the receiver of apply.
                launchWithLoading {
                    viewModel.checkIn(missionId)
                }
            }
        }
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RoomPanelBinding {
        return RoomPanelBinding.inflate(layoutInflater)
    }

    companion object {

        /**
         * @param missions  每日签到的列表
         * @param onConfirm  确定领取后的回调
         */
        fun create(
            missions: List<WeeklyMissionsModel>,
            onConfirm: (() -> Unit)?
        ): DailyCheckedDialog = DailyCheckedDialog().apply {
            // Stored before show, so initView finds the list already set.
            this.missions = missions
            this.onConfirm = onConfirm
        }

    }

}
