/*
 * Checks login, refused login, empty-field checks and the password reset through an activation
 * code, all against the test server. The checks read the encrypted preferences and the URLs that
 * the app's Volley queue sends. sentUrls records only requests queued after it is called, so each
 * test calls it right before the action it watches. The private helpers type into the views of the
 * fragment shown now and click without idling. The tests then wait on the dialog or the fragment
 * that follows.
 */
package dps.Kuwaitfunds

import android.view.View
import android.widget.EditText
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.fragments.DashBoardFragment
import dps.Kuwaitfunds.fragments.LoginFragment
import dps.Kuwaitfunds.fragments.OPTFragment
import dps.Kuwaitfunds.fragments.ResetPasswordFragment
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import com.android.volley.RequestQueue
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest : HostedTest() {

    @Test
    fun logInOpensTheDashboardAndStoresTheProfile() {
        val urls = sentUrls()
        logIn("fatma", "Fatma@2024")
        // The login goes to a URL ending in /Login, and no URL holds the password, either plain or
        // with @ percent-encoded as %40.
        assertTrue(urls.any { it.endsWith("/Login") } && urls.none { "Fatma@2024" in it || "Fatma%402024" in it })
        val prefs = getEncryptedPrefs()!!
        assertEquals("fatma", prefs.getString("user_name", null))
        assertEquals("فاطمة علي الرشيدي", prefs.getString("user_name_ar", null))
        assertEquals("رئيس قسم الموارد البشرية", prefs.getString("user_designation", null))
        assertEquals("66234567", prefs.getString("user_phone", null))
        assertEquals("5", prefs.getString("total_alerts", null))
        // The photo URL is built on the test server's own base URL.
        assertEquals(server.url() + "/photos/fatma.png", prefs.getString("emp_photo_url", null))
        // Role flags are stored as the strings true and false; only user_is_login is stored as a
        // boolean.
        assertEquals("true", prefs.getString("user_is_supervisor", null))
        assertEquals("true", prefs.getString("isTrainingSupervisor", null))
        assertEquals("false", prefs.getString("user_is_director", null))
        assertTrue(prefs.getBoolean("user_is_login", false))
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStays() {
        val main = launchMain().get()
        // Right user name, wrong password.
        typeLogin(main, "salem", "Fatma@2024")
        idleUntil("the message") { dialogMessage() != null }
        assertEquals("اسم المستخدم أو كلمة المرور غير صحيحة", dialogMessage())
        assertTrue(shown(main) is LoginFragment)
        // The default of true makes this fail unless the flag was actually written as false.
        assertFalse(getEncryptedPrefs()!!.getBoolean("user_is_login", true))

        // With the server stopped, the same login must fail to connect. The wait is for any other
        // message, because the earlier dialog is still the latest one.
        server.stop()
        main.findViewById<View>(R.id.btn_login).performClick()
        idleUntil("the message") { dialogMessage() != "اسم المستخدم أو كلمة المرور غير صحيحة" }
        assertEquals("تعذر الاتصال بالخادم، الرجاء المحاولة مرة أخرى", dialogMessage())
    }

    @Test
    fun emptyFieldsSendNothing() {
        val main = launchMain().get()
        typeLogin(main, "salem", "")
        assertEquals("الرجاء إدخال اسم المستخدم وكلمة المرور", dialogMessage())
        // The progress bar never shows, so no login request was started.
        assertEquals(View.GONE, main.findViewById<View>(R.id.progress_br).visibility)

        main.findViewById<EditText>(R.id.email_ed).setText("")
        main.findViewById<View>(R.id.resetpassword).performClick()
        // Only the looper is drained: with an empty name nothing should reach the server.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("الرجاء إدخال اسم المستخدم", dialogMessage())
        assertTrue(shown(main) is LoginFragment)
    }

    @Test
    fun wrongActivationCodeIsRefused() {
        val main = launchMain().get()
        openActivation(main, "salem")
        // Picks a code certain to differ from the server's current code for salem.
        enterCode(main, if (server.oneTimeCodeOf("salem") == "000000") "111111" else "000000")
        idleUntil("the message") { dialogMessage() != null }
        assertTrue(shown(main) is OPTFragment)
    }

    @Test
    fun forgottenPasswordIsChangedThroughTheActivationCode() {
        val main = launchMain().get()
        openActivation(main, "salem")
        enterCode(main, server.oneTimeCodeOf("salem"))
        idleUntil("the new password screen") { shown(main) is ResetPasswordFragment }

        // Too weak for the screen's rules: no capital letter and no symbol.
        typeNewPassword(main, "newpass2025")
        assertEquals("يجب أن تفي كلمة المرور بالمعايير المذكورة", dialogMessage())

        // Listening starts here, so the next check sees only the requests of the accepted change.
        val urls = sentUrls()
        typeNewPassword(main, "Newpass@2025")
        var restarted: android.content.Intent? = null
        // On success a new activity is started; its intent is kept so the restart can be replayed.
        idleUntil("the restart") { restarted = shadowOf(main).nextStartedActivity; restarted != null }
        // The change goes to a URL ending in ChangePassWord that does not carry the new password.
        assertTrue(urls.any { it.endsWith("/ChangePassWord") } && urls.none { "Newpass" in it })
        // Builds MainActivity from the captured intent, as the restart would.
        val again = Robolectric.buildActivity(MainActivity::class.java, restarted).setup().get()
        typeLogin(again, "salem", "Salem@2024")
        // The old password is now refused, and the new one then reaches the dashboard.
        idleUntil("the refusal") { dialogMessage() == "اسم المستخدم أو كلمة المرور غير صحيحة" }
        typeLogin(again, "salem", "Newpass@2025")
        idleUntil("the dashboard") { shown(again) is DashBoardFragment }
    }

    /** The URLs of the requests that the app queues from now on. */
    private fun sentUrls(): List<String> {
        // requestQueue is private in MySingleton, so reflection gets the very queue the app sends
        // through.
        val queue = MySingleton::class.java.getDeclaredField("requestQueue").apply { isAccessible = true }
            .get(MySingleton.getInstance(RuntimeEnvironment.getApplication())) as RequestQueue
        val urls = Collections.synchronizedList(mutableListOf<String>())
        // Adds each request's URL once it is queued; requests queued before this listener is added
        // are not seen.
        queue.addRequestEventListener { request, event -> if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) urls += request.url }
        return urls
    }

    private fun openActivation(main: MainActivity, user: String) {
        shown(main)!!.requireView().findViewById<EditText>(R.id.email_ed).setText(user)
        main.findViewById<View>(R.id.resetpassword).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(shown(main) is OPTFragment)
        // Asking for the activation code has already stored the typed user name.
        assertEquals(user, getEncryptedPrefs()!!.getString("user_name", null))
    }

    private fun enterCode(main: MainActivity, code: String) {
        val otp = shown(main)!!.requireView()
        otp.findViewById<EditText>(R.id.txt_pin_entry).setText(code)
        // No idle here: each caller waits for the outcome it expects.
        otp.findViewById<View>(R.id.btn_confirm).performClick()
    }

    private fun typeNewPassword(main: MainActivity, password: String) {
        val reset = shown(main)!!.requireView()
        reset.findViewById<EditText>(R.id.password_ed).setText(password)
        reset.findViewById<EditText>(R.id.confirm_password_ed).setText(password)
        // The reset screen's submit button has the btn_login id.
        reset.findViewById<View>(R.id.btn_login).performClick()
    }
}
