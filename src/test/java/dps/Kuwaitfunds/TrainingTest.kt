/*
 * Robolectric tests of the training screens: the employee's own courses, the new-request form, and
 * the approval lists for a supervisor and for the training department. Screens are opened by
 * screen code through open. Forms are filled through the date and time pickers found with
 * ShadowDialog.getLatestDialog, and rows are read by calling the list adapter's getView. Server
 * results show up as dialog messages, which tests wait for before tapping OK. The store's
 * TRAINING_REQUESTS list is changed or counted to shape and check what the server holds.
 */
package dps.Kuwaitfunds

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.application.MyApplication
import dps.Kuwaitfunds.fragments.CoursesFragment
import dps.Kuwaitfunds.fragments.EditTrainingRequestFragment
import dps.Kuwaitfunds.fragments.TrainingRequestFragment
import dps.Kuwaitfunds.fragments.ViewCoursesStatusFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import unnamed.MenuList

@RunWith(RobolectricTestRunner::class)
class TrainingTest : HostedTest() {

    @Test
    fun myCoursesShowEachCourseWithItsStatusColour() {
        val main = logIn("salem", "Salem@2024")
        shown(main)!!.requireView().findViewById<View>(R.id.coursesBtn).performClick()
        idle()
        // courseRows asserts CoursesFragment and waits for its list.
        val courses = courseRows(main)
        assertEquals(listOf("اللغة الإنجليزية للأعمال", "مهارات العرض والتقديم", "التحليل المالي المتقدم", "إعداد دراسات الجدوى الاقتصادية"),
            courses.map { text(it, R.id.courseName1) })
        assertEquals(listOf("مرفوض", "20/04/2026", "10/05/2026", "14/05/2026"),
            listOf(R.id.courseStatus1, R.id.applicationDate1, R.id.startDate1, R.id.endDate1).map { text(courses[2], it) })
        // Per the statuses above, pending and rejected differ in colour from accepted. The first
        // two rows share one colour.
        assertEquals(listOf("#fab040", "#fab040", "#ce0b0b", "#009345").map(Color::parseColor), courses.map(::statusColour))

        // One course: the answer's single row.
        server.store().list("TRAINING_REQUESTS").removeIf { it["id"] != "501" }
        // Back, then open again, makes the screen request the trimmed list anew.
        main.onBackPressed()
        open(main, "5")
        assertEquals(listOf("مقبول"), courseRows(main).map { text(it, R.id.courseStatus1) })

        // None.
        server.store().list("TRAINING_REQUESTS").clear()
        main.onBackPressed()
        open(main, "5")
        // With no courses the list gets no adapter. The empty message shows instead, and the
        // new-request button stays visible.
        idleUntil("the empty list") { view<View>(main, R.id.noInformationBody).visibility == View.VISIBLE }
        assertNull(view<ListView>(main, R.id.courseRecycler).adapter)
        assertEquals(View.VISIBLE, view<View>(main, R.id.btn_RequestNewCourse2).visibility)
    }

    @Test
    fun aRequestKeepsItsChosenTimesAndShowsAsPendingUnderMyCourses() {
        val main = logIn("salem", "Salem@2024")
        open(main, "5")
        // Waits for the course list before tapping the button, so the screen is done loading.
        courseRows(main)
        view<View>(main, R.id.btn_RequestNewCourse2).performClick()
        idle()
        assertTrue(shown(main) is TrainingRequestFragment)
        fillRequest(main, "إدارة المخاطر المالية")
        // Choosing the end date again reloads the form from prefs: the chosen times stay.
        pickDate(main, R.id.endDateLayout, 3)
        assertEquals(listOf("09:00 AM", "11:30 AM"), listOf(text(main, R.id.startTime), text(main, R.id.endTime)))

        // btn_login is the submit button of this form.
        view<View>(main, R.id.btn_login).performClick()
        idleUntil("the answer") { dialogMessage() == "تم تقديم طلب الدورة بنجاح" }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okbutton).performClick()
        idle()
        // The new request comes first in the list.
        val new = courseRows(main)[0]
        assertEquals(listOf("إدارة المخاطر المالية", "بانتظار موافقة المسئول", day(1), day(3)),
            listOf(R.id.courseName1, R.id.courseStatus1, R.id.startDate1, R.id.endDate1).map { text(new, it) })
        assertEquals(Color.parseColor("#fab040"), statusColour(new))
    }

    @Test
    fun aRequestNeedsEveryFieldAndValidTimes() {
        val main = logIn("salem", "Salem@2024")
        open(main, "4")
        fillRequest(main, "إدارة المخاطر المالية")
        // One field is cleared, so the form is incomplete.
        view<EditText>(main, R.id.organisers).setText("")
        view<View>(main, R.id.btn_login).performClick()
        // The check runs on tap, before any request, so no wait is needed for the message.
        assertEquals("الرجاء ادخال جميع الحقول", dialogMessage())
        idle()
        // The store still holds 6 requests: nothing was sent.
        assertEquals(6, server.store().list("TRAINING_REQUESTS").size)

        // On the start day, the end must come at least five minutes after the start.
        pickDate(main, R.id.endDateLayout, 1)
        // Start and end now fall on the same day. 09:03 is only three minutes after 09:00, so the
        // time is refused and the end field left empty.
        pickTime(main, R.id.endTimeLayout, 9, 3)
        assertEquals("يجب أن يكون الوقت أكبر من وقت البدء", dialogMessage())
        assertEquals("", text(main, R.id.endTime))
    }

    @Test
    fun aRequestIsApprovedBySupervisorThenTrainingAndTheEmployeeSeesIt() {
        val salem = logIn("salem", "Salem@2024")
        open(salem, "4")
        fillRequest(salem, "إدارة المخاطر المالية")
        view<View>(salem, R.id.btn_login).performClick()
        idleUntil("the answer") { dialogMessage() == "تم تقديم طلب الدورة بنجاح" }

        val fatma = logIn("fatma", "Fatma@2024")
        open(fatma, "16")
        // Row 1 is the request just made.
        val waiting = rows(fatma, R.id.listSpouse)
        assertEquals(listOf("سالم أحمد العنزي", "باحث اقتصادي", "إدارة المخاطر المالية"),
            listOf(R.id.Name, R.id.desination, R.id.courseName).map { text(waiting[1], it) })
        decide(fatma, waiting[1], "تمت الموافقة على طلب الدورة") { view<View>(fatma, R.id.approvalBtn).performClick() }
        // OK on the result dialog returns to the approvals screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okbutton).performClick()
        idle()

        // Now it waits for the training department.
        assertTrue(shown(fatma) is ViewCoursesStatusFragment)
        // The approved request has left the supervisor's list.
        assertEquals(listOf("مهارات العرض والتقديم"), rows(fatma, R.id.listSpouse).map { text(it, R.id.courseName) })
        val training = rows(fatma, R.id.approvalList)
        // It now appears third in the training department's list.
        assertEquals(listOf("التخطيط الاستراتيجي للمؤسسات", "اللغة الإنجليزية للأعمال", "إدارة المخاطر المالية"),
            training.map { text(it, R.id.courseName) })
        decide(fatma, training[2], "تمت الموافقة على طلب الدورة") { view<View>(fatma, R.id.approvalBtn).performClick() }

        // A new log-in as the employee sees the final status.
        val again = logIn("salem", "Salem@2024")
        open(again, "5")
        val course = courseRows(again)[0]
        assertEquals("مقبول", text(course, R.id.courseStatus1))
        assertEquals(Color.parseColor("#009345"), statusColour(course))
    }

    @Test
    fun aRejectionNeedsAReasonAndReachesTheEmployee() {
        val fatma = logIn("fatma", "Fatma@2024")
        open(fatma, "16")
        val khaleds = rows(fatma, R.id.approvalList)[0]
        // A reason of spaces only counts as missing, so the form stays open.
        decide(fatma, khaleds, "الرجاء إدخال سبب الرفض") { reject(fatma, "  ") }
        assertTrue(shown(fatma) is EditTrainingRequestFragment)
        reject(fatma, "الدورة غير مدرجة في الخطة")
        idleUntil("the answer") { dialogMessage() == "تم رفض طلب الدورة" }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okbutton).performClick()
        idle()
        assertTrue(shown(fatma) is ViewCoursesStatusFragment)
        // The rejected request is gone from the training list.
        assertEquals(listOf("اللغة الإنجليزية للأعمال"), rows(fatma, R.id.approvalList).map { text(it, R.id.courseName) })

        val khaled = logIn("khaled", "Khaled@2024")
        open(khaled, "5")
        assertEquals(listOf("مرفوض"), courseRows(khaled).map { text(it, R.id.courseStatus1) })
    }

    @Test
    fun eachListIsLoadedOnlyForItsKindOfSupervisor() {
        val salem = logIn("salem", "Salem@2024")
        open(salem, "16")
        idle()
        // The log tag has collected every list call since the test began. The first user's screen
        // made none, and both subtitles stay hidden.
        assertEquals(listOf<String>(), listCalls())
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.subtitle, R.id.approvalSubtitle).map { view<View>(salem, it).visibility })

        // khaled supervises fatma but is no training supervisor.
        val khaled = logIn("khaled", "Khaled@2024")
        open(khaled, "16")
        assertEquals(listOf("فاطمة علي الرشيدي"), rows(khaled, R.id.listSpouse).map { text(it, R.id.Name) })
        // Only the supervisor's list is fetched, so just its subtitle shows.
        assertEquals(listOf("getAllTrainingRequestsWaiting"), listCalls())
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.subtitle, R.id.approvalSubtitle).map { view<View>(khaled, it).visibility })
    }

    /** The training department's new dates and times replace only their own field. */
    @Test
    fun changingADateOfAWaitingRequestKeepsItsTimes() {
        val fatma = logIn("fatma", "Fatma@2024")
        open(fatma, "16")
        rows(fatma, R.id.approvalList)[0].findViewById<View>(R.id.btnEditName).performClick()
        idle()
        assertTrue(shown(fatma) is EditTrainingRequestFragment)
        // Times are read before any date changes.
        val times = listOf(text(fatma, R.id.startTime), text(fatma, R.id.endTime))
        assertTrue(times.all { it.isNotEmpty() && it != "null" })

        // A new start date empties the end date and leaves both times unchanged.
        pickDate(fatma, R.id.startDateLayout, 5)
        assertEquals(listOf(day(5), "") + times,
            listOf(R.id.startDate, R.id.endDate, R.id.startTime, R.id.endTime).map { text(fatma, it) })
        pickTime(fatma, R.id.startTimeLayout, 10, 0)
        pickDate(fatma, R.id.endDateLayout, 6)
        // A time chosen after the date change is kept when the end date is set.
        assertEquals(listOf(day(5), day(6), "10:00 AM"),
            listOf(R.id.startDate, R.id.endDate, R.id.startTime).map { text(fatma, it) })
    }

    /** The list methods the approvals screen has called (it logs each URL under "whichApi"). */
    private fun listCalls() = ShadowLog.getLogsForTag("whichApi").map { it.msg.substringAfterLast('/').substringBefore('?') }

    private fun <T : View> view(main: MainActivity, id: Int): T = shown(main)!!.requireView().findViewById(id)
    private fun text(main: MainActivity, id: Int) = view<TextView>(main, id).text.toString()
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
    /**
     * The status layout's background must be a ColorDrawable, or the cast fails.
     */
    private fun statusColour(row: View) = (row.findViewById<View>(R.id.statusLayout1).background as ColorDrawable).color

    /** The rows of a list once its answer has come. */
    private fun rows(main: MainActivity, list: Int): List<View> {
        // The list gets its adapter only when the answer arrives. Each row is then built fresh
        // with a null convertView.
        idleUntil("the list") { view<ListView>(main, list).adapter != null }
        val l = view<ListView>(main, list)
        return (0 until l.adapter.count).map { l.adapter.getView(it, null, l) }
    }

    private fun courseRows(main: MainActivity): List<View> {
        assertTrue(shown(main) is CoursesFragment)
        return rows(main, R.id.courseRecycler)
    }

    private fun pickDate(main: MainActivity, layout: Int, days: Int) {
        view<View>(main, layout).performClick()
        idle()
        // Today plus the given number of days.
        val c = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
        // Tapping the positive button fires the app's date listener. A plain updateDate would not
        // fire it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun pickTime(main: MainActivity, layout: Int, hour: Int, minute: Int) {
        view<View>(main, layout).performClick()
        // The time picker is read without idling first, so it must be shown on tap.
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        dialog.updateTime(hour, minute)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Fills the request form: tomorrow to the day after, 09:00 to 11:30. */
    private fun fillRequest(main: MainActivity, course: String) {
        view<EditText>(main, R.id.courseName).setText(course)
        view<EditText>(main, R.id.courseNumber).setText("RM-220")
        view<EditText>(main, R.id.organisers).setText("معهد الدراسات المصرفية")
        view<EditText>(main, R.id.programGoals).setText("تقييم مخاطر القروض")
        pickDate(main, R.id.startDateLayout, 1)
        pickDate(main, R.id.endDateLayout, 2)
        pickTime(main, R.id.startTimeLayout, 9, 0)
        pickTime(main, R.id.endTimeLayout, 11, 30)
        // Confirms all four fields hold the picked values before the caller goes on.
        assertEquals(listOf(day(1), day(2), "09:00 AM", "11:30 AM"),
            listOf(R.id.startDate, R.id.endDate, R.id.startTime, R.id.endTime).map { text(main, it) })
    }

    /** Opens a waiting request from its row, acts, and waits for the server's message. */
    private fun decide(main: MainActivity, row: View, message: String, act: () -> Unit) {
        // Opens the request's edit screen from its row.
        row.findViewById<View>(R.id.btnEditName).performClick()
        idle()
        assertTrue(shown(main) is EditTrainingRequestFragment)
        act()
        idleUntil("the answer") { dialogMessage() == message }
    }

    /** Taps reject and types the reason in its dialog. */
    private fun reject(main: MainActivity, reason: String) {
        view<View>(main, R.id.rejectbtn).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The reason is typed into the dialog's text field, then confirmed with OK.
        dialog.findViewById<EditText>(R.id.messagesa).setText(reason)
        dialog.findViewById<View>(R.id.okbutton).performClick()
    }
}
