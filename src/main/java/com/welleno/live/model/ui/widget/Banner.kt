/*
 * Image carousel that shows the hall banners. initListener observes the banner LiveData from
 * MainManager and rebuilds the adapter on each emission. It also listens for the sticky
 * "onSwitchBanner" event to jump to a given page. Each page loads its picture through Glide with
 * rounded corners and reacts to taps according to the item's skipType.
 */
package com.welleno.live.model.ui.widget

import android.content.Context
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import com.welleno.live.common.bean.HallBannerModel
import com.welleno.live.model.common.ui.manager.MainManager
import com.welleno.live.model.common.ui.webview.BaseWebViewActivity
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import app.ui.binding.BannerBinding
import com.bumptech.glide.request.RequestOptions as GlideOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundCornerTransform
import app.util.onClick as setOnClick
import com.welleno.live.common.base.viewmodel.BaseViewModel

class Banner(context: Context) : BaseBindingVMFrameLayout<BannerBinding, BaseViewModel>(context) {

    private fun setBanner(bannerData: HallBannerModel) {
        with(bind.banner) {
            // A new adapter is set on every emission, so the whole banner list is replaced rather
            // than merged; the lifecycle observer ties the carousel to this view's lifecycle.
            setAdapter(object : BannerImageAdapter<HallBannerModel.BannersModel>(bannerData.banners) {
                override fun onBindView(holder: BannerImageHolder, data: HallBannerModel.BannersModel, position: Int, size: Int) {
                    // RoundedCorners(10) rounds each image by 10 pixels before it is shown.
                    Glide.with(holder.itemView).load(data.bannerPic)
                        .apply(GlideOptions.bitmapTransform(RoundCornerTransform(10))).into(holder.imageView)

                    holder.itemView.setOnClick {
                        // Only skipType 3 with a non-empty skipUri does anything on tap: it opens
                        // skipUri in the in-app web view, titled with bannerName.
                        when (data.skipType) {
                            2 -> {
                                if (data.skipUri.isNotEmpty()) {

                                }
                            }
                            3 -> {
                                if (data.skipUri.isNotEmpty()) {
                                    BaseWebViewActivity.start(this@Banner.context, data.skipUri, data.bannerName)
                                }
                            }
                        }
                    }
                }
            })
                .setIndicator(RectangleIndicator(this@Banner.context))
                .addBannerLifecycleObserver(this@Banner)
        }
        bind.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    override fun initListener() {
        super.initListener()
        val banner = MainManager.getInstance().bannerLiveData
        banner.observe(this) { setBanner(it!!) }

        // observeSticky also delivers an index posted before this view subscribed; the itemCount
        // check drops it while no banners are loaded, so setCurrentItem never runs on an empty
        // carousel.
        LiveEventBus.get<Int>("onSwitchBanner").observeSticky(this) {
            if (bind.banner.itemCount == 0) return@observeSticky
            bind.banner.setCurrentItem(it!!)
        }
    }

    override fun getViewBinding() = BannerBinding.inflate(LayoutInflater.from(context), this, true)

}
