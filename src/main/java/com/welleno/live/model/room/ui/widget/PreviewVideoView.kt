/*
 * Shows the local video from RtcManager inside frameView. initView creates a SurfaceView, adds it
 * to the frame and registers it with RtcManager.setupLocalView under RoomDataManager.uid2. On
 * detach the views are removed and the reference is dropped.
 */
package com.welleno.live.model.room.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import app.ui.binding.FrameRootBinding
import com.welleno.live.common.base.viewmodel.BaseViewModel
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.common.rtc.RtcManager
import app.ui.App

class PreviewVideoView(context: Context, attrs: AttributeSet?) :
    BaseBindingVMFrameLayout<FrameRootBinding, BaseViewModel>(context, attrs) {

    override fun initView() {
        // Built on the application context rather than this view's context.
        surfaceView = SurfaceView(App.getInstance())
        bind.frameView.addView(surfaceView)
        // uid2 is converted with toInt, and the result is the id passed with the surface.
        RtcManager.setupLocalView(surfaceView, RoomDataManager.uid2.toInt())
    }

    override fun getViewBinding(): FrameRootBinding {
        return FrameRootBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Takes the surface out of the layout on detach. initView is what adds a new one.
        bind.frameView.removeAllViews()
        surfaceView = null
    }

    private var surfaceView: SurfaceView? = null

    private val tag = this::class.java.simpleName
}
