/*
 * Shows the daily tasks from the award view model's task response and lets the user act on each
 * task. initListener builds a ResultBuilder whose success callback passes the response's
 * dailyTaskList to setTaskList. It then observes taskV2LiveData and sends each response state to
 * that builder. setTaskList fills the lazily created TaskAdapter and sends item clicks to
 * viewModel.receive inside a loading wrapper.
 */
package award.signin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.award.AwardViewModel
import app.mission.ui.TaskAdapter
import app.ui.binding.ScrollRecyclerBinding
import app.ui.loading.launchWithLoading
import com.welleno.live.common.base.fragment.BaseBindingVMFragment
import com.welleno.live.common.bean.TaskItemModel
import com.welleno.live.common.bean.TaskV2Model
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder

class DailyTaskFragment : BaseBindingVMFragment<ScrollRecyclerBinding, AwardViewModel>() {

    private val adapter by lazy {
        TaskAdapter()
    }

    override fun initListener() {
        super.initListener()
        // Only onSuccess is assigned here; the empty, failed, error and complete callbacks are
        // still invoked below with whatever ResultBuilder already holds.
        val builder = ResultBuilder<TaskV2Model>().apply {
            onSuccess = {
                it?.let { model -> setTaskList(model.dailyTaskList) }
            }
        }
        viewModel.taskV2LiveData.observe(this) { response: ApiResponse<TaskV2Model>? ->
            // Route the response state to the matching builder callback
            when (response) {
                is ApiSuccessResponse -> builder.onSuccess(response.response)
                is ApiEmptyResponse -> builder.onDataEmpty(response.code)
                is ApiFailedResponse -> builder.onFailed(response.code, response.message)
                is ApiErrorResponse -> builder.onError(response.throwable)
                else -> {}
            }
            // Runs after every response, including a null one that falls into the empty else
            // branch.
            builder.onComplete()
        }
    }

    override fun initView() {
        super.initView()
        with(bind) {
            recyclerView.adapter = adapter
            scrollView.overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ScrollRecyclerBinding {
        return ScrollRecyclerBinding.inflate(inflater)
    }

    private fun setTaskList(
        taskList: List<TaskItemModel>
    ) {
        adapter.submitList(taskList)
        // The click handler is registered again on every successful response, and each click
        // passes the task id to the view model.
        adapter.setOnItemClick { taskId ->
            launchWithLoading {
                viewModel.receive(taskId)
            }
        }
    }

    override fun shareActivityVM() = true
}
