package app.base.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ui.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import java.lang.reflect.ParameterizedType

/**
 * The subclass must name VM as the second type argument directly, because initViewModel reads it
 * from the generic superclass.
 */
abstract class BaseBindingVMActivity<VB : ViewBinding, VM : ViewModel> : BaseActivity() {
    lateinit var binding: VB
    lateinit var viewModel: VM

    private fun initBinding() {
        binding = inflateBinding()
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses opt out of the immersion bar through shouldUseImmersionBar, and it is set up
        // before the content view.
        if (shouldUseImmersionBar()) {
            ImmersionBar.with(this)
                .fitsSystemWindows(isFitsSystemWindows())
                .statusBarDarkFont(isStatusBarDarkFont())
                .init()
        }
        initBinding()
        // This runs after initBinding and before initView, initData, listeners and observers, so
        // those hooks can use both binding and viewModel.
        initViewModel()
        initView()
        initData()
        initListener()
        initObserver()
        loadData()
        // 设置屏幕为竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }


    abstract fun inflateBinding(): VB
    open fun initView() {}
    open fun loadData() {}
    open fun initObserver() {}
    open fun initListener() {}
    open fun initData() {}

    /**
     * 获取基类的第二个泛型参数
     */
    fun initViewModel() {
        // If the direct superclass is not parameterized, viewModel stays uninitialized and
        // reading it throws.
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            try {
                viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(
                    this.application)).get(
                    type.actualTypeArguments[1] as Class<VM>)
            } catch (e: Exception) {
                // A failed lookup is printed and rethrown with its cause.
                e.printStackTrace()
                throw IllegalStateException("Cannot create view model", e)
            }
        }
    }

    /**
     * 默认使用沉浸式栏
     */
    open fun shouldUseImmersionBar(): Boolean {
        return true
    }

    /**
     * 是否更改状态栏字体颜色。true 黑色字体; false 白色字体。
     * <br></br><br></br>需要进行字体颜色更改的 activity 需要单独重写此方法return true;
     */
    open fun isStatusBarDarkFont(): Boolean {
        return false
    }


    open fun isFitsSystemWindows(): Boolean {
        return true
    }

}
