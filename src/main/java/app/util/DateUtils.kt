package app.util

import app.picker.DateValue
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date and duration formatting. Day strings are "yyyy-MM-dd" (the date wheel also gives unpadded
 * "yyyy-M-d", which parses the same); day ranges are "yyyy-MM-dd HH:mm:ss" from the first to the
 * last second of the day. Everything is in the default time zone.
 */
object DateUtils {
    private const val DAY = "yyyy-MM-dd"
    private const val DATE_TIME = "yyyy-MM-dd HH:mm:ss"

    private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.getDefault())

    fun formatTimestamp(time: Long, pattern: String): String = format(pattern).format(Date(time))

    fun formatWithPattern(time: Long?, pattern: String): String = formatTimestamp(time ?: 0L, pattern)

    /** The time of day of a timestamp, "HH:mm:ss". */
    fun formatTimeOfDay(time: Long): String = formatTimestamp(time, "HH:mm:ss")

    fun parseToMillis(date: String, pattern: String): Long = format(pattern).parse(date)?.time ?: 0L

    /** Parses a day string (a time after it is ignored). */
    fun parseDate(date: String): DateValue {
        val calendar = Calendar.getInstance()
        calendar.time = format(DAY).parse(date.trim().substringBefore(' '))!!
        return DateValue(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH),
        )
    }

    fun parseDateTime(dateTime: String): DateValue = parseDate(dateTime)

    fun currentDate(): String = format(DAY).format(Date())

    fun currentYearMonth(): String = format("yyyy-MM").format(Date())

    /** The first and last second of the day, e.g. "2024-01-05 00:00:00" to "2024-01-05 23:59:59". */
    fun dayRange(date: String): Pair<String, String> {
        val day = format(DAY).format(format(DAY).parse(date.trim().substringBefore(' '))!!)
        return Pair("$day 00:00:00", "$day 23:59:59")
    }

    /** Year and month (1-12) of a "yyyy-MM" or day string. */
    fun yearMonthOf(date: String): Pair<Int, Int> {
        val parts = date.trim().split("-")
        return Pair(parts[0].toInt(), parts[1].toInt())
    }

    /** The first and last day of a month (1-12), as day strings. */
    fun monthRange(year: Int, month: Int): Pair<String, String> {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, 1)
        val first = format(DAY).format(calendar.time)
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        return Pair(first, format(DAY).format(calendar.time))
    }

    /** "2024-01-05" becomes "2024/01/05". */
    fun formatDateWithSlashes(date: String): String =
        format("yyyy/MM/dd").format(format(DAY).parse(date.trim().substringBefore(' '))!!)

    /** "2024-1-5" becomes "20240105", the date part of the log file names. */
    fun toCompactDate(date: String): String =
        format("yyyyMMdd").format(format(DAY).parse(date.trim().substringBefore(' '))!!)

    /** The day of a "yyyy-MM-dd HH:mm:ss" string. */
    fun toDateOnly(dateTime: String): String =
        if (dateTime.isBlank()) "" else format(DAY).format(format(DAY).parse(dateTime.trim().substringBefore(' '))!!)

    /** The "HH:mm" of a "yyyy-MM-dd HH:mm:ss" string. */
    fun extractTime(dateTime: String): String {
        if (dateTime.isBlank()) return ""
        return format("HH:mm").format(format(DATE_TIME).parse(dateTime.trim())!!)
    }

    /** Hours between two "yyyy-MM-dd HH:mm:ss" strings, one decimal, e.g. "1.5h". */
    fun durationHours(start: String, end: String): String {
        if (start.isBlank() || end.isBlank()) return ""
        val millis = format(DATE_TIME).parse(end.trim())!!.time - format(DATE_TIME).parse(start.trim())!!.time
        return String.format(Locale.getDefault(), "%.1fh", millis / 3_600_000.0)
    }

    /** Seconds as "HH:mm:ss". */
    fun formatDurationHms(seconds: Long): String =
        String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)

    /** Seconds as "HH:mm" (hours and minutes of a live). */
    fun formatSecondsHourMinute(seconds: Int): String =
        String.format(Locale.US, "%02d:%02d", seconds / 3600, seconds % 3600 / 60)

    /** Seconds as "mm:ss" (a voice message). */
    fun formatMinutesHourMinute(seconds: Int): String =
        String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
}
