package dps.Kuwaitfunds

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import dps.Kuwaitfunds.fragments.AlertFragment
import dps.Kuwaitfunds.fragments.CoursesFragment
import dps.Kuwaitfunds.fragments.DashBoardFragment
import dps.Kuwaitfunds.fragments.DocumentsFragment
import dps.Kuwaitfunds.fragments.HealthFragment
import dps.Kuwaitfunds.fragments.HolidaysFragment
import dps.Kuwaitfunds.fragments.LoanFragment
import dps.Kuwaitfunds.fragments.RequestUrgentLeaveFragment
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
}
