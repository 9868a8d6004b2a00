/*
 * Shows a 48 dp bottom panel with two buttons. Each button calls the optional MiniDialogListener
 * and then dismisses the panel: mini calls onExpand and close calls close. With no listener set,
 * either button only dismisses.
 */
package app.room.dialog

import android.content.Context
import com.welleno.live.R
import app.ui.binding.TwoPanelBinding
import app.util.onClick as setDelayClickListener
import com.welleno.live.common.base.dialog.BaseBottomDialog

class RoomMiniDialog(context: Context) : BaseBottomDialog<TwoPanelBinding>(context) {

    override fun getLayoutRes(): Int {
        return R.layout.room_mini_dialog
    }

    override val heightDp: Int
        get() = 48

    override fun setupListeners() {
        bind.mini.setDelayClickListener {
            listener?.onExpand()
            dismiss()
        }

        bind.close.setDelayClickListener {
            listener?.close()
            dismiss()
        }
    }

    override fun createBinding(): TwoPanelBinding {
        return TwoPanelBinding.inflate(layoutInflater)
    }

    /**
     * The listener is read at click time, so it can be set or replaced after the panel is created.
     */
    var listener: MiniDialogListener? = null

    interface MiniDialogListener {
        fun onExpand()
        fun close()
    }
}
