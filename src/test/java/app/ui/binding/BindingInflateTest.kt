/*
 * Finds every ViewBinding class in app.ui.binding on the test class path and runs one
 * parameterized test per class. Each test calls the class's static inflate(LayoutInflater) with a
 * live activity's inflater. The parameter list is built before any test runs, by listing the
 * package's directory or jar entries. A throw inside inflate is rethrown as an AssertionError that
 * names the class and its cause.
 */
package app.ui.binding

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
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
            // A package can sit under more than one class path root, so every URL is read. The
            // names go into a sorted set that drops duplicates and fixes the test order.
            val path = PACKAGE.replace('.', '/')
            val names = sortedSetOf<String>()
            val urls = BindingInflateTest::class.java.classLoader!!.getResources(path)
            for (url in urls) {
                // Directory roots list their files. In a jar, only entries directly in the package
                // are kept: app/ui/binding/X.class counts, but app/ui/binding/sub/Y.class does
                // not. Other protocols are skipped.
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
            // Keeps top-level classes only, since '$' marks nested ones, and drops this test.
            // Class.forName with initialize false checks the ViewBinding type without running
            // static initialisers.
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
        // Custom views take their lifecycle and view-model owner from the screen that holds them.
        val inflater = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().layoutInflater
        // inflate is static, so it is invoked with a null receiver.
        val inflate = Class.forName(className).getMethod("inflate", LayoutInflater::class.java)
        val binding = try {
            inflate.invoke(null, inflater) as ViewBinding
        } catch (e: InvocationTargetException) {
            throw AssertionError("$className.inflate failed: ${e.targetException}", e.targetException)
        }
        assertNotNull(binding.root)
    }
}
