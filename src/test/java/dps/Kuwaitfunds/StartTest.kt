/*
 * Robolectric tests of app start-up: the landing screen and navigation when logged out, the
 * splash's update check, and the log-out after time in the background. Update checks read app
 * settings that the tests set in the server's store before launching the splash. The background
 * test sets the "Time" pref that the app compares on resume, instead of waiting real minutes.
 */
package dps.Kuwaitfunds

import android.net.Uri
import android.os.Looper
import android.view.View
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.fragments.LoginFragment
import dps.Kuwaitfunds.utils.getEncryptedPrefs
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest : HostedTest() {

    @Test
    fun startLandsOnLoginWithTheLoggedOutNavigation() {
        val main = launchMain().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The last visible fragment is the one on top.
        assertTrue(main.supportFragmentManager.fragments.last { it.isVisible } is LoginFragment)
        val menu = MainActivity.navigation!!.menu
        // Logged out, the dashboard item is hidden while the other four tabs stay visible.
        assertEquals(
            listOf(true, false, true, true, true),
            listOf(R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_business_center,
                R.id.navigation_about, R.id.navigation_contact).map { menu.findItem(it).isVisible })
        // The menu list is stored in prefs even before any log-in.
        assertTrue(getEncryptedPrefs()!!.getString("menu_list", "")!!.contains("طلبات إجازة بالانتظار"))
    }

    @Test
    fun olderVersionWithAMessageShowsItAndStaysOnTheSplash() {
        // A newer version that is not forced. The dialog shows the server's message, and the
        // splash must not move on.
        server.store().setApp("latestVersion", "4.5")
        server.store().setApp("forceUpdate", "false")
        val splash = launchSplash().get()
        idleUntil("the update dialog") { ShadowDialog.getLatestDialog() != null }
        val message = ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.messagesa)
        assertEquals(server.store().app("updateMessage", null), message.text.toString())
        // Ten seconds pass on the main looper without the splash starting another activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun forcedUpdateSendsToTheStore() {
        server.store().setApp("latestVersion", "4.5")
        val splash = launchSplash().get()
        idleUntil("the update dialog") { ShadowDialog.getLatestDialog() != null }
        // In the forced case, the dialog's OK opens the store page for the app's package.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okbutton).performClick()
        assertEquals(Uri.parse("market://details?id=dps.Kuwaitfunds"), shadowOf(splash).nextStartedActivity.data)
    }

    @Test
    fun fiveMinutesInTheBackgroundLogsOut() {
        val controller = launchMain()
        val prefs = getEncryptedPrefs()!!
        // Marks the session as logged in directly in prefs, skipping the log-in screen.
        prefs.edit().putBoolean("user_is_login", true).apply()
        controller.get().invalidateMenu()
        val app = shadowOf(RuntimeEnvironment.getApplication())

        // Four minutes away: still logged in.
        controller.pause().stop()
        // Idling after stop lets the stop handling run before "Time" is overwritten.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Backdates the stored time by four minutes, as if the app had been away that long.
        prefs.edit().putLong("Time", System.currentTimeMillis() - Duration.ofMinutes(4).toMillis()).apply()
        controller.restart().resume()
        assertTrue(prefs.getBoolean("user_is_login", false))
        assertNull(app.nextStartedActivity)

        // Five minutes away: logged out and the app starts again on the log-in.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Five minutes away reaches the limit.
        prefs.edit().putLong("Time", System.currentTimeMillis() - Duration.ofMinutes(5).toMillis()).apply()
        controller.restart().resume()
        assertFalse(prefs.getBoolean("user_is_login", true))
        // The restart is read from the application's shadow, since the new MainActivity is started
        // there.
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    @Test
    fun failedUpdateCheckStillMovesOnToTheLogIn() {
        // With no server the update check fails, yet the splash still goes on to MainActivity.
        server.stop()
        val splash = launchSplash().get()
        assertEquals(MainActivity::class.java.name, nextStarted(splash).component!!.className)
    }
}
