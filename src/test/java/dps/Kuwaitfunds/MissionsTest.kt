/*
 * Tests the director and department calendars of missions and leaves, and the department totals
 * screen. Each test logs in, opens a screen by code and reads the colours of CompactCalendarView's
 * events day by day. It then taps days to reach the detail lists. Picking another management or
 * department goes through a separate list activity: pickFrom pauses the main activity, builds the
 * picker from the intent it was started with, filters it, taps the first row and resumes the main
 * activity. Expected dates are in the current month, with English-locale formats so the digits do
 * not depend on the default locale.
 */
package dps.Kuwaitfunds

import android.graphics.Color
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import dps.Kuwaitfunds.activities.AllDepartmentActivity
import dps.Kuwaitfunds.activities.AllManagementActivity
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.fragments.DepartmentLeavesFragment
import dps.Kuwaitfunds.fragments.DetailDPTLeaveFragment
import dps.Kuwaitfunds.fragments.DetailDirectorLeaveFragment
import dps.Kuwaitfunds.fragments.DirectorLeavesFragment
import dps.Kuwaitfunds.fragments.TotalDepartmentLeavesFragment
import com.google.gson.Gson
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.ResultTableList

@RunWith(RobolectricTestRunner::class)
class MissionsTest : HostedTest() {
    /**
     * Missions are marked blue and leaves red.
     */
    private val blue = Color.parseColor("#163A79")
    private val red = Color.parseColor("#CA1219")

    /** The given day of the month shown now, at noon. */
    private fun dayOfMonth(day: Int): Date =
        Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, day); set(Calendar.HOUR_OF_DAY, 12) }.time

    /**
     * The screen's CompactCalendarView, looked up again on each call so a rebuilt view is picked
     * up.
     */
    private fun calendar(main: MainActivity) = screen(main).findViewById<CompactCalendarView>(R.id.compactcalendarview)

    /** Each marked day (1-28) with the colours of its events. */
    private fun marks(main: MainActivity): Map<Int, List<Int>> =
        (1..28).associateWith { d -> calendar(main).getEvents(dayOfMonth(d)).map { it.color } }.filterValues { it.isNotEmpty() }

    /** A tap on a day, as the calendar reports it. */
    private fun tapDay(main: MainActivity, day: Int) {
        // listener is a private field of CompactCalendarView; calling its onDayClick stands in for
        // a touch on that day.
        val field = CompactCalendarView::class.java.getDeclaredField("listener").apply { isAccessible = true }
        (field.get(calendar(main)) as CompactCalendarView.CompactCalendarViewListener).onDayClick(dayOfMonth(day))
        // Lets the navigation that the day click posts run before the caller checks the screen.
        idle()
    }

    /** Opens the menu button's picking list, searches, taps the first row left and comes back; the names left. */
    private fun <T : android.app.Activity> pickFrom(controller: ActivityController<MainActivity>, kind: Class<T>, search: String, rowsFirst: Int): List<String> {
        val main = controller.get()
        tap(main, R.id.naviMenu)
        // Pausing mimics the main activity leaving the foreground while the picker is in front;
        // resume brings it back.
        controller.pause()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(kind.name, intent.component!!.className)
        // The picker is built from the exact intent the tap started, with its extras.
        val picker = Robolectric.buildActivity(kind, intent).setup().get()
        val list = picker.findViewById<ListView>(R.id.listMenu)
        // rowsFirst is the unfiltered row count, checked before searching.
        assertEquals(rowsFirst, list.adapter.count)
        // With submit false, setQuery only filters the list, as typing would.
        picker.findViewById<SearchView>(R.id.search_s).setQuery(search, false)
        val rows = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
        // Tapping the first filtered row must finish the picker.
        rows[0].performClick()
        assertTrue(picker.isFinishing)
        controller.resume()
        idle()
        // The returned names are the rows left after filtering.
        return rows.map { it.findViewById<TextView>(R.id.name).text.toString() }
    }

    private fun details(main: MainActivity, rows: Int): List<List<String>> {
        // The ?. chain keeps the wait going while the list or its adapter is not there yet.
        idleUntil("$rows rows") { screen(main).findViewById<ListView>(R.id.listSpouse)?.adapter?.count == rows }
        val list = screen(main).findViewById<ListView>(R.id.listSpouse)
        return (0 until rows).map { i ->
            val row = list.adapter.getView(i, null, list)
            // Six columns a row: name, type, place, from date, to date and the event column.
            listOf(R.id.LevelName, R.id.type, R.id.place, R.id.fromDate, R.id.toDate, R.id.event).map { row.findViewById<TextView>(it).text.toString() }
        }
    }

    /**
     * Today's month and year, used as the suffix of the detail rows' dates; Locale.ENGLISH keeps
     * the digits ASCII while the app runs in Arabic.
     */
    private val month = SimpleDateFormat("MM/yyyy", Locale.ENGLISH).format(Date())

    @Test
    fun directorsCalendarMarksEachDayOnceAndOpensTheDay() {
        val main = logIn("khaled", "Khaled@2024")
        open(main, "14")
        // The first management has three marked days.
        idleUntil("the first management's marks") { shown(main) is DirectorLeavesFragment && marks(main).size == 3 }
        assertEquals("عبدالله سعد الحربي", text(main, R.id.nameCertificate))
        // a mission on the 3rd and 4th, a leave on the 4th, a mission on the 10th: one dot a day
        assertEquals(mapOf(3 to listOf(blue), 4 to listOf(red), 10 to listOf(blue)), marks(main))
        assertEquals(true, calendar(main).getEvents(dayOfMonth(4))[0].data)

        tap(main, R.id.showNextBtn)
        // First day of next month; in December this rolls over to January of the next year.
        val next = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, 1) }.time
        assertEquals(SimpleDateFormat("MMM yyyy", Locale.ENGLISH).format(next), text(main, R.id.monthDateLabel))
        // Next month has no marks on its first day.
        assertTrue(calendar(main).getEvents(next).isEmpty())
        tap(main, R.id.showPreviousBtn)
        idleUntil("this month again") { marks(main).size == 3 }

        // Day 5 has no mark, so tapping it must leave the calendar on screen.
        tapDay(main, 5)
        assertTrue(shown(main) is DirectorLeavesFragment)
        tapDay(main, 4)
        idleUntil("the day") { shown(main) is DetailDirectorLeaveFragment }
        assertEquals(listOf(
            listOf("عبدالله سعد الحربي", "مهمة رسمية", "القاهرة", "03/$month", "04/$month", "2"),
            listOf("عبدالله سعد الحربي", "إجازة", "الكويت", "04/$month", "04/$month", "2")), details(main, 2))
    }

    @Test
    fun anotherManagementIsPickedBySearch() {
        val controller = logInKept("khaled", "Khaled@2024")
        val main = controller.get()
        open(main, "14")
        idleUntil("the marks") { marks(main).size == 3 }
        // Three managements, narrowed by the search to one.
        assertEquals(listOf("منى خالد العتيبي"), pickFrom(controller, AllManagementActivity::class.java, "منى", 3))
        // one day only: the answer's single row goes through the screen's one-row reading
        idleUntil("the other management") { text(main, R.id.nameCertificate) == "منى خالد العتيبي" && marks(main) == mapOf(12 to listOf(blue)) }
        tapDay(main, 12)
        idleUntil("the day") { shown(main) is DetailDirectorLeaveFragment }
        assertEquals(listOf(listOf("منى خالد العتيبي", "مهمة رسمية", "الرياض", "12/$month", "12/$month", "1")), details(main, 1))
    }

    /** A one-row answer goes through each screen's one-row reading: the only row is shown with its marks. */
    @Test
    fun aSingleManagementOrDepartmentIsShownAndKeptForThePicker() {
        // subList(1, 3).clear() removes entries 1 and 2, leaving only the first management and the
        // first department.
        server.store().list("managements").subList(1, 3).clear()
        server.store().list("departments").subList(1, 3).clear()
        var main = logIn("khaled", "Khaled@2024")
        open(main, "14")
        idleUntil("the management's marks") { shown(main) is DirectorLeavesFragment && marks(main).size == 3 }
        assertEquals("عبدالله سعد الحربي", text(main, R.id.nameCertificate))
        // certificate_list holds the list as JSON; it must contain just the one management,
        // employee 2001.
        val kept = Gson().fromJson(getEncryptedPrefs()!!.getString("certificate_list", ""), Array<ResultTableList>::class.java)
        assertEquals(listOf("2001"), kept.map { it?.employeeId })

        main = logIn("fatma", "Fatma@2024")
        open(main, "15")
        idleUntil("the department's marks") { shown(main) is DepartmentLeavesFragment && marks(main).size == 5 }
        assertEquals("إدارة العمليات", text(main, R.id.nameCertificate))
    }

    @Test
    fun departmentCalendarPicksADepartmentBySearchAndOpensTheDay() {
        val controller = logInKept("fatma", "Fatma@2024")
        val main = controller.get()
        open(main, "15")
        idleUntil("the first department's marks") { shown(main) is DepartmentLeavesFragment && marks(main).size == 5 }
        assertEquals("إدارة العمليات", text(main, R.id.nameCertificate))
        assertEquals(mapOf(3 to listOf(blue), 4 to listOf(red), 10 to listOf(blue), 17 to listOf(blue), 18 to listOf(blue)), marks(main))
        tapDay(main, 17)
        idleUntil("the day") { shown(main) is DetailDPTLeaveFragment }
        assertEquals("ناصر عادل الكندري", details(main, 1)[0][0])

        // Back leaves the day's detail, and the calendar shows its five marks again.
        main.onBackPressed()
        idleUntil("the calendar again") { shown(main) is DepartmentLeavesFragment && marks(main).size == 5 }
        assertEquals(listOf("إدارة الموارد البشرية"), pickFrom(controller, AllDepartmentActivity::class.java, "الموارد", 3))
        idleUntil("the other department") { marks(main) == mapOf(12 to listOf(blue)) }
        assertEquals("إدارة الموارد البشرية", text(main, R.id.nameCertificate))
    }

    @Test
    fun totalMissionsOfAPickedDepartment() {
        val controller = logInKept("fatma", "Fatma@2024")
        val main = controller.get()
        open(main, "18")
        idleUntil("the departments") { shown(main) is TotalDepartmentLeavesFragment && visibility(main, R.id.contentBody) == android.view.View.VISIBLE }
        assertEquals(listOf("إدارة العمليات"), pickFrom(controller, AllDepartmentActivity::class.java, "العمليات", 3))
        // Waits for the mission count, then checks the country and employee counts and the
        // department name.
        idleUntil("the counts") { text(main, R.id.missionCount) == "3" }
        assertEquals(listOf("2", "2", "إدارة العمليات"), listOf(R.id.contriesCount, R.id.employeeCount, R.id.nameCertificate).map { text(main, it) })
        val list = screen(main).findViewById<ListView>(R.id.listSpouse)
        // One name and count pair per employee of the picked department.
        val rows = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
            .map { listOf(it.findViewById<TextView>(R.id.name).text.toString(), it.findViewById<TextView>(R.id.grantsNo).text.toString()) }
        assertEquals(listOf(listOf("عبدالله سعد الحربي", "2"), listOf("ناصر عادل الكندري", "1")), rows)

        // btn_calender leads to the same department's calendar.
        tap(main, R.id.btn_calender)
        idleUntil("the department calendar") { shown(main) is DepartmentLeavesFragment && marks(main).size == 5 }
    }
}
