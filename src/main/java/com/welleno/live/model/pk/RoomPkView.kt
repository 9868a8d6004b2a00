/*
 * Hosts the PK gift layout, registers its pkGiftView as an observer of this view's lifecycle in
 * initView, and on detach empties the gift container and the overlay and clears both surface
 * references.
 */
package com.welleno.live.model.pk

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import app.ui.binding.PkGiftBinding
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import com.welleno.live.common.base.viewmodel.BaseViewModel

class RoomPkView (context: Context, attrs: AttributeSet? = null) :
    BaseBindingVMFrameLayout<PkGiftBinding, BaseViewModel>(context, attrs) {

    private var leftSurface: SurfaceView? = null
    private var rightSurface: SurfaceView? = null

    private val className = RoomPkView::class.java.simpleName

    override fun initView() {
        lifecycle.addObserver(bind.pkGiftView)
    }

    override fun getViewBinding(): PkGiftBinding =
        PkGiftBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * View从窗口分离时清空容器，释放资源
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Both containers lose their children on detach, so a view that is attached again starts
        // with empty containers.
        bind.giftContainer.removeAllViews()
        // 释放资源
        leftSurface = null

        bind.giftOverlay.removeAllViews()
        rightSurface = null
    }
}
