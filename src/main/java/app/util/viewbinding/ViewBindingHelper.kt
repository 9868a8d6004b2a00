package app.util.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

/**
 * Binds an already inflated view (an item view, say) to a binding class through the class's
 * static bind(View), as the generated bindings declare it.
 */
class ViewBindingHelper {
    companion object {
        private val bindMethods = ConcurrentHashMap<Class<*>, Method>()

        @JvmStatic
        fun <T : ViewBinding> bind(view: View, clazz: Class<T>): T {
            val method = bindMethods.getOrPut(clazz) { clazz.getMethod("bind", View::class.java) }
            return clazz.cast(method.invoke(null, view))!!
        }
    }
}

inline fun <reified T : ViewBinding> View.bind(): T = ViewBindingHelper.bind(this, T::class.java)

inline fun <reified T : ViewBinding> View.bindView(): T = bind()

inline fun <reified T : ViewBinding> View.viewBinding(): T = bind()

fun <T : ViewBinding> View.bindView(clazz: Class<T>): T = ViewBindingHelper.bind(this, clazz)

fun <T : ViewBinding> View.getBinding(clazz: Class<T>): T = ViewBindingHelper.bind(this, clazz)

fun <T : ViewBinding> View.findAndBind(clazz: Class<T>): T = ViewBindingHelper.bind(this, clazz)
