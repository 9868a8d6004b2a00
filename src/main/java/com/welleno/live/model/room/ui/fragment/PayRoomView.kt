/*
 * Shows a pay-to-enter card for a live room and drives the payment through LiveRoomViewModel.
 * Setup requests the room's pay info on the IO dispatcher, and that result fills in the nick,
 * avatar and price. Tapping charge shows the shared loading dialog and requests payment, and a
 * successful payment enters the room over the socket. Both results dismiss the dialog on
 * completion, as does destroying the view.
 */
package com.welleno.live.model.room.ui.fragment

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.BaseActivity
import com.live.network.observer.ResultBuilder
import com.live.network.observer.observeResult
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import com.welleno.live.common.bean.PayInfoModel
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.common.socket.SocketManager
import app.ui.binding.CardBinding
import app.util.loadImage as loadImageSafe
import app.util.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.resources.LayoutRes
import app.resources.ThemeRes
import app.liveroom.LiveRoomViewModel

/**
 * MVVM架构的设计
 */
class PayRoomView(
    context: Context,
    attributeSet: AttributeSet? = null,
) :
    BaseBindingVMFrameLayout<CardBinding, LiveRoomViewModel>(context, attributeSet) {
    /**
     * Built on first use; its own window is not dimmed.
     */
    private val loadingDialog by lazy {
        Dialog(context, ThemeRes.dialog).apply {
            setContentView(LayoutRes.loadingDialog)
            window?.setDimAmount(0f)
        }
    }

    // Falls back to the anchor of the current room when no uid is set
    private val uid: String
        get() {
            // The uid is read afresh on each access. A non-empty roomKey wins; otherwise the
            // anchor whose roomId equals the current roomId supplies it, and null anchors or no
            // match give an empty string.
            var uid = RoomDataManager.instance.roomKey
            if (uid.isEmpty()) {
                val model =
                    RoomDataManager.instance.anchors?.find { it.roomId == RoomDataManager.instance.roomId }
                uid = model?.uid ?: ""
            }
            return uid
        }


    override fun initData() {
        super.initData()
        // The request runs off the main thread; its outcome arrives through payRoomInfoResult,
        // observed in initListener.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.getPayRoomInfo(uid)
        }
    }

    override fun initListener() {
        super.initListener()
        viewModel.payRoomInfoResult.observeResult(this, ResultBuilder<PayInfoModel>().apply {
            onSuccess = {
                bind.nameText.text=it!!.nick
                bind.ivAvatar.loadImageSafe(context, it.avatar)
                bind.priceText.text=it.price.toString()
            }
            // The isShowing check makes this a no-op when the charge button never opened the
            // dialog.
            onComplete = {
                if(loadingDialog.isShowing){
                    loadingDialog.dismiss()
                }
            }
        })

        // The uid is read again here, so it matches the paid room only if RoomDataManager is
        // unchanged since the tap.
        viewModel.enterRoomPayResult.observeResult(this, ResultBuilder<Any>().apply {
            onSuccess = {
                SocketManager.instance.enterRoom(uid, false, 10)
            }

            onComplete = {
                if (loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
            }
        })
    }

    override fun initView() {
        super.initView()
        bind.btnCharge.onClick {
            // Shown before the request starts; the onComplete of enterRoomPayResult hides it.
            loadingDialog.show()
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.enterRoomPay(uid)
        }
        }

        // Closing requires the hosting context to be a BaseActivity.
        bind.ivClose.onClick {
            (context as BaseActivity).finish()
        }
    }

    override fun getViewBinding(): CardBinding {
        return CardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Dismissal is launched on the Main dispatcher so the dialog is touched from the main
        // thread.
        lifecycleScope.launch(Dispatchers.Main) {
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
        }
    }

}
