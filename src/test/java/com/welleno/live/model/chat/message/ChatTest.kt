/*
 * Drives the Message tab and ChatMessageActivity with messages delivered through the IM client
 * before sign-in: Bob's texts to Alice, and system notices whose JSON carries a messageType. Each
 * test opens its screens through Screens, so closeScreens ends them afterwards. Lists are read
 * through listRows and shownTexts, which lay a list out and collect only the texts on show. Taps
 * go through tap, which waits out the app's click throttle, and rich-text links are pressed by
 * calling their ClickableSpan directly in tapText. Started screens are read from Robolectric's
 * started-intent queue in the order the taps create them.
 */
package com.welleno.live.model.chat.message

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ConfirmDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMMessage
import com.welleno.live.R
import com.welleno.live.common.im.ImManager
import com.welleno.live.model.room.ui.StarLiveActivity
import com.welleno.live.model.ui.MainActivity
import com.welleno.live.model.ui.trylive.TryLiveApplyActivity
import com.welleno.live.model.ui.trylive.TryLiveApplyVideoActivity
import com.welleno.live.support.Backend
import com.welleno.live.support.idle
import com.welleno.live.support.idleUntil
import com.welleno.live.support.newUser
import com.welleno.live.support.pickPicture
import com.welleno.live.support.serverUser
import com.welleno.live.support.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The Message tab's conversations, the one-to-one chat, and acting on system messages. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * Shared by all tests; closeScreens ends what each test opened, in reverse order.
     */
    private val screens = Screens()

    @After
    fun closeScreens() = screens.close()

    /** The main screen of the signed-in user, on its Message tab. */
    private fun messageTab(): MainActivity = screens.open(MainActivity::class.java).also {
        // Selecting navMessage after setup switches the main screen to its Message tab.
        it.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navMessage
    }

    @Test
    fun messageTabListsConversationsAndReadingClearsTheUnreadCount() {
        // Delivered before signIn, so the messages are already waiting when the Message tab first
        // loads.
        imText(BOB, ALICE, "hello there")
        imText(BOB, ALICE, "are you live today?")
        imNotice(ALICE, """{"first":1000,"data":{"messageType":"FOLLOW","content":"Bob followed you","uid":100002,"nick":"Bob"}}""")
        signIn()
        val main = messageTab()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        val list = main.findViewById<RecyclerView>(R.id.message_list)
        // The row is ready once it shows Bob's unread count, 2.
        idleUntil("the conversation with unread messages") { listRows(list).any { "2" in shownTexts(it) } }
        val row = listRows(list).single()
        assertTrue(shownTexts(row).containsAll(listOf("Bob", "are you live today?", "2")))
        // The system entry shows the notice as "[Notice]", with its own unread count of 1.
        assertTrue(shownTexts(main.findViewById(R.id.system_view)).containsAll(listOf("System messages", "[Notice]", "1")))
        // The badge adds both counts: 2 unread from Bob plus 1 system notice gives 3.
        idleUntil("the badge of the Message tab") { nav.getBadge(R.id.navMessage)?.number == 3 }

        tap(row)
        // Built from the intent the row's tap started, with its own controller so the test can end
        // the chat itself.
        val chat = Robolectric.buildActivity(ChatMessageActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val messages = chat.get().findViewById<RecyclerView>(R.id.chat_message_list)
        idleUntil("the history") { listRows(messages).flatMap { shownTexts(it) }.containsAll(listOf("hello there", "are you live today?")) }
        // Ending the chat is what the waits below depend on: once the messages are read, Bob's row
        // must lose its 2.
        chat.pause().stop().destroy()
        idleUntil("the unread count to clear") { listRows(list).none { "2" in shownTexts(it) } }
        // With Bob's messages read, only the system notice is counted, giving 1.
        idleUntil("the badge to count the system message alone") { nav.getBadge(R.id.navMessage)?.number == 1 }
    }

    @Test
    fun chatShowsHistoryAndSendsTextEmojiPhotoAndVoice() {
        imText(BOB, ALICE, "hi Alice")
        signIn()
        val main = messageTab()
        val list = main.findViewById<RecyclerView>(R.id.message_list)
        idleUntil("the conversation with Bob") { listRows(list).any { "Bob" in shownTexts(it) } }
        tap(listRows(list).single())
        // Opened through Screens, so closeScreens ends it.
        val chat = screens.open(ChatMessageActivity::class.java, shadowOf(main).nextStartedActivity)
        // Granted up front so the camera and voice taps below reach the picker and the recorder
        // without a permission prompt.
        shadowOf(chat.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val messages = chat.findViewById<RecyclerView>(R.id.chat_message_list)
        idleUntil("the history") { listRows(messages).any { "hi Alice" in shownTexts(it) } }
        val input = chat.findViewById<EditText>(R.id.keyboard_ignored_view)

        input.setText("hello Bob")
        tap(chat.findViewById(R.id.send))
        idleUntil("the sent text") { listRows(messages).any { "hello Bob" in shownTexts(it) } }
        // Sending empties the input.
        assertEquals("", input.text.toString())

        tap(chat.findViewById(R.id.emoji))
        // The emoji panel's first child is its grid, and the first emoji inserts the code
        // "[smile]".
        val emojis = chat.findViewById<ViewGroup>(R.id.emoji_view).getChildAt(0) as RecyclerView
        tap(listRows(emojis).first())
        assertEquals("[smile]", input.text.toString())
        tap(chat.findViewById(R.id.send))
        // Three rows: Bob's message and the two sent texts.
        idleUntil("the sent emoji") { listRows(messages).size == 3 }
        val emojiText = listRows(messages)[2].findViewById<TextView>(R.id.value_text).text as Spanned
        // The sent code must be drawn as exactly one ImageSpan, not as plain text.
        assertEquals(1, emojiText.getSpans(0, emojiText.length, ImageSpan::class.java).size)

        val photo = File(RuntimeEnvironment.getApplication().filesDir, "photo.jpg")
        // A 60 by 40 JPEG in the app's files directory; its path must come back as the image
        // body's localUrl.
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo.outputStream())
        tap(chat.findViewById(R.id.camera))
        // 500 ms of idle time pass after the camera tap before pickPicture supplies the file.
        idle(500)
        pickPicture(photo)
        idleUntil("the sent photo") { listRows(messages).size == 4 }
        assertTrue(listRows(messages)[3].findViewById<View>(R.id.thumb_image).isShown)

        tap(chat.findViewById(R.id.audio))
        tap(chat.findViewById(R.id.center_frame_layout))
        // The recording between the two taps lasts 3.5 s of idle time, so the voice row should
        // show a non-zero length.
        idle(3_500)
        tap(chat.findViewById(R.id.center_frame_layout))
        tap(chat.findViewById(R.id.deter))
        idleUntil("the sent voice") { listRows(messages).size == 5 }
        // The length text must be a number with no leading zero followed by a double quote, such
        // as 3"; 0" does not match.
        assertTrue(listRows(messages)[4].findViewById<TextView>(R.id.title2).text.matches(Regex("[1-9]\\d*\"")))

        // Up to 10 messages of the conversation with Bob, read back from the IM client in the
        // order listed: Bob's text, the two sent texts, the photo and the voice.
        val sent = EMClient.getInstance().chatManager().getConversation(BOB).loadMoreMsgFromDB("", 10)
        assertEquals(listOf(EMMessage.Type.TXT, EMMessage.Type.TXT, EMMessage.Type.TXT, EMMessage.Type.IMAGE, EMMessage.Type.VOICE), sent.map { it.type })
        assertEquals(photo.path, (sent[3].body as EMImageMessageBody).localUrl)
    }

    /** A tap on [label] in [v]'s text: LinkMovementMethod hands it to the first clickable span there. */
    private fun tapText(v: TextView, label: String) {
        val text = v.text as Spanned
        // Only the first occurrence of label is used, and the span must cover its first character.
        val at = text.toString().indexOf(label)
        assertTrue("\"$label\" in \"$text\"", at >= 0)
        // The first ClickableSpan covering that character gets the click, as the link movement
        // method would give it.
        text.getSpans(at, at + 1, ClickableSpan::class.java).first().onClick(v)
    }

    @Test
    fun systemMessagesActOnInvitesButtonsAndLinks() {
        // A fresh user, so the only system messages are the four sent below to its uid.
        val phone = newUser()
        val uid = serverUser(phone).uid.toString()
        val api = Backend.servers.apiUrl
        // A guild invite with an empty clientInvokeUrl; acting on it must join guild 6640256.
        imNotice(uid, """{"first":1002,"data":{"messageType":"GUILD_INVITE","content":"Join Star guild","id":6640256,"guildName":"Star guild","guildPicture":"","uid":100003,"clientInvokeUrl":""}}""")
        // A BD invite whose clientInvokeUrl points at the backend's agent accept endpoint for the
        // same id.
        imNotice(uid, """{"first":1004,"data":{"messageType":"AGENT_INVITE","content":"Be our BD","id":6640256,"guildName":"Star guild","guildPicture":"","uid":100003,"clientInvokeUrl":"${api}live-guild/guild/agent/accept?id=6640256"}}""")
        // The shared part of each rule object, left open after its type so that each rule below
        // adds its content, skipType and skipUrl and then closes it. The flags make "[" and "]"
        // the bounds of each label in the content.
        val rule = """{"color":"#FF3366","startFlag":"[","endFlag":"]","fontSize":"14","fontWeight":"bold","type":"link","""
        imNotice(uid, """{"first":1006,"data":{"messageType":"RICH","uid":0,"content":"Ready? [Try live] [Upload proof] [Go live] [Rules]","ext":{"rules":[""" +
            rule + """"content":"Try live","skipType":"APP","skipUrl":"TRY_LIVE"},""" +
            rule + """"content":"Upload proof","skipType":"APP","skipUrl":"UPLOAD_PROOF"},""" +
            rule + """"content":"Go live","skipType":"APP","skipUrl":"GO_LIVE"},""" +
            rule + """"content":"Rules","skipType":"H5","skipUrl":"${api}h5/rules.html"}]}}}""")
        // A rich notice with HTML anchors and no rules: one anchor goes to an H5 page on the
        // backend, the other to TRY_LIVE.
        imNotice(uid, """{"first":1007,"data":{"messageType":"RICH","uid":0,"content":"<p>See the <a href=\"${api}h5/guide.html\">guide</a> or <a href=\"TRY_LIVE\">apply</a></p>","ext":{"rules":[]}}}""")
        signIn(phone)
        val main = messageTab()
        // The system entry's unread count reaches 4 once all four notices have arrived.
        idleUntil("the system conversation") { "4" in shownTexts(main.findViewById(R.id.system_view)) }
        tap(main.findViewById<ViewGroup>(R.id.system_view).getChildAt(0))
        val chat = screens.open(ChatMessageActivity::class.java, shadowOf(main).nextStartedActivity)
        shadowOf(chat.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val messages = chat.findViewById<RecyclerView>(R.id.chat_message_list)
        idleUntil("the system messages") { listRows(messages).size == 4 }
        // The rows come in the order the notices were sent.
        val (guild, bd, rich, html) = listRows(messages)

        tap(guild.findViewById(R.id.profile_layout_four))
        // Checked on the server: the tap must set the user's guildId to the invited guild.
        idleUntil("the guild join") { serverUser(phone).guildId == 6640256L }
        idleUntil("the joined toast") { ShadowToast.getTextOfLatestToast() == chat.getString(R.string.has_join_guild) }
        tap(bd.findViewById(R.id.profile_layout_four))
        idleUntil("the BD invite accepted") { serverUser(phone).guildAgent }

        // Each call takes the next started intent off the queue, so every tap below is followed by
        // exactly one read.
        fun next(): Intent = shadowOf(chat).nextStartedActivity
        val buttons = rich.findViewById<TextView>(R.id.name_text)
        tapText(buttons, "[Try live]")
        assertEquals(TryLiveApplyActivity::class.java.name, next().component?.className)
        tapText(buttons, "[Upload proof]")
        assertEquals(TryLiveApplyVideoActivity::class.java.name, next().component?.className)
        tapText(buttons, "[Go live]")
        // The Go live intent is read only after 100 ms of idle time, unlike the others, which are
        // read at once.
        idle(100)
        assertEquals(StarLiveActivity::class.java.name, next().component?.className)
        tapText(buttons, "[Rules]")
        // An H5 rule opens a screen that receives its skipUrl in the "URL" extra.
        assertEquals("${api}h5/rules.html", next().getStringExtra("URL"))

        val links = html.findViewById<TextView>(R.id.left_txt)
        tapText(links, "guide")
        // An anchor with a web address opens the same kind of screen with its href in "URL"; the
        // anchor to TRY_LIVE opens the try-live application.
        assertEquals("${api}h5/guide.html", next().getStringExtra("URL"))
        tapText(links, "apply")
        assertEquals(TryLiveApplyActivity::class.java.name, next().component?.className)
    }

    @Test
    fun sendingWhileLoggedOutOfChatFailsVisibly() {
        signIn(newUser())
        // Only the IM session is logged out; the app's own sign-in stays.
        ImManager.logout2()
        idleUntil("the chat logout") { !EMClient.getInstance().isLoggedIn }
        // Opened straight from an intent with conversationId and username, not through the Message
        // tab.
        val chat = screens.open(ChatMessageActivity::class.java, Intent().putExtra("conversationId", BOB).putExtra("username", "Bob"))
        var warning: ConfirmDialog? = null
        // Opening a chat while IM is logged out shows a ConfirmDialog with im_not_login;
        // leftCancel dismisses it.
        idleUntil("the not-connected warning") {
            warning = chat.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().firstOrNull { it.isResumed }
            warning != null
        }
        assertTrue(chat.getString(R.string.im_not_login) in shownTexts(warning!!.requireView()))
        tap(warning!!.bind.leftCancel)

        chat.findViewById<EditText>(R.id.keyboard_ignored_view).setText("hello?")
        tap(chat.findViewById(R.id.send))
        // The send must fail with a toast that starts with "send error", and no row may appear for
        // the text.
        idleUntil("the send error") { ShadowToast.getTextOfLatestToast()?.startsWith("send error") == true }
        assertTrue(listRows(chat.findViewById(R.id.chat_message_list)).none { "hello?" in shownTexts(it) })
    }
}
