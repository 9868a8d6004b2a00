/*
 * Shows two independent image carousels of live-room activity entries, each filled by its own
 * setter with a list of ActionModel items. Both setters build the same adapter. It loads each
 * entry's picture with rounded corners. On tap it opens the entry's link either as a full web page
 * or as a web dialog over the current screen. Calling a setter again replaces that banner's
 * adapter and indicator, so the new list is shown.
 */
package com.welleno.live.model.room.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import app.ui.BaseActivity
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import com.welleno.live.common.bean.ActionModel
import com.welleno.live.model.common.ui.webview.BaseWebViewActivity
import com.welleno.live.model.common.ui.webview.WebViewFragment
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import app.ui.binding.DoubleBannerBinding
import app.util.onClick as onSingleClick
import app.liveroom.LiveRoomViewModel

class ActivityBannerView(context: Context, attr: AttributeSet?) : BaseBindingVMFrameLayout<DoubleBannerBinding,LiveRoomViewModel>(context,attr) {

    override fun getViewBinding(): DoubleBannerBinding {
        return DoubleBannerBinding.inflate(LayoutInflater.from(context),this,true)
    }

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        super.initView()
    }


    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    fun setActivity1(activityList: List<ActionModel>) {

        // Registers the banner as a lifecycle observer, passing this view as the owner.
        bind.bannerOne.setAdapter(createAdapter(activityList))
            .setIndicator(RectangleIndicator(context))
            .addBannerLifecycleObserver(this)
    }

    fun setActivity2(activityList: List<ActionModel>) {

        bind.bannerTwo.setAdapter(createAdapter(activityList))
            .setIndicator(RectangleIndicator(context))
            .addBannerLifecycleObserver(this)
    }

    private fun createAdapter(activityList: List<ActionModel>): BannerAdapter {
        return BannerAdapter(activityList,this)
    }

    /**
     * Keeps the outer view only to reach its context when a tapped entry launches a page.
     */
    class BannerAdapter(mDatas: List<ActionModel>, private val view: ActivityBannerView) : BannerImageAdapter<ActionModel>(mDatas) {
        override fun onBindView(
            holder: BannerImageHolder,
            data: ActionModel,
            position: Int,
            size: Int
        ) {

            // The Glide request is bound to the item view, and RoundedCorners(10) clips the
            // picture to a 10-pixel corner radius.
            Glide.with(holder.itemView)
                .load(data.alertWinPic)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                .into(holder.imageView)

            holder.itemView.onSingleClick {
                // skipType 3 opens the link in a separate web activity. Every other value shows a
                // WebViewFragment through the fragment manager with an empty tag, which requires
                // the view's context to be a BaseActivity or the cast throws.
                if (data.skipType == 3) {
                    BaseWebViewActivity.start(view.context, data.skipUrl)
                } else {
                    WebViewFragment.newInstance(data.skipUrl).show(
                        (view.context as BaseActivity).supportFragmentManager,
                        ""
                    )
                }
            }
        }
    }


}
