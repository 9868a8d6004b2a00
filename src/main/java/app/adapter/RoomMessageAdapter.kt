/*
 * Abstract list adapter for live-room messages of four kinds. getItemViewType picks the kind for
 * each item from which field of RoomMessageModel is set: 1 for a plain gift, 2 for a text message,
 * 3 for an isBelriLor gift or gift type 16 or 17, and 4 for a room entry. onCreateViewHolder maps
 * each number to a layout, and onBindViewHolder fills that layout. In every kind, a click on the
 * user area goes to onMessageClick, which a subclass must supply. Text rows also measure the
 * message against the list width to decide which of two text views shows it.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources.ResourceIdsOne
import app.resources.ResourceIdsTwo
import app.ui.binding.LevelInfoBinding
import app.ui.binding.LevelItemBinding
import app.ui.binding.LevelRowBinding
import app.util.HtmlTextUtils
import app.util.dpToPx
import app.util.getString as getString2
import app.util.loadImage as loadImageFallback
import app.util.onClick as setViewClick
import app.util.viewbinding.bind
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.welleno.live.common.bean.RoomMessageModel

/**
 *  房间消息列表 适配器
 */
abstract class RoomMessageAdapter : BaseQuickAdapter<RoomMessageModel, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: RoomMessageModel?) {
        // The branch follows holder.itemViewType. It must stay in step with the numbers from
        // getItemViewType and the layouts chosen in onCreateViewHolder.
        val viewType = holder.itemViewType
        when(viewType) {
            1 -> {
                val binding = holder.itemView.bind<LevelRowBinding>()
                // Without giftData the method returns early, and the recycled row keeps its
                // earlier contents.
                item?.giftData ?: return
                item.giftData?.let { giftData ->
                    binding.ivGift.loadImageFallback(context, giftData.giftPic)
                    binding.titleText.text = giftData.nick
                    // The count gets an x prefix, so giftNum 5 shows x5.
                    binding.subtitleText.text = "x${giftData.giftNum}"
                    binding.level.updateLevel(giftData.experLevel)
                    binding.llUser.setViewClick(){
                        onMessageClick(item)
                    }
                }
            }
            2 -> {
                val binding = holder.itemView.bind<LevelInfoBinding>()
                item?.textReportModel ?: return
                item.textReportModel?.let { textReportModel ->
                    binding.level.updateLevel(textReportModel.member.exper_level)
                    binding.textThree.text = textReportModel.member.nick

                    // The measurement uses the widths of the nickname view, the level view and the
                    // RecyclerView as they stand at bind time.
                    val isOverFlow = isTextOverflow(binding, binding.tvMessageContent, textReportModel.content)
                    // Only one of the two text views is visible at a time: long text goes to
                    // tvMessageContent2 and short text to tvMessageContent.
                    if (isOverFlow) {
                        binding.tvMessageContent2.text = textReportModel.content
                        binding.tvMessageContent.visibility = View.GONE
                        binding.tvMessageContent2.visibility = View.VISIBLE
                    } else {
                        binding.tvMessageContent.visibility = View.VISIBLE
                        binding.tvMessageContent.text = textReportModel.content
                        binding.tvMessageContent2.visibility = View.GONE
                    }

                    // 设置margin，有等级为42dp，无等级为0dp
                    val leftMarginPx = if (textReportModel.member.exper_level != 0) dpToPx(42).toInt() else 0
                    // Only tvMessageContent2 gets this left margin. tvMessageContent keeps the
                    // margins from its layout.
                    setViewMargins(binding.tvMessageContent2, leftMarginPx, 0, 0, 0)

                    binding.llUser.setViewClick(){
                        onMessageClick(item)
                    }
                }
            }
            3 -> {
                val binding = holder.itemView.bind<LevelItemBinding>()
                item?.giftData ?: return
                item.giftData?.let { giftData ->
                    binding.subtitleText.text = giftData.nick
                    binding.level.updateLevel(giftData.experLevel)

                    // The title is built in order: the prefix string in white, the gold amount in
                    // #E200FF, the suffix string in white, and then the gift picture as an image
                    // span.
                    val builder = android.text.SpannableStringBuilder("")
                    // 添加文本
                    var content = context.getString(ResourceIdsTwo.belriLorPrefix)
                    HtmlTextUtils.appendColoredText(builder, content, "#FFFFFF")

                    // totalGoldNum is turned into a String before formatting, so
                    // belriLorGoldFormat must take a string placeholder.
                    content = String.format(context.getString(ResourceIdsTwo.belriLorGoldFormat), giftData.totalGoldNum.toString())
                    HtmlTextUtils.appendColoredText(builder, content, "#E200FF")

                    content = context.getString(ResourceIdsTwo.belriLorSuffix)
                    HtmlTextUtils.appendColoredText(builder, content, "#FFFFFF")

                    // 添加图片
                    HtmlTextUtils.appendImageSpan(builder, giftData.giftPic, binding.titleText)
                    // The spannable builder is set directly, so the colored spans and the image
                    // span stay in the text.
                    binding.titleText.text = builder

                    binding.llUser.setViewClick(){
                        onMessageClick(item)
                    }
                }
            }
            4 -> {
                val binding = holder.itemView.bind<LevelInfoBinding>()
                item?.enterData ?: return
                item.enterData?.let { enterData ->
                    binding.tvMessageContent.text = getString2(ResourceIdsTwo.enterRoomMessage)
                    binding.textThree.text = enterData.nick
                    binding.tvMessageContent.setTextColor(Color.parseColor("#FED800"))
                    binding.level.updateLevel(enterData.exper_level)

                    binding.llUser.setViewClick(){
                        onMessageClick(item)
                    }
                }
            }
        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        // Types 2 and 4 share itemMessageText, which matches the LevelInfoBinding both of them
        // bind. Type 1 and any unknown type fall through to the gift layout.
        return when (viewType) {
            2 -> QuickViewHolder(ResourceIdsOne.itemMessageText, parent)
            3 -> QuickViewHolder(ResourceIdsOne.itemMessageBelriLor, parent)
            4 -> QuickViewHolder(ResourceIdsOne.itemMessageText, parent)
            else -> QuickViewHolder(ResourceIdsOne.itemMessageGift, parent)
        }
    }

    /**
     * Receives the row's item when its user area is clicked.
     */
    abstract fun onMessageClick(item: RoomMessageModel?)

    /**
     * Fields are checked in order: giftData first, then textReportModel, otherwise entry. An item
     * with both giftData and textReportModel is therefore shown as a gift.
     */
    override fun getItemViewType(position: Int, list: List<RoomMessageModel>): Int {
        return if (list[position].giftData != null) {
            val item = list[position]
            // A gift with giftType 16 and isBelriLor false still becomes type 3. Any other gift
            // becomes type 1.
            if (item.giftData!!.isBelriLor || item.giftData!!.giftType == 16 || item.giftData!!.giftType == 17) {
                // 幸运礼物及类型为16、17的礼物
                3
            } else {
                1
            }
        } else if (list[position].textReportModel != null) {
            2
        } else {
            // 进场消息
            4
        }
    }

    /**
     * 判断文本是否超出列表宽度
     * @param binding 条目绑定，用于获取昵称与等级的宽度
     * @param textView TextView控件
     * @param text 要判断的文本内容
     * @return true表示文本超出宽度，false表示不超出
     */
    private fun isTextOverflow(binding: LevelInfoBinding, textView: TextView, text: String): Boolean {
        // 获取文本画笔
        val textPaint: Paint = textView.paint
        // 计算文本的实际像素宽度
        val textPxWidth: Int = textPaint.measureText(text).toInt()
        // 文本宽度加昵称与等级的宽度大于列表宽度，则认为超出
        return textPxWidth + binding.textThree.width + binding.level.width > recyclerView.width
    }

    /**
     * Margins change only when the view's layout params support them; otherwise the call does
     * nothing. requestLayout makes the new margin apply on the next layout pass.
     */
    private fun setViewMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val lp = view.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            lp.setMargins(left, top, right, bottom)
            view.setLayoutParams(lp)
            view.requestLayout()
        }
    }

    companion object

}
