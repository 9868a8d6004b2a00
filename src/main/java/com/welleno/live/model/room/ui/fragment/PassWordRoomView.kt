/*
 * A password-entry overlay for a locked live room. On init it works out the owner uid, asks the
 * view model for that user's profile, and shows the avatar and nick when it arrives. Pressing
 * enter, or filling the input, sends a join request through the socket with the stored profile
 * uid. The loading dialog then stays up until an "onPassWordError" event closes it and clears the
 * input, or the view detaches. infoModel is the shared state: joining and the ask-password action
 * do nothing until a profile has loaded.
 */
package com.welleno.live.model.room.ui.fragment

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.lifecycle.lifecycleScope

import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import app.ui.BaseActivity
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import com.welleno.live.common.bean.AnchorModel
import com.welleno.live.common.bean.InfoModel
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.common.socket.SocketManager
import com.welleno.live.model.chat.message.ChatMessageActivity

import app.ui.binding.PasswordInputBinding2
import app.liveroom.LiveRoomViewModel
import app.util.ToastUtils
import app.util.getString
import app.util.loadImage as loadAvatar
import app.util.onClick as setOnSingleClickListener

import app.resources.LayoutRes
import app.resources.ThemeRes
import app.resources.StringRes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PassWordRoomView(
    context: Context,
    val attributeSet: AttributeSet? = null,
) : BaseBindingVMFrameLayout<PasswordInputBinding2, LiveRoomViewModel>(context, attributeSet) {
    // Uses the room key, or else the uid of the anchor of the current room.
    private val uid: String
        get() {
            // If anchors is null or no anchor matches, the result is an empty string, which
            // initData treats as no user to load.
            val roomUid = RoomDataManager.roomKey
            return roomUid.ifEmpty {
                RoomDataManager.anchors?.let {
                    (it.firstOrNull { item: AnchorModel -> item.roomId == RoomDataManager.roomId })?.uid ?: ""
                } ?: ""
            }
        }
    /**
     * Set on each success callback, including to null when the body is null. It gates both
     * joinRoomWithPassword and the ask-password click.
     */
    private var infoModel: InfoModel? = null

    /**
     * Built lazily on first use. A dim amount of 0 leaves the room behind it undimmed while
     * waiting.
     */
    private val loadingDialog: Dialog by lazy {
        val loadingDialog = Dialog(context, ThemeRes.loadingDialog)
        loadingDialog.setContentView(LayoutRes.loadingDialog)
        loadingDialog.window?.setDimAmount(0f)
        loadingDialog
    }

    override fun initData() {
        super.initData()
        lifecycleScope.launch(Dispatchers.Main) {
            // An empty uid skips the request, so the header stays blank and joining stays blocked
            // because infoModel remains null.
            uid.takeIf { it.isNotEmpty() }?.run {
                viewModel.getUser(this)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // The event payload is ignored. This handler closes the dialog opened by
        // joinRoomWithPassword and resets the input for another try.
        LiveEventBus.get<String>("onPassWordError").observe(this) {
            if (loadingDialog.isShowing)
                loadingDialog.dismiss()
            ToastUtils.showShort(getString(StringRes.passwordError))
            bind.passwordInput.clearText()
        }
        val resultBuilder = ResultBuilder<InfoModel>()
        resultBuilder.onSuccess = {
            infoModel = it
            it?.let {
                bind.ivAvatar.loadAvatar(
                    context,
                    it.avatar
                )
                bind.titleText.text = it.nick
            }
        }
        // Passes each response to the matching callback of the builder.
        viewModel.userResult.observe(this) { response: ApiResponse<InfoModel> ->
            when (response) {
                is ApiSuccessResponse -> resultBuilder.onSuccess(response.response)
                is ApiEmptyResponse -> resultBuilder.onDataEmpty(response.code)
                is ApiFailedResponse -> resultBuilder.onFailed(response.code, response.message)
                is ApiErrorResponse -> resultBuilder.onError(response.throwable)
            }
            // Runs after every response, whichever branch matched.
            resultBuilder.onComplete()
        }
    }

    override fun initView() {
        super.initView()
        // Lets the password input receive this view's lifecycle events.
        lifecycle.addObserver(bind.passwordInput)
        bind.llAskPassword.setOnSingleClickListener {
            infoModel?.let {
                ChatMessageActivity.start(context, it.uid.toString(), it.nick)
            }
        }
        bind.btnEnter.setOnSingleClickListener {
            joinRoomWithPassword()
        }
        bind.ivClose.setOnSingleClickListener {
            (context as BaseActivity).finish()
        }
        // Filling the last character triggers the same path as the enter button, so the same
        // checks run either way.
        bind.passwordInput.setFullTextOnLister {
            joinRoomWithPassword()
        }
    }

    override fun getViewBinding(): PasswordInputBinding2 {
        return PasswordInputBinding2.inflate(LayoutInflater.from(context), this, true)
    }

    private fun joinRoomWithPassword() {
        // Returns silently, with no toast, while the profile has not loaded.
        if (infoModel == null)
            return
        if (bind.passwordInput.isFull()) {
            // Shown before the socket call. Only the password-error event or detaching dismisses
            // it.
            loadingDialog.show()
            bind.passwordInput.clearAndHideKeyboard()
            SocketManager.joinRoom(infoModel!!.uid.toString(), false, password = bind.passwordInput.getPassword())
        } else {
            ToastUtils.showShort(getString(StringRes.passwordIncomplete))
        }
    }

    /**
     * Closes a still-showing dialog so it does not outlive this view's window. Reading isShowing
     * creates the lazy dialog if it was never shown.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (loadingDialog.isShowing)
            loadingDialog.dismiss()
    }

}
