/*
 * Shows the emoji from EmojiParser.emojiList in a seven-column grid and passes the tag of a tapped
 * emoji to callback. setupViews creates the adapter and fills it, and setupListeners attaches the
 * click handler to that adapter.
 */
package com.welleno.live.model.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.ImageBinding
import app.ui.binding.RecyclerPageBinding
import com.welleno.live.common.bean.ChatEmojiBean
import com.welleno.live.model.chat.util.EmojiParser
import app.base.adapter.BaseAdapter
import app.resources.ResourceIdsOne
import app.util.viewbinding.bind
import app.base.adapter.GiftViewHolder
import com.welleno.live.common.base.view.BaseBindingFrameLayout

/**
 * 聊天 Emoji 表情面板。
 */
class ChatEmojiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : BaseBindingFrameLayout<RecyclerPageBinding>(context, attrs) {

    interface EmojiSelectListener {
        fun onEmojiSelected(tag: String)
    }

    /**
     * Null until setupViews assigns it; if setupListeners ran first, the safe call would attach no
     * click handler.
     */
    private var adapter: EmojiAdapter? = null

    val viewVisibility: Int
        get() = bind.recyclerView.visibility

    var callback: EmojiSelectListener? = null

    override fun setupViews() {
        adapter = EmojiAdapter()
        bind.recyclerView.layoutManager = GridLayoutManager(context, 7)
        bind.recyclerView.adapter = adapter
        adapter!!.setItems(EmojiParser.emojiList)
    }

    override fun setupListeners() {
        // position indexes the adapter's items directly, so a tap on the third cell reports
        // items[2].tag.
        adapter?.setOnItemClickListener { _, _, position ->
            callback?.onEmojiSelected(adapter!!.items[position].tag)
        }
    }

    override fun getViewBinding(): RecyclerPageBinding {
        return RecyclerPageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun hide() {
        bind.recyclerView.visibility = View.GONE
    }

    fun show() {
        bind.recyclerView.visibility = View.VISIBLE
    }

    /**
     * Emoji 列表适配器。
     */
    inner class EmojiAdapter : BaseAdapter<ChatEmojiBean, GiftViewHolder>() {

        override fun onCreateHolder(context: Context, parent: ViewGroup, viewType: Int): GiftViewHolder {
            // Every cell uses the same item layout, whatever the viewType.
            return GiftViewHolder(ResourceIdsOne.itemChatEmoji, parent)
        }

        override fun onBindItem(holder: GiftViewHolder, position: Int, item: ChatEmojiBean?) {
            val emojiIcon = holder.itemView.bind<ImageBinding>().emoji
            // A null item is looked up as an empty file name, and when no drawable comes back the
            // image view keeps whatever it showed before.
            val drawable = EmojiParser.loadEmojiDrawable(item?.file ?: "")
            if (drawable != null) {
                emojiIcon.setImageDrawable(drawable)
            }
        }
    }
}
