/*
 * Shows a sign-in calendar from a SignModel given to newInstance and lets the user sign in for
 * today. The day entries are laid out in a wrapping flex grid, and the sign button is disabled
 * when today is already signed. Tapping the button runs the view model's signIn under a loading
 * indicator. The result comes back through signInLiveData: on success the dialog shows a toast,
 * dismisses itself and opens CoinRewardDialog with the returned reward.
 */
package app.award.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.award.AwardViewModel
import com.welleno.live.common.base.dialog.BaseBindingDialog
import app.mission.ui.SignTaskAdapter
import app.resources.ResourceIdsTwo
import app.ui.binding.ListHeaderBinding
import app.ui.loading.launchWithLoading
import app.util.CommonUtils
import app.util.ToastUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.SignModel

class SignInDialog : BaseBindingDialog<ListHeaderBinding, AwardViewModel>() {
    companion object {
        /**
         * This is the only place that sets signModel and callback. They are plain fields, not
         * arguments, so an instance created any other way has a null model.
         */
        fun newInstance(data: SignModel, callback: () -> Unit): SignInDialog {
            val dialog = SignInDialog()
            dialog.signModel = data
            dialog.callback = callback
            return dialog
        }
    }

    /**
     * The adapter is lazy, so setupRecyclerView and bindSignState share one instance whichever
     * runs first.
     */
    private val adapter by lazy { SignTaskAdapter() }

    private var signModel: SignModel? = null

    private var callback: (() -> Unit)? = null

    /**
     * ROW with WRAP places day cells left to right and moves to a new line when a row fills.
     * FLEX_START keeps each line at the left edge.
     */
    private fun setupRecyclerView(binding: ListHeaderBinding) {
        CommonUtils.setRecyclerOverScrollMode(binding.rvSignData, View.OVER_SCROLL_NEVER)
        binding.rvSignData.adapter = adapter
        binding.rvSignData.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }
    }

    /**
     * Today counts as signed only if an entry whose data equals today also has signFlag set. For
     * example, today's entry with signFlag false leaves the button enabled, and an empty list also
     * enables it.
     */
    private fun bindSignState(model: SignModel) {
        adapter.today = model.today
        adapter.submitList(model.signTaskDetails)
        val alreadySign = model.signTaskDetails.any { it.signFlag && it.data == model.today }
        if (alreadySign) {
            getBind().btnSign.isEnabled = false
            getBind().btnSign.text = getString(ResourceIdsTwo.sign_in_button_signed)
        } else {
            getBind().btnSign.isEnabled = true
            getBind().btnSign.text = getString(ResourceIdsTwo.sign_in_button_sign)
        }
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun isTouchOutsideCancelable(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
        // Without a model there is nothing to show, so the dialog closes. The !! below relies on
        // this null check of the same field.
        if (signModel == null) {
            dismissAllowingStateLoss()
        } else {
            bindSignState(signModel!!)
        }
    }

    override fun initListener() {
        super.initListener()
        // A null reward becomes 0L for CoinRewardDialog. The reward dialog goes on
        // parentFragmentManager because this dialog is dismissed just before it is shown.
        val resultBuilder = ResultBuilder<Long>().apply {
            onSuccess = {
                ToastUtils.show(getString(ResourceIdsTwo.sign_in_success_toast))
                dismissAllowingStateLoss()
                CoinRewardDialog.create(it ?: 0L) { callback?.invoke() }.show(parentFragmentManager, "")
            }
        }
        // Dispatch each response state to the matching builder callback
        getViewModel().signInLiveData.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> resultBuilder.onSuccess(response.response)
                is ApiEmptyResponse -> resultBuilder.onDataEmpty(response.code)
                is ApiFailedResponse -> resultBuilder.onFailed(response.code, response.message)
                is ApiErrorResponse -> resultBuilder.onError(response.throwable)
            }
            // onComplete runs after every response kind, after the state-specific callback.
            resultBuilder.onComplete()
        }
    }

    override fun initView() {
        super.initView()
        CommonUtils.setClickListener(getBind().ivClose) { dismissAllowingStateLoss() }
        // launchWithLoading only starts the call, and the outcome reaches the user through the
        // signInLiveData observer set up in initListener.
        CommonUtils.setClickListener(getBind().btnSign) {
            launchWithLoading(this) { getViewModel().signIn() }
        }
        setupRecyclerView(getBind())
    }

    override fun getViewBinding(inflater: LayoutInflater, root: ViewGroup?): ListHeaderBinding {
        return ListHeaderBinding.inflate(layoutInflater)
    }

}
