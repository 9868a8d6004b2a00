/*
 * Builds a dialog docked at the bottom of the screen whose content comes from a view binding found
 * by reflection. onCreate removes the title, calls createBinding, sets the binding's root as the
 * content, styles the window and then calls setupListeners. Subclasses supply getLayoutRes and may
 * override heightDp, createBinding and setupListeners.
 */
package com.welleno.live.common.base.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.viewbinding.ViewBinding
import app.util.viewbinding.ViewBindingHelper
import java.lang.reflect.ParameterizedType

/**
 * A plain dialog docked at the bottom of the screen, full width and heightDp high (wrap content
 * when heightDp is 0). Its content is the binding from createBinding; by default that binds the
 * layout getLayoutRes names to the subclass's VB type.
 */
abstract class BaseBottomDialog<VB : ViewBinding>(context: Context) : AppCompatDialog(context) {

    /**
     * Set in onCreate, so reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bind: VB

    abstract fun getLayoutRes(): Int

    open val heightDp: Int get() = 0

    @Suppress("UNCHECKED_CAST")
    open fun createBinding(): VB {
        // Walks up from the runtime class, so a subclass of a class that fixed VB still finds it:
        // for class A : BaseBottomDialog<XBinding> and class B : A(), B's superclass type A is not
        // parameterized, so the loop moves on to A and finds XBinding.
        var clazz: Class<*>? = javaClass
        while (clazz != null) {
            val type = clazz.genericSuperclass
            // Only the first type argument is checked, and it must be a concrete class; if it is a
            // type variable, the search moves on to the next superclass.
            if (type is ParameterizedType && type.actualTypeArguments[0] is Class<*>) {
                // Inflated without a parent, so the layout root's own layout params are dropped
                // and the window size set in onCreate decides the size.
                val view = layoutInflater.inflate(getLayoutRes(), null, false)
                return ViewBindingHelper.bind(view, type.actualTypeArguments[0] as Class<VB>)
            }
            clazz = clazz.superclass
        }
        throw IllegalStateException("${javaClass.name} names no binding type")
    }

    open fun setupListeners() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Has to come before super.onCreate and setContentView, because a window feature requested
        // after the content is set throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        bind = createBinding()
        setContentView(bind.root)
        window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setPadding(0, 0, 0, 0)
            window.setGravity(Gravity.BOTTOM)
            // For example, heightDp 300 on a density-2.0 screen gives 600 px, while 0 or a
            // negative value lets the content decide the height.
            val height = if (heightDp > 0) {
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp.toFloat(), context.resources.displayMetrics).toInt()
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
        }
        // Runs last, so listeners can already use bind and the sized window.
        setupListeners()
    }
}
