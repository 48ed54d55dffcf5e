package dps.Kuwaitfunds

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.os.Looper
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.adapters.MenuAdapter1
import dps.Kuwaitfunds.fragments.AlertFragment
import dps.Kuwaitfunds.fragments.CoursesFragment
import dps.Kuwaitfunds.fragments.DashBoardFragment
import dps.Kuwaitfunds.fragments.DocumentsFragment
import dps.Kuwaitfunds.fragments.HealthFragment
import dps.Kuwaitfunds.fragments.HolidaysFragment
import dps.Kuwaitfunds.fragments.LoanFragment
import dps.Kuwaitfunds.fragments.LoginFragment
import dps.Kuwaitfunds.fragments.RequestUrgentLeaveFragment
import dps.Kuwaitfunds.fragments.WebFragment
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.MenuList

@RunWith(RobolectricTestRunner::class)
class ShellTest : HostedTest() {

    private fun codes(key: String): List<Any?> =
        Gson().fromJson(getEncryptedPrefs()!!.getString(key, "[]"), Array<MenuList>::class.java).map { it.screenCode }

    @Test
    fun dashboardShowsTheUserAndTheLeaveNavigator() {
        val main = logIn("fatma", "Fatma@2024")
        val board = shown(main)!!.requireView()
        assertEquals("فاطمة علي الرشيدي", board.findViewById<TextView>(R.id.NameText).text.toString())
        idleUntil("the leave navigator") { codes("navigation_leave_list").isNotEmpty() }
        assertEquals(listOf("9", "6", "7", "8", "10", "17", "15", "18"), codes("navigation_leave_list"))
        val badge = board.findViewById<TextView>(R.id.notificationCount)
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("5", badge.text.toString())
        idleUntil("the photo") { board.findViewById<ImageView>(R.id.profile_logo).drawable is BitmapDrawable }

        // Its buttons open their screens, and back returns to it.
        mapOf(R.id.coursesBtn to CoursesFragment::class, R.id.holidayBtn to HolidaysFragment::class,
            R.id.urgentRequest to RequestUrgentLeaveFragment::class, R.id.documentBtn to DocumentsFragment::class,
            R.id.alert_btn to AlertFragment::class, R.id.health_btn to HealthFragment::class
        ).forEach { (button, screen) ->
            shown(main)!!.requireView().findViewById<View>(button).performClick()
            idleUntil(screen.simpleName!!) { screen.isInstance(shown(main)) }
            main.onBackPressed()
            idleUntil("the dashboard") { shown(main) is DashBoardFragment }
        }
        shown(main)!!.requireView().findViewById<View>(R.id.loanBtn).performClick()
        idleUntil("the loan") { shown(main) is LoanFragment }
    }

    @Test
    fun noAlertsLeaveTheBadgeHidden() {
        val main = logIn("khaled", "Khaled@2024")
        val board = shown(main)!!.requireView()
        idleUntil("the alerts count") { board.findViewById<View>(R.id.progress_br).visibility == View.GONE }
        assertEquals(View.GONE, board.findViewById<View>(R.id.notificationCount).visibility)
    }

    @Test
    fun alertsListManyOneOrNone() {
        val main = logIn("salem", "Salem@2024")
        val alerts = server.store().user("salem").list("ALERTS")
        for (left in listOf(3, 1, 0)) {
            while (alerts.size > left) alerts.removeAt(alerts.size - 1)
            if (shown(main) !is DashBoardFragment) main.onBackPressed()
            idleUntil("the dashboard") { shown(main) is DashBoardFragment }
            shown(main)!!.requireView().findViewById<View>(R.id.alert_btn).performClick()
            idleUntil("the alerts") { shown(main) is AlertFragment }
            val screen = shown(main)!!.requireView()
            idleUntil("the answer") { screen.findViewById<View>(R.id.progress_br).visibility == View.GONE }
            val list = screen.findViewById<ListView>(R.id.listAlert)
            assertEquals(left, list.adapter?.count ?: 0)
            assertEquals(if (left == 0) View.VISIBLE else View.GONE, screen.findViewById<View>(R.id.emptyMessage).visibility)
            if (left > 0) assertEquals("تمت الموافقة على طلب الإجازة الدورية من 01/03/2026 إلى 10/03/2026",
                list.adapter.getView(0, null, list).findViewById<TextView>(R.id.name).text.toString())
        }
    }

    /** Logs in and opens the side menu from the dashboard's logo, with MainActivity in the background. */
    private fun openMenu(user: String, password: String): Pair<ActivityController<MainActivity>, MenuActivity> {
        val controller = launchMain()
        val main = controller.get()
        typeLogin(main, user, password)
        idleUntil("the dashboard") { shown(main) is DashBoardFragment }
        shown(main)!!.requireView().findViewById<View>(R.id.logoScreen).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, intent.component!!.className)
        controller.pause().stop()
        val menu = Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
        idleUntil("the menu") { (menu.findViewById<RecyclerView>(R.id.listMenu).adapter?.itemCount ?: 0) > 0 }
        return controller to menu
    }

    /** The menu row of that screen code, as the menu's adapter draws it. */
    private fun menuRow(menu: MenuActivity, code: String): View {
        val list = menu.findViewById<RecyclerView>(R.id.listMenu)
        val adapter = list.adapter as MenuAdapter1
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
        assertEquals("12,9,6,7,8,10,17,15,18,5,4,16,3,13,2,1,11".split(","), codes("humburger_menu_list"))
        // The pending counts of getAlertsCount on their rows, and no badge elsewhere.
        for ((code, badge) in listOf("17" to "2", "16" to "1", "9" to null)) {
            val count = menuRow(menu, code).findViewById<TextView>(R.id.notificationCount)
            assertEquals(if (badge == null) View.GONE else View.VISIBLE, count.visibility)
            if (badge != null) assertEquals(badge, count.text.toString())
        }

        menuRow(menu, "11").performClick()
        assertTrue(menu.isFinishing)
        val main = controller.restart().resume().get()
        shadowOf(Looper.getMainLooper()).idle()
        val survey = shown(main)
        assertTrue(survey is WebFragment)
        assertEquals("الاستبيان", survey!!.tag)
        assertEquals("https://portal-srv.example/survey/user/survey.aspx?login=fatma",
            shadowOf(survey.requireView().findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun sideMenuFollowsTheServersCodesAndLogsOut() {
        server.store().user("salem").set("hamburgerMenu", "13,2,99,1")
        val (_, menu) = openMenu("salem", "Salem@2024")
        assertEquals(listOf("13", "2", "1"), codes("humburger_menu_list"))
        assertEquals(3, menu.findViewById<RecyclerView>(R.id.listMenu).adapter!!.itemCount)

        menu.findViewById<View>(R.id.btnLogout).performClick()
        assertFalse(getEncryptedPrefs()!!.getBoolean("user_is_login", true))
        val again = Robolectric.buildActivity(MainActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        assertTrue(shown(again) is LoginFragment)
    }
}
