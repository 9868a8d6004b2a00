package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object WeekUtils {

    //从2023年1月1日起每7天为一周，返回给定年份中第一周的开始日期（一年中的第几天）
    private fun getLastWeekStartDay(year: Int): Int {
        // Weeks run in 7-day steps anchored at 2023-01-01. The result is always 1 to 7. It is 1
        // for 2023 or earlier, and 7 for 2024, because 2023 holds exactly 52 weeks plus one day.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, 2023)
        calendar.set(Calendar.MONTH, Calendar.JANUARY)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        var currentYear = 2023
        while (currentYear < year) {
            while (calendar.get(Calendar.YEAR) == currentYear) {
                calendar.add(Calendar.DAY_OF_MONTH, 6)
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            currentYear++
        }
        return calendar.get(Calendar.DAY_OF_YEAR)
    }

    fun toDateRangeWithYear(year: Int, weekString: String): Array<String> {
        val dates = weekString.split("-")
        // dates depends on the format of weekString, which is "MM/dd-MM/dd"
        return if (dates.size == 2) {
            // "01/02-01/08" with 2024 gives ["2024-01-02", "2024-01-08"]; a week that ends in the
            // next January ends in the next year. Any other shape gives an empty array.
            val endYear = if (dates[1] < dates[0]) year + 1 else year
            arrayOf("$year-${dates[0].replace("/", "-")}", "$endYear-${dates[1].replace("/", "-")}")
        } else {
            arrayOf()
        }
    }

    fun getWeekRanges(year: Int): List<String> {
        val weekRanges = mutableListOf<String>()
        val calendar = Calendar.getInstance(Locale.getDefault())

        // Set the calendar to the start of the given year
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, Calendar.JANUARY)

        // Set to the start of the first week in the year
        calendar.set(Calendar.DAY_OF_MONTH, getLastWeekStartDay(year))

        val dateFormat = SimpleDateFormat("MM/dd", Locale.getDefault())

        // Iterate over all weeks in the given year
        while (calendar.get(Calendar.YEAR) == year) {
            val weekStart = calendar.time
            calendar.add(Calendar.DAY_OF_YEAR, 6)
            val weekEnd = calendar.time

            weekRanges.add("${dateFormat.format(weekStart)}-${dateFormat.format(weekEnd)}")

            // Move to the next week
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        return weekRanges
    }

    fun findWeekRange(year: Int, month: Int, day: Int): String? {
        val weekRanges = getWeekRanges(year)

        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)  // Calendar months are 0-indexed
        calendar.set(Calendar.DAY_OF_MONTH, day)

        val dateFormat = SimpleDateFormat("MM/dd", Locale.getDefault())
        val targetDate = dateFormat.format(calendar.time)
        for (weekRange in weekRanges) {
            val dates = weekRange.split("-")
            if (dates.size == 2) {
                val startDate = dates[0]
                val endDate = dates[1]

                // Zero-padded "MM/dd" strings compare in date order within one year.
                if (targetDate >= startDate && (targetDate <= endDate || endDate < startDate)) {
                    return weekRange
                }
            }
        }
        return null
    }

}
