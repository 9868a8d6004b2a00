package app.picker

/** A calendar day (month 1-12), as the date wheels show and return it. */
data class DateValue(val year: Int, val month: Int, val day: Int)
