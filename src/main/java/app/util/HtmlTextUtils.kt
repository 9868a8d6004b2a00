/*
 * Builds styled Spannable text for TextViews. setClickableHtml parses the HTML twice: jsoup reads
 * each link's href, text and style color, and Html.fromHtml renders the text. Each rendered link
 * is then replaced by a span that passes its href to a callback. The other helpers either append
 * to a SpannableStringBuilder (an image placeholder or colored text, each followed by a space) or
 * style the first occurrence of a substring. Color strings go through toColorInt, so an
 * unparseable one throws.
 */
package app.util

import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.graphics.toColorInt
import app.resources.ImageDefaults
import app.imagespan.GlideImageSpan
import app.ui.App
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import me.jessyan.autosize.utils.AutoSizeUtils

object HtmlTextUtils {

    /**
     * Passes its href to the callback on tap. A colorRef of 0 keeps the default link color that
     * super applies to the paint.
     */
    class LinkClickSpan(
        private val clickListener: (String) -> Unit,
        private val href: String,
        private val colorRef: Ref.IntRef
    ) :
        ClickableSpan() {

        override fun onClick(widget: View) {
            clickListener(href)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            if (colorRef.element != 0)
                ds.color = colorRef.element
        }
    }

    /**
     * Runs the action on tap and keeps the default link color set by super, drawn without
     * underline.
     */
    class ClickActionSpan(
        private val onClickAction: () -> Unit
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            onClickAction()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * 从 <a> 标签的 style 属性中解析颜色
     */
    private fun org.jsoup.nodes.Element.parseStyleColor(): Int {
        // Returns 0 when the style has no color entry, and LinkClickSpan treats 0 as no override.
        // If there are several color entries, the last one wins.
        val style = this.attr("style")
        // Splitting on ';' leaves an empty trailing piece when the style ends with ';', and
        // dropLastWhile removes it.
        val styles = style.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        var color = 0
        for (s in styles) {
            if (s.trim { it <= ' ' }.startsWith("color:")) {
                try {
                    // For "color: #00ff00", dropping the six-character "color:" prefix leaves "
                    // #00ff00", which trims to "#00ff00".
                    val colorValue = s.trim { it <= ' ' }.substring(6).trim { it <= ' ' }
                    color = colorValue.toColorInt()
                } catch (e: Exception) {
                    // 颜色解析失败，使用默认颜色
                    color = Color.parseColor("#ff0000")
                }
            }
        }
        return color
    }

    /**
     * 设置可点击的HTML文本
     * @param textView 目标TextView
     * @param htmlText HTML文本
     * @param clickListener 点击回调，参数为链接地址
     */
    fun setClickableHtml(
        textView: TextView,
        htmlText: String,
        clickListener: (String) -> Unit
    ) {
        val weakTextView = WeakReference(textView)

        weakTextView.get()?.let { view ->
            val document = org.jsoup.Jsoup.parse(htmlText)
            // Only anchors that carry an href are handled, in document order; the span matching
            // below relies on that order.
            val links = document.select("a[href]")

            // 获取文档内容
            val text = document.body().html()

            // 从HTML获取初始带样式的SpannableString
            val spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
            // The copy keeps the rendered spans, so URLSpans can be removed from it while spanned
            // stays intact for the position lookups.
            val spannableString = SpannableString(spanned)
            // Sorted by start position so that firstOrNull claims the earliest unused matching
            // span.
            val urlSpans = spanned.getSpans(0, spanned.length, android.text.style.URLSpan::class.java)
                .sortedBy { spanned.getSpanStart(it) }.toMutableList()

            // 遍历所有链接
            for (link in links) {
                val href = link.attr("href")
                val linkText = link.text()

                // 查找链接文本的位置
                val urlSpan = urlSpans.firstOrNull {
                    it.url == href && spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString() == linkText
                }
                // Removing the claimed span means a second link with the same href and text
                // matches the next occurrence rather than the same one.
                urlSpan?.let { urlSpans.remove(it) }
                // Without a matching URLSpan, this falls back to the first occurrence of the link
                // text. If that text is absent, start is -1 and the link is skipped.
                val start = urlSpan?.let { spanned.getSpanStart(it) } ?: spanned.indexOf(linkText)
                val end = start + linkText.length

                if (start != -1 && end != -1) {
                    // 解析style中的颜色
                    var color = 0
                    // A result of 0 leaves the link in the default link color.
                    color = link.parseStyleColor()

                    val clickSpan = LinkClickSpan(clickListener, href, Ref.IntRef().apply {
                        this.element = color
                    })
                    // The URLSpan Html.fromHtml made for the link would take the tap (it comes first)
                    // and hand the href to a browser: the click span alone routes it.
                    spannableString.getSpans(start, end, android.text.style.URLSpan::class.java)
                        .forEach { spannableString.removeSpan(it) }
                    spannableString.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            view.text = spannableString
            // LinkMovementMethod is what delivers taps to the ClickableSpans; without it, onClick
            // is never called.
            view.setMovementMethod(LinkMovementMethod.getInstance())
        }
    }

    /**
     * 附加图片到SpannableStringBuilder
     */
   fun appendImageSpan(builder: SpannableStringBuilder, imageUrl: String?, view: TextView?) {
        // A null or empty URL appends nothing, not even the trailing space.
        if (!TextUtils.isEmpty(imageUrl)) {
            builder.append("label_placeholder")
            // The placeholder is 17 characters long, so start..end covers exactly the text just
            // appended, which the image span draws over.
            val start = builder.toString().length - 17
            val end = builder.toString().length

            val glideImageSpan = GlideImageSpan(
                App.appInstance,
                imageUrl,
                view,
                ImageDefaults.placeholder
            )
            // Both dimensions are fixed at 16dp converted to pixels.
            glideImageSpan.overrideWidth = AutoSizeUtils.dp2px(App.appInstance, 16f)
            glideImageSpan.overrideHeight = AutoSizeUtils.dp2px(App.appInstance, 16f)
            builder.setSpan(
                glideImageSpan,
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The space is appended after setSpan, so it stays outside the exclusive span and
            // separates the image from the text that follows.
            builder.append(" ")
        }
    }

    /**
     * 将高亮样式应用到SpannableString中第一次出现的文本
     */
    fun applyHighlight(
        spannableString: SpannableString,
        highlightText: String,
        colorStr: String,
        size: String?,
        bold: Boolean,
        onClick: (() -> Unit)?
    ) {
        val spannableStringText = spannableString.toString()
        if (!TextUtils.isEmpty(spannableStringText) && !TextUtils.isEmpty(highlightText)) {
            // Only the first occurrence is styled. If the highlight is absent, the string is left
            // unchanged.
            val start = spannableStringText.indexOf(highlightText)
            val end = start + highlightText.length

            if (start != -1 && end != -1) {
                // 设置颜色
                val color = colorStr.toColorInt()
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // 设置字体大小
                if (!size.isNullOrEmpty()) {
                    // size is read as whole dp because AbsoluteSizeSpan is given dip = true, so
                    // "14" gives 14dp. A non-numeric value makes toInt throw
                    // NumberFormatException.
                    val sizePx = size.toInt()
                    spannableString.setSpan(
                        AbsoluteSizeSpan(sizePx, true),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // 设置粗体
                if (bold) {
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // The click span only fires if the TextView showing this string has a movement
                // method such as LinkMovementMethod.
                if (onClick != null) {
                    val clickSpan = ClickActionSpan(onClick)
                    spannableString.setSpan(
                        clickSpan,
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    /**
     * 只设置高亮颜色
     */
    fun setHighlightText(
        textView: TextView,
        message: String,
        highlightText: String,
        colorStr: String
    ) {
        val weakTextView = WeakReference(textView)
        weakTextView.get()?.let { view ->
            if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(highlightText)) {
                val spannableString = SpannableString(message)
                val start = message.indexOf(highlightText)
                val end = start + highlightText.length
                if (start != -1 && end != -1) {
                    spannableString.setSpan(
                        ForegroundColorSpan(colorStr.toColorInt()),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // When highlightText is absent from message, the message is shown unstyled.
                view.text = spannableString
            }
        }
    }

    /**
     * 添加文本并设置颜色
     */
    fun appendColoredText(builder: SpannableStringBuilder, text: String, colorStr: String) {
        if (!TextUtils.isEmpty(text)) {
            // The span bounds cover only this append, so earlier builder content keeps its own
            // styling.
            val start = builder.length
            builder.append(text)
            val end = builder.length
            builder.setSpan(
                ForegroundColorSpan(colorStr.toColorInt()),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The separating space falls outside the exclusive span and stays uncolored. Empty
            // text appends no space.
            builder.append(" ")
        }
    }
}
