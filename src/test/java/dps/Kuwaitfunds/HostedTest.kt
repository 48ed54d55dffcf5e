package dps.Kuwaitfunds

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.activities.SplashScreen
import dps.Kuwaitfunds.fragments.DashBoardFragment
import dps.Kuwaitfunds.application.MyApplication
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import kfund.server.StandInServer
import kfund.stubs.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import unnamed.MenuList

/**
 * The host's part for every test: the key store stand-in, the lifecycle initializer and a fresh
 * in-process stand-in server that kfund.server points the app at.
 */
abstract class HostedTest {
    lateinit var server: StandInServer

    @Before
    fun host() {
        AndroidKeyStoreStandIn.install()
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        server = StandInServer.start(0)
        System.setProperty("kfund.server", server.url())
    }

    /**
     * ProcessLifecycleOwner is one per JVM: it is brought back to "no activity started", as in a
     * new process, for the next test's application.
     */
    @After
    fun stopServer() {
        server.stop()
        val owner = ProcessLifecycleOwner.get()
        for (counter in listOf("mStartedCounter", "mResumedCounter"))
            ProcessLifecycleOwner::class.java.getDeclaredField(counter).apply { isAccessible = true }.setInt(owner, 0)
        for (dispatch in listOf("dispatchPauseIfNeeded", "dispatchStopIfNeeded"))
            ProcessLifecycleOwner::class.java.getDeclaredMethod(dispatch).apply { isAccessible = true }.invoke(owner)
    }

    /** Runs the main looper, with its clock, until the condition holds: answers come on Volley's threads. */
    fun idleUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** Starts SplashScreen from the launcher intent, as the phone does. */
    fun launchSplash(): ActivityController<SplashScreen> {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(SplashScreen::class.java, launch).setup()
    }

    /** The activity the given one starts next, once it does. */
    fun nextStarted(activity: Activity): Intent {
        var next: Intent? = null
        idleUntil("the next activity") { next = shadowOf(activity).nextStartedActivity; next != null }
        return next!!
    }

    /** From the launcher to MainActivity past the splash, which finishes itself. */
    fun launchMain(): ActivityController<MainActivity> {
        val splash = launchSplash()
        val next = nextStarted(splash.get())
        splash.pause().stop().destroy()
        return Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }

    /** The fragment shown in MainActivity's container. */
    fun shown(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.container)

    /** Types the user name and password on the log-in screen and taps the log-in button. */
    fun typeLogin(main: MainActivity, user: String, password: String) {
        val login = shown(main)!!.requireView()
        login.findViewById<EditText>(R.id.email_ed).setText(user)
        login.findViewById<EditText>(R.id.password_ed).setText(password)
        login.findViewById<View>(R.id.btn_login).performClick()
    }

    /** From the launcher through the log-in screen to the dashboard. */
    fun logIn(user: String, password: String): MainActivity = logInKept(user, password).get()

    /** The same, keeping the activity's controller, to pause, resume or recreate it. */
    fun logInKept(user: String, password: String): ActivityController<MainActivity> {
        val controller = launchMain()
        typeLogin(controller.get(), user, password)
        idleUntil("the dashboard") { shown(controller.get()) is DashBoardFragment }
        return controller
    }

    /** Requests go to a closed port, as when the device is offline. */
    fun offline() = System.setProperty("kfund.server", "http://127.0.0.1:9")

    /** The message of the dialog shown last, if any. */
    fun dialogMessage(): String? =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.messagesa)?.text?.toString()
}

/** Opens a screen by its menu code, as the side menu does. */
fun open(main: MainActivity, code: String) {
    MyApplication.selectedNavigation = MenuList(code, null, null)
    main.openNavigation()
    idle()
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** dd/MM/yyyy of today plus days. */
fun day(days: Int): String =
    SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }.time)
