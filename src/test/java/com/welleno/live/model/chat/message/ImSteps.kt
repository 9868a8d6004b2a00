package com.welleno.live.model.chat.message

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMMessageBody
import com.hyphenate.chat.EMTextMessageBody
import com.welleno.live.support.idleUntil
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import java.util.WeakHashMap

// What the chat tests share: messages that other users and the system account send
// through the IM stand-in, the screens a test opens, and reading and tapping what they show.

/** Seed users: Alice (Backend.PHONE_1) and Bob (PHONE_2). */
internal const val ALICE = "100001"
internal const val BOB = "100002"

/** [from] sends [to] a message, as [from]'s client does (Bob's carries his userInfo, as the app adds). */
internal fun imDeliver(from: String, to: String, type: EMMessage.Type, body: EMMessageBody) {
    val m = EMMessage.createSendMessage(type)
    m.addBody(body)
    m.setFrom(from)
    m.setTo(to)
    if (from == BOB) m.setAttribute("userInfo", """{"uid":100002,"avatar":"","nick":"Bob"}""")
    EMClient.getInstance().chatManager().sendMessage(m)
}

internal fun imText(from: String, to: String, text: String) = imDeliver(from, to, EMMessage.Type.TXT, EMTextMessageBody(text))

/** A system message (account "500000") of the "Notice" kind with [json] as its data. */
internal fun imNotice(to: String, json: String) =
    imDeliver("500000", to, EMMessage.Type.CUSTOM, EMCustomMessageBody("Notice").apply { params = mapOf("data" to json) })

/** The screens a test opens; [close] ends them (the main screen holds the IM session and the socket). */
internal class Screens {
    private val opened = mutableListOf<ActivityController<*>>()

    fun <T : Activity> open(screen: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(screen, intent).setup().also { opened += it }.get()

    fun close() = opened.reversed().forEach { runCatching { it.pause() }; runCatching { it.stop() }; runCatching { it.destroy() } }
}

/** The texts [v] shows. */
internal fun shownTexts(v: View): List<String> = when {
    v is TextView && v.isShown -> listOf(v.text.toString())
    v is ViewGroup -> (0 until v.childCount).flatMap { shownTexts(v.getChildAt(it)) }
    else -> emptyList()
}

/** The rows [list] shows (after a layout pass). */
internal fun listRows(list: RecyclerView): List<View> {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 4000)
    return (0 until list.childCount).map { list.getChildAt(it) }
}

private val lastTaps = WeakHashMap<View, Long>()

/** A click as a user makes it: clear of the app's click throttle (500 ms of the wall clock a view). */
internal fun tap(v: View) {
    val last = lastTaps[v] ?: 0L
    idleUntil("the click throttle") { System.currentTimeMillis() - last > 550 }
    assertTrue(v.performClick())
    lastTaps[v] = System.currentTimeMillis()
}
