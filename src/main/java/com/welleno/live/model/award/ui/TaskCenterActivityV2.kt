/*
 * Hosts three task pages (sign-in, daily task, recharge task) in a ViewPager2 tied to a TabLayout,
 * with data loaded through AwardViewModel. initData wires the title bar, attaches the lazy pager
 * adapter, tracks the selected page, fills tabFragments and only then builds the tabs. getData
 * runs from initObserver and again on every onRestart, so coming back to the screen reloads the
 * tasks. Results of receiveLiveData are routed through a ResultBuilder that only handles the empty
 * case here.
 */
package com.welleno.live.model.award.ui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.award.AwardViewModel
import app.award.dialog.SignResultDialog
import app.base.activity.BaseBindingVMActivity
import app.resources.StringIds
import app.ui.DecorateFragment
import app.ui.binding.TabTitleBinding
import app.ui.loading.launchWithLoading
import app.ui.loading.launchWithNoLoading
import app.util.CommonUtils
import app.util.ToastUtils
import award.signin.DailyTaskFragment
import award.signin.RechargeTaskFragment
import award.signin.SignInFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.model.common.ui.manager.MainManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.home.FragmentListAdapter
import ui.nationcode.item.NationCodeItemView

class TaskCenterActivityV2 : BaseBindingVMActivity<TabTitleBinding, AwardViewModel>() {
    /**
     * Index of the last selected page, handed to SignResultDialog by the right title-bar button;
     * starts at 0 to match the first page.
     */
    private var currentTab = 0
    private val tabFragments = ArrayList<DecorateFragment>()

    override fun inflateBinding(): TabTitleBinding {
        return TabTitleBinding.inflate(layoutInflater)
    }

    override fun onRestart() {
        super.onRestart()
        getData()
    }

    override fun initObserver() {
        super.initObserver()
        getData()
    }

    private fun getData() {
        launchWithLoading {
            // The task text map is filled only while it is still null, before the task list is
            // fetched inside the same loading scope.
            if (MainManager.getInstance().taskMap == null) {
                MainManager.getInstance().updateTaskText()
            }
            viewModel.getTaskV2()
        }
    }

    private fun initTabs() {
        val tabTextList = listOf(
            getString(StringIds.signInTab),
            getString(StringIds.dailyTaskTab),
            getString(StringIds.rechargeTaskTab)
        )
        // The mediator calls configureTab once per adapter position on attach;
        // tabTextList[position] means the adapter must hold at most three pages.
        TabLayoutMediator(binding.tabLayout, binding.viewPager.viewpager) { tab, position ->
            configureTab(tabTextList, tab, position)
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(TabChangeListener())

    }

    private fun configureTab(
        tabTextList: List<String>, tab: TabLayout.Tab, position: Int
    ) {
        // setItemName returns the view, so the label is set and the result used as the tab's
        // custom view.
        val itemView = NationCodeItemView(this).setItemName(tabTextList[position])
        // The first tab is styled as selected here because TabChangeListener is registered only
        // after the mediator attaches, so it does not receive the initial selection.
        if (position == 0) itemView.setStyle(true)
        tab.setCustomView(itemView)
    }

    override fun initListener() {
        super.initListener()
        val taskCenterLiveData = viewModel.receiveLiveData
        // Only onDataEmpty is set; success, failure and error callbacks keep ResultBuilder's own
        // defaults.
        val resultBuilder = ResultBuilder<Any>().apply {
            // A claimed reward (an empty result) reloads the task centre and shows a tip on the main
            // thread.
            onDataEmpty = { code ->
                launchWithNoLoading {
                    viewModel.getTaskV2()
                    withContext(Dispatchers.Main){ToastUtils.show(getString(StringIds.emptyDataTip))}

                }
            }
        }
        // Each response is dispatched by its type to the matching callback, and onComplete runs
        // after every one of them.
        taskCenterLiveData.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> resultBuilder.onSuccess(response.response)
                is ApiEmptyResponse -> resultBuilder.onDataEmpty(response.code)
                is ApiFailedResponse -> resultBuilder.onFailed(response.code, response.message)
                is ApiErrorResponse -> resultBuilder.onError(response.throwable)
            }
            resultBuilder.onComplete()
        }
    }

    override fun initData() {
        super.initData()
        binding.titleBar.setOnLeftClick { finish() }
        binding.titleBar.setOnRightClick {
            val dialog=SignResultDialog.newInstance(currentTab)
            dialog.show(supportFragmentManager,"")
        }
        // Accessing pagerAdapter here creates it lazily around tabFragments.
        binding.viewPager.viewpager.adapter = pagerAdapter
        CommonUtils.setPagerOverScrollMode( binding.viewPager.viewpager,View.OVER_SCROLL_NEVER)
        binding.viewPager.viewpager.registerOnPageChangeCallback(object:ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps currentTab in step with both swipes and tab clicks, since tab clicks also
                // change the pager page through the mediator.
                currentTab=position
            }
        })
        tabFragments.add(SignInFragment())
        tabFragments.add(DailyTaskFragment())
        tabFragments.add(RechargeTaskFragment())
        // initTabs runs after the three fragments are added, so the mediator builds one tab per
        // fragment.
        initTabs()
    }

    private val pagerAdapter by lazy {
        FragmentListAdapter(supportFragmentManager, lifecycle, tabFragments)
    }

    companion object LAUNCHER {
        /**
         * Starts the activity with an explicit intent carrying no extras.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, TaskCenterActivityV2::class.java))
        }
    }
}
