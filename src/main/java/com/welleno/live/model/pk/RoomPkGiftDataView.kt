/*
 * Shows two horizontal rows of rank avatars, one for each side of a PK, and each row is driven by
 * its own GiftAdapter that is keyed by a side string. initView gives both lists a horizontal
 * layout manager and fills each row with three default beans. It then replaces only the left row's
 * entries with ranks "3", "2" and "mvp". Inside the adapter, the side string picks the placeholder
 * and badge drawables, and the rank picks between a crown look and a text badge.
 */
package com.welleno.live.model.pk

import app.base.adapter.BaseAdapter
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.PkProgressBinding
import app.ui.binding.RoundImageBinding
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import com.welleno.live.common.bean.RoomPkGiftDataBean
import app.util.loadImage as loadImageSafe
import me.jessyan.autosize.utils.AutoSizeUtils
import app.resources.DrawableIds
import app.resources.ResourceIdsOne
import app.util.viewbinding.ViewBindingHelper
import app.base.adapter.GiftViewHolder
import com.welleno.live.common.base.viewmodel.BaseViewModel

class RoomPkGiftDataView (context: Context, attrs: AttributeSet? = null) :
    BaseBindingVMFrameLayout<PkProgressBinding, BaseViewModel>(context, attrs) {

    /**
     * type is compared only against "left"; any other value, including "right", gets the
     * right-side placeholder and badge.
     */
    inner class GiftAdapter(private val type: String) :
        BaseAdapter<RoomPkGiftDataBean, GiftViewHolder>() {

        override fun createItemHolder(context: Context, parent: ViewGroup, position: Int) =
            GiftViewHolder(ResourceIdsOne.itemPkGiftData, parent)

        override fun bindItem(holder: GiftViewHolder, position: Int, data: RoomPkGiftDataBean?) {
            // The binding is rebuilt from the item view on every bind instead of being kept in the
            // holder.
            val bind = ViewBindingHelper.bind(holder.itemView, RoundImageBinding::class.java)
            // A null item changes nothing, so a recycled row keeps whatever its previous bind set.
            data?.let {
                bind.avatar.loadImageSafe(
                    bind.avatar.context,
                    "",
                    if (type == "left") DrawableIds.leftAvatarPlaceholder else DrawableIds.rightAvatarPlaceholder
                )
                // An "mvp" rank gets a circular stroke 1dp wide and the crown instead of the text
                // badge.
                if (it.rank == "mvp") {
                    bind.avatar.background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
                        .apply { setStroke(AutoSizeUtils.dp2px(bind.avatar.context, 1f), Color.parseColor("#FFD834")) }
                    bind.captionText.visibility = View.GONE
                    bind.crownIcon.visibility = View.VISIBLE
                } else {
                    bind.captionText.text = it.rank
                    bind.captionText.setBackgroundResource(
                        if (type == "left") DrawableIds.leftRankBackground else DrawableIds.rightRankBackground
                    )
                    // Both branches set the background and both visibilities, because rows are
                    // reused and would otherwise keep the border or crown from an earlier item.
                    bind.avatar.background = null
                    bind.captionText.visibility = View.VISIBLE
                    bind.crownIcon.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Created on first access, which happens in initView.
     */
    private val leftAdapter by lazy { GiftAdapter("left") }
    private val rightAdapter by lazy { GiftAdapter("right") }

    override fun initView() {
        bind.listView.layoutManager = LinearLayoutManager(context).also {
            it.orientation = LinearLayoutManager.HORIZONTAL
        }
        bind.listView.adapter = leftAdapter

        bind.rankList.layoutManager = LinearLayoutManager(context).also {
            it.orientation = LinearLayoutManager.HORIZONTAL
        }
        bind.rankList.adapter = rightAdapter

        // Each row gets three default beans; only the left row's are then overwritten, so the
        // right row keeps the defaults.
        repeat(3) {
            leftAdapter.add(RoomPkGiftDataBean())
            rightAdapter.add(RoomPkGiftDataBean())
        }

        // With "3", "2" and "mvp" at indices 0 to 2, the left row reads third, second, then the
        // crowned mvp at its far end.
        leftAdapter.set(0, RoomPkGiftDataBean("3", ""))
        leftAdapter.set(1, RoomPkGiftDataBean("2", ""))
        leftAdapter.set(2, RoomPkGiftDataBean("mvp", ""))
    }

    override fun getViewBinding(): PkProgressBinding =
        PkProgressBinding.inflate(LayoutInflater.from(context), this, true)
}
