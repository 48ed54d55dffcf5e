package dps.Kuwaitfunds

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.activities.SplashScreen
import java.time.Duration
import kfund.stubs.AndroidKeyStoreStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start: Robolectric is the app's host. Run against a running stand-in server with
 * `mvn test -Dtest=AppStart -Dkfund.server=http://127.0.0.1:8080`; prints the screen that follows
 * the splash.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        AndroidKeyStoreStandIn.install()
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        if (System.getProperty("kfund.server").isNullOrEmpty()) System.setProperty("kfund.server", "http://127.0.0.1:8080")
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashScreen::class.java, launch).setup().get()
        // The update check answers, then the splash waits 5 s: run the clock until it moves on.
        val end = System.currentTimeMillis() + 30_000
        var next = shadowOf(splash).nextStartedActivity
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
            next = shadowOf(splash).nextStartedActivity
        }
        checkNotNull(next) { "the splash did not move on; is the stand-in server running?" }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val top = main.supportFragmentManager.fragments.last { it.isVisible }
        println("screen: ${top.javaClass.simpleName}")
        visibleTexts(top.requireView()).forEach { println("  $it") }
    }
}

/** The texts a person sees under the view: an empty field shows its hint. */
private fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}
