package app.ui.binding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.net.JarURLConnection

/**
 * Every binding class in app.ui.binding inflates its own layout through its static
 * inflate(LayoutInflater): a layout that lacks a view the binding looks up, or holds it under
 * another type, makes bind() throw here.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class BindingInflateTest(private val className: String) {

    companion object {
        private const val PACKAGE = "app.ui.binding"

        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun bindings(): Collection<Array<Any>> {
            val path = PACKAGE.replace('.', '/')
            val names = sortedSetOf<String>()
            val urls = BindingInflateTest::class.java.classLoader!!.getResources(path)
            for (url in urls) {
                when (url.protocol) {
                    "file" -> File(url.toURI()).listFiles()?.forEach { names.add(it.name) }
                    "jar" -> (url.openConnection() as JarURLConnection).jarFile.use { jar ->
                        jar.entries().asSequence()
                            .map { it.name }
                            .filter { it.startsWith("$path/") && it.indexOf('/', path.length + 1) < 0 }
                            .forEach { names.add(it.substring(path.length + 1)) }
                    }
                }
            }
            return names
                .filter { it.endsWith(".class") && !it.contains('$') }
                .map { "$PACKAGE.${it.removeSuffix(".class")}" }
                .filter { it != BindingInflateTest::class.java.name }
                .filter { ViewBinding::class.java.isAssignableFrom(Class.forName(it, false, BindingInflateTest::class.java.classLoader)) }
                .map { arrayOf<Any>(it) }
        }
    }

    @Test
    fun inflatesItsLayout() {
        val app: Application = RuntimeEnvironment.getApplication()
        val theme = app.resources.getIdentifier("Theme.MaterialComponents.Light.NoActionBar", "style", app.packageName)
        assertNotEquals("MaterialComponents theme not in the resources", 0, theme)
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, theme))
        val inflate = Class.forName(className).getMethod("inflate", LayoutInflater::class.java)
        val binding = try {
            inflate.invoke(null, inflater) as ViewBinding
        } catch (e: InvocationTargetException) {
            throw AssertionError("$className.inflate failed: ${e.targetException}", e.targetException)
        }
        assertNotNull(binding.root)
    }
}
