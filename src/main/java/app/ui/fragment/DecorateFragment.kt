package app.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import app.chatlist.ChatListFragment
import app.resources.ViewIds
import app.ui.binding.FrameTextBinding
import com.welleno.live.common.base.fragment.BaseBindingVMFragment
import com.welleno.live.common.base.viewmodel.BaseViewModel

class DecorateFragment : BaseBindingVMFragment<FrameTextBinding, BaseViewModel>() {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FrameTextBinding =
        FrameTextBinding.inflate(layoutInflater)

    override fun initView() {
        if (childFragmentManager.findFragmentById(ViewIds.frameContainer) != null) return
        val listFragment = ChatListFragment()
        val transaction = childFragmentManager.beginTransaction()
        // Adds a ChatListFragment to frameContainer unless one is already there. commit is asynchronous, so the
        // child is not attached yet when initView returns.
        transaction.add(ViewIds.frameContainer, listFragment)
        transaction.commit()
    }

}
