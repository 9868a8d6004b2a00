package com.welleno.live.model.chat.message

import android.Manifest
import android.content.Intent
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.welleno.live.R
import com.welleno.live.model.ui.MainActivity
import com.welleno.live.support.Backend
import com.welleno.live.support.idle
import com.welleno.live.support.newUser
import com.welleno.live.support.serverUser
import com.welleno.live.support.idleUntil
import com.welleno.live.support.pickPicture
import com.welleno.live.support.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import android.text.style.ClickableSpan
import com.welleno.live.model.common.ui.webview.BaseWebViewActivity
import com.welleno.live.model.room.ui.StarLiveActivity
import com.welleno.live.model.ui.trylive.TryLiveApplyActivity
import com.welleno.live.model.ui.trylive.TryLiveApplyVideoActivity

/** J39–J40: the Message tab's conversation list and the one-to-one chat. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private val ALICE = "100001"
    private val BOB = "100002"

    private fun text(from: String, to: String, text: String) = deliver(from, to, EMMessage.Type.TXT, EMTextMessageBody(text))

    private fun deliver(from: String, to: String, type: EMMessage.Type, body: com.hyphenate.chat.EMMessageBody) {
        val m = EMMessage.createSendMessage(type)
        m.addBody(body)
        m.setFrom(from)
        m.setTo(to)
        if (from == BOB) m.setAttribute("userInfo", """{"uid":100002,"avatar":"","nick":"Bob"}""")
        EMClient.getInstance().chatManager().sendMessage(m)
    }

    private fun notice(to: String, json: String) =
        deliver("500000", to, EMMessage.Type.CUSTOM, EMCustomMessageBody("Notice").apply { params = mapOf("data" to json) })

    private fun texts(v: View): List<String> = when {
        v is TextView && v.isShown -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private val lastTaps = HashMap<View, Long>()

    /** A click as a user makes it: clear of the app's click throttle (500 ms of the wall clock per view). */
    private fun tap(v: View) {
        val last = lastTaps[v] ?: 0L
        idleUntil("the click throttle") { System.currentTimeMillis() - last > 550 }
        assertTrue(v.performClick())
        lastTaps[v] = System.currentTimeMillis()
    }

    private val photo: java.io.File by lazy {
        val file = java.io.File(org.robolectric.RuntimeEnvironment.getApplication().filesDir, "photo.jpg")
        android.graphics.Bitmap.createBitmap(60, 40, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, file.outputStream())
        file
    }

    private fun dump(v: View, d: Int = 0) {
        val t = if (v is TextView) " '" + v.text + "'" else ""
        println("  ".repeat(d) + v.javaClass.simpleName + " " + (if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else "") + " vis=" + v.visibility + " h=" + v.height + t)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), d + 1)
    }

    @Test
    fun messageTabListsConversationsAndReadingClearsTheUnreadCount() {
        ShadowLog.stream = System.out
        text(BOB, ALICE, "hello there")
        text(BOB, ALICE, "are you live today?")
        notice(ALICE, """{"first":1000,"data":{"messageType":"FOLLOW","content":"Bob followed you","uid":100002,"nick":"Bob"}}""")
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        nav.selectedItemId = R.id.navMessage
        val list = main.findViewById<RecyclerView>(R.id.message_list)
        idleUntil("the conversation with unread messages") { rows(list).any { "2" in texts(it) } }
        val row = rows(list).single()
        assertTrue(texts(row).containsAll(listOf("Bob", "are you live today?", "2")))
        assertTrue(texts(main.findViewById(R.id.system_view)).containsAll(listOf("System messages", "[Notice]", "1")))
        idleUntil("the badge of the Message tab") { nav.getBadge(R.id.navMessage)?.number == 3 }

        row.performClick()
        val intent = shadowOf(main).nextStartedActivity
        val chat = Robolectric.buildActivity(ChatMessageActivity::class.java, intent).setup()
        val messages = chat.get().findViewById<RecyclerView>(R.id.chat_message_list)
        idleUntil("the history") { rows(messages).flatMap { texts(it) }.containsAll(listOf("hello there", "are you live today?")) }
        dump(chat.get().window.decorView)
        chat.pause().stop().destroy()
        idleUntil("the unread count to clear") { rows(list).none { "2" in texts(it) } }
        idleUntil("the badge to count the system message alone") { nav.getBadge(R.id.navMessage)?.number == 1 }
    }

    /** Signs Alice in, opens the Message tab and the conversation with Bob from its row. */
    private fun openChatWithBob(): ChatMessageActivity {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navMessage
        val list = main.findViewById<RecyclerView>(R.id.message_list)
        idleUntil("the conversation with Bob") { rows(list).any { "Bob" in texts(it) } }
        rows(list).first { "Bob" in texts(it) }.performClick()
        return Robolectric.buildActivity(ChatMessageActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    @Test
    fun chatShowsHistoryAndSendsTextEmojiPhotoAndVoice() {
        ShadowLog.stream = System.out
        text(BOB, ALICE, "hi Alice")
        val chat = openChatWithBob()
        shadowOf(chat.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val messages = chat.findViewById<RecyclerView>(R.id.chat_message_list)
        idleUntil("the history") { rows(messages).any { "hi Alice" in texts(it) } }
        val input = chat.findViewById<EditText>(R.id.keyboard_ignored_view)

        input.setText("hello Bob")
        tap(chat.findViewById(R.id.send))
        idleUntil("the sent text") { rows(messages).any { "hello Bob" in texts(it) } }
        assertEquals("", input.text.toString())

        tap(chat.findViewById(R.id.emoji))
        val emojis = chat.findViewById<ViewGroup>(R.id.emoji_view).getChildAt(0) as RecyclerView
        rows(emojis).first().performClick()
        assertEquals("[smile]", input.text.toString())
        tap(chat.findViewById(R.id.send))
        idleUntil("the sent emoji") { rows(messages).size == 3 }
        val emojiText = rows(messages)[2].findViewById<TextView>(R.id.value_text).text as Spanned
        assertEquals(1, emojiText.getSpans(0, emojiText.length, ImageSpan::class.java).size)

        tap(chat.findViewById(R.id.camera))
        idle(500)
        pickPicture(photo)
        idleUntil("the sent photo") { rows(messages).size == 4 }

        tap(chat.findViewById(R.id.audio))
        tap(chat.findViewById(R.id.center_frame_layout))
        idle(3_500)
        tap(chat.findViewById(R.id.center_frame_layout))
        tap(chat.findViewById(R.id.deter))
        idleUntil("the sent voice") { rows(messages).size == 5 }
        assertTrue(rows(messages)[3].findViewById<View>(R.id.thumb_image).isShown)
        assertTrue(rows(messages)[4].findViewById<TextView>(R.id.title2).text.matches(Regex("[1-9]\\d*\"")))
        val sent = EMClient.getInstance().chatManager().getConversation(BOB).loadMoreMsgFromDB("", 10)
        assertEquals(listOf(EMMessage.Type.TXT, EMMessage.Type.TXT, EMMessage.Type.TXT, EMMessage.Type.IMAGE, EMMessage.Type.VOICE), sent.map { it.type })
        assertEquals(photo.path, (sent[3].body as EMImageMessageBody).localUrl)
    }

    /** A tap on [label] in [v]'s text: LinkMovementMethod hands it to the first clickable span there. */
    private fun clickSpan(v: TextView, label: String) {
        val text = v.text as Spanned
        val at = text.toString().indexOf(label)
        assertTrue("\"$label\" in \"$text\"", at >= 0)
        text.getSpans(at, at + 1, ClickableSpan::class.java).first().onClick(v)
    }

    @Test
    fun systemMessagesActOnInvitesButtonsAndLinks() {
        ShadowLog.stream = System.out
        val phone = newUser()
        val uid = serverUser(phone).uid.toString()
        val api = Backend.servers.apiUrl
        notice(uid, """{"first":1002,"data":{"messageType":"GUILD_INVITE","content":"Join Star guild","id":6640256,"guildName":"Star guild","guildPicture":"","uid":100003,"clientInvokeUrl":""}}""")
        notice(uid, """{"first":1004,"data":{"messageType":"AGENT_INVITE","content":"Be our BD","id":6640256,"guildName":"Star guild","guildPicture":"","uid":100003,"clientInvokeUrl":"${api}live-guild/guild/agent/accept?id=6640256"}}""")
        val rule = """{"color":"#FF3366","startFlag":"[","endFlag":"]","fontSize":"14","fontWeight":"bold","type":"link","""
        notice(uid, """{"first":1006,"data":{"messageType":"RICH","uid":0,"content":"Ready? [Try live] [Upload proof] [Go live] [Rules]","ext":{"rules":[""" +
            rule + """"content":"Try live","skipType":"APP","skipUrl":"TRY_LIVE"},""" +
            rule + """"content":"Upload proof","skipType":"APP","skipUrl":"UPLOAD_PROOF"},""" +
            rule + """"content":"Go live","skipType":"APP","skipUrl":"GO_LIVE"},""" +
            rule + """"content":"Rules","skipType":"H5","skipUrl":"${api}h5/rules.html"}]}}}""")
        notice(uid, """{"first":1007,"data":{"messageType":"RICH","uid":0,"content":"<p>See the <a href=\"${api}h5/guide.html\">guide</a> or <a href=\"TRY_LIVE\">apply</a></p>","ext":{"rules":[]}}}""")
        signIn(phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navMessage
        idleUntil("the system conversation") { "4" in texts(main.findViewById(R.id.system_view)) }
        tap(main.findViewById<ViewGroup>(R.id.system_view).getChildAt(0))
        val chat = Robolectric.buildActivity(ChatMessageActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(chat.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val messages = chat.findViewById<RecyclerView>(R.id.chat_message_list)
        idleUntil("the system messages") { rows(messages).size == 4 }
        val (guild, bd, rich, html) = rows(messages)

        tap(guild.findViewById(R.id.profile_layout_four))
        idleUntil("the guild join") { serverUser(phone).guildId == 6640256L }
        idleUntil("the joined toast") { ShadowToast.getTextOfLatestToast() == chat.getString(R.string.has_join_guild) }

        tap(bd.findViewById(R.id.profile_layout_four))
        idleUntil("the BD invite accepted") { serverUser(phone).guildAgent }

        val started = mutableListOf<Intent>()
        fun next() = shadowOf(chat).nextStartedActivity.also { started += it }
        val richText = rich.findViewById<TextView>(R.id.name_text)
        clickSpan(richText, "[Try live]")
        assertEquals(TryLiveApplyActivity::class.java.name, next().component?.className)
        clickSpan(richText, "[Upload proof]")
        assertEquals(TryLiveApplyVideoActivity::class.java.name, next().component?.className)
        clickSpan(richText, "[Go live]")
        idle(100)
        assertEquals(StarLiveActivity::class.java.name, next().component?.className)
        clickSpan(richText, "[Rules]")
        assertEquals("${api}h5/rules.html", next().getStringExtra("URL"))

        val htmlText = html.findViewById<TextView>(R.id.left_txt)
        clickSpan(htmlText, "guide")
        assertEquals("${api}h5/guide.html", next().getStringExtra("URL"))
        clickSpan(htmlText, "apply")
        assertEquals(TryLiveApplyActivity::class.java.name, next().component?.className)
    }
}
