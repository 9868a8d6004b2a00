/*
 * Turns bracketed emoji tags in chat text into inline images. parse, run when an observed
 * lifecycle reaches onCreate, reads the tag-to-file table from an asset XML on a background
 * coroutine; until it finishes, emojiList is null and setEmojiText shows the text unchanged.
 * Images are decoded from assets on first use and cached by asset path.
 */
package com.welleno.live.model.chat.util

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welleno.live.common.bean.ChatEmojiBean
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import app.ui.App

object EmojiParser : DefaultLifecycleObserver {
    /**
     * Keyed by full asset path, e.g. file a.png under emoji/default/a.png; entries are never
     * removed.
     */
    private val drawableCache = ConcurrentHashMap<String, Drawable>()
    var emojiList: List<ChatEmojiBean>? = null

    /**
     * 读取 XML 表情数据
     */
    private fun readEmojiXml(): List<ChatEmojiBean> {
        // A missing asset gives an empty list; a parse or read error keeps the entries completed
        // before it, since the catches only log.
        val emojis: MutableList<ChatEmojiBean> = ArrayList()
        var inputStream: InputStream? = null
        try {
            inputStream = App.appInstance.assets.open("emoji/emoji.xml")
        } catch (ignored: IOException) {
        }
        if (inputStream != null) {
            try {
                val parser = XmlPullParserFactory.newInstance().newPullParser()
                parser.setInput(inputStream, null)
                var emoji: ChatEmojiBean? = null
                var eventType = parser.eventType
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    val tagName = parser.name
                    when (eventType) {
                        // An entry is built from the ID, Tag and File attributes at an Emoticon
                        // start tag and only added at the matching end tag.
                        XmlPullParser.END_TAG -> if (tagName == "Emoticon") {
                            if (emoji != null) {
                                emojis.add(emoji)
                                emoji = null
                            }
                        }
                        XmlPullParser.START_TAG -> if (tagName == "Emoticon") {
                            val id: String = parser.getAttributeValue(null, "ID")
                            val tag: String = parser.getAttributeValue(null, "Tag")
                            val file: String = parser.getAttributeValue(null, "File")
                            emoji = ChatEmojiBean(id, tag, file)
                        }
                    }
                    eventType = parser.next()
                }
            } catch (e: XmlPullParserException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                inputStream.close()
            }
        }
        return emojis
    }

    /**
     * 加载并缓存表情图片
     */
    fun loadEmojiDrawable(file: String): Drawable? {
        val filePath = "emoji/default/$file"
        var drawable = drawableCache[filePath]
        // A missing asset throws, is swallowed and not cached, so each call retries and returns
        // null.
        if (drawable == null) {
            try {
                App.appInstance.assets.open(filePath).use { stream ->
                    val inputAsBitmap = BitmapFactory.decodeStream(stream)
                    drawable = BitmapDrawable(App.appInstance.resources, inputAsBitmap)
                    drawableCache[filePath] = drawable!!
                }
            } catch (ignored: Exception) {
            }
        }
        return drawable
    }

    fun parse() {
        GlobalScope.launch {
            emojiList = readEmojiXml()
        }
    }

    /**
     * 解析并设置带表情的文本
     *
     * @param text     原始文本（含表情 tag）
     * @param textView 目标 TextView
     */
    fun setEmojiText(text: String, textView: TextView) {
        val weakRef = WeakReference(textView)
        val spannable = SpannableString(text)

        weakRef.get()?.let { view ->
            emojiList?.let { emojis ->
                val matcher = Pattern.compile("\\[.*?\\]").matcher(text)
                while (matcher.find()) {
                    val tag = matcher.group()
                    // With duplicate tags, the first entry read from the XML wins.
                    val emoji = emojis.find { it.tag == tag }
                    if (emoji != null) {
                        loadEmojiDrawable(emoji.file)?.let { drawable ->
                            val fm = view.paint.fontMetrics
                            val textSize = AutoSizeUtils.dp2px(App.appInstance, 20f)
                            // Each emoji is a 20dp square whatever the text size; bounds are set
                            // on the cached drawable that every span for that file shares.
                            drawable.setBounds(0, 0, textSize, textSize)
                            spannable.setSpan(
                                ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM),
                                matcher.start(), matcher.end(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
            }
            // Set even when emojiList is null, so plain text still shows.
            textView.text = spannable
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        parse()
    }
}
