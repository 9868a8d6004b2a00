/*
 * Fills the profile tab's header from the user info and coin balance that UserManager publishes,
 * and builds two rows of menu entries that open other screens. initListener subscribes to
 * UserManager's info and coin data, to two status results from the view model, and to
 * MainManager's config. initView wires the header clicks and adds the menu items. showUserInfo
 * caches the latest InfoModel, which the live-center and live-data clicks read to choose between
 * opening a page directly and first querying a play status. Each status result comes back through
 * handleStartPlay, which picks the screen from the command string it is given.
 */
package com.welleno.live.model.user.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import app.resources.DrawableIds
import app.resources.ResourceIdsTwo
import app.ui.binding.UserProfileBinding
import app.util.onClick as click
import app.util.copyToClipboard
import com.live.network.observer.observeState
import com.welleno.live.common.base.fragment.BaseBindingVMFragment
import com.welleno.live.common.bean.CoinModel
import com.welleno.live.common.bean.InfoModel
import com.welleno.live.common.bean.StartPlayModel
import com.welleno.live.model.award.ui.TaskCenterActivityV2
import com.welleno.live.model.common.ui.manager.MainManager
import com.welleno.live.model.common.ui.manager.UserManager
import com.welleno.live.model.common.ui.webview.BaseWebViewActivity
import com.welleno.live.model.pay.ui.DecorateActivity
import com.welleno.live.model.pay.ui.WalletActivity
import com.welleno.live.model.setting.ui.SettingCenterActivity
import com.welleno.live.model.user.ui.fans.FansActivity
import com.welleno.live.model.user.ui.follow.FollowActivity
import com.welleno.live.model.user.ui.livedata.RoomDataActivity
import live.api.WebUrls
import java.math.BigDecimal
import ui.widget.ImageTextItemView
import ui.widget.TextItemView
import user.viewmodel.UserViewModel

class UserFragment : BaseBindingVMFragment<UserProfileBinding, UserViewModel>() {
    /**
     * Stays null until the first non-null info arrives. Until then both status checks in the menu
     * clicks treat the user as neither verified nor a guild member, so those clicks send a status
     * query.
     */
    private var userInfo: InfoModel? = null
    /**
     * Keeps the live-center item so a config change can rename it later. It is null until initView
     * creates the item.
     */
    private var arraignItem: TextItemView? = null
    /**
     * One LayoutParams instance is given to every menu item, so a change to it affects all of
     * them. Width 0 with weight 1 splits each row's width evenly among its items.
     */
    private val layoutParams: LinearLayoutCompat.LayoutParams by lazy {
        LinearLayoutCompat.LayoutParams(0, LinearLayoutCompat.LayoutParams.WRAP_CONTENT).apply {
            weight = 1f
        }
    }

    /**
     * Set by showUserInfo and read by currentErbanNo for the copy button.
     */
    private var erbanNo: String = ""

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): UserProfileBinding {
        return UserProfileBinding.inflate(layoutInflater)
    }

    private fun getItemLayoutParams() = layoutParams

    /**
     * With config present and arraign true, or with no config at all, the label is the arraign
     * string. Only a config with arraign false gives the liveCenter string.
     */
    private fun getArraignText(): String {
        return MainManager.getInstance().config?.let {
            if (it.arraign) getString(ResourceIdsTwo.arraign) else getString(
                ResourceIdsTwo.liveCenter
            )
        } ?: getString(ResourceIdsTwo.arraign)
    }

    override fun initListener() {
        super.initListener()
        UserManager.getInstance().apply {
            // Null emissions are skipped, so the header keeps the last info it showed.
            infoData.observe(this@UserFragment) {
                it?.let(::showUserInfo)
            }
            coinData.observe(this@UserFragment) {
                updateCoin(it)
            }
        }
        // Both status queries return a StartPlayModel, and the tag passed on tells handleStartPlay
        // which screen to open. Only the success state has a handler here.
        viewModel.dailyPlayStatusLiveData.observeState(this) {
            onSuccess = {
                it?.let {
                    handleStartPlay(it, "Daily")
                }
            }
        }

        viewModel.livePlayStatusLiveData.observeState(this) {
            onSuccess = {
                it?.let {
                    handleStartPlay(it, "LiveData")
                }
            }
        }

        // Relabels the live-center item on each config change. The ?. call does nothing while the
        // item has not been created yet.
        MainManager.getInstance().configLiveData.observe(this) {
            arraignItem?.setName(getArraignText())
        }

    }

    override fun initView() {
        super.initView()
        bind.apply {
            // Copies the number stored by the most recent showUserInfo.
            ivCopy.click {
                copyToClipboard(currentErbanNo())
            }
            ivArrow.click {
                UserActivity.start(requireActivity())
            }
            btnCharge.click {
                WalletActivity.start(requireActivity())
            }
            ivHead.click {
                UserActivity.start(requireContext())
            }

            levelLin.click {
                BaseWebViewActivity.start(requireContext(), WebUrls.levelUrl())
            }
            llFollow.click {
                FollowActivity.start(requireContext())
            }
            llFans.click {
                FansActivity.start(requireContext())
            }
            // rowFive gets four items in this order: task center, decorate, live center, extra
            // menu.
            rowFive.addView(
                TextItemView(requireContext()).setItem(
                    getString(ResourceIdsTwo.taskCenter),
                    DrawableIds.icTaskCenter
                ) {
                    TaskCenterActivityV2.launch(requireActivity())
                }.apply {
                    layoutParams = getItemLayoutParams()
                }
            )

            rowFive.addView(
                TextItemView(requireContext()).setItem(
                    getString(ResourceIdsTwo.decorate),
                    DrawableIds.icDecorate
                ) {
                    DecorateActivity.start(requireContext(), "showDecorate")
                }.apply {
                    layoutParams = getItemLayoutParams()
                }
            )

            // Click routing example: with config arraign true, the arraign page opens. Otherwise a
            // user with liveVerifyStatus 2 or guildMemberType 1 goes straight to the live-center
            // page. Any other user triggers queryPlayDailyStatus, and its result reaches
            // handleStartPlay as "Daily".
            val item = TextItemView(requireContext()).setItem(
                getArraignText(),
                DrawableIds.icLiveCenter
            ) {
                // Verified users and guild members skip the daily status query
                if (MainManager.getInstance().config?.arraign == true) {
                    BaseWebViewActivity.start(requireContext(), WebUrls.arraignUrl())
                } else {
                    if (userInfo?.liveVerifyStatus == 2 || userInfo?.guildMemberType == 1) {
                        BaseWebViewActivity.start(requireContext(), WebUrls.liveCenterUrl())
                    } else {
                        viewModel.queryPlayDailyStatus()
                    }
                }
            }.apply {
                layoutParams = getItemLayoutParams()
            }
            // Stored before it is added to the row so the config observer can rename it.
            arraignItem = item
            rowFive.addView(item)

            rowFive.addView(
                TextItemView(requireContext()).setItem(
                    getString(ResourceIdsTwo.extraMenu),
                    DrawableIds.icExtraMenu
                ) {
                    BaseWebViewActivity.start(requireContext(), WebUrls.extraMenuUrl())
                }.apply {
                    layoutParams = getItemLayoutParams()
                }
            )

            rowOne.addView(
                ImageTextItemView(requireContext()).setItem(
                    getString(ResourceIdsTwo.liveData),
                    DrawableIds.icLiveData
                ) {
                    // Uses the same verified or guild-member test as the live-center item. Only
                    // users who pass neither test trigger a query, whose result reaches
                    // handleStartPlay as "LiveData".
                    if (userInfo?.liveVerifyStatus != 2 && userInfo?.guildMemberType != 1) {
                        viewModel.queryPlayLiveDataStatus()
                    } else {
                        RoomDataActivity.start(requireActivity())
                    }
                }.apply {
                    layoutParams = getItemLayoutParams()
                }
            )

            rowOne.addView(
                ImageTextItemView(requireContext()).setItem(
                    getString(ResourceIdsTwo.verify),
                    DrawableIds.icVerify
                ) {
                    BaseWebViewActivity.start(requireContext(), WebUrls.verifyUrl())
                }.apply {
                    layoutParams = getItemLayoutParams()
                }
            )
            rowOne.addView(
                ImageTextItemView(requireContext()).setItem(
                    getString(ResourceIdsTwo.settings),
                    DrawableIds.icSettings
                ) {
                    SettingCenterActivity.start(requireContext())
                }.apply {
                    layoutParams = getItemLayoutParams()
                }
            )
        }
    }

    private fun handleStartPlay(model: StartPlayModel, command: String) {
        // Status 2 opens the screen that matches the command, and a command with no matching
        // branch opens nothing. Any other status opens the verify page and passes the status as
        // text, so status 1 is sent as "1".
        if (model.status == 2) {
            when (command) {
                "Daily" -> BaseWebViewActivity.start(requireContext(), WebUrls.liveCenterUrl())
                "LiveData" -> RoomDataActivity.start(requireActivity())
            }
        } else {
            BaseWebViewActivity.start(
                requireContext(),
                WebUrls.verifyUrl(),
                tryLiveStatus = model.status.toString()
            )
        }
    }

    private fun updateCoin(coin: CoinModel) {
        // toPlainString writes the amount without exponent notation, so a value such as 1E+7 shows
        // as 10000000.
        bind.nameText.text = BigDecimal(coin.goldNum).toPlainString()
    }

    private fun showUserInfo(info: InfoModel) {
        // Cached so the menu clicks can check liveVerifyStatus and guildMemberType without a new
        // request.
        userInfo = info
        erbanNo = info.erbanNo
        bind.apply {
            ivHead.setAvatarData(
                avatarUrl = info.avatar,
                frame = info.headwearUrl,
                svg = info.headwearVggUrl,
            )
            tagText.text = info.nick
            // Each view gets the value assigned here whatever its id name says: followText the
            // formatted erbanNo, signatureText the follow count, idText the fans count and
            // fansText the visit count.
            followText.text = getString(ResourceIdsTwo.idFormat, info.erbanNo)
            signatureText.text = info.followNum.toString()
            idText.text = info.fansNum.toString()
            fansText.text = info.visitNum.toString()
            levelView.updateLevel(level = info.experLevel, charm = info.charmLevel)
            // The icon is shown only when both levels are 0. This method never hides it again, so
            // a later info with non-zero levels leaves it visible.
            if (info.charmLevel == 0 && info.experLevel == 0) {
                iconView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Gives the most recent erbanNo from showUserInfo. The copy button in initView reads it.
     */
    fun currentErbanNo(): String {
        return erbanNo
    }
}
