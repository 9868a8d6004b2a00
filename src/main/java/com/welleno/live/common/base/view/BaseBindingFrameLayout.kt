package com.welleno.live.common.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * A FrameLayout holding one view binding, without a view model (see BaseBindingVMFrameLayout for
 * the variant with one). The binding is created in the constructor; getViewBinding may attach it
 * itself (inflate(inflater, this, true)), otherwise its root is added here. The other hooks run once
 * the subclass is fully constructed: when inflation from XML finishes, or on the first attach for a
 * view built in code. A subclass that reads XML attributes calls initAttributes from its own init
 * block, after its fields are initialized.
 */
abstract class BaseBindingFrameLayout<VB : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val bind: VB = getViewBinding()
    private var setUp = false

    init {
        if (bind.root.parent == null) addView(bind.root)
    }

    abstract fun getViewBinding(): VB

    open fun initAttributes(context: Context, attrs: AttributeSet?) {}

    /** View set-up; the three names are alternatives, each subclass overrides the one it uses. */
    open fun initView() {}
    open fun initViews() {}
    open fun setupViews() {}

    open fun initListener() {}
    open fun setupListeners() {}

    open fun initData() {}

    /** Applies the stored state to the views; runs last. */
    open fun onUpdate() {}

    override fun onFinishInflate() {
        super.onFinishInflate()
        setUpOnce()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setUpOnce()
    }

    private fun setUpOnce() {
        if (setUp) return
        setUp = true
        initView()
        initViews()
        setupViews()
        initListener()
        setupListeners()
        initData()
        onUpdate()
    }
}
