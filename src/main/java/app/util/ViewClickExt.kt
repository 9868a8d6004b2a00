/*
 * Top-level Android helpers grouped by use: hiding the keyboard, dp conversion, pager over-scroll,
 * Glide image loading that skips a finishing or destroyed BaseActivity, counting and throttled
 * click listeners, height animations, number/date/zodiac formatting, clipboard copy and a gift
 * model conversion. The only state is per-listener click counters captured in each listener's
 * closure. getString and copyToClipboard read resources through App.getInstance(), so they need
 * the application instance to exist first.
 */
package app.util

import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.App
import app.ui.BaseActivity
import com.bumptech.glide.Glide
import com.welleno.live.R
import com.welleno.live.common.bean.GiftReceiveModel
import com.welleno.live.common.bean.socketbean.GiftBody
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun EditText.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun Number.dpToPx(): Int {
    // Uses the system display metrics rather than a view's context; adding 0.5 before truncation
    // rounds to nearest, e.g. 3dp at density 1.5 gives 4.5 + 0.5 = 5px.
    return (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics) + 0.5f).toInt()
}

fun RecyclerView.setRecyclerOverScrollMode(mode: Int) {
    overScrollMode = mode
}

fun ViewPager2.setPagerOverScrollMode(mode: Int) {
    // ViewPager2 holds its pages in an inner RecyclerView as child 0, and that is where
    // over-scroll is drawn; the type check leaves the pager untouched if that child is anything
    // else.
    val child = getChildAt(0)
    if (child is RecyclerView) {
        child.overScrollMode = mode
    }
}

fun ImageView.loadImageCompat(context: Context, url: String? = "", placeholder: Int = 0) {
    //页面已关闭时不再加载
    if (context is BaseActivity && (context.isFinishing || context.isDestroyed)) {
        return
    }
    // A placeholder of 0 means none was given, so the gray background drawable is used instead.
    Glide.with(context).load(url).placeholder(if (placeholder == 0) R.drawable.gray_bg else placeholder).into(this)
}

fun ImageView.loadImage(context: Context, url: String? = "", placeholder: Int = 0) {
    //页面已关闭时不再加载
    if (context is BaseActivity && (context.isFinishing || context.isDestroyed)) {
        return
    }
    Glide.with(context)
        .load(url)
        .placeholder(if (placeholder == 0) R.drawable.gray_bg else placeholder) // Default placeholder if none is provided
        .into(this)
}

fun ImageView.loadImageWithPlaceholder(context: Context, url: String? = "", placeholder: Int = 0) {
    //页面已关闭时不再加载
    if (context is BaseActivity && (context.isFinishing || context.isDestroyed)) {
        return
    }
    Glide.with(context)
        .load(url)
        .placeholder(if (placeholder == 0) R.drawable.gray_bg else placeholder)
        .into(this)
}

fun ImageView.loadImageNoPlaceholder(context: Context, url: String?) {
    //页面已关闭时不再加载
    if (context is BaseActivity && (context.isFinishing || context.isDestroyed)) {
        return
    }
    Glide.with(context)
        .load(url)
        .into(this)
}

/**
 * clickCount and lastClickTime live in this closure, so every view keeps its own count. The first
 * tap of a fast series leaves the count at 0, so with the defaults the block runs on the ninth tap
 * when each gap is at most 500 ms, then counting restarts.
 */
fun View.setMultiClickListener(requiredClicks: Int = 8, interval: Long = 500, block: (View) -> Unit) {
    var clickCount = 0
    var lastClickTime = 0L
    
    setOnClickListener { view ->
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime <= interval) {
            clickCount++
            if (clickCount == requiredClicks) {
                block(view)
                clickCount = 0 // 重置点击次数
            }
        } else {
            // Any gap longer than interval drops the series, and this tap does not count toward
            // the next one.
            clickCount = 0 // 超过间隔时间，重置点击次数
        }
        lastClickTime = currentTime
    }
}

fun View.setThrottleClickListener(duration: Int = 500, block: (View) -> Unit) {
    var lastClickTime: Long = 0
    
    // Taps within duration ms of the last accepted tap are ignored; lastClickTime is set only when
    // block runs.
    this.setOnClickListener {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > duration) {
            block(it)
            // The time is taken again after block returns, so a slow block pushes the end of the
            // ignore window later.
            lastClickTime = System.currentTimeMillis()
        }
    }
}

fun View.shrinkView(height: Int) {
    // Starts from the measured height, so the view must already be laid out for the animation to
    // start from its current size.
    val anim = ValueAnimator.ofInt(this.height, height)
    anim.addUpdateListener { animation -> onShrinkAnimationUpdate(this, animation) }
    anim.duration = 200
    anim.start()
}

fun View.expandView(targetHeight: Int) {
    // Starts from the layout parameter, which is a negative constant when the height is
    // wrap_content or match_parent rather than a pixel value.
    val anim = ValueAnimator.ofInt(this.layoutParams.height, targetHeight)
    anim.addUpdateListener { animation -> onExpandAnimationUpdate(this, animation) }
    anim.duration = 200
    anim.start()
}

private fun onShrinkAnimationUpdate(view: View, animation: ValueAnimator) {
    val animatedValue = animation.animatedValue as Int
    val layoutParams = view.layoutParams
    layoutParams.height = animatedValue
    // Reassigning layoutParams makes the view request a new layout, so each animation frame shows
    // the new height.
    view.layoutParams = layoutParams
}

private fun onExpandAnimationUpdate(view: View, animation: ValueAnimator) {
    val animatedValue = animation.animatedValue as Int
    val layoutParams = view.layoutParams
    layoutParams.height = animatedValue
    view.layoutParams = layoutParams
}

fun formatNumber(number: Long): String {
    // Groups digits in threes with the default locale's separator, e.g. 1234567 gives "1,234,567".
    return DecimalFormat("#,###").format(number)
}

fun getLanguageLocale(): String {
    // Turns the stored language code into a language_region tag; an unknown code falls back to
    // plain "en" with no region.
    return when (MmkvUtils.getString("Language", "en")) {
        "en" -> "en_US"
        "id" -> "id_ID"
        "zh" -> "zh_CN"
        else -> "en"
    }
}

/*获取string.xml的string*/
fun getString(@StringRes id: Int, vararg formatArgs: Any): String {
    // formatArgs are spread into the resource's format placeholders; with none the raw string
    // comes back.
    return App.getInstance().resources.getString(id, *formatArgs)
}

fun getAge(time: Long) : Int {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = time
    val nowCalendar = Calendar.getInstance()
    var age = nowCalendar[Calendar.YEAR] - calendar[Calendar.YEAR]
    // Age is whole years, minus one if today's month and day are still before the birth month and day.
    // For example, a birth on 2000-06-10 checked on 2024-06-01 gives 24 - 1 = 23.
    if (nowCalendar[Calendar.MONTH] < calendar[Calendar.MONTH] ||
        (nowCalendar[Calendar.MONTH] == calendar[Calendar.MONTH] && nowCalendar[Calendar.DAY_OF_MONTH] < calendar[Calendar.DAY_OF_MONTH])) {
        age -= 1
    }
    return age
}

fun getConstellation(time: Long): String {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = time
    // Calendar months are zero-based, so 1 is added to compare with calendar month numbers.
    val month = calendar[Calendar.MONTH] + 1
    val day = calendar[Calendar.DAY_OF_MONTH]

    // Each branch spans the end of one month and the start of the next, e.g. March 21 matches the
    // Aries branch; dates from December 22 to January 19 match none and fall to Capricorn.
    return when {
        ((month == 1 && day >= 20) || (month == 2 && day <= 18)) -> getString(R.string.constellation_aquarius)
        ((month == 2 && day >= 19) || (month == 3 && day <= 20)) -> getString(R.string.constellation_pisces)
        ((month == 3 && day >= 21) || (month == 4 && day <= 19)) -> getString(R.string.constellation_aries)
        ((month == 4 && day >= 20) || (month == 5 && day <= 20)) -> getString(R.string.constellation_taurus)
        ((month == 5 && day >= 21) || (month == 6 && day <= 21)) -> getString(R.string.constellation_gemini)
        ((month == 6 && day >= 22) || (month == 7 && day <= 22)) -> getString(R.string.constellation_cancer)
        ((month == 7 && day >= 23) || (month == 8 && day <= 22)) -> getString(R.string.constellation_leo)
        ((month == 8 && day >= 23) || (month == 9 && day <= 22)) -> getString(R.string.constellation_virgo)
        ((month == 9 && day >= 23) || (month == 10 && day <= 23)) -> getString(R.string.constellation_libra)
        ((month == 10 && day >= 24) || (month == 11 && day <= 22)) -> getString(R.string.constellation_scorpio)
        ((month == 11 && day >= 23) || (month == 12 && day <= 21)) -> getString(R.string.constellation_sagittarius)
        else -> getString(R.string.constellation_capricorn)
    }
}

fun copyToClipboard(text: String) {
    val clipboard = App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The label is only the clip's description; the copied content is the text.
    val clip = ClipData.newPlainText("label", text)
    clipboard.setPrimaryClip(clip)
    ToastUtils.show(getString(R.string.copy_success))
}

fun formatDate(time: Long): String {
    val date = Date(time)
    // Dates use the device's default time zone, e.g. a time just after midnight UTC may print as
    // the previous day in a western zone.
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return sdf.format(date)
}

fun String.formatCount() : String {
    // Text that does not parse as a number gives the fixed "Invalid input" string rather than
    // throwing.
    val number = toDoubleOrNull()
    return when {
        number == null -> "Invalid input"
        number >= 1_000_000 -> {
            val millions = number / 1_000_000
            // Whole results drop the decimal, e.g. "2000000" gives "2M"; others keep one rounded
            // digit, e.g. "1234567" gives "1.2M".
            if (millions == millions.toInt().toDouble()) {
                "${millions.toInt()}M"
            } else {
                String.format(Locale.getDefault(), "%.1fM", millions)
            }
        }
        number >= 1_000 -> {
            val thousands = number / 1_000
            if (thousands == thousands.toInt().toDouble()) {
                "${thousands.toInt()}K"
            } else {
                String.format(Locale.getDefault(), "%.1fK", thousands)
            }
        }
        else -> {
            // Below 1000 the number is printed as is, e.g. "42.0" gives "42" and "999.5" stays
            // "999.5"; negative values also land here.
            if (number == number.toInt().toDouble()) {
                "${number.toInt()}"
            } else {
                number.toString()
            }
        }
    }
}

fun GiftReceiveModel.toGiftBody(): GiftBody {
    // Copies fields one to one into a new GiftBody; the source model is not changed.
    return GiftBody().apply {
        nick = this@toGiftBody.nick
        uid = this@toGiftBody.uid
        avatar = this@toGiftBody.avatar
        giftId = this@toGiftBody.giftId
        giftName = this@toGiftBody.giftName
        giftNum = this@toGiftBody.giftNum
        targetNick = this@toGiftBody.targetNick
        targetUid = this@toGiftBody.targetUid
        targetAvatar = this@toGiftBody.targetAvatar
        giftSendTime = this@toGiftBody.giftSendTime
        experLevel = this@toGiftBody.experLevel
        goldPrice = this@toGiftBody.goldPrice
        userGiftPurseNum = this@toGiftBody.userGiftPurseNum
        giftBoxName = this@toGiftBody.giftBoxName
        giftBoxVggTime = this@toGiftBody.giftBoxVggTime
        countdown = this@toGiftBody.countdown
        giftPic = this@toGiftBody.giftPic
        giftVggUrl = this@toGiftBody.giftVggUrl
        isDoubleHit = this@toGiftBody.isDoubleHit
        // doubleNum is filled from giftNum, so a converted gift starts with its combo count equal
        // to its gift count.
        doubleNum = this@toGiftBody.giftNum
        bubblePic = this@toGiftBody.bubblePic
        recordMap = this@toGiftBody.recordMap
        magicGiftGameConfigs = this@toGiftBody.magicGiftGameConfigs
        members = this@toGiftBody.members
        giftType = this@toGiftBody.giftType
        isBelriLor = this@toGiftBody.isBelriLor
        totalDiamondNum = this@toGiftBody.totalDiamondNum
        totalGoldNum = this@toGiftBody.totalGoldNum
        totalMultiple = this@toGiftBody.totalMultiple
    }
}
