/*
 * Hosts the anchor section: a two-page ViewPager2 holding AnchorFollowFragment and
 * AnchorTabFragment, tab buttons that mirror the selected page, and shortcuts to the rank, search
 * and game screens. The pages are the fragments placed in tabFragments, and the pager opens on
 * index 1. The game button's visibility depends on two config streams from MainManager. Each
 * stream stores its own flag and then re-evaluates the button.
 */
package anchor.content

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.ui.DecorateFragment
import app.ui.binding.LiveAnchorTabBinding
import app.util.onClick as setOnFastClickListener
import app.util.setPagerOverScrollMode
import com.welleno.live.common.base.viewmodel.BaseViewModel
import com.welleno.live.common.base.fragment.BaseBindingVMFragment
import com.welleno.live.model.common.ui.manager.MainManager
import com.welleno.live.model.common.ui.webview.BaseWebViewActivity
import com.welleno.live.model.ui.AnchorRankActivity
import com.welleno.live.model.ui.AnchorSearchActivity
import live.api.WebUrls
import ui.home.FragmentListAdapter

class AnchorFragment : BaseBindingVMFragment<LiveAnchorTabBinding, BaseViewModel>() {

    /**
     * This same list instance is handed to pagerAdapter. Its index order must match
     * onPageSelected, where 0 is follow and 1 is live.
     */
    private val tabFragments: MutableList<DecorateFragment> = mutableListOf()
    private val pagerAdapter by lazy {
        FragmentListAdapter(
            childFragmentManager,
            lifecycle,
            tabFragments
        )
    }

    /**
     * Starts true, so the game button stays hidden until configLiveData reports otherwise.
     */
    private var arraignEnabled = true
    private var gameSwitchOn = false

    /**
     * The button is visible only when arraign is off and the game switch is on. For example,
     * arraignEnabled=false with gameSwitchOn=true loads the SVGA and shows it, while true/true or
     * false/false hides it. Both observers call this, so the result is correct whichever config
     * arrives first.
     */
    private fun updateGameButton() {
        if (!arraignEnabled && gameSwitchOn) {
            bind.run {
                ivGame.loadUrl("svga/game_btn.svga")
                ivGame.visibility = View.VISIBLE
            }
        } else {
            bind.ivGame.visibility = View.GONE
        }
    }

    override fun initData() {
        super.initData()
        tabFragments.add(AnchorFollowFragment())
        tabFragments.add(AnchorTabFragment())
        bind.run {
            // Jumps to the second page without animation, so the screen opens on the live tab.
            viewPagerContainer.viewpager.setCurrentItem(1, false)
        }
    }

    override fun initListener() {
        super.initListener()
        MainManager.getInstance().configLiveData.observe(
            this
        ) {
            arraignEnabled = it.arraign
            updateGameButton()
        }

        MainManager.getInstance().otherConfigLiveData.observe(
            this
        ) {
            gameSwitchOn = it.ggmmTrilateralSwitch
            updateGameButton()
        }
    }

    override fun initView() {
        super.initView()
        bind.run {
            // Registers ivGame with the view's lifecycle rather than the fragment's.
            viewLifecycleOwner.lifecycle.addObserver(ivGame)

            viewPagerContainer.viewpager.run {
                adapter = pagerAdapter
                this.setPagerOverScrollMode(View.OVER_SCROLL_NEVER)
                this.registerOnPageChangeCallback(
                    object : ViewPager2.OnPageChangeCallback() {
                        // Keeps the tab highlight in sync for swipes as well as tab clicks.
                        // Positions other than 0 and 1 change nothing.
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            when (position) {
                                0 -> {
                                    tabFollow.setState(true)
                                    tabLive.setState(false)
                                }

                                1 -> {
                                    tabFollow.setState(false)
                                    tabLive.setState(true)
                                }
                            }
                        }
                    }
                )
            }

            tabFollow.apply {
                // Page changes from the tabs skip the smooth scroll, and onPageSelected still
                // updates the highlights.
                setOnFastClickListener {
                    viewPagerContainer.viewpager.setCurrentItem(0, false)
                }
            }

            tabLive.apply {
                setOnFastClickListener {
                    viewPagerContainer.viewpager.setCurrentItem(1, false)
                }
            }

            ivRank.apply {
                setOnFastClickListener {
                    AnchorRankActivity.start(requireContext())
                }
            }

            ivSearch.apply {
                setOnFastClickListener {
                    AnchorSearchActivity.start(requireContext())
                }
            }

            ivGame.apply {
                setOnFastClickListener {
                    // Opens the game URL in the web view screen, passing JsBridge as jsName.
                    BaseWebViewActivity.start(
                        requireContext(),
                        WebUrls.ggmmTrilateralUrl,
                        jsName = "JsBridge"
                    )
                }
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = LiveAnchorTabBinding.inflate(inflater)

}
