/*
 * Gives the top-level helpers of app.util one object to be called through. Each member passes its
 * arguments unchanged to an extension or top-level function of the same package and returns that
 * function's result. Several names lead to one implementation, so changing that implementation
 * changes every name that uses it.
 */
package app.util

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * The shared helpers of ViewClickExt.kt and ClickExt.kt, called as CommonUtils.x(receiver, ...).
 */
object CommonUtils {
    /**
     * The package qualifier sends the call to the top-level getString. Without it, the call would
     * resolve to this object's own member and recurse; the next two names and the other qualified
     * calls below rely on the same qualifier.
     */
    fun getString(@StringRes id: Int, vararg formatArgs: Any): String = app.util.getString(id, *formatArgs)
    fun getString2(@StringRes id: Int, vararg formatArgs: Any): String = app.util.getString(id, *formatArgs)
    fun getResString(@StringRes id: Int, vararg formatArgs: Any): String = app.util.getString(id, *formatArgs)

    fun formatCount(value: String): String = value.formatCount()
    fun formatNumber(number: Long): String = app.util.formatNumber(number)
    fun dpToPx(value: Number): Int = value.dpToPx()
    fun getAge(time: Long): Int = app.util.getAge(time)
    fun getConstellation(time: Long): String = app.util.getConstellation(time)
    fun getLanguageLocale(): String = app.util.getLanguageLocale()
    fun copyToClipboard(text: String) = app.util.copyToClipboard(text)
    fun hideKeyboard(editText: EditText) = editText.hideKeyboard()

    /**
     * The default url and placeholder are passed on as given. loadAvatar, loadImageSafe and
     * loadImageWithDefault below forward to this same loadImage, so all four behave identically.
     */
    fun loadImage(imageView: ImageView, context: Context, url: String? = "", placeholder: Int = 0) =
        imageView.loadImage(context, url, placeholder)
    fun loadAvatar(imageView: ImageView, context: Context, url: String? = "", placeholder: Int = 0) =
        imageView.loadImage(context, url, placeholder)
    fun loadImageSafe(imageView: ImageView, context: Context, url: String? = "", placeholder: Int = 0) =
        imageView.loadImage(context, url, placeholder)
    fun loadImageWithDefault(imageView: ImageView, context: Context, url: String? = "", placeholder: Int = 0) =
        imageView.loadImage(context, url, placeholder)
    /**
     * Only this member and loadImageNoPlaceholder reach an image helper other than loadImage.
     */
    fun loadImageCompat(imageView: ImageView, context: Context, url: String? = "", placeholder: Int = 0) =
        imageView.loadImageCompat(context, url, placeholder)
    fun loadImageNoPlaceholder(imageView: ImageView, context: Context, url: String?) =
        imageView.loadImageNoPlaceholder(context, url)

    /**
     * All five click names register the debounced listener of ClickExt.kt, so a repeated click
     * within its window is dropped whichever name a screen uses.
     */
    fun onClick(view: View, mClickListener: (View) -> Unit) = view.onClick(mClickListener)
    fun setOnSafeClickListener(view: View, mClickListener: (View) -> Unit) = view.onClick(mClickListener)
    fun setOnSafeClick(view: View, mClickListener: (View) -> Unit) = view.onClick(mClickListener)
    fun setOnSingleClickListener(view: View, mClickListener: (View) -> Unit) = view.onClick(mClickListener)
    fun setClickListener(view: View, mClickListener: (View) -> Unit) = view.onClick(mClickListener)

    fun setPagerOverScrollMode(pager: ViewPager2, mode: Int) = pager.setPagerOverScrollMode(mode)
    fun setRecyclerOverScrollMode(recyclerView: RecyclerView, mode: Int) = recyclerView.setRecyclerOverScrollMode(mode)
}
