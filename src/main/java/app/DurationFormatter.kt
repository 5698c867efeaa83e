package app

import android.content.Context
import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import tv.cybedex.tucano.TucanoApplication

/**
 * Date and time formatting helpers.
 */
object DurationFormatter {
    // Formatter utilities for converting epoch timestamps into readable UI strings.
    private val dayOfWeekFormat = SimpleDateFormat("EEEE", LocaleUtils.toLocale(TucanoApplication.getSharedBus().getConfig()?.environment?.defaultLanguage))
    private val dayMonthFormat = SimpleDateFormat("dd MMMM", LocaleUtils.toLocale(TucanoApplication.getSharedBus().getConfig()?.environment?.defaultLanguage))
    private val dayMonthYearFormat = SimpleDateFormat("dd MMMM yyyy", LocaleUtils.toLocale(TucanoApplication.getSharedBus().getConfig()?.environment?.defaultLanguage))
    private val timeFormat = DateTimeFormat.forPattern("HH:mm")
    private val weekdayTimeFormat = DateTimeFormat.forPattern("EEEE HH:mm")
    private val dayMonthTimeFormat = DateTimeFormat.forPattern("dd MMM HH:mm")
    private val dateTimeFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")

    /**
     * Zero out the given calendar fields of a date and return the resulting Date object.
     */
    fun clearCalendarFields(date: Date, vararg fields: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.setTime(date)
        // Out-of-range field indices are silently ignored; setting 0 after clear marks the field
        // as explicitly set.
        fields
            .filter { it in 0 until Calendar.FIELD_COUNT }
            .forEach { field ->
                calendar.clear(field)
                calendar.set(field, 0)
            }
        return calendar.getTime()
    }

    /**
     * Check whether the current time lies between startMillis and endMillis.
     */
    fun isInRange(startMillis: Long, endMillis: Long): Boolean {
        val now = DateTime().millis
        return startMillis <= now && now <= endMillis
    }

    fun toUtcMillis(utcSeconds: Long): Long {
        // For example, 1,700,000,000 seconds gives 1,700,000,000,000 ms; the zone does not change
        // the instant.
        return DateTime(utcSeconds * 1000, DateTimeZone.UTC).getMillis()
    }

    /**
     * Format a timestamp as a 24-hour time string.
     */
    fun formatDate(context: Context, timeMs: Long): String {
        return DateUtils.formatDateTime(context, timeMs, DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_24HOUR)
    }

    /**
     * Generate a human-readable range for a start and end timestamp.
     */
    fun formatDateRange(context: Context, startTime: Long, endTime: Long): String {
        val startMillis = toUtcMillis(startTime)
        val endMillis = toUtcMillis(endTime)
        return when {
            // isNextWeek takes the raw seconds, because it converts them itself.
            isInRange(startMillis, endMillis) -> "${formatDate(context, startMillis)} - ${formatDate(context, endMillis)}"
            isNextWeek(startTime) -> weekdayTimeFormat.print(startMillis)
            else -> dayMonthTimeFormat.print(startMillis)
        }
    }

    /**
     * Formatta una durata espressa in minuti applicando i suffissi passati dal chiamante.
     */
    fun formatDuration(durationMinutes: Int, h: String, mn: String): String {
        // For example, 125 minutes gives "2" + h + "05" + mn, 120 gives "2" + h, and 45 gives "45"
        // + mn.
        val hours = durationMinutes / 60
        if (hours == 0) {
            return durationMinutes.toString() + mn
        }
        val minutes = durationMinutes % 60
        var prefix = minutes.toString()
        if (minutes < 10) {
            prefix = "0" + minutes
        }
        return hours.toString() + h + (if (minutes == 0) "" else prefix + mn)
    }

    /**
     * Returns the number of milliseconds represented by the given number of seconds.
     * @param millis The number of seconds to convert.
     * @return The equivalent number of milliseconds.
     */
    fun secondsToMillis(millis: Int): Long {
        // The multiplication is done in Int before widening, so values above about 2,147,483
        // seconds overflow.
        return (millis * 1000).toLong()
    }

    // Check whether the timestamp (in seconds) falls between now and the start of next week.
    fun isNextWeek(dateMillis: Long): Boolean {
        val currentWeek = Calendar.getInstance()
        currentWeek.setFirstDayOfWeek(Calendar.MONDAY)
        // This moves to Monday of the current week; adding 7 days gives the next Monday. Seconds
        // and milliseconds are left at the current values.
        currentWeek.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        currentWeek.add(Calendar.DATE, 7)
        currentWeek.set(Calendar.HOUR_OF_DAY, 0)
        currentWeek.set(Calendar.MINUTE, 0)
        // The timestamp must be in seconds and strictly after now.
        return toUtcMillis(dateMillis) < currentWeek.timeInMillis && toUtcMillis(dateMillis) > Date().time
    }

    fun msToSeconds(input: Int): Int {
        return input / 1000
    }

    /**
     * Truncate a date to the day start (00:00:00) using Calendar fields.
     */
    fun truncateToDay(date: Date): Date {
        val cal = Calendar.getInstance()
        cal.setTime(date)
        // Setting HOUR_OF_DAY to 0 gives local midnight in the default time zone.
        cal.set(Calendar.MILLISECOND, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.HOUR_OF_DAY, 0)
        return cal.time
    }

    fun hoursToMinutes(hours: Int): Int {
        return hours * 60
    }

    /**
     * Return the shared "yyyy-MM-dd HH:mm:ss" formatter.
     */
    fun getDateTimeFormatter(): DateTimeFormatter {
        return dateTimeFormat
    }

    /**
     * SimpleDateFormat is not thread-safe, and this shared instance is returned as-is.
     */
    fun getDayOfWeekFormat(): SimpleDateFormat {
        return dayOfWeekFormat
    }

    fun getDayMonthFormat(): SimpleDateFormat {
        return dayMonthFormat
    }

    fun getTimeFormatter(): DateTimeFormatter {
        return timeFormat
    }

    // The helpers above under the holder and member names that callers use.

    @JvmField val format = this
    @JvmField val durationFormat = this
    @JvmField val instance = this
    @JvmField val Companion = this

    @JvmStatic fun format(durationMinutes: Int, h: String, mn: String): String = formatDuration(durationMinutes, h, mn)
    fun formatMinutes(durationMinutes: Int, h: String, mn: String): String = formatDuration(durationMinutes, h, mn)
    @JvmStatic fun formatRange(context: Context, startTime: Long, endTime: Long): String = formatDateRange(context, startTime, endTime)
    fun formatTimeRange(context: Context, startTime: Long, endTime: Long): String = formatDateRange(context, startTime, endTime)
    fun formatTime(context: Context, timeMs: Long): String = formatDate(context, timeMs)
    fun toMillis(seconds: Int): Long = secondsToMillis(seconds)
    fun toMillis(utcSeconds: Long): Long = toUtcMillis(utcSeconds)
    fun toUtc(utcSeconds: Long): Long = toUtcMillis(utcSeconds)
    fun toSeconds(millis: Int): Int = msToSeconds(millis)
    fun toMinutes(hours: Int): Int = hoursToMinutes(hours)
    fun isLive(startMillis: Long, endMillis: Long): Boolean = isInRange(startMillis, endMillis)
    fun isNowBetween(startMillis: Long, endMillis: Long): Boolean = isInRange(startMillis, endMillis)
    fun truncate(date: Date, vararg fields: Int): Date = clearCalendarFields(date, *fields)
    fun adjust(date: Date, vararg fields: Int): Date = clearCalendarFields(date, *fields)
    fun getUtcFormatter(): DateTimeFormatter = getDateTimeFormatter()
    fun dayFormat(): SimpleDateFormat = getDayOfWeekFormat()
    fun dateFormat(): SimpleDateFormat = getDayMonthFormat()
    /** A duration in seconds as milliseconds, the unit of positions and progress bars. */
    fun toDuration(seconds: Int): Long = secondsToMillis(seconds)
    /** A position in seconds as milliseconds, the unit of a cast load's start. */
    fun toPosition(seconds: Int): Long = secondsToMillis(seconds)
    @JvmStatic fun toProgressValue(seconds: Int): Long = secondsToMillis(seconds)
    /** A duration in minutes as seconds, the unit of a continue-watching cell's seek time. */
    @JvmStatic fun maxProgress(durationMinutes: Int): Long = durationMinutes * 60L
    /** The same, for the full-screen rail, whose progress is also the seek time in seconds. */
    fun toMaxProgress(durationMinutes: Int): Long = maxProgress(durationMinutes)

    /** Static forms, for callers that name this nested holder. */
    object DurationFormat {
        @JvmStatic fun format(durationMinutes: Int, h: String, mn: String): String = DurationFormatter.formatDuration(durationMinutes, h, mn)
        @JvmStatic fun formatRange(context: Context, startTime: Long, endTime: Long): String = DurationFormatter.formatDateRange(context, startTime, endTime)
        @JvmStatic fun toMillis(seconds: Int): Long = DurationFormatter.secondsToMillis(seconds)
        @JvmStatic fun toSeconds(millis: Int): Int = DurationFormatter.msToSeconds(millis)
        @JvmStatic fun resetFields(date: Date, vararg fields: Int): Date = DurationFormatter.clearCalendarFields(date, *fields)
    }
}
