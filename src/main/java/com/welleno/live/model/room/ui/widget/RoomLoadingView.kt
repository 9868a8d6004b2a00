/*
 * Inflates ContainerBinding into this ConstraintLayout once at construction and keeps the binding;
 * the view has no other behavior or state.
 */
package com.welleno.live.model.room.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ContainerBinding

/**
 * 房间加载视图
 */
class RoomLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: ContainerBinding

    init {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        // Passing true attaches the inflated layout as a child of this view.
        binding = ContainerBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
