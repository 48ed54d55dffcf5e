/*
 * Holds process-wide state: the application context, plus static selection fields that screens use
 * to hand records to each other, such as the record an adapter saves before opening an edit
 * fragment. At creation it registers a process lifecycle listener. The listener saves a timestamp
 * in encryptedPrefs each time the whole app goes to the background and compares it with the
 * current time when the app returns. After five or more whole minutes away, it clears the login
 * flag and, if the home navigation item is hidden, restarts MainActivity in a fresh task.
 */
package dps.Kuwaitfunds.application

import android.app.Application
import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.utils.encryptedPrefs

import unnamed.MenuList
import unnamed.ResultTableList

class MyApplication : Application(), LifecycleObserver {

    override fun onCreate() {
        super.onCreate()
        // ctx must be assigned before any lifecycle callback dereferences it with ctx!!.
        ctx = this.applicationContext
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleListener())
    }

    companion object {
        /**
         * These fields live as long as the process, and nothing here resets them, so a selection
         * persists until it is overwritten.
         */
        var ctx: Context? = null
        var selectedNavigation: MenuList? = null
        var selectedPackage: ResultTableList? = null
        var selectedSpouse: ResultTableList? = null
        var selectedChild: ResultTableList? = null
        var selectedQualification: ResultTableList? = null
        var selectedPastExperince: ResultTableList? = null
        var dropDownQualification: ResultTableList? = null
        var dropDownPastExperice: ResultTableList? = null
        var selectedReason: ResultTableList? = null
        var selectedSposeStatus: ResultTableList? = null
        var selectedChildStatus: ResultTableList? = null
        var familyMembers: List<ResultTableList>? = null
        var choosenCourse:ResultTableList? = null
    }

    class AppLifecycleListener : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {

            // On first launch no time is stored yet, so the current time is saved and the elapsed
            // time comes out as zero.
            if (encryptedPrefs?.getLong("Time", 0) == 0L) {
                encryptedPrefs?.edit()?.putLong("Time", System.currentTimeMillis())?.apply()
            }

            val time = encryptedPrefs?.getLong("Time", 0)
            val endTime = System.currentTimeMillis()
            val diffInMillisec = endTime - time!!
            // Integer division truncates: 299,999 ms gives 4 minutes and no logout, while 300,000
            // ms gives 5.
            val minutes = (diffInMillisec / 1000) / 60

            // Log the user out after 5 minutes in the background
            if (minutes >= 5) {
                encryptedPrefs?.edit()?.putBoolean("user_is_login", false)?.apply()
                val intent = Intent(ctx!!, MainActivity::class.java)
                // The restart needs an existing navigation with its home item hidden. Otherwise
                // only the login flag is cleared.
                if (MainActivity.navigation != null) {
                    if (!MainActivity.navigation!!.menu.findItem(R.id.navigation_home)
                            .isVisible
                    ) {
                        // CLEAR_TASK discards the existing activity stack. NEW_TASK is also
                        // required when starting an activity from an application context.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        ContextCompat.startActivity(ctx!!, intent, null)
                    }
                }
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            // Fires when the whole app goes to the background and records the moment that onStart
            // measures from.
            encryptedPrefs?.edit()?.putLong("Time", System.currentTimeMillis())?.apply()
        }
    }
}
