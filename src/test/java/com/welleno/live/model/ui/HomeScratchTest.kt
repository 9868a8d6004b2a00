package com.welleno.live.model.ui

import android.view.View
import android.view.ViewGroup
import com.welleno.live.support.idle
import com.welleno.live.support.signIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeScratchTest {
    private fun dump(v: View, d: Int = 0) {
        val id = try { if (v.id != View.NO_ID) v.resources.getResourceEntryName(v.id) else "" } catch (e: Exception) { "?" }
        println("  ".repeat(d) + v.javaClass.simpleName + " " + id + " vis=" + v.visibility + " " + (if (v is android.widget.TextView) "'" + v.text + "'" else ""))
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), d + 1)
    }
    @Test
    fun scratch() {
        signIn()
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(3000)
        dump(a.window.decorView)
    }
}
