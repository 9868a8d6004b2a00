package app.room.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.ConfirmDialog
import app.liveroom.LiveRoomViewModel
import app.resources.RoomIds
import com.welleno.live.common.base.dialog.BaseBindingDialog
import app.ui.binding.RoomHelperBinding
import app.ui.loading.launchWithLoading
import app.ui.loading.launchWithNoLoading
import app.util.ToastUtils
import app.util.onClick
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welleno.live.common.bean.ChatRoomMemberModel
import com.welleno.live.common.bean.RoomManagerModel
import com.welleno.live.common.im.ImManager
import com.welleno.live.common.rtc.RoomDataManager

/**
 * 房间-操作弹窗
 */
class RoomHelperDialog : BaseBindingDialog<RoomHelperBinding, LiveRoomViewModel>() {

    /**
     * Set by updateBlackStateFromMembers or showBlackStatus. It decides whether the blacklist
     * button removes or adds, and which toast the blacklist result observer shows.
     */
    private var isBlacklisted = false // 是否拉黑
    /**
     * The target member's id, set only through newInstance. An empty value makes initView dismiss
     * the dialog.
     */
    private var userId = ""
    /**
     * Stays null unless initData checks the host's cached manager list. While it is null, the
     * set-manager button does nothing.
     */
    private var isManager: Boolean? = null // 是否管理员
    /**
     * When false, initView hides the profile, manager and kick buttons, and initData reads only
     * the local IM blacklist.
     */
    private var showActions = true //false不显示查看资料、设置管理、踢出

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RoomHelperBinding {
        return RoomHelperBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isCancelableOnTouchOutside(): Boolean {
        return true
    }

    /**
     * Hosts and room managers ask the view model for the server blacklist, and the answer arrives
     * later through roomMemberBlackListResult. Other users read the local IM blacklist at once.
     * Only the host gets the manager state, taken from the cached roomManagers list.
     */
    override fun initData() {
        if (showActions) {
            if (RoomDataManager.instance.isSelfHost || RoomDataManager.instance.isRoomManager) {
                // The argument passed here is the current room id, turned into a string.
                fetchBlackState("${RoomDataManager.instance.currentRoomId}")
            } else {
                // 使用本地黑名单
                showBlackStatus(userId)
            }
            // 主播判断该用户是否为管理员
            if (RoomDataManager.instance.isSelfHost) {
                RoomDataManager.instance.roomManagers?.let { updateManagerState(it) }
            }
        }else{
            showBlackStatus(userId)
        }
    }

    override fun initListener() {

        // 设置管理员回调
        viewModel.setRoomManagersResult.observe(this) {
            // Only a true result shows the toast and closes the dialog. A false result leaves it
            // open.
            if (it) {
                ToastUtils.show(getString(RoomIds.managerUpdated))
                dismissAllowingStateLoss()
            }
        }

        // 加入黑名单
        bind.b.onClick {
            // The click acts only when the button is visible. Both fill methods make it visible
            // once the blacklist state is known.
            if (it?.visibility == View.VISIBLE) {
                // Hosts and managers change the room blacklist on the server, with flag 0 to
                // remove and 1 to add. Everyone else changes only their own IM blacklist.
                if (RoomDataManager.instance.isSelfHost || RoomDataManager.instance.isRoomManager) {
                    if (isBlacklisted) {
                        // 移除黑名单
                        launchWithLoading {
                            // 移除黑名单需要调接口
                            viewModel.setRoomMemberBlack(0, userId,"${ RoomDataManager.instance.currentRoomId}")
                        }
                    } else {
                        // 加入黑名单
                        val msg = getString(RoomIds.confirmAddBlacklist)
                        // Adding asks for confirmation first through a child ConfirmDialog, while
                        // removing runs directly.
                        ConfirmDialog().setMessage(msg)
                            .setLeftCancelVisible(true)
                            .setOnConfirm {
                                launchWithLoading {
                                    // 加入黑名单需要调接口
                                    viewModel.setRoomMemberBlack(1, userId, "${ RoomDataManager.instance.currentRoomId}")
                                }
                            }.show(childFragmentManager, "")
                    }
                } else {
                    // 使用本地黑名单接口
                    if (isBlacklisted) {
                        // This local path closes the dialog without waiting for a result. The
                        // toasts come from the LiveEventBus events observed below.
                        ImManager.instance.removeBlackList(userId)
                    } else {
                        ImManager.instance.addBlackList(userId)
                    }
                    // 关闭Dialog
                    dismissAllowingStateLoss()
                }
            }
        }
        // 踢出房间
        bind.d.onClick {
            // The confirm dialog is this dialog's child, so this one stays open until the kick
            // result dismisses it (kickMemberResult below).
            val msg = getString(RoomIds.confirmKickOut)
            ConfirmDialog().setMessage(msg)
                .setLeftCancelVisible(true)
                .setOnConfirm {
                    kickOutMember()
                }.show(childFragmentManager, "")
        }

        // 举报
        bind.e.onClick {
            // The report dialog goes on the parent manager so it does not depend on this dialog,
            // which is dismissed first. The same pattern is used for the profile dialog below.
            dismissAllowingStateLoss()
            val report = RoomReportDialog.create(userId, 1)
            report.show(parentFragmentManager, "")
        }

        // 取消
        bind.c.onClick {
            dismissAllowingStateLoss()
        }

        // 查看资料
        bind.g.onClick {
            dismissAllowingStateLoss()
            val roomUserDialog = RoomUserDialog.create(userId)
            roomUserDialog.show(parentFragmentManager, "")
        }

        // （更改）设置管理员
        bind.f.onClick {
            // When isManager is null the tap does nothing. A true status sends flag 0 to remove
            // the manager role, and false sends 1 to grant it.
            isManager?.let { status ->
                launchWithLoading {
                    // status =true 管理员 -> 设置为普通用户，else 设置为管理
                    if (status) {
                        // 去除管理需要调接口
                        viewModel.setRoomManagers(0, userId, "${RoomDataManager.instance.currentRoomId}")
                    } else {
                        // 添加管理
                        viewModel.setRoomManagers(1, userId, "${RoomDataManager.instance.currentRoomId}")
                    }
                }
            }
        }

        // 黑名单移除
        LiveEventBus.get<String>("onRemoveChatBlackSuccess").observe(this) {
            ToastUtils.show(getString(RoomIds.removedFromBlacklist))
        }

        // 黑名单添加
        LiveEventBus.get<String>("onAddChatBlackSuccess").observe(this) {
            ToastUtils.show(getString(RoomIds.addedToBlacklist))
        }

        // 加入/移除黑名单回调
        viewModel.roomMemberBlackResult.observe(this) {
            // errno 0 means success. isBlacklisted still holds the state from before the change,
            // so a member who was blacklisted (true) and is removed successfully gets the
            // "removed" toast.
            if (it.errno == 0) {
                ToastUtils.show(
                    if (isBlacklisted)
                        getString(RoomIds.removedFromBlacklist)
                    else
                        getString(RoomIds.addedToBlacklist)
                )
            } else {
                ToastUtils.show("${it.errmsg}")
            }
            // The dialog closes on success and on failure alike.
            dismissAllowingStateLoss()
        }

        // 踢出房间
        viewModel.kickMemberResult.observe(this) {
            // The toast is shown for any emitted value, since the result content is not checked.
            ToastUtils.show(getString(RoomIds.kickedOut))
            dismissAllowingStateLoss()
        }

        // 成员黑名单列表回调
        viewModel.roomMemberBlackListResult.observe(this) {
            // it.data may be null, which updateBlackStateFromMembers treats as not blacklisted.
            updateBlackStateFromMembers(it.data)
        }

    }

    /**
     * The when takes the first matching branch. A host hides only report, a room manager hides
     * only set-manager, and everyone else, or any caller with showActions false, loses profile,
     * manager and kick.
     */
    override fun initView() {
        // 用户id为空时关闭弹窗
        if (userId.isEmpty()) {
            // There is no return here, so the visibility setup below still runs.
            this.dismissAllowingStateLoss()
        }
        when {
            showActions && RoomDataManager.instance.isSelfHost -> {
                //  隐藏举报
                bind.e.visibility = View.GONE
            }

            showActions && RoomDataManager.instance.isRoomManager -> {
                //  隐藏设置管理
                bind.f.visibility = View.GONE
            }

            else -> {
                //  隐藏查看资料、设置管理、踢出
                bind.g.visibility = View.GONE
                bind.f.visibility = View.GONE
                bind.d.visibility = View.GONE
            }
        }
    }

    /**
     * 查询成员黑名单列表
     */
    private fun fetchBlackState(userId: String) {
        launchWithNoLoading {
            viewModel.getRoomMemberBlackList(userId)
        }
    }

    /**
     * 填充黑名单字段
     */
    private fun updateBlackStateFromMembers(list: List<ChatRoomMemberModel>?) {
        // This is a linear scan by uid. A null or empty list leaves exists false, meaning not
        // blacklisted.
        var exists = false
        list?.let {
            for (member in it) {
                if (this.userId == member.uid) {
                    exists = true
                    break
                }
            }
        }
        isBlacklisted = exists
        if (isBlacklisted) {
            bind.b.text = getString(RoomIds.removeFromBlacklist)
        } else {
            bind.b.text = getString(RoomIds.addToBlacklist)
        }
        // The button is made visible only here or in showBlackStatus, which the click handler
        // requires.
        bind.b.visibility = View.VISIBLE
    }

    /**
     * 显示黑名单状态;
     */
    private fun showBlackStatus(userId: String) {
        // Reads the local IM blacklist synchronously, unlike the server query path used for hosts
        // and managers.
        isBlacklisted = ImManager.instance.isUserInBlackList(userId)
        if (isBlacklisted) {
            bind.b.text = getString(RoomIds.removeFromBlacklist)
        } else {
            bind.b.text = getString(RoomIds.addToBlacklist)
        }
        bind.b.visibility = View.VISIBLE
    }

    /**
     * 踢出用户房间
     */
    private fun kickOutMember() {
        launchWithLoading {
            // Sends the caller's own uid2 and token from RoomDataManager together with the target
            // account and current room id.
            viewModel.setKickMember(
                account = userId,
                roomId = "${RoomDataManager.instance.currentRoomId}",
                uid = RoomDataManager.instance.uid2,
                token = RoomDataManager.instance.token
            )
        }
    }

    /**
     * 房管理管理员标志
     */
    private fun updateManagerState(list: List<RoomManagerModel>) {
        // The list is matched by account against userId. A match relabels the button to remove the
        // manager, and no match labels it to set as manager.
        var isBVersion = false
        for (model in list) {
            if (model.account == userId) {
                isBVersion = true
                break
            }
        }
        isManager = isBVersion
        bind.f.text = getString(if (isBVersion) RoomIds.removeManager else RoomIds.setAsManager)
    }

    companion object {
        /**
         * userId and showActions are set on the instance before it is shown, so initData and
         * initView read them.
         */
        fun newInstance(uid: String, showActions: Boolean = true): RoomHelperDialog {
            val dialog = RoomHelperDialog()
            dialog.userId = uid
            dialog.showActions = showActions
            return dialog
        }
    }
}
