/*
 * Fills one task row from a TaskItemModel: an icon, a status button whose label, colour and
 * background follow status and type, a localized description and a wrapping list of rewards. The
 * init block attaches the reward list to its adapter and a Flexbox layout manager once the base
 * class has bound the layout. Each call to setData restyles the row, and status values other than
 * 0, 1 and 2 keep the earlier button styling.
 */
package com.welleno.live.model.award.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.ShapeConstraintBinding
import app.util.CommonUtils
import app.resources.DrawableIds
import app.resources.ResourceIdsTwo
import app.mission.ui.RewardAdapter
import app.award.AwardViewModel
import com.google.android.flexbox.FlexboxLayoutManager
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import com.welleno.live.common.bean.TaskItemModel
import com.welleno.live.model.common.ui.manager.MainManager

class ItemTaskView(
    context: Context,
    attrs: AttributeSet? = null
) : BaseBindingVMFrameLayout<ShapeConstraintBinding, AwardViewModel>(context, attrs) {

    private var taskItem: TaskItemModel? = null

    private val rewardAdapter: RewardAdapter by lazy { RewardAdapter() }

    val binding: ShapeConstraintBinding
        get() = bind

    init {
        setRecycleView(binding)
    }

    /**
     * Walks the nested map by locale, then the "taskDesc" section, then the task code; a null map,
     * a missing locale, a missing section or an unknown code all yield an empty string rather than
     * null.
     */
    private fun findTaskDesc(
        taskMap: Map<String, Map<String, Map<String, String>>>?,
        taskCode: String
    ): String {
        if (taskMap == null) {
            return ""
        }

        val locale = CommonUtils.getLanguageLocale()
        val descMap = taskMap[locale]?.get("taskDesc")
        return descMap?.get(taskCode) ?: ""
    }

    private fun getTaskDescription(taskCode: String): String {
        return findTaskDesc(MainManager.getInstance().taskMap, taskCode)
    }

    private fun setRecycleView(binding: ShapeConstraintBinding) {
        CommonUtils.setRecyclerOverScrollMode(binding.rvData, View.OVER_SCROLL_NEVER)
        binding.rvData.adapter = rewardAdapter
        // 0 and 1 are the Flexbox row direction and wrap mode, so reward items sit side by side
        // and flow onto new lines when the row is full.
        binding.rvData.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = 0
            flexWrap = 1
        }
    }

    override fun getViewBinding(): ShapeConstraintBinding {
        return ShapeConstraintBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * A null item changes no view.
     */
    fun setData(taskItem: TaskItemModel?) {
        this.taskItem = taskItem

        taskItem?.let {
            CommonUtils.loadImageWithDefault(binding.ivTask, context, it.iconUrl)

            // 根据状态设置不同的按钮样式
            when (it.status) {
                0 -> {
                    when (it.type) {
                        2 -> {
                            // For this type the button itself shows progress, for example 3 of 5
                            // done gives "3/5", and the side text is cleared.
                            binding.textTitle.text = "${it.completedNum}/${it.needCompletedNum}"
                            binding.textPrimary?.text = ""
                        }
                        3 -> {
                            // Type 3 moves the progress beside the button in brackets, such as
                            // "(3/5)", and labels the button with the go string.
                            binding.textPrimary.text = "(${it.completedNum}/${it.needCompletedNum})"
                            binding.textTitle.text = CommonUtils.getResString(ResourceIdsTwo.taskGo)
                        }
                        else -> {
                            binding.textPrimary.text = ""
                            binding.textTitle.text = CommonUtils.getResString(ResourceIdsTwo.taskGo)
                        }
                    }
                    binding.textTitle.setTextColor(Color.WHITE)
                    binding.textTitle.setBackgroundResource(DrawableIds.bgProgress)
                }

                1 -> {
                    binding.textPrimary?.text = ""
                    binding.textTitle.setTextColor(Color.WHITE)
                    binding.textTitle.text = CommonUtils.getResString(ResourceIdsTwo.taskClaim)
                    binding.textTitle.setBackgroundResource(DrawableIds.bgClaim)
                }

                2 -> {
                    binding.textPrimary?.text = ""
                    binding.textTitle.text = CommonUtils.getResString(ResourceIdsTwo.taskDone)
                    binding.textTitle.setTextColor(Color.parseColor("#C8C8C8"))
                    binding.textTitle.setBackgroundResource(DrawableIds.bgDone)
                }
            }

            binding.textSecondary.text = getTaskDescription(it.code)

            rewardAdapter.submitList(it.rewardInfoList)
        }
    }
}
