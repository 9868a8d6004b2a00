/*
 * A clickable text span that runs the supplied action on tap and draws its text in a fixed color,
 * without underline, at 14dp.
 */
package app.util

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.ui.App
import me.jessyan.autosize.utils.AutoSizeUtils

class ActionClickableSpan(private val color: Int, private val onClickAction: () -> Unit) :
    ClickableSpan() {

    override fun onClick(widget: View) {
        // 处理链接点击事件
        onClickAction.invoke()

    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color // 设置链接颜色
        ds.isUnderlineText = false // 设置链接没有下划线
        // The size is converted from 14dp to pixels with the app context and overrides the
        // surrounding text size for this span.
        ds.textSize = AutoSizeUtils.dp2px(App.appInstance, 14f).toFloat()
    }
}
