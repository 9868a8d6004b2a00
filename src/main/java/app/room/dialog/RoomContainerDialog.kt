package app.room.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.chatlist.ChatListFragment
import com.welleno.live.R
import app.ui.binding.TwoFrameBinding
import app.util.onClick as setDelayClickListener
import com.welleno.live.common.base.viewmodel.BaseViewModel
import com.welleno.live.common.base.dialog.BaseBindingDialog

class RoomContainerDialog : BaseBindingDialog<TwoFrameBinding, BaseViewModel>() {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): TwoFrameBinding {
        return TwoFrameBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int =
        Gravity.BOTTOM

    override fun initListener() {
        bind.close.setDelayClickListener {
            // Allowing state loss keeps a close tap that lands after state is saved from throwing.
            dismissAllowingStateLoss()
        }

    }

    override fun initView() {
        // The child fragment manager ties ChatListFragment's lifecycle to this dialog. A fresh
        // fragment is added only when the container does not already hold a restored one.
        if (childFragmentManager.findFragmentById(R.id.chatListContainer) == null) {
            childFragmentManager.beginTransaction().apply {
                this.add(R.id.chatListContainer, ChatListFragment())
            }.commit()
        }
    }
}
