/*
 * Binds ranking rows through UserInfoBinding2, and the style fixed at construction chooses which
 * fields and colors fill each row. The four branches (1, 2, 5 and 8848) differ in the text colors,
 * the badge drawable, the level source and the model fields they read. Any other style sets only
 * the rank number. Every row uses the same layout, whatever its view type.
 */
package ui.home

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.util.viewbinding.ViewBindingHelper
import app.resources.DrawableIds
import app.resources.ResourceIdsOne
import app.ui.binding.UserInfoBinding2
import app.util.CommonUtils
import com.welleno.live.common.bean.RankingModel
import app.base.adapter.BaseAdapter
import app.base.adapter.GiftViewHolder

/**
 * 排行榜列表适配器，排名从第 4 名开始
 */
class RankingAdapter(private val style: Int) : BaseAdapter<RankingModel, GiftViewHolder>() {

    /**
     * The row's views are re-bound on every call, so any view a branch leaves untouched keeps its
     * state from earlier bindings.
     */
    override fun bindItem(holder: GiftViewHolder, position: Int, item: RankingModel?) {
        val scheduleHolder = ViewBindingHelper.bind(holder.itemView, UserInfoBinding2::class.java)
        item?.let {
            // For example, position 0 shows "4" and position 2 shows "6".
            scheduleHolder.tagText.text = "${position + 4}"

            // Styles other than 1, 2, 8848 and 5 fall through with only the rank number set.
            when (style) {
                1 -> {
                    scheduleHolder.tagText.setTextColor(Color.parseColor("#ECB7F8"))

                    CommonUtils.loadImage(scheduleHolder.ivAvatar, context, item.avatar)
                    scheduleHolder.nameText.setTextColor(Color.parseColor("#A2B0FD"))
                    scheduleHolder.descText.text = item.nick
                    // In styles 1, 2 and 5 the score text is the distance passed through
                    // formatCount. Style 8848 formats sumGold instead.
                    scheduleHolder.nameText.text = CommonUtils.formatCount(item.distance.toString())
                    scheduleHolder.badgeLeft.setImageResource(DrawableIds.RANK_ICON)
                    // 等级更新
                    scheduleHolder.levelView.updateLevel(charm = item.charmLevel)
                }

                2 -> {
                    scheduleHolder.tagText.setTextColor(Color.parseColor("#A6B6FE"))

                    CommonUtils.loadImage(scheduleHolder.ivAvatar, context, item.avatar)
                    scheduleHolder.descText.text = item.nick
                    scheduleHolder.nameText.text = CommonUtils.formatCount(item.distance.toString())
                    scheduleHolder.nameText.setTextColor(Color.parseColor("#F9D86F"))
                    scheduleHolder.badgeLeft.setImageResource(DrawableIds.RANK_ICON_STYLE_2)
                    // Style 2 passes experLevel positionally, while style 1 passes charmLevel as
                    // the named charm argument.
                    scheduleHolder.levelView.updateLevel(item.experLevel)
                }

                8848 -> {

                    scheduleHolder.tagText.setTextColor(Color.WHITE)

                    CommonUtils.loadImage(scheduleHolder.ivAvatar, context, item.avatar)
                    scheduleHolder.nameText.setTextColor(Color.parseColor("#E9BA39"))
                    scheduleHolder.descText.text = item.nick
                    scheduleHolder.descText.setTextColor(Color.WHITE)

                    // This branch is the only one that sets ageText's visibility.
                    scheduleHolder.ageText.visibility = View.GONE
                    scheduleHolder.nameText.text = CommonUtils.formatCount(item.sumGold.toString())
                    scheduleHolder.badgeLeft.setImageResource(DrawableIds.RANK_ICON_STYLE_8848)

                    // 等级更新
                    scheduleHolder.levelView.updateLevel(item.experLevel)
                }

                5 -> {

                    scheduleHolder.tagText.setTextColor(Color.BLACK)
                    // Style 5 reads picture and name in place of avatar and nick, and adds a medal
                    // icon and a medal name.
                    CommonUtils.loadImage(scheduleHolder.ivAvatar, context, item.picture)
                    CommonUtils.loadImageNoPlaceholder(
                        scheduleHolder.ivMedal,
                        context,
                        item.medalIcon
                    )
                    scheduleHolder.countText.text = item.medalName
                    scheduleHolder.descText.text = item.name
                    scheduleHolder.nameText.setTextColor(Color.BLACK)
                    scheduleHolder.nameText.text = CommonUtils.formatCount(item.distance.toString())
                    // This branch hides levelView; the other branches update it but never set its
                    // visibility.
                    scheduleHolder.badgeLeft.setImageResource(DrawableIds.RANK_ICON)
                    // 隐藏level
                    scheduleHolder.levelView.visibility = View.GONE
                }
            }

        }
    }

    /**
     * The viewType is ignored, and every row is built from the ITEM_RANKING layout.
     */
    override fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): GiftViewHolder {
        return GiftViewHolder(ResourceIdsOne.ITEM_RANKING, parent)
    }
}
