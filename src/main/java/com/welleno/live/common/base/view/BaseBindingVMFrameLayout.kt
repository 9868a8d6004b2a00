/*
 * Base frame layout that owns its own lifecycle and ViewModel store, so a custom view can host
 * ViewModels like a screen does. Construction first builds the binding through the subclass's
 * getViewBinding, then creates the ViewModel from the class's second generic argument. Once
 * registered as an observer of a host lifecycle, each host callback is mirrored into the internal
 * registry, and ON_CREATE also runs initView, initListener and initData in that order.
 * Destruction, from the host or through destroyLifecycle, clears the store.
 */
package com.welleno.live.common.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import app.ui.App
import java.lang.reflect.ParameterizedType

@SuppressLint("CheckResult")
abstract class BaseBindingVMFrameLayout<VB : ViewBinding, VM : ViewModel>(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), ViewModelStoreOwner, LifecycleOwner, DefaultLifecycleObserver {

    lateinit var bind: VB
    private val lifecycleRegistry = LifecycleRegistry(this)
    override val viewModelStore: ViewModelStore = ViewModelStore()
    lateinit var viewModel: VM

    init {
        // This runs from the superclass constructor, before subclass property initializers, so
        // getViewBinding must not read the subclass's own properties.
        initBinding()
        initViewModel()
    }

    private fun initBinding() {
        bind = getViewBinding()
    }
    abstract fun getViewBinding(): VB

    // Creates the ViewModel from the second type argument of the concrete subclass
    private fun initViewModel() {
        val superClass = javaClass.genericSuperclass
        if (superClass != null && superClass is ParameterizedType) {
            try {
                // Index 1 is VM; this works only when the concrete class directly extends this one
                // with concrete type arguments, e.g. class X : BaseBindingVMFrameLayout<XBinding,
                // XViewModel>.
                val type = superClass.actualTypeArguments[1]
                viewModel =
                    ViewModelProvider(this,
                        ViewModelProvider.AndroidViewModelFactory.getInstance(App.instance))
                        .get(type as Class<VM>)
            } catch (e: Exception) {
                // On failure viewModel stays uninitialized, and any later access throws
                // UninitializedPropertyAccessException.
                e.printStackTrace()
            }
        }
    }


    open  fun initView() {}

    open  fun initListener() {}

    open fun initData() {}

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        initView()
        initListener()
        initData()
    }

    /**
     * Ends the lifecycle and clears the ViewModels by hand, for a view whose host never delivers
     * onDestroy.
     */
    fun destroyLifecycle(){
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        viewModelStore.clear()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        viewModelStore.clear()
    }
}
