/*
 * Shows a bottom-sheet profile card for one room user, chosen by uid, loading that user's info and
 * follow state through UserViewModel and updating the views from its LiveData results. The
 * companion factory sets uid. initView sets visibility and the static click handlers. initData
 * either renders cached self info or requests the user record, plus the follow state for other
 * users. initListener observes the view model and routes each API response into ResultBuilder
 * callbacks. setInfo stores the loaded model in info, and the follow-state callback fills
 * following; both gate button actions.
 */
package app.room.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.welleno.live.common.base.dialog.BaseBindingDialog
import app.gift.GiftDialog
import app.resources.DrawableIds
import app.resources.ResourceIdsTwo
import app.ui.binding.ProfileItemBinding
import app.ui.loading.launchWithNoLoading
import app.util.CommonUtils
import app.util.onClick as setOnClick
import app.util.MmkvUtils
import app.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.InfoModel
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.model.chat.message.ChatMessageActivity
import com.welleno.live.model.common.ui.manager.UserManager
import com.welleno.live.model.user.ui.UserActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import user.viewmodel.UserViewModel

class RoomUserDialog : BaseBindingDialog<ProfileItemBinding, UserViewModel>() {
    companion object {
        /**
         * Sets uid as a plain property on the new instance; an empty uid makes both initView and
         * initData call dismissAllowingStateLoss.
         */
        fun newInstance(uid: String): RoomUserDialog {
            return RoomUserDialog().apply {
                this.uid = uid
            }
        }

        /**
         * Alias that returns exactly what newInstance returns.
         */
        fun create(uid: String) = newInstance(uid)
    }

    /**
     * Stays null until a follow-state response arrives, so follow clicks are ignored until then;
     * true means the viewed user is already followed. For one's own profile it is never requested.
     */
    private var following: Boolean? = null
    /**
     * Compared as a string against the MMKV "uid" value, the room's uid2, the manager accounts and
     * hostUid.
     */
    private var uid: String = ""

    /**
     * The more button does nothing until setInfo has stored a model here.
     */
    private var info: InfoModel? = null

    override fun initView() {
        // Dismissal does not return early, so the rest of initView still runs with an empty uid.
        if (uid.isEmpty()) {
            dismissAllowingStateLoss()
        }
        // && binds tighter than ||, so the more button is hidden when uid equals uid2, or when the
        // room manager flag is set and the target is a manager or the host.
        if (uid == RoomDataManager.instance.uid2 || RoomDataManager.instance.isRoomManager && canManage()) {
            bind.ivMore.visibility = View.GONE
        }
        // valueText holds erbanNo after setInfo; nothing is copied before it is filled.
        bind.ivCopy.setOnClick {
            if (bind.valueText.text.isNotEmpty()) {
                CommonUtils.copyToClipboard(bind.valueText.text.toString())
            }
        }
        bind.ivMore.setOnClick {
            if (info != null) {
                // Closes this card before opening RoomHelperDialog for the same uid.
                dismissAllowingStateLoss()
                RoomHelperDialog.newInstance(uid).show(parentFragmentManager, "")
            }
        }
        bind.selfBtn.setOnClick {
            UserActivity.start(requireContext(), uid)
        }
        // One's own card shows only the button to UserActivity; other users get the extra panel
        // instead.
        if (isSelf()) {
            bind.selfBtn.visibility = View.VISIBLE
            bind.extraPanel.visibility = View.GONE
        } else {
            bind.selfBtn.visibility = View.GONE
            bind.extraPanel.visibility = View.VISIBLE
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ProfileItemBinding {
        // Inflates with the fragment's own layoutInflater and no container, so neither passed
        // parameter is used.
        return ProfileItemBinding.inflate(layoutInflater)
    }

    override fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initData() {
        // As in initView, the checks below still run after this dismissal.
        if (uid.isEmpty()) {
            dismissAllowingStateLoss()
        }
        val userInfo = UserManager.getInstance().info
        // For one's own card, cached UserManager info is used when present, and requestInfo only
        // when it is null.
        if (isSelf()) {
            userInfo?.let {
                setInfo(it)
            } ?: kotlin.run {
                requestInfo()
            }
        } else {
            // Follow state is requested only for other users, so following stays null on one's own
            // card.
            requestInfo()
            launchWithNoLoading {
                viewModel.getFollowState(uid)
            }
        }
    }

    private fun isRoomManager(): Boolean {
        // A null roomManagers list counts as "not a manager"; matching is by account equal to uid.
        RoomDataManager.instance.roomManagers?.forEach {
            if (it.account == uid) {
                return true
            }
        }
        return false
    }

    private fun canManage(): Boolean {
        // hostUid is converted to a string before it is compared with uid.
        return isRoomManager() || uid == RoomDataManager.instance.hostUid.toString()
    }

    private fun isSelf(): Boolean {
        return uid == MmkvUtils.getString("uid")
    }

    private fun requestInfo() {
        launchWithNoLoading {
            // The result arrives through infoLiveData and is handled by infoBuilder in
            // initListener.
            viewModel.getUser(uid)
        }
    }

    private fun setInfo(model: InfoModel) {
        info = model
        // All view updates run on the main dispatcher within the fragment's lifecycle scope.
        lifecycleScope.launch(Dispatchers.Main){
            CommonUtils.loadImage(bind.ivHead, requireContext(), model.avatar)
            bind.priceText.text = model.nick
            bind.titleText.text = "Age ${CommonUtils.getAge(model.birth)}"
            bind.subtitleText.text = CommonUtils.getConstellation(model.birth)
            bind.iconImage.setImageResource(if (model.gender == 1) DrawableIds.genderMale else DrawableIds.genderFemale)
            bind.valueText.text = model.erbanNo
            bind.levelView.updateLevel(model.experLevel, model.charmLevel)
            // Only the first guild medal is shown; an empty list hides the medal container.
            if (model.guildMedalList.isNotEmpty()) {
                bind.containerLayout.visibility = View.VISIBLE
                CommonUtils.loadImageNoPlaceholder(
                    bind.ivMedal,
                    requireContext(),
                    model.guildMedalList[0].medalIcon
                )
                bind.countText.text = model.guildMedalList[0].medalName
            } else {
                bind.containerLayout.visibility = View.GONE
            }
            // "BD" shows secondaryImage and "guild" shows primaryImage. Both are hidden only when
            // role is null or empty, so a list without one of them leaves that badge as it was.
            if (!model.role.isNullOrEmpty()) {
                model.role!!.forEach {
                    if (it == "BD") {
                        bind.secondaryImage.visibility = View.VISIBLE
                    }
                    if (it == "guild") {
                        bind.primaryImage.visibility = View.VISIBLE
                    }
                }
            } else {
                bind.secondaryImage.visibility = View.GONE
                bind.primaryImage.visibility = View.GONE
            }
            bind.descriptionText.text = model.signture
            // Handlers are set here because they use model.nick; each setInfo call replaces them.
            // setFollow gets 2 when already following and 1 otherwise.
            bind.btnFollow.setOnClick {
                if (following != null) {
                    launchWithNoLoading {
                        viewModel.setFollow(if (following!!) 2 else 1, uid)
                    }
                }
            }
            bind.btnUserMain.setOnClick {
                UserActivity.start(requireContext(), uid)
            }
            bind.btnChat.setOnClick {
                ChatMessageActivity.start(requireContext(), uid, model.nick)
            }
            bind.btnGift.setOnClick {
                dismissAllowingStateLoss()
                // The gift dialog is opened from the parent fragment manager after this card is
                // dismissed.
                GiftDialog.newInstance(uid).show(parentFragmentManager, "")
            }
            bind.btnAt.setOnClick {
                dismissAllowingStateLoss()
                // Posts the nick on the "atEvent" channel for whatever subscriber handles
                // mentions.
                LiveEventBus.get<String>("atEvent").post(model.nick)
            }
        }
    }


    override fun initListener() {
        // onSuccess asserts non-null, so a success response with a null body throws.
        val infoBuilder = ResultBuilder<InfoModel>()
        infoBuilder.onSuccess = {
            setInfo(it!!)
        }
        // Each response type is forwarded to its matching builder callback, and onComplete runs
        // after every one.
        viewModel.infoLiveData.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> infoBuilder.onSuccess(response.response)
                is ApiEmptyResponse -> infoBuilder.onDataEmpty(response.code)
                is ApiFailedResponse -> infoBuilder.onFailed(response.code, response.message)
                is ApiErrorResponse -> infoBuilder.onError(response.throwable)
            }
            infoBuilder.onComplete()
        }

        val followResultBuilder = ResultBuilder<Any>()
        // A follow change is reported as an empty response. It triggers a follow-state refresh and
        // a toast whose text is picked from following as it stands when the toast runs; for
        // example, if following is still true, the unfollow-success text is shown.
        followResultBuilder.onDataEmpty = {
            launchWithNoLoading {
                viewModel.getFollowState(uid)
                withContext(Dispatchers.Main) {
                    ToastUtils.showToast(
                        getString(
                            if (following == true) {
                                ResourceIdsTwo.unfollowSuccess
                            } else {
                                ResourceIdsTwo.followSuccess
                            }
                        )
                    )
                }
            }
        }
        viewModel.followResultLiveData.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> followResultBuilder.onSuccess(response.response)
                is ApiEmptyResponse -> followResultBuilder.onDataEmpty(response.code)
                is ApiFailedResponse -> followResultBuilder.onFailed(response.code, response.message)
                is ApiErrorResponse -> followResultBuilder.onError(response.throwable)
            }
            followResultBuilder.onComplete()
        }

        val followStateBuilder = ResultBuilder<Boolean>()
        followStateBuilder.onSuccess = { res ->
            if (RoomDataManager.instance.hostUid.toString() == uid) {
                LiveEventBus.get<Boolean>("anchorFollowChange").post(res)
            }
            this@RoomUserDialog.following = res!!
            bind.btnFollow.visibility = View.VISIBLE
            if (res) {
                bind.highlightedPanel.visibility = View.GONE
                bind.nameText.text = getString(ResourceIdsTwo.followedLabel)
                bind.nameText.setTextColor(Color.BLACK)
                bind.btnFollow.setBackgroundResource(DrawableIds.followedButtonBackground)
            } else {
                bind.highlightedPanel.visibility = View.VISIBLE
                bind.nameText.text = getString(ResourceIdsTwo.followLabel)
                bind.nameText.setTextColor(Color.WHITE)
                bind.btnFollow.setBackgroundResource(DrawableIds.followButtonBackground)
            }
        }
        viewModel.followStateLiveData.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> followStateBuilder.onSuccess(response.response)
                is ApiEmptyResponse -> followStateBuilder.onDataEmpty(response.code)
                is ApiFailedResponse -> followStateBuilder.onFailed(response.code, response.message)
                is ApiErrorResponse -> followStateBuilder.onError(response.throwable)
            }
            followStateBuilder.onComplete()
        }
    }
}
