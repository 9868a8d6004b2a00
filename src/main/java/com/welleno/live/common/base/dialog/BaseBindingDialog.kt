package com.welleno.live.common.base.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ui.BaseFragment
import java.lang.reflect.ParameterizedType

/**
 * Dialog fragment with a view binding (VB) and a view model (VM, the second type argument of the
 * subclass). The hooks run in the order initView, initListener, initData once the view exists
 * (initData on the first resume when useLazyLoad is true). The window (gravity, size, touch and
 * keyboard behaviour) is set up in onStart, so the hooks that decide it may read state that the
 * init hooks set.
 */
abstract class BaseBindingDialog<VB : ViewBinding, VM : ViewModel> : BaseFragment() {

    private var _bind: VB? = null
    private var _viewModel: VM? = null
    private var dataLoaded = false

    /** Throws if read before onCreateView or after onDestroyView. */
    val bind: VB
        @JvmName("requireBind") get() = _bind!!
    val binding: VB get() = bind
    fun getBind(): VB = bind

    /** Throws if the subclass does not name its view model type. */
    val viewModel: VM
        @JvmName("requireViewModel") get() = _viewModel!!
    fun getViewModel(): VM = viewModel

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    open fun initView() {}
    open fun initListener() {}
    open fun initData() {}

    /** Gravity of the window; getGravity wins, getDialogGravity is its other name. */
    open fun getGravity(): Int = getDialogGravity()
    open fun getDialogGravity(): Int = Gravity.CENTER

    /** Full screen fills the window; otherwise it spans the width and wraps its content. */
    open fun isFullScreen(): Boolean = false

    /** Whether a touch outside closes the dialog; the names below are the same hook. */
    open fun isTouchOutsideCancelable(): Boolean = isTouchOutsideDismissible()
    open fun isTouchOutsideDismissible(): Boolean = isCancelableOnTouchOutside()
    open fun isCancelableOnTouchOutside(): Boolean = isCancelableOnOutside()
    open fun isCancelableOnOutside(): Boolean = isCancelOnTouchOutside()
    open fun isCancelOnTouchOutside(): Boolean = isCancelable

    /** Back closes the dialog even when it is not cancelable. */
    open fun isBackPressDismissible(): Boolean = false

    /** The window resizes for the soft keyboard; an input dialog also opens the keyboard. */
    open fun isKeyboardAware(): Boolean = isInputMode()
    open fun isInputMode(): Boolean = false

    open fun needsTitleBar(): Boolean = false
    open fun useLazyLoad(): Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (!needsTitleBar()) {
            (dialog as? AppCompatDialog)?.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
                ?: dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && isBackPressDismissible()) {
                if (event.action == KeyEvent.ACTION_UP) dismissAllowingStateLoss()
                true
            } else {
                false
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _bind = getViewBinding(inflater, container)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        initView()
        initListener()
        if (!useLazyLoad()) {
            dataLoaded = true
            initData()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(isTouchOutsideCancelable())
        dialog.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setPadding(0, 0, 0, 0)
            window.setGravity(getGravity())
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (isFullScreen()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            if (isKeyboardAware()) {
                window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                        if (isInputMode()) WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE else 0
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!dataLoaded) {
            dataLoaded = true
            initData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _bind = null
        dataLoaded = false
    }

    @Suppress("UNCHECKED_CAST")
    private fun initViewModel() {
        if (_viewModel != null) return
        // The first parameterized superclass whose second argument is a class names the view model.
        var clazz: Class<*>? = javaClass
        while (clazz != null) {
            val type = clazz.genericSuperclass
            if (type is ParameterizedType) {
                val modelClass = type.actualTypeArguments.getOrNull(1)
                if (modelClass is Class<*>) {
                    _viewModel = ViewModelProvider(
                        this,
                        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
                    ).get(modelClass as Class<VM>)
                    return
                }
            }
            clazz = clazz.superclass
        }
    }
}
