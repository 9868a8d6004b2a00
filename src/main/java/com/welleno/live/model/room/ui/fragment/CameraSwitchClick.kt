/*
 * Click handler that asks RtcManager to switch camera on each tap.
 */
package com.welleno.live.model.room.ui.fragment

import android.view.View
import com.welleno.live.common.rtc.RtcManager

object CameraSwitchClick : (View) -> Unit {
    override fun invoke(view: View) {
        RtcManager.switchCamera()

    }
}
