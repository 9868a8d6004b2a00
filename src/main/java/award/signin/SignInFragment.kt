/*
 * Drives a daily sign-in screen: a wrapping grid of sign days, a secondary task list and a sign
 * button, all fed from the shared AwardViewModel. Tapping the button calls signIn. A successful
 * sign-in result on signInLiveData reloads tasks through getTaskV2, shows a toast and opens a coin
 * reward dialog. Each taskV2LiveData success rebinds the task list, the day grid, the signed-day
 * count and the button state. Both LiveData streams pass through dispatchResponse, which maps each
 * response type onto the matching ResultBuilder callback.
 */
package award.signin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.award.AwardViewModel
import app.award.dialog.CoinRewardDialog
import app.mission.ui.SignTaskAdapter
import app.mission.ui.TaskAdapter
import app.resources.Strings
import app.ui.binding.ScrollListBinding
import app.ui.loading.launchWithLoading
import app.util.ToastUtils
import app.util.onClick as clickWithDelay
import app.util.setRecyclerOverScrollMode
import com.google.android.flexbox.FlexboxLayoutManager
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.base.fragment.BaseBindingVMFragment
import com.welleno.live.common.bean.SignModel
import com.welleno.live.common.bean.TaskItemModel
import com.welleno.live.common.bean.TaskV2Model
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *  Describe : 每日签到
 */
class SignInFragment : BaseBindingVMFragment<ScrollListBinding, AwardViewModel>() {

    private val adapter: SignTaskAdapter by lazy { SignTaskAdapter() }
    private val taskAdapter: TaskAdapter by lazy { TaskAdapter() }

    override fun shareActivityVM(): Boolean {
        return true
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ScrollListBinding {
        return ScrollListBinding.inflate(inflater)
    }

    override fun initView() {
        super.initView()
        bind.footerText.text = getString(Strings.signedToday) + " "
        bind.scrollView.overScrollMode = View.OVER_SCROLL_NEVER
        bind.secondaryList.apply {
            adapter = taskAdapter
        }
        setupRecycler(bind)

        // The tap only starts the request; its outcome is handled by the signInLiveData observer
        // set up in initListener, not here.
        bind.btnSign.clickWithDelay {
            launchWithLoading {
                viewModel.signIn()
            }
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun initListener() {
        super.initListener()
        val taskBuilder = ResultBuilder<TaskV2Model>().apply {
            onSuccess = {
                it?.let { data ->
                    bindTaskList(data.totalSignTaskList)
                    // The task list is bound before the sign grid, and both are skipped when the
                    // success payload is null.
                    bindSignData(data.signTask)
                }
            }
        }
        // The fragment is the lifecycle owner, so updates are delivered only while it is active
        // and the observer goes away with it.
        viewModel.taskV2LiveData.observe(this) { dispatchResponse(taskBuilder, it) }
        val signInBuilder = ResultBuilder<Long>().apply {
            onSuccess = {
                launchWithLoading {
                    // This reload's result comes back through taskV2LiveData, which re-runs
                    // bindSignData and disables the button once today counts as signed.
                    viewModel.getTaskV2()
                    withContext(Dispatchers.Main) {
                        ToastUtils.show(getString(Strings.signInSuccess))
                    }
                    // A null reward amount falls back to 0, and the dialog is shown with an empty
                    // tag.
                    CoinRewardDialog.create(it ?: 0L).show(childFragmentManager, "")
                }
            }
        }
        viewModel.signInLiveData.observe(this) { dispatchResponse(signInBuilder, it) }
    }

    // Routes a response to the matching builder callback, then always signals completion
    private fun <T> dispatchResponse(builder: ResultBuilder<T>, response: ApiResponse<T>) {
        when (response) {
            is ApiSuccessResponse -> builder.onSuccess(response.response)
            is ApiEmptyResponse -> builder.onDataEmpty(response.code)
            is ApiFailedResponse -> builder.onFailed(response.code, response.message)
            is ApiErrorResponse -> builder.onError(response.throwable)
        }
        // onComplete runs after every branch, including failures and errors, so completion
        // handling never depends on the outcome.
        builder.onComplete()
    }

    private fun setupRecycler(binding: ScrollListBinding) = binding.rvSignData.run {
        setRecyclerOverScrollMode(View.OVER_SCROLL_NEVER)
        adapter = this@SignInFragment.adapter
        layoutManager =
            FlexboxLayoutManager(requireContext()).apply {
                flexDirection = 0
                flexWrap = 1
                justifyContent = 0
            }
    }

    private fun bindSignData(model: SignModel) {
        // today is set before submitList so the adapter already has it when the new items are
        // bound.
        adapter.today = model.today
        adapter.submitList(model.signTaskDetails)
        // The fold counts flagged days and notes whether any flagged day equals today. With flags
        // true (day 1), true (day 3) and false, and today as day 3, the result is count 2 and
        // hasSignedToday true.
        val (count, hasSignedToday) = model.signTaskDetails.fold(0 to false) { acc, it ->
            if (it.signFlag) acc.first.inc() to (acc.second || it.data == model.today)
            else acc
        }
        bind.infoText.text = count.toString()
        // An unflagged entry for today leaves the button enabled.
        if (hasSignedToday) {
            bind.btnSign.run {
                isEnabled = false
                text = getString(Strings.signedToday)
            }
        } else {
            bind.btnSign.run {
                isEnabled = true
                text = getString(Strings.signIn)
            }
        }

    }

    private fun bindTaskList(list: List<TaskItemModel>) {
        taskAdapter.apply {
            submitList(list)
            // The click handler is set again on every rebind, and the clicked item is passed
            // straight to receive under a loading indicator.
            setOnItemClick {
                launchWithLoading {
                    viewModel.receive(it)
                }
            }
        }
    }

}
