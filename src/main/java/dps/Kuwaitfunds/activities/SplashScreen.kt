/*
 * Shows the splash screen in Arabic and asks the server whether this app version must be updated,
 * then either shows a dialog or opens MainActivity after a delay. onCreate applies the locale and
 * window flags, then calls checkIfUpdateIsAvailable, which queues a Volley GET on the shared
 * MySingleton queue. The response listener converts the XML reply to JSON, reads it through Gson
 * into UserModel and picks between a Play Store dialog, a plain message dialog or get_continue.
 * Parse failures and network errors also reach get_continue, so the app proceeds when the check
 * cannot finish.
 */
package dps.Kuwaitfunds.activities

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.utils.Constants
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import dps.Kuwaitfunds.utils.setAppLocale
import java.util.Locale
import unnamed.UserModel

class SplashScreen : AppCompatActivity() {

    /**
     * Delay in milliseconds before get_continue opens MainActivity; 5000 gives five seconds.
     */
    private val SPLASH_TIME_OUT = 5000
    /**
     * Version sent to the server; the update check runs only when this is non-null.
     */
    private var appVersion: String? = "4.4"
    /**
     * Applies the Arabic locale to the base context before any resources are resolved, so strings
     * and layout direction come from the "ar" configuration.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(ContextWrapper(newBase?.setAppLocale("ar")))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps this window out of screenshots and non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }else{
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_splash_screen)


        // The locales list exists from API 24; older versions read the single deprecated locale
        // field.
        val locale: Locale = if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            resources.configuration.locales.get(0)
        } else {
            //noinspection deprecation
            resources.configuration.locale
        }

        Log.v("Tag", " local $locale")
        // If the configuration still reports en_US, Arabic is applied and the activity is rebuilt
        // by recreate; otherwise the locale is only applied.
        if (locale.toString() == "en_US"){
            setAppLocale("ar", this)
            this.recreate()
        }else {
            setAppLocale("ar", this)
        }
        appVersion?.let { checkIfUpdateIsAvailable("android", it) }

    }

    /**
     * The no-argument Handler posts to the current thread's looper; after the delay, finish
     * removes the splash from the back stack.
     */
    fun get_continue() {
        Handler().postDelayed({ // This method will be executed once the timer is over
            val i = Intent(this, MainActivity::class.java)
            startActivity(i)
            finish()
        }, SPLASH_TIME_OUT.toLong())
    }
    fun checkIfUpdateIsAvailable(channel: String, appVersion: String) {
        val channel1= channel
        val BuildConfig_VERSION_NAME = appVersion

        // Every space in the final URL becomes %20, and the channel is trimmed first, so "android
        // " is sent as "android".
        val url =
            "https://app-server.example/service/service.asmx/AppUpdate?channel=${channel1.trim()}&AppVersion=$BuildConfig_VERSION_NAME".replace(" ", "%20")
        val requests = StringRequest(
            Request.Method.GET,
            url,
            Response.Listener { response -> // response
                Log.v("XML", "" + response)
                try {
                    //converting xml to json
                    val xmlToJsonConverter = XmlToJsonConverter(false, false, false)
                    val json = xmlToJsonConverter.convert(response)
                    // CRLF line endings are normalised to LF before Gson parses the JSON, and the
                    // first component of UserModel is destructured into dt.
                    val res = json.replace("\r\n", "\n")
                    val gson = Gson()
                    val (dt) = gson.fromJson(
                        res,
                        UserModel::class.java
                    )
                    // Any null along this chain gives null, and null.equals("true", ignoreCase =
                    // true) is false, so control goes to the else branch.
                    val codeString =
                        dt.diffgram?.documentElement?.resultTable?.forceUpdate?.toString()

                    if (codeString.equals("true", ignoreCase = true)) {
                        val errorMessage =
                            dt.diffgram?.documentElement?.resultTable?.errorMessage?.toString()
                        if (errorMessage != null && errorMessage.length != 0)
                            Constants.AlertDialogMessageWithPlayStoreAction(
                                this@SplashScreen,
                                errorMessage
                            )
                    } else {

                        val errorMessage =
                            dt.diffgram?.documentElement?.resultTable?.errorMessage?.toString()
                        // Without a forced update, a non-empty message shows a plain dialog and
                        // navigation stops here; a null or empty message continues to
                        // MainActivity.
                        if (errorMessage != null && errorMessage.length != 0)
                            Constants.AlertDialogMessage(this@SplashScreen, errorMessage)
                        else
                            get_continue()
                    }


                } catch (e: Exception) {
                    // Conversion or parsing failures still lead to get_continue.
                    Log.e("JSON exception", e.message ?: e.toString())
                    e.printStackTrace()
                    get_continue()
                }
            },
            Response.ErrorListener { error -> // error
                Log.v("tafs", "error $error")
                get_continue()
            }
        )
        // Volley delivers the listeners on the main thread, so the dialogs and the Handler run
        // there.
        MySingleton.getInstance(this).addToRequestQueue(requests)
    }
}
