/*
 * Hosts the chat screen for one conversation: it reads the conversation id and optional user name
 * from the launch intent, sets up the title bar and places a ChatMessageFragment in the container.
 * When no name was passed, the title is filled later, once the view model's user lookup delivers a
 * profile through the observed userInfo data. Touches are watched so the keyboard can be hidden
 * when the user taps outside input areas, and a dialog offers to close the screen if the chat
 * client is not logged in.
 */
package com.welleno.live.model.chat.message

import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import app.base.activity.BaseBindingVMActivity
import app.dialog.ConfirmDialog
import app.resources.DrawableIds
import app.resources.ResourceIdsTwo
import app.resources.ViewIds
import app.room.dialog.RoomHelperDialog
import app.ui.binding.TitleBarLayoutBinding
import app.util.MmkvUtils
import chat.viewmodel.ChatMessageVm
import com.hyphenate.chat.EMClient
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.InfoModel
import com.welleno.live.model.chat.util.ActivityHideKeyBoardUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatMessageActivity : BaseBindingVMActivity<TitleBarLayoutBinding, ChatMessageVm>() {

    private var conversationId: String = ""

    private var username: String? = null

    companion object {
        /**
         * The extra keys here must match the ones initData reads; a null username makes the screen
         * fetch the name itself.
         */
        fun launch(context: Context, conversationId: String, username: String?) {
            context.startActivity(Intent(context, ChatMessageActivity::class.java).apply {
                putExtra("conversationId", conversationId)
                putExtra("username", username)
            })
        }

        fun start(context: Context, conversationId: String, username: String?) = launch(context, conversationId, username)
    }

    override fun inflateBinding(): TitleBarLayoutBinding {
        return TitleBarLayoutBinding.inflate(layoutInflater)
    }

    override fun isStatusBarDarkFont() = true

    /**
     * Keyboard handling runs only on ACTION_DOWN, and every branch still hands the event to the
     * superclass, so child views always receive the touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // 如果触摸事件在可触摸区域内，直接分派事件，不处理键盘
            if (ActivityHideKeyBoardUtils.isTouchInsideTouchableViews(ev)) {
                return super.dispatchTouchEvent(ev)
            }

            // 回调键盘隐藏监听
            ActivityHideKeyBoardUtils.keyBoardListener?.onHide()

            // 如果没有设置忽略的 EditText，则直接分派事件
            if (ActivityHideKeyBoardUtils.ignoredViewIds == null) {
                return super.dispatchTouchEvent(ev)
            }

            val focusedView = currentFocus
            // 如果当前有焦点的控件是我们忽略的 EditText
            if (ActivityHideKeyBoardUtils.isIgnoredEditText(focusedView)) {
                // 当点击事件不在当前 Activity 中的可触摸视图内时，隐藏键盘
                if (!ActivityHideKeyBoardUtils.isTouchInsideActivityViews(ev, this)) {
                    ActivityHideKeyBoardUtils.hideKeyBoard(this)

                    // 如果当前焦点在忽略的输入框上，则清除焦点
                    ActivityHideKeyBoardUtils.clearFocusIfIgnored(focusedView)
                }
            }
        }

        // 分派事件给子 View 处理
        return super.dispatchTouchEvent(ev)
    }

    override fun initObserver() {
        val builder = ResultBuilder<InfoModel>()
        // Only the success callback is set here; when the profile is null the title keeps its
        // current text.
        builder.onSuccess = { model ->
            if (model != null) {
                binding.titleBar.setTitleText(model.nick)
            }
        }

        viewModel.userInfo.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> builder.onSuccess.invoke(response.response)
                is ApiEmptyResponse -> builder.onDataEmpty.invoke(response.code)
                is ApiFailedResponse -> builder.onFailed.invoke(response.code, response.message)
                is ApiErrorResponse -> builder.onError.invoke(response.throwable)
                else -> {}
            }
            // Runs after every emission, whichever response type arrived.
            builder.onComplete.invoke()
        }
    }

    private fun initTitleBar() {
        binding.titleBar.setOnLeftClick {
            finish()
        }

        // 会话 ID 为 500000 或为当前用户自己时不显示右侧按钮
        if (conversationId == "500000" || conversationId == MmkvUtils.getString("uid")) {
            binding.titleBar.setRightImage(0)
        } else {
            binding.titleBar.setOnRightClick {
                RoomHelperDialog.newInstance(conversationId, false).show(supportFragmentManager, "")
            }
        }

        if (username.isNullOrEmpty()) {
            // The lookup runs off the main thread; its result reaches the title through the
            // userInfo observer set in initObserver.
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.getUser(conversationId)
            }
        } else {
            // isNullOrEmpty has just ruled out null, but a mutable property cannot be smart-cast,
            // hence the !!.
            binding.titleBar.setTitleText(username!!)
        }
    }

    override fun initListener() {
        if (!EMClient.getInstance().isLoggedIn()) {
            ConfirmDialog().setIconResId(DrawableIds.iconTip).setMessage(getString(ResourceIdsTwo.imNotLogin))
                .setLeftCancelVisible(true).setOnConfirm {
                    // Confirming closes the screen; the dialog also shows a cancel option.
                    finish()
                }.show(supportFragmentManager, "")
        }
    }

    override fun initData() {
        lifecycle.addObserver(ActivityHideKeyBoardUtils)

        // A missing extra becomes the text "null" through toString, not an empty id.
        conversationId = intent.getStringExtra("conversationId").toString()

        username = intent.getStringExtra("username")

        // Must follow reading the extras, because the title bar decides its right button and its
        // title from them.
        initTitleBar()

        supportFragmentManager.beginTransaction().replace(ViewIds.fragmentContainer, ChatMessageFragment.newInstance(conversationId)!!).commit()
    }
}
