/*
 * Hosts the room's live video in a single SurfaceView. The host sees a local preview, and a viewer
 * sees the host's remote stream. RoomDataManager decides the role and supplies the ids, and
 * RtcManager binds the surface to the stream. The surface is built in initView and released when
 * the view leaves the window.
 */
package com.welleno.live.model.room.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import androidx.lifecycle.LifecycleOwner
import com.welleno.live.common.base.viewmodel.BaseViewModel
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.common.rtc.RtcManager
import com.welleno.live.common.utils.L
import app.ui.binding.FrameRootBinding

class AnchorVideoView(context: Context, attr: AttributeSet?) : BaseBindingVMFrameLayout<FrameRootBinding, BaseViewModel>(context,attr) {

    private val tag = AnchorVideoView::class.java.simpleName

    /**
     * The current render surface, null before setup and after detachment.
     */
    private var surfaceView : SurfaceView? = null

    override fun getViewBinding(): FrameRootBinding {
        return FrameRootBinding.inflate(LayoutInflater.from(context),this,true)
    }

    override fun initView() {
        setupVideoStream()
    }

    private fun setupVideoStream() {
        // Clears any earlier surface so the frame never holds more than one video surface.
        bind.frameView.removeAllViews()
        RoomDataManager.instance.apply {
            if (isSelfHost) {
                //主播视图
                L.instance.log(tag, "主播推流")
                surfaceView = null
                surfaceView =  SurfaceView(context)
                bind.frameView.addView(surfaceView)
                // The local preview is bound under uid2 converted to Int.
                RtcManager.instance.setupLocalView(surfaceView,uid2.toInt())
            } else {
                //观众拉流
                L.instance.log(tag, "观众拉流")
                surfaceView = null
                surfaceView =  SurfaceView(context)
                bind.frameView.addView(surfaceView)

                // The remote view takes the room id as a string and the host uid as an Int to pick
                // the stream to render.
                RtcManager.instance.setupRemoteView(surfaceView!!,currentRoomId.toString(),hostUid.toInt())
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        L.instance.log("直播间加载测试","Anchor onDestroy")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detachment the frame is empty, and video appears again only if setupVideoStream
        // runs again.
        bind.frameView.removeAllViews()
        surfaceView = null
    }

}
