/*
 * Shows one ranking board: a header with the first three entries, a scrolling list with the rest,
 * and an optional footer with the viewer's own rank. Subclasses supply rankType, rankPeriod and
 * two background resources. initView wires the adapter and header layout from them, initData asks
 * MainViewModel to fetch, and initListener observes four LiveData streams whose successes go
 * through topThree or showMyRank. Rank types 5 and 8848 take their own branches for fetching,
 * field choice and click targets, and newInstance maps a rank type to its concrete subclass.
 */
package anchor.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.resources.DrawableIds
import app.resources.ResourceIdsTwo
import app.resources.ViewIds
import anchor.content.GoldRankFragment
import app.ui.binding.LiveRoomBinding3
import app.ui.loading.launchWithNoLoading
import app.util.formatCount
import app.util.loadImage
import app.util.loadImageNoPlaceholder
import app.util.onClick
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.base.fragment.BaseBindingVMFragment
import com.welleno.live.common.bean.RankingModel
import com.welleno.live.common.bean.RankingResultModel
import com.welleno.live.model.user.ui.UserActivity
import db.MainViewModel
import ui.home.RankingAdapter
import java.util.ArrayDeque

abstract class BaseChildRankFragment : BaseBindingVMFragment<LiveRoomBinding3, MainViewModel>() {
    /**
     * Built lazily because it reads the abstract rankType. A subclass override is not yet
     * initialized while this base class is being constructed, so an eager initializer would pass
     * the default value instead.
     */
    private val adapter by lazy {
        RankingAdapter(rankType)
    }

    // 榜单类型
    abstract val rankType: Int

    // 榜单周期
    abstract val rankPeriod: Int

    // 榜单页眉背景
    abstract val headerBackground: Int

    // 榜单页脚背景
    abstract val footerBackground: Int

    /**
     * The container is ignored and the root is inflated without a parent, so layout_ attributes on
     * the root element are not turned into layout params.
     */
    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): LiveRoomBinding3 {
        return LiveRoomBinding3.inflate(inflater)
    }

    override fun initView() {
        super.initView()

        // List rows hold only entries from the fourth on, because topThree removes the first three
        // before setList. Tapping the rankItemUser child opens the user page with ctrbUid for 8848
        // and uid for other types; rank type 5 rows do nothing.
        bind.list.adapter = adapter.apply {
            // item 点击事件监听
            addOnItemChildClickListener(
                ViewIds.rankItemUser
            ) { adapter, _, position ->
                if (rankType != 5) {
                    if (rankType == 8848) {
                        (adapter.items[position] as RankingModel).also {
                            UserActivity.start(requireContext(), it.ctrbUid.toString())
                        }
                    } else {
                        (adapter.items[position] as RankingModel).also {
                            UserActivity.start(requireContext(), it.uid.toString())
                        }
                    }
                }
            }
        }

        // Type 8848 paints the header background on the divider and lets contentLayout shrink to
        // its content. Other types hide the divider and paint contentLayout directly.
        if (rankType == 8848) {
            bind.divider.isVisible = true
            bind.divider.setBackgroundResource(headerBackground)
            // 将 height 设置为 WRAP_CONTENT
            val layoutParams = bind.contentLayout.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The params are assigned back so the view requests a new layout; changing the height
            // on the existing object alone does not trigger one.
            bind.contentLayout.layoutParams = layoutParams
        } else {
            bind.divider.isVisible = false
            bind.contentLayout.setBackgroundResource(headerBackground)
        }

        bind.panel.apply {
            // A footerBackground of 0 means no footer. When one is set, the panel starts visible
            // and the own-rank callbacks may hide it later.
            isVisible = footerBackground != 0
        }
    }

    override fun initData() {
        super.initData()

        loadData()
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        // Type 5 requests only the guild list, and 8848 only the room rank with 2 as its first
        // argument. Other types request both the viewer's own rank and the main list, so only they
        // can fill the footer. Results arrive through the streams observed in initListener, not as
        // return values here.
        launchWithNoLoading {
            when (rankType) {
                5 -> {
                    viewModel.fetchGuildRankList(rankType, rankPeriod)
                }
                8848 -> {
                    viewModel.fetchRoomRank(2, rankPeriod)
                }
                else -> {
                    viewModel.fetchMeRank(rankType, rankPeriod)
                    viewModel.fetchRankList(rankType, rankPeriod)
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()

        // 榜单数据返回
        val rankingResultBuilder = ResultBuilder<RankingResultModel>()
        // The model is asserted non-null. An empty rankVoList leaves the header and list showing
        // whatever they held before rather than clearing them.
        rankingResultBuilder.onSuccess = { model ->
            if (model!!.rankVoList.isNotEmpty()) {
                adapter.setList(topThree(model.rankVoList))
            }
        }
        // This stream and the two list streams all feed the same header and adapter, so the latest
        // successful response from any of them decides what is shown. Observation is tied to this
        // fragment's lifecycle.
        viewModel.rankingResultData.observe(this, Observer(RankingResultObserver(rankingResultBuilder)))

        // 榜单列表返回
        val roomRankBuilder = ResultBuilder<List<RankingModel>>()
        roomRankBuilder.onSuccess = { list ->
            if (list!!.isNotEmpty()) {
                adapter.setList(topThree(list))
            }
        }
        viewModel.roomRankData.observe(this, Observer(RankingTopListObserver(roomRankBuilder)))

        // 自己的排名返回
        val meRankBuilder = ResultBuilder<RankingModel>()
        // A totalNum of 0 is treated like an empty response: the footer is hidden instead of
        // showing a zero entry.
        meRankBuilder.onSuccess = { model ->
            if (model!!.totalNum != 0L) {
                showMyRank(model)
            } else {
                bind.panel.isVisible = false
            }
        }
        meRankBuilder.onDataEmpty = {
            bind.panel.isVisible = false
        }
        viewModel.meRankData.observe(this, Observer(RankingItemObserver(meRankBuilder)))

        // 榜单列表返回
        val rankListBuilder = ResultBuilder<List<RankingModel>>()
        // Same handling as the room list: a non-empty list refills the header and adapter, and an
        // empty one changes nothing.
        rankListBuilder.onSuccess = { list ->
            if (list!!.isNotEmpty()) {
                adapter.setList(topThree(list))
            }
        }
        viewModel.rankListData.observe(this, Observer(RankingListObserver(rankListBuilder)))
    }

    /**
     *  前三名数据填充到对应位置，返回其余数据
     */
    private fun topThree(list: List<RankingModel>): List<RankingModel> {
        // Pops up to three entries from a copy of the list into header slots 1 to 3 and returns
        // the rest for the adapter. Example: five entries fill all three slots and return entries
        // four and five, while two entries fill slots 1 and 2, leave slot 3 as it was, and return
        // an empty list.
        val deque = ArrayDeque(list)
        // 前三名
        var count = 0
        while (deque.isNotEmpty() && count < 3) {
            // count is raised before the when, so the first entry popped lands in slot 1.
            count++
            deque.removeFirst().also { datas ->
                when (count) {
                    // Type 5 entries show picture, name and medal. Other types show avatar and
                    // nick plus a level taken from charmLevel for type 1, level for type 2 and
                    // experLevel for 8848; any other type leaves the level view untouched.
                    1 -> {
                        // 行1
                        if (rankType != 5) {
                            // 头像
                            bind.ivAvatarOne.loadImage(requireContext(), datas.avatar)
                            // 昵称
                            bind.titleText.text = datas.nick
                            // 头像点击事件
                            bind.ivAvatarOne.onClick {
                                // The listener captures this entry, so each refresh replaces it
                                // with one bound to the newly shown user.
                                if (rankType == 8848) {
                                    UserActivity.start(requireContext(), datas.ctrbUid.toString())
                                } else {
                                    UserActivity.start(requireContext(), datas.uid.toString())
                                }
                            }
                            // 等级
                            when (rankType) {
                                1 -> {
                                    bind.levelOne.updateLevel(datas.charmLevel)
                                }

                                2 -> {
                                    bind.levelOne.updateLevel(datas.level)
                                }

                                8848 -> {
                                    bind.levelOne.updateLevel(datas.experLevel)
                                }
                            }
                        } else {
                            // 图片
                            bind.ivAvatarOne.loadImage(requireContext(), datas.picture)
                            // 名称
                            bind.titleText.text = datas.name
                            // 勋章
                            bind.ivMedalOne.loadImageNoPlaceholder(
                                requireContext(),
                                datas.medalIcon
                            )
                            bind.label5.text = datas.medalName
                        }
                        // Only 8848 shows a number in slot 1, its formatted sumGold; every other
                        // type hides rowOne.
                        if (rankType != 8848) {
                            bind.rowOne.isVisible = false
                        } else {
                            bind.icon7.isVisible = true
                            bind.label1.text = datas.sumGold.toString().formatCount()
                        }
                    }

                    // Slot 2 follows slot 1's field choice and click rules.
                    2 -> {
                        // 行2
                        if (rankType != 5) {
                            bind.ivAvatarSecond.loadImage(requireContext(), datas.avatar)
                            bind.subtitleText.text = datas.nick
                            bind.ivAvatarSecond.onClick {
                                if (rankType == 8848) {
                                    UserActivity.start(requireContext(), datas.ctrbUid.toString())
                                } else {
                                    UserActivity.start(requireContext(), datas.uid.toString())
                                }
                            }
                            // 等级
                            when (rankType) {
                                1 -> {
                                    bind.levelTwo.updateLevel(datas.charmLevel)
                                }

                                2 -> {
                                    bind.levelTwo.updateLevel(datas.level)
                                }

                                8848 -> {
                                    bind.levelTwo.updateLevel(datas.experLevel)
                                }
                            }
                        } else {
                            bind.ivMedalSecond.loadImageNoPlaceholder(requireContext(), datas.medalIcon)
                            bind.label6.text = datas.medalName
                            bind.ivAvatarSecond.loadImage(requireContext(), datas.picture)
                            bind.subtitleText.text = datas.name
                        }
                        // Types other than 8848 show distance through the distanceFormat string,
                        // while 8848 shows sumGold. Both pass the value through formatCount as a
                        // string.
                        if (rankType != 8848) {
                            bind.icon7.isVisible = false
                            bind.label2.text = getString(
                                ResourceIdsTwo.distanceFormat, datas.distance.toString().formatCount()
                            )
                        } else {
                            bind.icon7.isVisible = true
                            bind.label2.text = datas.sumGold.toString().formatCount()
                        }
                    }

                    // Slot 3 mirrors slot 2, with icon6 in place of icon7.
                    3 -> {
                        // 行3
                        if (rankType != 5) {
                            bind.ivAvatarThree.loadImage(requireContext(), datas.avatar)
                            bind.countText.text = datas.nick
                            bind.ivAvatarThree.onClick {
                                if (rankType == 8848) {
                                    UserActivity.start(requireContext(), datas.ctrbUid.toString())
                                } else {
                                    UserActivity.start(requireContext(), datas.uid.toString())
                                }
                            }
                            // 等级
                            when (rankType) {
                                1 -> {
                                    bind.levelThree.updateLevel(datas.charmLevel)
                                }

                                2 -> {
                                    bind.levelThree.updateLevel(datas.level)
                                }

                                8848 -> {
                                    bind.levelThree.updateLevel(datas.experLevel)
                                }
                            }
                        } else {
                            bind.ivAvatarThree.loadImage(requireContext(), datas.picture)
                            bind.countText.text = datas.name
                            bind.ivMedalThree.loadImageNoPlaceholder(requireContext(), datas.medalIcon)
                            bind.label7.text = datas.medalName
                        }
                        if (rankType != 8848) {
                            bind.icon6.isVisible = false
                            bind.label3.text = getString(
                                ResourceIdsTwo.distanceFormat, datas.distance.toString().formatCount()
                            )
                        } else {
                            bind.icon6.isVisible = true
                            bind.label3.text = datas.sumGold.toString().formatCount()
                        }
                    }
                }
            }
        }
        // Returns an empty list for three or fewer entries, which the callers still hand to
        // setList.
        return deque.toList()
    }

    /**
     * 填充自己的排名数据
     */
    private fun showMyRank(datas: RankingModel) {
        // 排名
        bind.label9.text =
            if (datas.rank > 0) datas.rank.toString() else getString(ResourceIdsTwo.notRanked)
        // 头像
        bind.ivAvatar.loadImage(requireContext(), datas.avatar)
        // 头像点击事件
        bind.ivAvatar.onClick {
            // The footer avatar always opens the page for uid, whatever the rank type, unlike the
            // header slots. A rank of 0 or less shows the notRanked text instead of a number.
            UserActivity.start(requireContext(), datas.uid.toString())
        }
        // 昵称
        bind.label8.text = datas.nick
        // 数量
        bind.label4.text = datas.totalNum.toString().formatCount()
        // 是否有等级
        if (rankType == 2) {
            // Only rank type 2 updates the footer level view, from experLevel, and gets
            // levelRankIcon. Every other type gets defaultRankIcon and keeps the level view as it
            // was.
            bind.level.apply {
                // 等级
                when (rankType) {
                    1 -> {
                        updateLevel(datas.charmLevel)
                    }

                    2 -> {
                        updateLevel(datas.experLevel)
                    }
                }
            }
            bind.icon1.setImageResource(DrawableIds.levelRankIcon)
        } else {
            bind.icon1.setImageResource(DrawableIds.defaultRankIcon)
        }
        // The footer background is applied only once own-rank data has arrived, not in initView.
        bind.panel.setBackgroundResource(footerBackground)
    }

    companion object {
        /**
         * @param rankType          不同榜单类型
         * @param index             榜单周期
         */
        fun newInstance(
            rankType: Int,
            index: Int,
        ): BaseChildRankFragment? {
            // Types 1, 2, 5 and 8848 map to their subclasses. Any other type yields null, and the
            // Bundle built below is then discarded.
            val fragment = when (rankType) {
                1 -> {
                    TypeOneRankFragment()
                }

                2 -> {
                    TypeTwoRankFragment()
                }

                5 -> {
                    TypeFiveRankFragment()
                }

                8848 -> {
                    GoldRankFragment()
                }

                else -> null
            }
            val args = Bundle()
            // The period index goes under the data_type key. Nothing in this class reads it back,
            // since rankPeriod comes from each subclass.
            args.putInt("data_type", index)
            fragment?.arguments = args
            return fragment
        }
    }
}
