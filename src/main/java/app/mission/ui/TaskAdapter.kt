/*
 * Shows task rows as code-built ItemTaskView items and turns a tap on a row's title into an
 * action. Rows with status 1 report their code to the callback given to setOnItemClick. Rows with
 * status 0 open a screen chosen by code, except sign-in tasks, which do nothing. The
 * GAME_CONSUME_COIN row's visibility follows the shared config.
 */
package app.mission.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import live.api.WebUrls
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.welleno.live.common.bean.TaskItemModel
import com.welleno.live.model.award.ui.widget.ItemTaskView
import com.welleno.live.model.common.ui.manager.MainManager
import com.welleno.live.model.common.ui.webview.BaseWebViewActivity
import com.welleno.live.model.pay.ui.WalletActivity
import com.welleno.live.model.ui.MainActivity
import app.util.CommonUtils

class TaskAdapter : BaseQuickAdapter<TaskItemModel, QuickViewHolder>() {

    /**
     * Null until setOnItemClick is called, so status 1 taps are ignored until then.
     */
    private var clickCallback: ((String) -> Unit)? = null

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, data: TaskItemModel?) {
        // The cast holds because onCreateViewHolder builds every holder around an ItemTaskView.
        val itemView = holder.itemView as ItemTaskView
        itemView.setData(data)
        // The GAME_CONSUME_COIN row is shown or hidden by config.arraign; other rows are always shown.
        // With a null config the GAME_CONSUME_COIN row's visibility is left as is.
        if (data?.code == "GAME_CONSUME_COIN") {
            val config = MainManager.getInstance().config
            config?.let {
                if (config.arraign) {
                    itemView.visibility = View.GONE
                } else {
                    itemView.visibility = View.VISIBLE
                }
            }
        } else {
            itemView.visibility = View.VISIBLE
        }
        // The handler is set on each bind and reads that bind's data, so a recycled row acts on
        // its current item.
        CommonUtils.onClick(itemView.binding.textTitle) {
            // A null item, or any status other than 1 or 0, ignores the tap.
            if (data != null && data.status == 1) {
                clickCallback?.invoke(data.code)
            } else if (data != null && data.status == 0) {
                // Sign-in codes end here without navigating.
                if (!isNotSignTask(data.code)) return@onClick
                when (data.code) {
                    "SINGLE_LUCKY_GIFT_WIN_COIN" -> {
                        // 单笔中幸运礼物
                        context.startActivity(Intent(context, MainActivity::class.java))
                    }
                    "FOLLOW_LIVE" -> {
                        // 关注任一主播
                        context.startActivity(Intent(context, MainActivity::class.java))
                    }
                    "WATCH_LIVE" -> {
                        // 观看直播间
                        context.startActivity(Intent(context, MainActivity::class.java))
                    }
                    "SEND_GIFT_CONSUME_COIN" -> {
                        context.startActivity(Intent(context, MainActivity::class.java))
                    }
                    "GAME_CONSUME_COIN" -> {
                        // Opens the game URL in a web view, passing jsName JsBridge.
                        BaseWebViewActivity.start(context, WebUrls.gameUrl, jsName = "JsBridge")
                    }
                    else -> {
                        // Any code not listed above, including new ones, opens the wallet.
                        WalletActivity.start(context)
                    }
                }
            }
        }
    }

    private fun isNotSignTask(code: String): Boolean {
            // Matching is exact and case-sensitive; e.g. SIGN_DAYS_6 counts as not a sign task.
            return code !in setOf(
                "SIGN",
                "SIGN_DAYS_1",
                "SIGN_DAYS_2",
                "SIGN_DAYS_3",
                "SIGN_DAYS_4",
                "SIGN_DAYS_5"
            )
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        val itemView = ItemTaskView(context)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        val layoutParams = ViewGroup.LayoutParams(-1, -2)
        itemView.layoutParams = layoutParams
        return QuickViewHolder(itemView)
    }

    /**
     * Replaces any earlier callback, since only one is kept.
     */
    fun setOnItemClick(callBack : ((String) -> Unit)){
        this.clickCallback = callBack
    }
}
