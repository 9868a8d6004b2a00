/*
 * Hosts a floating like animation. On creation it gives the inner like view fourteen drawables and
 * a configuration. After that, each click on the root, or each call to playLikeAnim, adds one
 * like.
 */
package com.welleno.live.model.room.ui.widget.like

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.FloatLikeBinding
import app.resources.DrawableIds

class RoomClickLikeAnimView : FrameLayout {

    private val tag = RoomClickLikeAnimView::class.java.simpleName
    /**
     * Inflated and attached to this layout on first access, which happens in the constructor. So
     * the like view exists before it is configured.
     */
    private val binding by lazy {
        FloatLikeBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding.likeView.setLikeDrawables(
            DrawableIds.likeIcon1, DrawableIds.likeIcon2, DrawableIds.likeIcon3, DrawableIds.likeIcon4,
            DrawableIds.likeIcon5, DrawableIds.likeIcon6, DrawableIds.likeIcon7, DrawableIds.likeIcon8,
            DrawableIds.likeIcon9, DrawableIds.likeIcon10, DrawableIds.likeIcon11, DrawableIds.likeIcon12,
            DrawableIds.likeIcon13, DrawableIds.likeIcon14
        )
        binding.likeView.configure(10, true)

        binding.root.setOnClickListener {
            binding.likeView.addLike()
        }
    }

    /**
     * Lets code outside this view trigger the same single like that a tap produces.
     */
    fun playLikeAnim() {
        binding.likeView.addLike()
    }

}
