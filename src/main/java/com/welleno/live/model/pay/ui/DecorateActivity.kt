/*
 * Hosts a two-tab decoration screen whose title and bag button depend on the type string passed to
 * start. initData reads the type, wires the pager, adds two fragments and attaches the tabs.
 * initListener subscribes to bus events for car effects, headwear previews and low coins, and to
 * the current user's info for the avatar. An isResumed flag, cleared in onPause and set in
 * onResume, makes car and headwear events that arrive in between be dropped. Tab views are TabShop
 * instances, and a tab listener switches their selected look.
 */
package com.welleno.live.model.pay.ui

import android.content.Context
import android.content.Intent
import android.view.View
import ui.home.FragmentListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.activity.BaseBindingVMActivity
import app.dialog.ConfirmDialog
import app.ui.binding.TabsPageBinding
import app.ui.DecorateFragment as BaseFragment
import com.welleno.live.R
import app.util.onClick as setOnClick
import app.util.setPagerOverScrollMode
import viewmodels.PayViewModel
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welleno.live.common.bean.DecorateModel
import com.welleno.live.model.common.ui.manager.UserManager
import com.welleno.live.model.pay.ui.widget.TabShop
import com.google.android.material.tabs.TabLayoutMediator

class DecorateActivity : BaseBindingVMActivity<TabsPageBinding, PayViewModel>() {
    private lateinit var type: String
    /**
     * Starts true, so events count as visible before the first onResume. Only showCarEffect and
     * updateAvatar read it.
     */
    private var isResumed = true

    companion object {
        fun start(context: Context, type: String) {
            val intent = Intent(context, DecorateActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    private val fragments = mutableListOf<DecorateFragment>()

    private val pagerAdapter: FragmentListAdapter by lazy {
        FragmentListAdapter(supportFragmentManager, lifecycle, fragments)
    }

    override fun inflateBinding(): TabsPageBinding {
        return TabsPageBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // A missing extra becomes the empty string, which matches neither branch below, so the
        // title and bag button keep their layout defaults.
        type = intent.getStringExtra("type") ?: ""
        // Registers the SVGA view as an observer of this activity's lifecycle.
        lifecycle.addObserver(binding.svgaView)
        binding.viewpager.adapter = pagerAdapter
        setPagerOverScrollMode(binding.viewpager, RecyclerView.OVER_SCROLL_NEVER)

        // Both fragments get the same type. setupTabs supplies exactly two titles, so a third
        // fragment without a matching title would make configureTab index past the title list.
        fragments.add(DecorateFragment.newInstance(1, type))
        fragments.add(DecorateFragment.newInstance(2, type))

        // Opens a new instance of this screen in myDecorate mode, where this button is hidden.
        binding.bagBtn.setOnClick {
            start(this, "myDecorate")
        }
        setupTabs()

        if (type == "showDecorate") {
            binding.bagBtn.visibility = View.VISIBLE
            binding.titleBar.setTitleText(getString(R.string.title_show_decorate))
        } else if (type == "myDecorate") {
            binding.bagBtn.visibility = View.GONE
            binding.titleBar.setTitleText(getString(R.string.title_my_decorate))
        }

        binding.titleBar.setOnLeftClick {
            finish()
        }
    }


    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    override fun initObserver() {
        super.initObserver()
    }


    override fun initListener() {
        super.initListener()

        LiveEventBus.get<DecorateModel>("showCar").observe(this) {
            showCarEffect(it)
        }

        LiveEventBus.get<DecorateModel>("showHead").observe(this) {
            updateAvatar(it)
        }

        LiveEventBus.get<Any>("no enough coins").observe(this) {
            showNoCoinsDialog(it)
        }

        // Sets the base avatar first, then overlays headwear only when headwearName is non-empty,
        // preferring the VGG asset over the static frame URL.
        UserManager.getInstance().infoData.observe(this) {
            val userInfo = it
            binding.ivAvatar.setAvatarData(it.avatar)
            if (userInfo.headwearName.isNotEmpty()) {
                if (userInfo.hasHeadwearVgg) {
                    binding.ivAvatar.setAvatarData(svg = userInfo.headwearVggUrl)
                } else {
                    binding.ivAvatar.setAvatarData(frame = userInfo.headwearUrl)
                }
            }
        }
    }

    private fun showCarEffect(model: DecorateModel) {
        if (!isResumed) {
            return
        }
        // Models without a VGG picture are ignored, and the animation is loaded with caching
        // turned off.
        if (model.hasVggPic) {
            binding.svgaView.loadUrl(model.vggUrl, useCache = false)
        }
    }

    private fun updateAvatar(model: DecorateModel) {
        if (!isResumed) {
            return
        }
        if (model.hasVggPic) {
            binding.ivAvatar.setAvatarData(svg = model.vggUrl)
        } else {
            binding.ivAvatar.setAvatarData(frame = model.picUrl)
        }
    }

    /**
     * Shown for every low-coins event, whether or not isResumed is set, and confirming opens
     * WalletActivity.
     */
    private fun showNoCoinsDialog(model: Any?) {
        val dialog = ConfirmDialog()
            .setIconResId(R.drawable.ic_no_coins)
            .setMessage(getString(R.string.no_enough_coins_message))
            .setBottomCancelText(getString(R.string.no_enough_coins_cancel))
            .setCancelable2(false)
            .setConfirmText(getString(R.string.no_enough_coins_confirm))
            .setOnConfirm {
                WalletActivity.start(this)
            }
        dialog.show(supportFragmentManager, "")
    }

    private fun setupTabs() {
        val tabTextList = listOf(
            getString(R.string.decorate_first_tab_title),
            getString(R.string.decorate_second_tab_title)
        )
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewpager
        ) { tab: TabLayout.Tab, position: Int ->
            configureTab(tabTextList, tab, position)
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // 在这里处理标签被选中时的逻辑
                (tab?.customView as? TabShop)?.setState(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // 在这里处理标签取消选中时的逻辑
                (tab?.customView as? TabShop)?.setState(false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // 在这里处理标签再次被选中时的逻辑
            }
        })
    }

    private fun configureTab(tabTextList: List<String>, tab: TabLayout.Tab, position: Int) {
        val customTab = TabShop(this)
        // The listener is added only after the mediator attaches, so the first tab, which starts
        // out selected, gets its selected look here instead of from onTabSelected.
        customTab.setTitle(tabTextList[position]).also { if (position == 0) it.setState(true) }.also {
            tab.customView = it
        }
    }
}
