/*
 * Shows the recharge task list and today's recharge coin total, both taken from taskV2LiveData.
 * DailyTaskFragment reads the same LiveData. initListener sets a ResultBuilder success callback
 * and routes each observed response state to it. On success, the model's rechargeTaskList goes
 * through setTaskList into the lazily created TaskAdapter, and the coin count is written to the
 * title. Item clicks call viewModel.receive inside a loading wrapper.
 */
package award.signin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.award.AwardViewModel
import app.mission.ui.TaskAdapter
import app.ui.binding.RecyclerScrollBinding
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

class RechargeTaskFragment : BaseBindingVMFragment<RecyclerScrollBinding, AwardViewModel>() {

    private val adapter by lazy {
        TaskAdapter()
    }

    override fun initListener() {
        super.initListener()
        val builder = ResultBuilder<TaskV2Model>().apply {
            onSuccess = {
                it?.apply {
                    setTaskList(rechargeTaskList)
                    // The title shows the raw number with no formatting; for example, a
                    // todayRechargeCoin of 300 appears as "300".
                    bind.title.text = todayRechargeCoin.toString()
                }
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
    ): RecyclerScrollBinding {
        return RecyclerScrollBinding.inflate(inflater)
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
