/*
 * The shown month is kept in month, a Calendar pinned to midnight on its 1st, and the markers are
 * kept in events. Each method that changes either one calls invalidate, and onDraw rebuilds the
 * whole grid from those two. Touches go through a GestureDetector: taps go to dayAt and flings go
 * to moveMonth. Event matching, cell placement and tap results all use month's time zone and first
 * day of the week, and setLocale replaces both together.
 */
package dps.Kuwaitfunds

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import dps.Kuwaitfunds.comparators.EventComparator
import dps.Kuwaitfunds.domain.Event
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/**
 * A month grid: a row of weekday names, then the day numbers, with one dot under each day that has
 * events, in the colour of that day's first event. Events match by calendar day. A tap on a day
 * reports its start; a horizontal swipe or scrollLeft/scrollRight changes the month and reports
 * its first day. It starts on the current month.
 */
class CompactCalendarView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    interface CompactCalendarViewListener {
        fun onDayClick(dateClicked: Date)
        fun onMonthScroll(firstDayOfNewMonth: Date)
    }

    private var listener: CompactCalendarViewListener? = null
    private var locale: Locale = Locale.getDefault()
    /**
     * Kept at 00:00:00.000 on day 1, so DAY_OF_WEEK is the weekday of the 1st and add(MONTH)
     * always lands on another 1st.
     */
    private var month: Calendar = firstOfMonth(Calendar.getInstance())
    /**
     * Re-sorted on each addEvent, so onDraw colours a day's dot from that day's first event in
     * EventComparator order.
     */
    private val events = ArrayList<Event>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
    }

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true claims the down event, so the view keeps receiving the gesture and the
        // detector can report taps and flings.
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            dayAt(e.x, e.y)?.let { listener?.onDayClick(it) }
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // A fling more vertical than horizontal is not consumed. A leftward swipe has negative
            // velocityX and shows the next month.
            if (abs(velocityX) <= abs(velocityY)) return false
            if (velocityX < 0) scrollRight() else scrollLeft()
            return true
        }
    })

    fun setLocale(timeZone: TimeZone, locale: Locale) {
        this.locale = locale
        // The shown month keeps its instant and is re-pinned to midnight of the 1st in the new
        // zone. The new calendar also brings the locale's first day of the week.
        month = firstOfMonth(Calendar.getInstance(timeZone, locale).apply { timeInMillis = month.timeInMillis })
        invalidate()
    }

    fun setListener(listener: CompactCalendarViewListener) {
        this.listener = listener
    }

    fun addEvent(event: Event) {
        events.add(event)
        events.sortWith(EventComparator())
        invalidate()
    }

    fun getEvents(date: Date): List<Event> = getEvents(date.time)

    fun getEvents(timeInMillis: Long): List<Event> = events.filter { sameDay(it.timeInMillis, timeInMillis) }

    fun removeEvents(timeInMillis: Long) {
        events.removeAll { sameDay(it.timeInMillis, timeInMillis) }
        invalidate()
    }

    fun removeAllEvents() {
        events.clear()
        invalidate()
    }

    /** Shows the previous month. */
    fun scrollLeft() = moveMonth(-1)

    /** Shows the next month. */
    fun scrollRight() = moveMonth(1)

    private fun moveMonth(by: Int) {
        month.add(Calendar.MONTH, by)
        invalidate()
        listener?.onMonthScroll(month.time)
    }

    private fun firstOfMonth(calendar: Calendar) = calendar.apply {
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /**
     * Both instants are read in month's time zone. YEAR is compared as well, so the same day of
     * two different years does not match.
     */
    private fun sameDay(a: Long, b: Long): Boolean {
        val ca = (month.clone() as Calendar).apply { timeInMillis = a }
        val cb = (month.clone() as Calendar).apply { timeInMillis = b }
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR)
    }

    /** Column of the 1st of the month, counted from the locale's first day of the week. */
    private fun offset() = (month.get(Calendar.DAY_OF_WEEK) - month.firstDayOfWeek + 7) % 7

    /** The start of the day drawn under (x, y), or null outside the days of the month. */
    private fun dayAt(x: Float, y: Float): Date? {
        // The view has seven equal rows, and row 0 holds the weekday names. With offset 3, a tap
        // in row 1, column 3 gives day 0*7+3-3+1 = 1, and a tap in row 2, column 0 gives 7+0-3+1 =
        // 5.
        val row = (y / (height / 7f)).toInt()
        val col = (x / (width / 7f)).toInt()
        val day = (row - 1) * 7 + col - offset() + 1
        // Header taps, blank cells before the 1st or after the last day, and touches past the
        // right edge all give null.
        if (row < 1 || col !in 0..6 || day !in 1..month.getActualMaximum(Calendar.DAY_OF_MONTH)) return null
        return (month.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, day) }.time
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Without an exact height, the view gets seven rows, each 6/7 of a column's width tall:
        // 700 px wide gives 600 px tall.
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) MeasureSpec.getSize(heightMeasureSpec) else width * 6 / 7
        setMeasuredDimension(width, height)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = gestures.onTouchEvent(event) || super.onTouchEvent(event)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cellW = width / 7f
        val cellH = height / 7f
        // ascent is negative, so this places the baseline where text sits centred vertically in a
        // cell. Each day row adds its own top to it.
        val textY = cellH / 2 - (paint.descent() + paint.ascent()) / 2
        val names = DateFormatSymbols.getInstance(locale).shortWeekdays
        paint.color = Color.GRAY
        for (col in 0..6) {
            // shortWeekdays runs from index 1 (Sunday) to 7. With Monday first (2), column 6 gives
            // (1+6)%7+1 = 1, which is Sunday.
            canvas.drawText(names[(month.firstDayOfWeek - 1 + col) % 7 + 1], cellW * (col + 0.5f), textY, paint)
        }
        val day = month.clone() as Calendar
        for (d in 1..month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            day.set(Calendar.DAY_OF_MONTH, d)
            val cell = offset() + d - 1
            val x = cellW * (cell % 7 + 0.5f)
            val top = cellH * (cell / 7 + 1)
            paint.color = Color.BLACK
            canvas.drawText(d.toString(), x, top + textY, paint)
            getEvents(day.timeInMillis).firstOrNull()?.let {
                paint.color = it.color
                canvas.drawCircle(x, top + cellH * 0.85f, cellH / 14, paint)
            }
        }
    }
}
