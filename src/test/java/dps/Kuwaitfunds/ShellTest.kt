/*
 * Robolectric tests of the logged-in shell: the dashboard, the side menu, the leave navigator, the
 * bottom-navigation tabs, the offline screen and the idle log-out, each run against the server
 * provided by HostedTest. Each test logs in, finds the visible fragment through shown, clicks
 * views, and waits with idleUntil for screens that fill in after a server answer. Screens opened
 * as separate activities are taken from the shadow's nextStartedActivity and built with
 * Robolectric. Meanwhile MainActivity's controller is paused and stopped, then restarted so it
 * shows the chosen screen. The menu code lists live in encrypted prefs and are read back through
 * codes, and some tests change the server's store first to shape its answers.
 */
package dps.Kuwaitfunds

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import dps.Kuwaitfunds.activities.Detail_About
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.activities.NavigationActivity
import dps.Kuwaitfunds.adapters.MenuAdapter1
import dps.Kuwaitfunds.fragments.AlertFragment
import dps.Kuwaitfunds.fragments.CoursesFragment
import dps.Kuwaitfunds.fragments.DashBoardFragment
import dps.Kuwaitfunds.fragments.DocumentsFragment
import dps.Kuwaitfunds.fragments.HealthFragment
import dps.Kuwaitfunds.fragments.HolidaysFragment
import dps.Kuwaitfunds.fragments.LoanFragment
import dps.Kuwaitfunds.fragments.LoginFragment
import dps.Kuwaitfunds.fragments.NoInternetFragment
import dps.Kuwaitfunds.fragments.RequestUrgentLeaveFragment
import dps.Kuwaitfunds.fragments.StatusHolidaysFragment
import dps.Kuwaitfunds.fragments.WebFragment
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.MenuList

@RunWith(RobolectricTestRunner::class)
class ShellTest : HostedTest() {

    /**
     * Parses the JSON array stored under the key into MenuList objects and keeps their screen
     * codes in order. The "[]" default makes a missing key an empty list, which is what the waits
     * below poll against.
     */
    private fun codes(key: String): List<Any?> =
        Gson().fromJson(getEncryptedPrefs()!!.getString(key, "[]"), Array<MenuList>::class.java).map { it.screenCode }

    @Test
    fun dashboardShowsTheUserAndTheLeaveNavigator() {
        // The dashboard is the fragment shown right after log-in, so its view is taken at once,
        // before any of its server answers arrive.
        val main = logIn("fatma", "Fatma@2024")
        val board = shown(main)!!.requireView()
        assertEquals("فاطمة علي الرشيدي", board.findViewById<TextView>(R.id.NameText).text.toString())
        // The navigator list reaches prefs after the dashboard is already showing, so the test
        // waits for it before comparing. The comparison below is order-sensitive.
        idleUntil("the leave navigator") { codes("navigation_leave_list").isNotEmpty() }
        assertEquals(listOf("9", "6", "7", "8", "10", "17", "15", "18"), codes("navigation_leave_list"))
        val badge = board.findViewById<TextView>(R.id.notificationCount)
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("5", badge.text.toString())
        // The photo arrives later than the texts. The test waits until the ImageView holds a
        // BitmapDrawable rather than checking it once.
        idleUntil("the photo") { board.findViewById<ImageView>(R.id.profile_logo).drawable is BitmapDrawable }

        // Its buttons open their screens, and back returns to it.
        mapOf(R.id.coursesBtn to CoursesFragment::class, R.id.holidayBtn to HolidaysFragment::class,
            R.id.urgentRequest to RequestUrgentLeaveFragment::class, R.id.documentBtn to DocumentsFragment::class,
            R.id.alert_btn to AlertFragment::class, R.id.health_btn to HealthFragment::class
        ).forEach { (button, screen) ->
            shown(main)!!.requireView().findViewById<View>(button).performClick()
            // The KClass serves both as the wait label and, through isInstance, as the check on
            // whichever fragment is visible.
            idleUntil(screen.simpleName!!) { screen.isInstance(shown(main)) }
            // Back is pressed, and the dashboard is waited for, before the next button. Each
            // lookup in the loop calls shown again, so it finds the button on the current
            // dashboard view.
            main.onBackPressed()
            idleUntil("the dashboard") { shown(main) is DashBoardFragment }
        }
        // The bottom navigation's dashboard item opens it again.
        tab(main, R.id.navigation_about)
        // Moving to About first makes the dashboard item a real change of tab rather than a
        // selection of the tab already current.
        tab(main, R.id.navigation_dashboard)
        assertTrue(shown(main) is DashBoardFragment)
        // The loan button is left out of the map above, so it is checked once here after the tab
        // switch.
        shown(main)!!.requireView().findViewById<View>(R.id.loanBtn).performClick()
        idleUntil("the loan") { shown(main) is LoanFragment }
    }

    @Test
    fun noAlertsLeaveTheBadgeHidden() {
        // Per the test name, this account has no alerts, so the count badge must stay hidden.
        val main = logIn("khaled", "Khaled@2024")
        val board = shown(main)!!.requireView()
        // The progress bar going GONE marks the end of the alerts-count request. Reading the badge
        // earlier would only see its starting state.
        idleUntil("the alerts count") { board.findViewById<View>(R.id.progress_br).visibility == View.GONE }
        assertEquals(View.GONE, board.findViewById<View>(R.id.notificationCount).visibility)
    }

    @Test
    fun alertsListManyOneOrNone() {
        val main = logIn("salem", "Salem@2024")
        // This is the store's own list for the user. Removing entries changes what the next alerts
        // request returns.
        val alerts = server.store().user("salem").list("ALERTS")
        for (left in listOf(3, 1, 0)) {
            // The list is trimmed from the end, to 3, then 1, then 0 entries. Passes only ever
            // remove entries, so the first entry survives until the last pass.
            while (alerts.size > left) alerts.removeAt(alerts.size - 1)
            // The first pass starts on the dashboard. Later passes start on AlertFragment and need
            // one back press first.
            if (shown(main) !is DashBoardFragment) main.onBackPressed()
            idleUntil("the dashboard") { shown(main) is DashBoardFragment }
            shown(main)!!.requireView().findViewById<View>(R.id.alert_btn).performClick()
            idleUntil("the alerts") { shown(main) is AlertFragment }
            val screen = shown(main)!!.requireView()
            idleUntil("the answer") { screen.findViewById<View>(R.id.progress_br).visibility == View.GONE }
            val list = screen.findViewById<ListView>(R.id.listAlert)
            // With no alerts the list may get no adapter at all, so a null adapter counts as zero
            // rows.
            assertEquals(left, list.adapter?.count ?: 0)
            assertEquals(if (left == 0) View.VISIBLE else View.GONE, screen.findViewById<View>(R.id.emptyMessage).visibility)
            // The same first-row text is expected on every non-empty pass, because trimming from
            // the end never removes entry 0.
            if (left > 0) assertEquals("تمت الموافقة على طلب الإجازة الدورية من 01/03/2026 إلى 10/03/2026",
                list.adapter.getView(0, null, list).findViewById<TextView>(R.id.name).text.toString())
        }
    }

    /** Logs in and opens the side menu from the dashboard's logo, with MainActivity in the background. */
    private fun openMenu(user: String, password: String): Pair<ActivityController<MainActivity>, MenuActivity> {
        // logInKept returns the controller, so this helper can pause and later restart
        // MainActivity around the menu.
        val controller = logInKept(user, password)
        val main = controller.get()
        shown(main)!!.requireView().findViewById<View>(R.id.logoScreen).performClick()
        // The logo click only fires an intent. The test checks that it targets MenuActivity and
        // builds that activity itself from the intent.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, intent.component!!.className)
        // Stopping MainActivity mirrors it going behind the menu. Callers restart it later so it
        // can act on the menu's choice.
        controller.pause().stop()
        val menu = Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
        // The menu rows are loaded after the activity is set up, so a non-zero item count is the
        // sign they have arrived.
        idleUntil("the menu") { (menu.findViewById<RecyclerView>(R.id.listMenu).adapter?.itemCount ?: 0) > 0 }
        return controller to menu
    }

    /** The menu row of that screen code, as the menu's adapter draws it. */
    private fun menuRow(menu: MenuActivity, code: String): View {
        val list = menu.findViewById<RecyclerView>(R.id.listMenu)
        val adapter = list.adapter as MenuAdapter1
        // A fresh holder of view type 0 is bound at the code's index in the stored menu list. This
        // assumes the adapter keeps that list's order. The code must be present, since indexOf
        // gives -1 otherwise.
        val holder = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(holder, codes("humburger_menu_list").indexOf(code))
        return holder.itemView
    }

    @Test
    fun sideMenuShowsTheUserAndOpensTheSurvey() {
        val (controller, menu) = openMenu("fatma", "Fatma@2024")
        assertEquals("فاطمة علي الرشيدي", menu.findViewById<TextView>(R.id.NameText).text.toString())
        assertEquals("رقم الموظف : 66234567", menu.findViewById<TextView>(R.id.MobileText).text.toString())
        assertEquals("رئيس قسم الموارد البشرية", menu.findViewById<TextView>(R.id.desination).text.toString())
        // The stored menu codes, in the order the server gave them.
        assertEquals("12,9,6,7,8,10,17,15,18,5,4,16,3,13,2,1,11".split(","), codes("humburger_menu_list"))
        // The pending counts of getAlertsCount on their rows: the lengths of her lists 17 (noura's and
        // bader's leaves) and 16 (salem's course, and khaled's and salem's for the training department).
        for ((code, badge) in listOf("17" to "2", "16" to "3", "9" to null)) {
            // Code 9 is expected to carry no badge, so its count view must be GONE.
            val count = menuRow(menu, code).findViewById<TextView>(R.id.notificationCount)
            assertEquals(if (badge == null) View.GONE else View.VISIBLE, count.visibility)
            if (badge != null) assertEquals(badge, count.text.toString())
        }

        // Tapping the survey row closes the menu. MainActivity, restarted next, shows the survey.
        menuRow(menu, "11").performClick()
        assertTrue(menu.isFinishing)
        // MainActivity shows the chosen screen on restart and resume. Idling the looper then runs
        // the fragment transaction it posts.
        val main = controller.restart().resume().get()
        shadowOf(Looper.getMainLooper()).idle()
        val survey = shown(main)
        assertTrue(survey is WebFragment)
        assertEquals("الاستبيان", survey!!.tag)
        // The WebView's shadow records the last URL loaded. The login parameter carries the
        // logged-in user name.
        assertEquals("https://portal-srv.example/survey/user/survey.aspx?login=fatma",
            shadowOf(survey.requireView().findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun pendingBadgesFollowTheRequestsMadeAndDecided() {
        // khaled's lists: fatma's leave request (17) and her course request (16).
        assertEquals(listOf("1", "1"), badges("khaled", "Khaled@2024"))
        // A new leave request is made in another employee's name. This adds one entry to the
        // supervisor's pending leave list.
        serve("createEmpUrgentLeaveRequest?USERNAME=fatma&_lvType=1&_startDate=${day(20)}&_endDate=${day(21)}&_exitDate=")
        // Leave count 1→2; the course count stays 1.
        assertEquals(listOf("2", "1"), badges("khaled", "Khaled@2024"))
        // Each of the two decisions takes one request off its list: leave 2→1, and course 1→0,
        // which hides that badge (null).
        serve("approveLeaveRequest?USERNAME=khaled&lvRequestId=601")
        serve("approveTrainingRequest?USERNAME=khaled&_trainingId=503")
        assertEquals(listOf("1", null), badges("khaled", "Khaled@2024"))
    }

    /** The side menu's badges on the leave (17) and course (16) approvals; null where none shows. */
    private fun badges(user: String, password: String): List<String?> {
        // Each call logs in again and opens a new menu, so the counts come from a fresh server
        // answer.
        val menu = openMenu(user, password).second
        return listOf("17", "16").map { code ->
            menuRow(menu, code).findViewById<TextView>(R.id.notificationCount).takeIf { it.visibility == View.VISIBLE }?.text?.toString()
        }
    }

    /** Makes or decides a request as another device would, straight at the stand-in. */
    private fun serve(call: String) = URL("${server.url()}/service.asmx/$call").readText()

    @Test
    fun sideMenuFollowsTheServersCodesAndLogsOut() {
        // Code 99 is unknown to the app. The expected list shows it is dropped while the order of
        // the rest is kept.
        server.store().user("salem").set("hamburgerMenu", "13,2,99,1")
        val (_, menu) = openMenu("salem", "Salem@2024")
        assertEquals(listOf("13", "2", "1"), codes("humburger_menu_list"))
        // One row per kept code, none for the unknown one.
        assertEquals(3, menu.findViewById<RecyclerView>(R.id.listMenu).adapter!!.itemCount)

        menu.findViewById<View>(R.id.btnLogout).performClick()
        // The default is true, so the assertion passes only if log-out stores false under the key.
        assertFalse(getEncryptedPrefs()!!.getBoolean("user_is_login", true))
        // Log-out starts MainActivity again. Built from that intent, it must land on the log-in
        // screen.
        val again = Robolectric.buildActivity(MainActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        assertTrue(shown(again) is LoginFragment)
    }

    @Test
    fun leaveNavigatorListsSearchesAndOpens() {
        // launchMain and typeLogin are used instead of logIn, because this test needs the
        // controller to restart MainActivity later.
        val controller = launchMain()
        val main = controller.get()
        typeLogin(main, "fatma", "Fatma@2024")
        idleUntil("the leave navigator") { codes("navigation_leave_list").isNotEmpty() }
        shown(main)!!.requireView().findViewById<View>(R.id.holidayBtn).performClick()
        idleUntil("the leaves") { shown(main) is HolidaysFragment }
        // naviMenu starts NavigationActivity. MainActivity is stopped first, as with the side
        // menu.
        shown(main)!!.requireView().findViewById<View>(R.id.naviMenu).performClick()
        controller.pause().stop()
        val navigator = Robolectric.buildActivity(NavigationActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("الإجازات والحضور", navigator.findViewById<TextView>(R.id.title).text.toString())
        val list = navigator.findViewById<ListView>(R.id.listMenu)
        // Names are read through the adapter's items, so they reflect any filter in force.
        fun names() = (0 until list.adapter.count).map { (list.adapter.getItem(it) as MenuList).screenArabicName }
        assertEquals(listOf("الإجازات", "طلب إجازة", "حالة طلب الإجازة", "تمديد الإجازة", "الإجازة الطارئة",
            "طلبات إجازة بالانتظار", "مهمات الإدارات", "إجمالي المهمات حسب الإدارة"), names())

        // Submitting is false: the list filters as the text changes, keeping the three names that
        // contain the query.
        navigator.findViewById<SearchView>(R.id.search_s).setQuery("طلب", false)
        assertEquals(listOf("طلب إجازة", "حالة طلب الإجازة", "طلبات إجازة بالانتظار"), names())
        // Position 2 of the filtered list is the pending leaves row, and its badge shows 2.
        assertEquals("2", list.adapter.getView(2, null, list).findViewById<TextView>(R.id.notificationCount).text.toString())

        // Position 1 of the filtered list is the status row. Tapping it finishes the navigator,
        // and MainActivity shows the matching fragment, tagged with the row's name.
        list.adapter.getView(1, null, list).performClick()
        assertTrue(navigator.isFinishing)
        controller.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(main) is StatusHolidaysFragment)
        assertEquals("حالة طلب الإجازة", shown(main)!!.tag)
    }

    /** Taps an item of the bottom navigation and waits for its screen. */
    private fun tab(main: MainActivity, item: Int): View {
        // Goes through the static navigation view on MainActivity, which must already be created.
        // Idling runs the tab's fragment transaction.
        MainActivity.navigation!!.selectedItemId = item
        shadowOf(Looper.getMainLooper()).idle()
        return shown(main)!!.requireView()
    }

    /** The texts of a list's rows by view id, as its adapter draws them. */
    private fun rows(list: RecyclerView, vararg ids: Int): List<List<String>> = (0 until list.adapter!!.itemCount).map { i ->
        val holder = list.adapter!!.createViewHolder(list, list.adapter!!.getItemViewType(i))
        // The adapter's element type is unknown here. The cast lets bindViewHolder accept the
        // holder just created from the same adapter.
        @Suppress("UNCHECKED_CAST")
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, i)
        // Every id passed must be a TextView inside that row.
        ids.map { holder.itemView.findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun aboutShowsBoardDirectorsAndTopics() {
        val main = logIn("salem", "Salem@2024")
        val about = tab(main, R.id.navigation_about)
        val board = about.findViewById<RecyclerView>(R.id.recyclerviewBoard)
        val directors = about.findViewById<RecyclerView>(R.id.recyclerviewDirector)
        // Both lists fill from the same screen. The wait ends only when neither is empty.
        idleUntil("board and directors") { board.adapter!!.itemCount > 0 && directors.adapter!!.itemCount > 0 }
        assertEquals(listOf("عبدالله سالم الصباح", "رئيس مجلس الإدارة"), rows(board, R.id.name, R.id.role)[0])
        assertEquals(4, board.adapter!!.itemCount)
        // The spaces around the name are expected as part of the row text.
        assertEquals(listOf(" ريم فيصل الحمد ", "نائب المدير العام للعمليات"), rows(directors, R.id.name, R.id.role)[1])
        assertEquals(3, directors.adapter!!.itemCount)

        // A back swipe from the first of the three tabs goes round to the last one.
        val touch = shadowOf(about).onTouchListener
        // The listener is taken from the About root view. A press at x=300 released at x=100 is a
        // 200-pixel swipe to the left.
        touch.onTouch(about, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300f, 100f, 0))
        touch.onTouch(about, MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100f, 100f, 0))
        assertEquals(View.VISIBLE, about.findViewById<View>(R.id.layoutAbout).visibility)
        // Tapping the about text keeps the same layout visible.
        about.findViewById<View>(R.id.aboutText).performClick()
        assertEquals(View.VISIBLE, about.findViewById<View>(R.id.layoutAbout).visibility)
        for (id in listOf(R.id.title0, R.id.title1, R.id.title2, R.id.title3, R.id.title4)) {
            // Each title tap starts Detail_About. The label doubles as the failure message, and
            // the detail title must begin with it.
            val label = about.findViewById<TextView>(id).apply { performClick() }.text.toString()
            val detail = Robolectric.buildActivity(Detail_About::class.java, shadowOf(main).nextStartedActivity).setup().get()
            assertTrue(label, detail.findViewById<TextView>(R.id.titleTV).text.startsWith(label))
            if (id == R.id.title1) assertEquals("شريك موثوق في التنمية المستدامة.", detail.findViewById<TextView>(R.id.desciptionTV).text.toString())
        }
    }

    @Test
    fun contactDials() {
        val main = logIn("salem", "Salem@2024")
        tab(main, R.id.navigation_contact).findViewById<View>(R.id.phoneNumber).performClick()
        // The phone number opens the dialler with ACTION_DIAL. It places no call.
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:(+965) 12345678", dial.data.toString())
    }

    @Test
    fun operationsShowTheFourListsWithTotals() {
        val main = logIn("salem", "Salem@2024")
        val ops = tab(main, R.id.navigation_business_center)
        val lists = listOf(R.id.recyclerview_loan_rv, R.id.recyclerview_countries, R.id.recyclerview_institutions,
            R.id.recyclerview_con).map { ops.findViewById<RecyclerView>(it) }
        // Each of the four lists is expected to hold four rows, the last labelled as the total.
        idleUntil("the four lists") { lists.all { it.adapter!!.itemCount == 4 } }
        val loans = rows(lists[0], R.id.CountryName, R.id.LoanNumber, R.id.loadnATM, R.id.energyNO)
        assertEquals(listOf("الدول العربية", "712", "4487000000", "150"), loans[0])
        assertEquals(listOf("المجموع", "1366", "7247000000", "265"), loans[3])
        assertEquals(listOf("المجموع", "295", "80570500.750"), rows(lists[1], R.id.name, R.id.grantsNo, R.id.grantsATM)[3])
        assertEquals(listOf("المجموع", "25", "5350000"), rows(lists[2], R.id.name, R.id.grantsNo, R.id.grantsATM)[3])
        assertEquals(listOf("المجموع", "195000000", "164500000"), rows(lists[3], R.id.name, R.id.grantsNo, R.id.grantsATM)[3])

        // Each tab shows its own list alone.
        val layouts = listOf(R.id.recyclerview_loan, R.id.countryLayout, R.id.institutionsLayout, R.id.countributionLayout)
        // The tabs are tapped out of layout order. Each tap must therefore hide whichever layout
        // the previous tap showed.
        for ((tab, shownLayout) in listOf(R.id.countries_btn to 1, R.id.contributions_btn to 3, R.id.operation_stat_btn to 0, R.id.Institutions_btn to 2)) {
            ops.findViewById<View>(tab).performClick()
            // The visibility vector must match exactly one true, at the tab's own layout.
            assertEquals(layouts.indices.map { it == shownLayout }, layouts.map { ops.findViewById<View>(it).visibility == View.VISIBLE })
        }
    }

    @Test
    fun offlineShowsNoInternetUntilConnectedAgain() {
        val main = logIn("salem", "Salem@2024")
        val app = RuntimeEnvironment.getApplication()
        // A connectivity broadcast flagged with no connectivity must swap in NoInternetFragment
        // and hide the bottom navigation.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(main) is NoInternetFragment)
        assertEquals(View.GONE, MainActivity.navigation!!.visibility)

        // The same broadcast without the extra counts as connected, and brings back the dashboard
        // and the navigation.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(main) is DashBoardFragment)
        assertEquals(View.VISIBLE, MainActivity.navigation!!.visibility)
    }

    @Test
    fun fiveIdleMinutesLogOut() {
        val main = logIn("salem", "Salem@2024")
        val looper = shadowOf(Looper.getMainLooper())
        // Four idle minutes, then a user interaction. The next four minutes make eight in total
        // but only four since the interaction, so the session remains.
        looper.idleFor(Duration.ofMinutes(4))
        main.onUserInteraction()
        looper.idleFor(Duration.ofMinutes(4))
        // The default is false, so this passes only while true is stored.
        assertTrue(getEncryptedPrefs()!!.getBoolean("user_is_login", false))
        assertNull(shadowOf(main).nextStartedActivity)

        // One more minute makes five since the last interaction. That logs out and starts
        // MainActivity again.
        looper.idleFor(Duration.ofMinutes(1))
        assertFalse(getEncryptedPrefs()!!.getBoolean("user_is_login", true))
        val again = Robolectric.buildActivity(MainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertTrue(shown(again) is LoginFragment)
    }

    @Test
    fun sideMenuStopsLoadingWithNoKnownCodeAndWithNoServer() {
        // The menu gets only an unknown code, so its row list ends up empty even with the server
        // up.
        server.store().user("salem").set("hamburgerMenu", "99")
        val main = logIn("salem", "Salem@2024")
        shown(main)!!.requireView().findViewById<View>(R.id.logoScreen).performClick()
        val intent = shadowOf(main).nextStartedActivity
        // The same intent is built twice, first with the server up and then after it is stopped.
        // Both times loading must end with no rows.
        for (serverUp in listOf(true, false)) {
            if (!serverUp) server.stop()
            val menu = Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
            idleUntil("the end of loading") { menu.findViewById<View>(R.id.progress_br).visibility == View.GONE }
            assertEquals(0, menu.findViewById<RecyclerView>(R.id.listMenu).adapter?.itemCount ?: 0)
        }
    }

    @Test
    fun aMenuRowBoundAgainDropsTheBadgeOfItsLastEntry() {
        val menu = openMenu("fatma", "Fatma@2024").second
        val list = menu.findViewById<RecyclerView>(R.id.listMenu)
        val adapter = list.adapter as MenuAdapter1
        // A single holder is bound twice. Binding code 9 after code 17 must hide the badge that
        // code 17 showed, not keep it.
        val holder = adapter.createViewHolder(list, 0)
        for ((code, badge) in listOf("17" to View.VISIBLE, "9" to View.GONE)) {
            adapter.bindViewHolder(holder, codes("humburger_menu_list").indexOf(code))
            assertEquals(badge, holder.itemView.findViewById<View>(R.id.notificationCount).visibility)
        }
    }
}
