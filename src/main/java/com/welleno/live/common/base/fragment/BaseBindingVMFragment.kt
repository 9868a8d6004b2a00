/*
 * Base fragment that gets its ViewBinding from the subclass and resolves its ViewModel class by
 * reflection from the second generic argument. onCreateView stores the binding. onViewCreated then
 * runs initViewModel, initView, initListener and initData in that order. shareActivityVM chooses
 * whether the ViewModel is scoped to this fragment or to the host activity.
 */
package com.welleno.live.common.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.DecorateFragment
import com.welleno.live.common.utils.L
import java.lang.reflect.ParameterizedType
import androidx.viewbinding.ViewBinding

abstract class BaseBindingVMFragment<VB : ViewBinding, VM : ViewModel> : DecorateFragment() {

    private var _binding: VB? = null
    /**
     * Throws NullPointerException if read before onCreateView sets the binding. JvmName keeps the
     * Java getter from clashing with getBind().
     */
    protected val bind: VB @JvmName("requireBind") get() = _binding!!
    protected fun getBind(): VB = bind
    private var _viewModel: VM? = null
    var viewModel: VM
        /**
         * Throws if initViewModel found no ViewModel class. JvmName avoids a clash with
         * getViewModel().
         */
        @JvmName("requireViewModel") get() = _viewModel!!
        set(value) { _viewModel = value }
    fun getViewModel(): VM = viewModel

    /**
     * 如果要共享 返回true
     */
    open fun shareActivityVM() = false

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    /**
     * 可选
     */
    open  fun initView() {}
    open  fun initListener() {}
    open  fun initData() {}

    @Suppress("UNCHECKED_CAST")
    fun initViewModel() {
        // Walks from the concrete class upward. For HomeFragment :
        // BaseBindingVMFragment<HomeBinding, HomeVM>(), the first parameterized superclass yields
        // HomeVM. A type variable in that slot fails the cast, and a single argument fails the
        // index; both are caught, and the walk continues to the next superclass.
        var clazz: Class<*>? = javaClass
        while (clazz != null) {
            val genericSuperclass = clazz.genericSuperclass
            if (genericSuperclass is ParameterizedType) {
                try {
                    val modelClass = genericSuperclass.actualTypeArguments[1] as Class<VM>
                    val provider =
                        if (shareActivityVM()) {
                            // The activity's store makes every fragment of the same activity that
                            // shares get the same instance.
                            ViewModelProvider(
                                requireActivity().viewModelStore,
                                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
                            )
                        } else {
                            ViewModelProvider(
                                this,
                                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
                            )
                        }
                    viewModel = provider.get(modelClass)
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            clazz = clazz.superclass
        }
        // When the walk finds nothing, _viewModel stays null and any later viewModel access
        // throws.
        L.instance.info("ViewModelInit","No ViewModel found for class: ${javaClass.name}")
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = getViewBinding(inflater, container)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is resolved before initView, so subclass init hooks can already use
        // viewModel.
        if (_binding != null) {
            initViewModel()
            initView()
            initListener()
            initData()
        }
    }
}
