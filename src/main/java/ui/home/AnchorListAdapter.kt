/*
 * Shows anchor cards in a list that can hold one extra banner row, which sits in the data as a
 * placeholder AnchorModel. Calling banner() or setData() places that placeholder at index 2, or at
 * the end when there are fewer than two entries. The same bannerPosition is then read by
 * getItemViewType, isFullSpan and bindItem to tell the banner row from anchor rows. The banner
 * must be set before a banner-type holder is created, because createViewHolder uses it directly.
 */
package ui.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.resources.DrawableIds
import app.resources.ResourceIdsOne
import app.ui.binding.ProfileCardBinding2
import app.util.CommonUtils
import app.util.MmkvUtils
import app.util.viewbinding.ViewBindingHelper
import com.welleno.live.common.bean.AnchorModel
import com.welleno.live.model.ui.widget.Banner
import app.base.adapter.BaseAdapter
import app.base.adapter.GiftViewHolder

/**
 * 主播列表适配器
 */
class AnchorListAdapter : BaseAdapter<AnchorModel, GiftViewHolder> {

    companion object {
        private const val VIEW_TYPE_BANNER = 1
        private const val VIEW_TYPE_ITEM = 2
    }

    /**
     * Once this is non-null, every setData call inserts a placeholder row for it, and
     * createViewHolder wraps it as the banner row's view.
     */
    private var banner: Banner? = null
    /**
     * The value -1 means there is no banner row: no adapter position equals it, so every row is
     * treated as an anchor.
     */
    private var bannerPosition = -1
    /**
     * Only the value 3 changes binding, by turning on the shadow overlay.
     */
    private val style: Int

    constructor(style: Int = 0) : super() {
        this.style = style
    }

    /**
     * 过滤正常主播
     */
    fun filterAnchors(): List<AnchorModel> {
        // Keeps entries that have a room id and whose uid differs from the value stored in MMKV
        // under the key "uid".
        return this.data().filter { it.roomId.isNotEmpty() && it.uid != MmkvUtils.getString("uid") }
    }

    fun banner(banner: Banner) {
        this.banner = banner
        // For example, with 5 entries the banner goes to index 2, the third row. With 1 entry it
        // goes to index 1, after it, and with 0 entries it goes to index 0.
        bannerPosition = if ((this.data().size) >= 2) {
            2
        } else {
            this.data().size
        }
        // The empty AnchorModel only reserves the slot, so every later entry shifts down by one
        // position.
        add(bannerPosition, AnchorModel())
    }

    override fun getItemViewType(position: Int, list: List<AnchorModel>): Int {
        return if (bannerPosition == position) VIEW_TYPE_BANNER else VIEW_TYPE_ITEM
    }


    /**
     * Null is treated as an empty list. The list is copied into a mutable one so the placeholder
     * can be inserted without changing the caller's list.
     */
    override fun setData(list: List<AnchorModel>?) {
        val newList = list.orEmpty().toMutableList()
        // Without a banner, the list is submitted as given and bannerPosition keeps its previous
        // value.
        banner?.let {
            bannerPosition = if (newList.size >= 2) {
                2
            } else {
                newList.size
            }
            newList.add(bannerPosition, AnchorModel())
        }

        submitList(newList)
    }

    /**
     * The banner row takes the whole span, while anchor rows share it.
     */
    override fun isFullSpan(viewType: Int): Boolean {
        return viewType == VIEW_TYPE_BANNER
    }

    override fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): GiftViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            GiftViewHolder(ResourceIdsOne.ITEM_ANCHOR, parent)
        } else {
            // The Banner view itself becomes the row's item view. If banner() was never called,
            // this throws.
            GiftViewHolder(banner!!)
        }
    }

    override fun bindItem(
        holder: GiftViewHolder,
        position: Int,
        item: AnchorModel?
    ) {
        // The placeholder row has no card layout to bind.
        if (position == bannerPosition) return // Banner 模式直接返回

        val view = holder.itemView
        val binding = ViewBindingHelper.bind(view, ProfileCardBinding2::class.java)

        item?.let { anchor ->


            // 格式化ID
            val formattedId = anchor.erbanNo.ifEmpty { anchor.erBanNo }
            binding.levelText.text = "ID ${formattedId}"
            // 加载头像
            CommonUtils.loadImageSafe(
                imageView = binding.ivAnchor,
                context = context,
                url = anchor.avatar
            )

            // The overlay is set only in style 3: hidden for live anchors (liveStatus 1) and shown
            // for all others.
            if(style == 3){
                binding.shadowView.visibility = if (anchor.liveStatus == 1) View.GONE else View.VISIBLE
            }

            // Live anchors show the room title, the tag and the online count. Other anchors show
            // their nickname and hide those views.
            if (anchor.liveStatus == 1) {
                binding.nameText.text = anchor.title
                binding.tagOne.visibility = View.VISIBLE
                binding.infoLayout.visibility = View.VISIBLE
                val onlineNum = anchor.onlineNum
                binding.priceText.text = "$onlineNum"
                binding.tagOne.text = anchor.roomTag
                // Values 2 and 3 each choose their own drawable. Values other than 1, 2 or 3 leave
                // the badge's visibility as the recycled view last had it.
                when (anchor.viewType) {
                    1 -> {
                        binding.badgeIcon.visibility = View.GONE
                    }

                    2, 3 -> {
                        binding.badgeIcon.visibility = View.VISIBLE
                        binding.badgeIcon.setBackgroundResource(if (anchor.viewType == 2) DrawableIds.LIVE_TAG_TYPE_2 else DrawableIds.LIVE_TAG_TYPE_3)
                    }
                }
            } else {
                binding.nameText.text = anchor.nick
                binding.tagOne.visibility = View.GONE
                binding.infoLayout.visibility = View.GONE
                binding.badgeIcon.visibility = View.GONE
            }
        }
    }
}
