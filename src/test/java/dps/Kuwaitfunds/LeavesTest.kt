/*
 * Drives the leave screens end to end under Robolectric. Each test logs in a test user through the
 * inherited HostedTest helpers and reaches a screen, either by tapping a button or by passing a
 * menu code to open. It then compares the views against the test server's data, and sometimes
 * against the server's stored records. The top-level helpers look up views in the fragment that
 * shown reports, so they work only while a fragment is on screen, and each tap drains the main
 * looper before returning. pick fakes a date choice by calling the picker fragment's listener
 * directly. Checks that depend on loaded data are wrapped in idleUntil with a description and a
 * condition.
 */
package dps.Kuwaitfunds

import android.app.DatePickerDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.application.MyApplication
import dps.Kuwaitfunds.fragments.ChooseDatePickerFragment
import dps.Kuwaitfunds.fragments.DashBoardFragment
import dps.Kuwaitfunds.fragments.DetailPendingLeaveFragment
import dps.Kuwaitfunds.fragments.ExtendHolidaysFragment
import dps.Kuwaitfunds.fragments.HolidaysFragment
import dps.Kuwaitfunds.fragments.PendingLeaveFragment
import dps.Kuwaitfunds.fragments.RequestUrgentLeaveFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import unnamed.MenuList

/**
 * Root view of the fragment that shown reports for this activity; the !! throws at once when none
 * is shown, and requireView throws when that fragment has no view yet.
 */
fun HostedTest.screen(main: MainActivity): View = shown(main)!!.requireView()

/**
 * Converts the TextView's CharSequence to a String, so comparisons with string literals hold
 * whatever text type the view stores.
 */
fun HostedTest.text(main: MainActivity, id: Int): String = screen(main).findViewById<TextView>(id).text.toString()

/**
 * Gives the raw View.VISIBLE, View.INVISIBLE or View.GONE constant, compared against those
 * constants in the tests.
 */
fun HostedTest.visibility(main: MainActivity, id: Int): Int = screen(main).findViewById<View>(id).visibility

/**
 * Clicks, then idles the main looper so work posted by the click handler has run before the next
 * lookup or assertion.
 */
fun HostedTest.tap(main: MainActivity, id: Int) {
    screen(main).findViewById<View>(id).performClick()
    idle()
}

/** Taps a button of the dialog shown last. */
fun tapDialog(id: Int = R.id.okbutton) {
    // getLatestDialog is the most recently created dialog, so this must follow right after the
    // dialog in question appears; a missing id gives a null view and the click throws.
    ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
    idle()
}

/**
 * RobolectricTestRunner simulates views, the main looper and dialogs on the JVM, which is what
 * idle and ShadowDialog rely on.
 */
@RunWith(RobolectricTestRunner::class)
class LeavesTest : HostedTest() {

    /** Taps the date field, picks today plus days in the picker it opens and closes it. */
    private fun pick(main: MainActivity, field: Int, days: Int) {
        tap(main, field)
        // The field's click must have shown a fragment tagged datePicker; otherwise the !! fails
        // the test here.
        val picker = main.supportFragmentManager.findFragmentByTag("datePicker")!!
        // Calendar.add rolls over month and year ends: on 30 January, adding 3 gives 2 February.
        // The month passed on is Calendar's zero-based one, which is also the form onDateSet
        // takes.
        val c = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }
        (picker as DatePickerDialog.OnDateSetListener).onDateSet(null, c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH])
        (picker as DialogFragment).dismiss()
        // The dismiss is committed asynchronously; idling lets it and the effects of onDateSet
        // finish before the caller reads the field.
        idle()
    }

    /**
     * Works only while statusLayout's background is a plain ColorDrawable; any other drawable
     * throws ClassCastException.
     */
    private fun colour(main: MainActivity) = (screen(main).findViewById<View>(R.id.statusLayout).background as ColorDrawable).color

    /**
     * Waits for an exact message match, not a prefix; prefixes are checked with startsWith in the
     * tests themselves.
     */
    private fun awaitDialog(message: String) = idleUntil(message) { dialogMessage() == message }

    @Test
    fun dashboardShowsTheLastRequestBalancesAndAttendance() {
        val main = logIn("salem", "Salem@2024")
        tap(main, R.id.holidayBtn)
        idleUntil("the dashboard") { shown(main) is HolidaysFragment && text(main, R.id.type).isNotEmpty() }
        assertEquals("إجازة اعتيادية", text(main, R.id.type))
        assertEquals("معتمدة", text(main, R.id.Status))
        assertEquals(Color.parseColor("#009345"), colour(main))
        assertEquals(day(5), text(main, R.id.startDate))
        assertEquals(listOf("32", "5", "2", "3:00"),
            listOf(R.id.leavebalance, R.id.leavDaysTaken, R.id.shortSickDays, R.id.availableExcuseBalance).map { text(main, it) })
        val days = screen(main).findViewById<ListView>(R.id.inoutList).adapter
        assertEquals(2, days.count)
        // getView with a null convertView inflates a fresh row for position 1, the second day,
        // without the list having to lay it out.
        val second = days.getView(1, null, screen(main).findViewById(R.id.inoutList))
        assertEquals(listOf("15:12", "7:40", "11:00", "12:15", "0:00"),
            listOf(R.id.date, R.id.in1, R.id.out1, R.id.in2, R.id.in3).map { second.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun statusColoursAndButtonsFollowTheStatusCode() {
        // For each user, the expected status colour, then the visibility of the edit and delete
        // buttons: only salem may edit and only fatma may delete.
        val expected = mapOf(
            "salem" to listOf(Color.parseColor("#009345"), View.VISIBLE, View.GONE),
            "khaled" to listOf(Color.parseColor("#ce0b0b"), View.GONE, View.GONE),
            "fatma" to listOf(Color.parseColor("#fab040"), View.GONE, View.VISIBLE))
        for ((user, want) in expected) {
            // All test passwords follow one pattern: salem becomes Salem@2024.
            val main = logIn(user, user.replaceFirstChar { it.uppercase() } + "@2024")
            open(main, "7")
            idleUntil("the status of $user") { text(main, R.id.Status).isNotEmpty() }
            // The user name is the failure message, so a mismatch names the account.
            assertEquals(user, want, listOf(colour(main), visibility(main, R.id.btn_edit), visibility(main, R.id.btn_delete)))
            // After fatma's only request is deleted there is nothing to show, so the screen must
            // switch to its empty body.
            if (user == "fatma") {
                tap(main, R.id.btn_delete)
                awaitDialog("تم حذف طلب الإجازة بنجاح")
                idleUntil("no request left") { visibility(main, R.id.noInformationBody) == View.VISIBLE }
            }
        }
    }

    @Test
    fun extendingTheApprovedLeaveSendsItBackForApproval() {
        val main = logIn("salem", "Salem@2024")
        open(main, "7")
        idleUntil("the status") { visibility(main, R.id.btn_edit) == View.VISIBLE }
        tap(main, R.id.btn_edit)
        idleUntil("the current leave") { shown(main) is ExtendHolidaysFragment && text(main, R.id.endDate) == day(9) }
        // The new end is twelve days from today, later than the current end of day(9).
        pick(main, R.id.calanderView, 12)
        assertEquals(day(12), text(main, R.id.extensionDate))
        tap(main, R.id.btn_edit)
        awaitDialog("تم إرسال طلب تمديد الإجازة بنجاح")
        tapDialog()
        idleUntil("the dashboard") { shown(main) is HolidaysFragment && text(main, R.id.Status).isNotEmpty() }
        // The extended leave is back to pending, ends on the new date, and the balance reads 29
        // instead of the 32 shown on the dashboard test.
        assertEquals(listOf("قيد الاعتماد", day(12), "29"), listOf(R.id.Status, R.id.endDate, R.id.leavebalance).map { text(main, it) })

        // The extend screen's picker flag goes with its screen: the request screen warns again.
        open(main, "6")
        idleUntil("the request screen") { shown(main) is RequestUrgentLeaveFragment }
        // A start ten days out and an end three days out puts the end first, so the second pick
        // must be refused with a warning and endDate left empty.
        pick(main, R.id.startView, 10)
        pick(main, R.id.endView, 3)
        assertEquals("اختر تاريخًا أكبر من تاريخ البدء", dialogMessage())
        assertEquals("", text(main, R.id.endDate))
    }

    @Test
    fun withoutAnApprovedLeaveThereIsNothingToExtend() {
        val main = logIn("khaled", "Khaled@2024")
        open(main, "8")
        idleUntil("the current leave") { visibility(main, R.id.contentBody) == View.VISIBLE }
        assertEquals(View.GONE, visibility(main, R.id.btn_edit))
    }

    @Test
    fun anUrgentRequestConfirmedShowsOnTheDashboard() {
        val main = logIn("salem", "Salem@2024")
        tap(main, R.id.urgentRequest)
        idleUntil("the request screen") { shown(main) is RequestUrgentLeaveFragment && text(main, R.id.type).isNotEmpty() }
        assertEquals(listOf("32", "فاطمة علي الرشيدي"), listOf(text(main, R.id.type), text(main, R.id.applicationDate)))
        pick(main, R.id.startView, 3)
        pick(main, R.id.endView, 5)
        tap(main, R.id.btn_edit)
        // Without an exit date the form is refused with a dialog before anything else happens.
        assertEquals("الرجاء إدخال جميع الحقول", dialogMessage())
        pick(main, R.id.exitView, 2)
        tap(main, R.id.btn_edit)
        // A start three days out is less than seven days away, so a confirmation comes first;
        // startsWith ignores the rest of that message.
        idleUntil("the confirmation") { dialogMessage()?.startsWith("موعد الإجازة بعد أقل من سبعة أيام") == true }
        tapDialog()
        awaitDialog("تم تقديم طلب الإجازة بنجاح")
        tapDialog()
        idleUntil("the dashboard") { shown(main) is HolidaysFragment && text(main, R.id.Status).isNotEmpty() }
        assertEquals(listOf("قيد الاعتماد", day(3), "29"), listOf(R.id.Status, R.id.startDate, R.id.leavebalance).map { text(main, it) })
        assertEquals(Color.parseColor("#fab040"), colour(main))
    }

    @Test
    fun anOpenDatePickerComesBackWhenTheScreenTurns() {
        // A controller, not just the activity, is kept so the activity can be recreated.
        val controller = logInKept("salem", "Salem@2024")
        open(controller.get(), "6")
        tap(controller.get(), R.id.startView)
        // recreate destroys and rebuilds the activity as a configuration change would; the
        // fragment manager must restore the open picker under its tag.
        controller.recreate()
        idle()
        assertTrue(controller.get().supportFragmentManager.findFragmentByTag("datePicker") is DatePickerDialog.OnDateSetListener)
    }

    @Test
    fun theFormsDatePickerComesBackWhenTheScreenTurns() {
        val controller = logInKept("salem", "Salem@2024")
        // The form's own picker is built directly, with fieldValue endDate, and shown under the
        // same tag the screens use.
        ChooseDatePickerFragment(controller.get()).apply { arguments = Bundle().apply { putString("fieldValue", "endDate") } }
            .show(controller.get().supportFragmentManager, "datePicker")
        idle()
        controller.recreate()
        idle()
        assertTrue(controller.get().supportFragmentManager.findFragmentByTag("datePicker") is ChooseDatePickerFragment)
    }

    @Test
    fun cancellingTheStartDatePickerBringsArabicBack() {
        val main = logIn("salem", "Salem@2024")
        open(main, "6")
        tap(main, R.id.startView)
        (main.supportFragmentManager.findFragmentByTag("datePicker") as DialogFragment).dialog!!.cancel()
        idle()
        // After that cancel the process's default Locale must be Arabic again.
        assertEquals("ar", Locale.getDefault().language)
    }

    @Test
    fun withTheServerDownTheLeaveScreensShowTheirEmptyState() {
        val main = logIn("fatma", "Fatma@2024")
        // From here on each screen must finish loading without data: progress bar gone and empty
        // body shown.
        offline()
        for (code in listOf("7", "10", "17")) {
            open(main, code)
            idleUntil("the empty state of $code") { visibility(main, R.id.progress_br) == View.GONE && visibility(main, R.id.noInformationBody) == View.VISIBLE }
        }
    }

    @Test
    fun aDepartmentsOnlyLeaveDayIsMarkedRed() {
        // Removes every D10 entry that is not a leave, so the leave on the 4th is the only mark
        // left and must be drawn red.
        server.store().list("missions").removeIf { it["deptCode"] == "D10" && it["kind"] != "leave" }
        val main = logIn("fatma", "Fatma@2024")
        open(main, "15")
        // Noon on the 4th of the current month, a time well inside that day.
        val fourth = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 4); set(Calendar.HOUR_OF_DAY, 12) }.time
        val marks = { screen(main).findViewById<CompactCalendarView>(R.id.compactcalendarview).getEvents(fourth).map { it.color } }
        idleUntil("the leave's mark") { marks().isNotEmpty() }
        assertEquals(listOf(Color.parseColor("#CA1219")), marks())
    }

    @Test
    fun urgentRequestConfirmationBranches() {
        // salem refuses the urgent confirmation: its cancel message, nothing is sent.
        var main = logIn("salem", "Salem@2024")
        open(main, "6")
        pick(main, R.id.startView, 2)
        pick(main, R.id.endView, 2)
        pick(main, R.id.exitView, 2)
        tap(main, R.id.btn_edit)
        // Waits for a dialog that has an oNbutton, the button tapped next to refuse.
        idleUntil("the confirmation") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.oNbutton) != null }
        tapDialog(R.id.oNbutton)
        assertEquals("تم إلغاء طلب الإجازة العاجلة", dialogMessage())
        // salem still has a single stored leave: refusing sent no request.
        assertEquals(1, server.store().user("salem").list("leaves").size)

        // khaled: far enough and nothing pending: no question, the request goes at once.
        main = logIn("khaled", "Khaled@2024")
        open(main, "6")
        // Ten days out is past the seven-day limit and khaled has nothing pending, so the request
        // goes without any question.
        pick(main, R.id.startView, 10)
        pick(main, R.id.endView, 11)
        tap(main, R.id.btn_edit)
        awaitDialog("تم تقديم طلب الإجازة بنجاح")

        // fatma has a request pending: the second question.
        main = logIn("fatma", "Fatma@2024")
        open(main, "6")
        // Forty to sixty days out avoids the seven-day question, so only the pending-request
        // question comes; accepting it ends in the balance refusal while the request screen stays.
        pick(main, R.id.startView, 40)
        pick(main, R.id.endView, 60)
        tap(main, R.id.btn_edit)
        awaitDialog("لديك طلب إجازة قيد الاعتماد. هل تريد تقديم طلب آخر؟")
        tapDialog()
        awaitDialog("رصيد الإجازات لا يكفي لهذه المدة")
        assertTrue(shown(main) is RequestUrgentLeaveFragment)

        // Both true (within seven days, one pending): the first question alone, and one request sent.
        tapDialog()
        // The balance dialog was closed just above; two and three days out make both conditions
        // true, yet only the seven-day question follows before success.
        pick(main, R.id.startView, 2)
        pick(main, R.id.endView, 3)
        tap(main, R.id.btn_edit)
        idleUntil("the confirmation") { dialogMessage()?.startsWith("موعد الإجازة بعد أقل من سبعة أيام") == true }
        tapDialog()
        awaitDialog("تم تقديم طلب الإجازة بنجاح")
        // fatma now has two stored leaves, the pending one and this request, so it was sent once.
        assertEquals(2, server.store().user("fatma").list("leaves").size)
    }

    @Test
    fun emergencyLeaveTakesTheChosenDays() {
        val main = logIn("salem", "Salem@2024")
        open(main, "10")
        val days = screen(main).findViewById<Spinner>(R.id.daysSelectorSP)
        idleUntil("the allowed days") { days.adapter != null }
        // The spinner's items are the allowed day counts as strings.
        assertEquals(listOf("1", "2", "3"), (0 until days.adapter.count).map { days.adapter.getItem(it) })
        // Position 1 is "2", so the leave covers today and tomorrow, day(0) to day(1), and the
        // emergency balance reads 2.
        days.setSelection(1)
        tap(main, R.id.btn_leave)
        awaitDialog("تم تسجيل الإجازة الطارئة بنجاح")
        tapDialog()
        idleUntil("the dashboard") { shown(main) is HolidaysFragment && text(main, R.id.type).isNotEmpty() }
        assertEquals(listOf("إجازة طارئة", day(0), day(1), "2"),
            listOf(R.id.type, R.id.startDate, R.id.endDate, R.id.emergencyBalance).map { text(main, it) })
    }

    @Test
    fun emergencyScreenWithNoDaysOrNoRight() {
        var main = logIn("khaled", "Khaled@2024")
        open(main, "10")
        idleUntil("no days") { visibility(main, R.id.noInformationBody) == View.VISIBLE }
        // With no emergency balance the form is hidden and only the empty body with its message is
        // shown.
        assertEquals(View.GONE, visibility(main, R.id.content))
        assertEquals("لا يوجد لديك رصيد إجازات طارئة", text(main, R.id.emergencyString))

        main = logIn("fatma", "Fatma@2024")
        open(main, "10")
        idleUntil("the days") { screen(main).findViewById<Spinner>(R.id.daysSelectorSP).adapter != null }
        // fatma is offered two day choices, but the submit button stays hidden.
        assertEquals(2, screen(main).findViewById<Spinner>(R.id.daysSelectorSP).adapter.count)
        assertEquals(View.GONE, visibility(main, R.id.btn_leave))
    }

    @Test
    fun supervisorApprovesAndRejectsWaitingRequests() {
        val main = logIn("fatma", "Fatma@2024")
        open(main, "17")
        // Two requests are waiting; the first row is opened, so its name comes first.
        val names = openFirstWaiting(main, 2)
        assertEquals(listOf("نورة سعد الشمري", "بدر ناصر الدوسري"), names)
        // On this detail screen startDate, startDate1 and endDate show the leave type, the start
        // and the end.
        assertEquals(listOf("إجازة اعتيادية", day(14), day(16)), listOf(R.id.startDate, R.id.startDate1, R.id.endDate).map { text(main, it) })
        // btn_new approves the request and btn_edit below rejects it.
        tap(main, R.id.btn_new)
        awaitDialog("تم اعتماد الطلب")
        tapDialog()

        assertEquals(listOf("بدر ناصر الدوسري"), openFirstWaiting(main, 1))
        tap(main, R.id.btn_edit)
        tapDialog()
        // Rejecting with an empty reason is refused with a prompt, and the request is still
        // waiting.
        awaitDialog("الرجاء كتابة سبب الرفض")
        tap(main, R.id.btn_edit)
        // The reason is typed into the rejection dialog's messagesa field before that dialog is
        // confirmed again.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.messagesa).setText("ضغط العمل")
        tapDialog()
        awaitDialog("تم رفض الطلب")
        tapDialog()
        idleUntil("an empty list") { shown(main) is PendingLeaveFragment && visibility(main, R.id.noInformationBody) == View.VISIBLE }
        // The stored first leaves read A for the approved request and R for the rejected one.
        assertEquals(listOf("A", "R"), listOf("noura", "bader").map { server.store().user(it).list("leaves")[0]["status"] })
    }

    /** Waits for the list of waiting requests, then opens the first; the names the list showed. */
    private fun openFirstWaiting(main: MainActivity, rows: Int): List<String> {
        // Waits for exactly rows entries; while the adapter is null the comparison is false and
        // the wait goes on.
        idleUntil("$rows waiting") { shown(main) is PendingLeaveFragment && screen(main).findViewById<ListView>(R.id.listPendingLeaves).adapter?.count == rows }
        val list = screen(main).findViewById<ListView>(R.id.listPendingLeaves)
        // Rows are built before the click, so the names reflect the list as it was shown.
        val views = (0 until rows).map { list.adapter.getView(it, null, list) }
        // The edit button inside the first row opens that request's detail screen.
        views[0].findViewById<View>(R.id.btn_edit).performClick()
        idleUntil("the request") { shown(main) is DetailPendingLeaveFragment && text(main, R.id.type).isNotEmpty() }
        return views.map { it.findViewById<TextView>(R.id.type).text.toString() }
    }
}
