package app.imagespan

import android.content.Context
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import app.picker.DateValue
import app.util.WeekUtils
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import java.util.Calendar

/**
 * The date wheels of DateWheelDialog: side-by-side WheelViews built in code. setStyle applies the
 * background and padding of a style resource; setDefaultValue selects a day. A day past the end of
 * the selected month reads as the month's last day.
 */
abstract class DateWheelLayoutBase(context: Context) : LinearLayout(context) {
    protected val today: Calendar = Calendar.getInstance()

    init {
        orientation = HORIZONTAL
    }

    fun setStyle(@StyleRes style: Int) {
        val attrs = context.obtainStyledAttributes(style, intArrayOf(android.R.attr.background, android.R.attr.padding))
        attrs.getDrawable(0)?.let { background = it }
        if (attrs.hasValue(1)) attrs.getDimensionPixelSize(1, 0).let { setPadding(it, it, it, it) }
        attrs.recycle()
    }

    abstract fun setDefaultValue(value: DateValue)

    protected fun addWheel(values: List<Any>): WheelView {
        val wheel = WheelView(context)
        wheel.setData(values)
        addView(wheel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        return wheel
    }

    protected fun daysIn(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, 1)
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }
}

/** Year, month and day (date mode 0), or year and month (date mode 1), for the years [firstYear, lastYear]. */
open class DayWheelLayout(context: Context) : DateWheelLayoutBase(context) {
    protected open val firstYear: Int get() = today.get(Calendar.YEAR) - 10
    protected open val lastYear: Int get() = today.get(Calendar.YEAR)

    // The year bounds and initialValue of subclasses are computed from today only, so they can be
    // read here, during construction.
    private val years = (firstYear..lastYear).toList()
    private val yearWheel = addWheel(years)
    private val monthWheel = addWheel((1..12).toList())
    private val dayWheel = addWheel((1..31).toList())

    init {
        buildWheels(initialValue())
    }

    protected open fun initialValue() =
        DateValue(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH))

    private fun buildWheels(value: DateValue) {
        yearWheel.setDefaultPosition(years.indexOf(value.year.coerceIn(firstYear, lastYear)))
        monthWheel.setDefaultPosition(value.month - 1)
        dayWheel.setDefaultPosition(value.day - 1)
    }

    override fun setDefaultValue(value: DateValue) = buildWheels(value)

    /** 1: year and month only. */
    fun setDateMode(mode: Int) {
        dayWheel.visibility = if (mode == 1) GONE else VISIBLE
    }

    val selectedYear: Int get() = years[yearWheel.currentPosition]
    val selectedMonth: Int get() = monthWheel.currentPosition + 1
    val selectedDay: Int get() = minOf(dayWheel.currentPosition + 1, daysIn(selectedYear, selectedMonth))
}

/** A birthday: the last hundred years, opening on the day 18 years ago. */
class BirthDayWheelLayout(context: Context) : DayWheelLayout(context) {
    override val firstYear: Int get() = today.get(Calendar.YEAR) - 100
    override fun initialValue() =
        DateValue(today.get(Calendar.YEAR) - 18, today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH))
}

/** A year and one of its weeks ("MM/dd-MM/dd", as WeekUtils counts them). */
class WeekWheelLayout(context: Context) : DateWheelLayoutBase(context) {
    private val years = ((today.get(Calendar.YEAR) - 10)..today.get(Calendar.YEAR)).toList()
    private val yearWheel = addWheel(years)
    private val weekWheel = addWheel(WeekUtils.getWeekRanges(today.get(Calendar.YEAR)))

    init {
        yearWheel.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelScrolled(view: WheelView, offset: Int) {}
            override fun onWheelSelected(view: WheelView, position: Int) {
                val weeks = WeekUtils.getWeekRanges(years[position])
                val week = weekWheel.currentPosition.coerceIn(0, weeks.size - 1)
                weekWheel.setData(weeks)
                weekWheel.setDefaultPosition(week)
            }
            override fun onWheelScrollStateChanged(view: WheelView, state: Int) {}
            override fun onWheelLoopFinished(view: WheelView) {}
        })
        setDefaultValue(DateValue(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)))
    }

    override fun setDefaultValue(value: DateValue) {
        val year = value.year.coerceIn(years.first(), years.last())
        yearWheel.setDefaultPosition(years.indexOf(year))
        val weeks = WeekUtils.getWeekRanges(year)
        weekWheel.setData(weeks)
        weekWheel.setDefaultPosition(weeks.indexOf(WeekUtils.findWeekRange(year, value.month, value.day)))
    }

    val selectedYear: Int get() = years[yearWheel.currentPosition]

    /** The selected week of the selected year. */
    val selectedWeek: String
        get() {
            val weeks = WeekUtils.getWeekRanges(selectedYear)
            return weeks[weekWheel.currentPosition.coerceIn(0, weeks.size - 1)]
        }
}
