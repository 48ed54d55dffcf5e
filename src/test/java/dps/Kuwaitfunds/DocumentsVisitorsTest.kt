/*
 * Robolectric tests that log in against `server` and drive two screens: the certificates screen
 * (pick, print, view, download) and the visitor-log calendar (markers, day taps, host picker).
 * Each test first reaches its screen through an open* helper, which stores the MainActivity
 * controller that `main` reads. Pickers are started from the intent MainActivity fires.
 * MainActivity is paused while a picker runs and resumed after a row is tapped. Server answers
 * arrive asynchronously, so each step that needs one polls with idleUntil instead of idling once.
 * Calendar taps are computed from the month's cell grid and the locale's first weekday.
 */
package dps.Kuwaitfunds

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import dps.Kuwaitfunds.activities.CertificatesActivity
import dps.Kuwaitfunds.activities.HostNameActivity
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.activities.PDFActivity
import dps.Kuwaitfunds.application.MyApplication
import dps.Kuwaitfunds.fragments.DashBoardFragment
import dps.Kuwaitfunds.fragments.DocumentsFragment
import dps.Kuwaitfunds.fragments.VisitorDetailsFragment
import dps.Kuwaitfunds.fragments.VisitorLogFragment
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import java.net.URL
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.MenuList

@RunWith(RobolectricTestRunner::class)
class DocumentsVisitorsTest : HostedTest() {
    /**
     * Set only by logInKeepingMain, so every test must call an open* helper before anything reads
     * `main`.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter, not a stored value, so it always follows the current controller.
     */
    private val main get() = controller.get()
    /**
     * The two marker colours that calendar events are compared against in
     * markersFollowTheVisitsOfEachDay.
     */
    private val blue = Color.parseColor("#163A79")
    private val red = Color.parseColor("#CA1219")

    /**
     * The certificate chosen in the picker goes into the print request. The PDFActivity it opens,
     * the viewer URL, the download request and the file served must all name the same PDF URL.
     */
    @Test
    fun aCertificateIsPrintedShownAndDownloaded() {
        openDocuments("salem", "Salem@2024")
        val picker = pick<CertificatesActivity>(main.findViewById(R.id.naviMenu))
        // Submit is false, so the rows are filtered as typed without a search being sent; exactly
        // one row must remain.
        picker.findViewById<SearchView>(R.id.search_s).setQuery("راتب", false)
        assertEquals(listOf("شهادة راتب"), rows(picker))
        // back() taps that row, closes the picker and resumes MainActivity, which then shows the
        // chosen name.
        back(picker, "شهادة راتب")
        assertEquals("شهادة راتب", main.findViewById<TextView>(R.id.nameCertificate).text.toString())

        main.findViewById<View>(R.id.btn_print).performClick()
        val shown = nextStarted(main)
        val url = shown.getStringExtra("url")!!
        assertEquals(PDFActivity::class.java.name, shown.component!!.className)
        assertEquals("شهادة راتب", shown.getStringExtra("title"))
        // The URL is passed as the assertion message, so a failure shows what was received. It
        // must be on the test server's host and end in .pdf.
        assertTrue(url, url.startsWith(server.url() + "/") && url.endsWith(".pdf"))

        // Built from the very intent MainActivity started, so its url and title extras are the
        // ones just checked.
        val pdf = Robolectric.buildActivity(PDFActivity::class.java, shown).setup().get()
        // The WebView loads a viewer page with the PDF URL encoded by Uri.encode, not the PDF
        // itself.
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(url),
            shadowOf(pdf.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl)
        pdf.findViewById<View>(R.id.download).performClick()
        val downloads = shadowOf(pdf.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // The download is enqueued asynchronously, so poll until exactly one request exists, then
        // compare its URI.
        idleUntil("the download") { downloads.requestCount == 1 }
        assertEquals(Uri.parse(url), shadowOf(downloads.getRequest(0)).uri)

        // ISO_8859_1 maps every byte to one char, so a binary PDF body turns into searchable text
        // without decoding errors.
        val body = URL(url).openStream().use { it.readBytes() }.toString(Charsets.ISO_8859_1)
        assertTrue(body.startsWith("%PDF-1.4") && body.trimEnd().endsWith("%%EOF"))
        // PDF text operators hold literal strings in parentheses, so "(Salary Certificate)" shows
        // the title was drawn as text.
        assertTrue(body.contains("(Salary Certificate)") && body.contains("Salem Ahmad Al-Enezi"))
    }

    /** The print answer: an "R" error is shown without its R and opens nothing; no choice sends nothing. */
    @Test
    fun printingRefusedOrUnchosenShowsAMessage() {
        openDocuments("khaled", "Khaled@2024")
        // No certificate is chosen yet, so the click only shows the prompt and sends nothing.
        main.findViewById<View>(R.id.btn_print).performClick()
        assertEquals("إختر واحد من فضلك", dialogMessage())

        back(pick<CertificatesActivity>(main.findViewById(R.id.naviMenu)), "شهادة راتب")
        main.findViewById<View>(R.id.btn_print).performClick()
        // The refusal replaces the prompt in the same dialog slot, so wait until the message
        // differs from the prompt.
        idleUntil("the refusal") { dialogMessage() != "إختر واحد من فضلك" }
        assertEquals("بيانات الموظف غير مكتملة لإصدار هذه الشهادة", dialogMessage())
        assertNull(shadowOf(main).nextStartedActivity)
        // The refusal must store no STATEMENTS record for this account.
        assertTrue(server.store().user("khaled").list("STATEMENTS").isEmpty())
    }

    @Test
    fun aMarkedDayListsItsVisitorsPerHost() {
        val calendar = openVisitorLog("khaled", "Khaled@2024", 2026, Calendar.DECEMBER)
        // The 14th is the day whose two visitors belong to the first host.
        tapDay(calendar, 2026, Calendar.DECEMBER, 14)
        idleUntil("the visitors") { visitors().size == 2 }
        val details = shown(main) as VisitorDetailsFragment
        assertEquals("14/12/2026", details.requireView().findViewById<TextView>(R.id.visitDate).text.toString())
        assertEquals("خالد يوسف المطيري", details.binding.nameCertificate.text.toString())
        assertEquals(listOf("مريم سعد العتيبي", "Ahmed Benali"), visitors())

        val hosts = pick<HostNameActivity>(details.binding.naviMenu)
        assertEquals("بضيافة", hosts.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(listOf("خالد يوسف المطيري", "فاطمة علي الرشيدي"), rows(hosts))
        hosts.findViewById<SearchView>(R.id.search_s).setQuery("فاطمة", false)
        back(hosts, "فاطمة علي الرشيدي")
        // Choosing another host reloads the list for that host alone, so the wait is on the whole
        // new list.
        idleUntil("the other host's visitors") { visitors() == listOf("هدى يوسف الصباح") }
        assertEquals("فاطمة علي الرشيدي", details.binding.nameCertificate.text.toString())
    }

    /** One visit marks its day in its own colour, several in one red marker; a one-visit month (one row) too. */
    @Test
    fun markersFollowTheVisitsOfEachDay() {
        val calendar = openVisitorLog("khaled", "Khaled@2024", 2026, Calendar.DECEMBER)
        // Each pair is an event's colour and its data. Data is true only on a day with several
        // visits, as on the 14th.
        assertEquals(listOf(blue to false), markers(calendar, 2026, Calendar.DECEMBER, 6))
        assertEquals(listOf(red to false), markers(calendar, 2026, Calendar.DECEMBER, 9))
        assertEquals(listOf(red to true), markers(calendar, 2026, Calendar.DECEMBER, 14))
        assertEquals(emptyList<Pair<Int, Any?>>(), markers(calendar, 2026, Calendar.DECEMBER, 10))

        // A tap on a day without events must leave the visitor log shown and open no details.
        tapDay(calendar, 2026, Calendar.DECEMBER, 10)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(main) is VisitorLogFragment)

        showMonth(calendar, 2026, Calendar.NOVEMBER)
        assertEquals("Nov 2026", main.findViewById<TextView>(R.id.monthDateLabel).text.toString())
        // The markers arrive after the month's answer, so poll on the 20th before comparing.
        idleUntil("the one-row month") { markers(calendar, 2026, Calendar.NOVEMBER, 20).isNotEmpty() }
        assertEquals(listOf(blue to false), markers(calendar, 2026, Calendar.NOVEMBER, 20))
    }

    /** A day with one host (one row) selects it; one visitor (one row) is listed; the picker opens. */
    @Test
    fun aOneHostDayListsThatHostsVisitors() {
        val calendar = openVisitorLog("salem", "Salem@2024", 2026, Calendar.DECEMBER)
        tapDay(calendar, 2026, Calendar.DECEMBER, 8)
        idleUntil("the visitors") { visitors() == listOf("نورة خالد الشمري", "يوسف علي القطان") }
        // Back to the log, so the next tap lands on the calendar again.
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        tapDay(calendar, 2026, Calendar.DECEMBER, 22)
        idleUntil("the visitor") { visitors() == listOf("Omar Haddad") }
        val details = shown(main) as VisitorDetailsFragment
        assertEquals("سالم أحمد العنزي", details.binding.nameCertificate.text.toString())
        // A null convertView makes the adapter build a fresh row view for position 0.
        val row = details.binding.listSpouse.adapter.getView(0, null, details.binding.listSpouse)
        assertEquals(listOf("Omar Haddad", "خبير اقتصادي", "صندوق النقد العربي", "دراسة جدوى", "09:30 AM", "زائر خارجي"),
            listOf(R.id.Name, R.id.courseName, R.id.delegation, R.id.reasonVisit, R.id.time, R.id.type)
                .map { row.findViewById<TextView>(it).text.toString() })
        val hosts = pick<HostNameActivity>(details.binding.naviMenu)
        assertEquals(listOf("سالم أحمد العنزي"), rows(hosts))
    }

    /** A marked day whose visits are gone when it is opened: no host is chosen, none called "null". */
    @Test
    fun aDayWithoutHostsChoosesNone() {
        val calendar = openVisitorLog("khaled", "Khaled@2024", 2026, Calendar.DECEMBER)
        // The visits are removed after the month's markers have loaded, so the 14th stays marked
        // but its answer has no hosts.
        server.store().user("khaled").list("VISITS").removeIf { it["asDate"] == "14/12/2026" }
        tapDay(calendar, 2026, Calendar.DECEMBER, 14)
        // The "certificate_list" key in the encrypted prefs is the sign that the hosts answer was
        // handled. The idle that follows lets the screen finish updating.
        idleUntil("the hosts") { getEncryptedPrefs()!!.contains("certificate_list") }
        idle()
        val details = shown(main) as VisitorDetailsFragment
        // With no host the name stays empty rather than showing a placeholder.
        assertEquals("", details.binding.nameCertificate.text.toString())
        assertEquals(emptyList<String>(), visitors())
    }

    // ---- the way there ----

    private fun logInKeepingMain(user: String, password: String) {
        controller = logInKept(user, password)
    }

    /** The dashboard's certificates button, until the list of certificates has come. */
    private fun openDocuments(user: String, password: String) {
        // The dashboard's documents button opens DocumentsFragment.
        logInKeepingMain(user, password)
        main.findViewById<View>(R.id.documentBtn).performClick()
        idleUntil("the certificates") {
            // The fragment alone is not enough: the picker can be opened only once naviMenu has a
            // click listener.
            shown(main) is DocumentsFragment && main.findViewById<View>(R.id.naviMenu).hasOnClickListeners()
        }
    }

    /** The side menu's visitor log (screen code 1), moved on to the month. */
    private fun openVisitorLog(user: String, password: String, year: Int, month: Int): CompactCalendarView {
        logInKeepingMain(user, password)
        // Set before openNavigation, so the navigation that opens is this entry.
        MyApplication.selectedNavigation = MenuList("1", "Visitors", "سجل الزوار")
        main.openNavigation()
        idleUntil("the visitor log") { shown(main) is VisitorLogFragment }
        val calendar = main.findViewById<CompactCalendarView>(R.id.compactcalendarview)
        showMonth(calendar, year, month)
        // The progress bar going GONE is the sign that the month's visits have been handled.
        idleUntil("the month's visits") { main.findViewById<View>(R.id.progress_br).visibility == View.GONE }
        return calendar
    }

    /** The previous and next buttons until the month shows, each answer awaited. */
    private fun showMonth(calendar: CompactCalendarView, year: Int, month: Int) {
        val now = Calendar.getInstance()
        // Months are counted as year*12+month, both zero-based. For example, from March 2025
        // (24302) to December 2026 (24323) gives 21 clicks on next.
        val steps = (year * 12 + month) - (now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH))
        repeat(Math.abs(steps)) {
            main.findViewById<View>(if (steps > 0) R.id.showNextBtn else R.id.showPreviousBtn).performClick()
            // Each click waits for its load, so clicks never overlap a pending answer.
            idleUntil("the month") { main.findViewById<View>(R.id.progress_br).visibility == View.GONE }
        }
        // %tb and %tY in English give the label form, for example "Dec 2026".
        assertEquals(String.format(Locale.ENGLISH, "%1\$tb %1\$tY", day(year, month, 1)),
            main.findViewById<TextView>(R.id.monthDateLabel).text.toString())
        // tapDay computes positions from the width, so the calendar must be laid out.
        assertTrue(calendar.width > 0)
    }

    /**
     * Month is a zero-based Calendar constant. The English locale supplies the first weekday that
     * tapDay counts from.
     */
    private fun day(year: Int, month: Int, day: Int) = Calendar.getInstance(Locale.ENGLISH).apply { set(year, month, day, 0, 0, 0) }

    /**
     * All events on that day, as (colour, data) pairs; empty for an unmarked day.
     */
    private fun markers(calendar: CompactCalendarView, year: Int, month: Int, d: Int) =
        calendar.getEvents(day(year, month, d).time).map { it.color to it.data }

    /** A tap on the day's cell: a row of weekday names, then weeks from the locale's first weekday. */
    private fun tapDay(calendar: CompactCalendarView, year: Int, month: Int, d: Int) {
        val first = day(year, month, 1)
        // The cell index is day 1's offset from the first weekday, plus d-1. For 1 December 2026,
        // a Tuesday (3), with Sunday (1) first, the offset is 2, so the 14th is cell 15: column 1,
        // week row 2.
        val cell = (first.get(Calendar.DAY_OF_WEEK) - first.firstDayOfWeek + 7) % 7 + d - 1
        // The width is split into 7 columns and the height into 7 rows (names plus six weeks). The
        // +0.5 centres the tap in the column, and +1.5 skips the names row and centres it
        // vertically.
        val x = calendar.width / 7f * (cell % 7 + 0.5f)
        val y = calendar.height / 7f * (cell / 7 + 1.5f)
        // Past the double-tap timeout, so that the tap is not taken as the second of a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100L))
        // Uptime is the clock that MotionEvent times are measured against.
        val t = SystemClock.uptimeMillis()
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Up 50 ms after down at the same point, so the two events make a single tap.
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun visitors(): List<String> {
        // Empty while details are not shown or have no adapter yet, so polling conditions can call
        // it at any moment.
        val list = (shown(main) as? VisitorDetailsFragment)?.binding?.listSpouse ?: return emptyList()
        val adapter = list.adapter ?: return emptyList()
        return (0 until adapter.count).map {
            adapter.getView(it, null, list).findViewById<TextView>(R.id.Name).text.toString()
        }
    }

    /** Taps the view that opens a picker and starts the picker, MainActivity going to the background. */
    private inline fun <reified T : Activity> pick(opener: View): T {
        opener.performClick()
        val intent = nextStarted(main)
        assertEquals(T::class.java.name, intent.component!!.className)
        // The picker covers MainActivity, which is paused as it would be while in the background.
        controller.pause()
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    private fun rows(picker: Activity): List<String> {
        val list = picker.findViewById<ListView>(R.id.listMenu)
        // These are the adapter's rows, so after a search only the filtered names are returned.
        return (0 until list.adapter.count).map {
            list.adapter.getView(it, null, list).findViewById<TextView>(R.id.name).text.toString()
        }
    }

    /** Taps the picker's row with that text; the picker closes and MainActivity comes back. */
    private fun back(picker: Activity, text: String) {
        val list = picker.findViewById<ListView>(R.id.listMenu)
        // The row is found by its text, so this works after a search has reordered or narrowed the
        // list.
        val at = rows(picker).indexOf(text)
        list.adapter.getView(at, null, list).performClick()
        assertTrue(picker.isFinishing)
        // MainActivity is resumed before the idle, so it handles the chosen row as it would when
        // the picker closes.
        controller.resume()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
