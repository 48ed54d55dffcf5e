/*
 * Hosts a single fragment container and a bottom navigation bar, and sends every screen change
 * through replaceFragment or one of its variants. Each of those sets which tab may be checked,
 * usually appends the screen name to mylist, hides the keyboard and commits a transaction tagged
 * with that name. mylist is kept in step with the back stack so onBackPressed can pick the tab to
 * re-enable or decide to finish. Login state is the encrypted prefs flag "user_is_login": onCreate
 * clears it, invalidateMenu reads it to swap the home and dashboard tabs, and the idle timer and
 * exits clear it again. Between onStart and onStop a connectivity receiver shows
 * NoInternetFragment while offline and pops it when the network returns.
 */
package dps.Kuwaitfunds.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jaeger.library.StatusBarUtil
import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.application.MyApplication
import dps.Kuwaitfunds.fragments.ContactFragment
import dps.Kuwaitfunds.fragments.CoursesFragment
import dps.Kuwaitfunds.fragments.DashBoardFragment
import dps.Kuwaitfunds.fragments.DepartmentLeavesFragment
import dps.Kuwaitfunds.fragments.DirectorLeavesFragment
import dps.Kuwaitfunds.fragments.DocumentsFragment
import dps.Kuwaitfunds.fragments.EmergencyHolidaysFragment
import dps.Kuwaitfunds.fragments.EmployeeInformationFragment
import dps.Kuwaitfunds.fragments.ExtendHolidaysFragment
import dps.Kuwaitfunds.fragments.FragmentAbout
import dps.Kuwaitfunds.fragments.HealthFragment
import dps.Kuwaitfunds.fragments.HolidaysFragment
import dps.Kuwaitfunds.fragments.LoanFragment
import dps.Kuwaitfunds.fragments.LoginFragment
import dps.Kuwaitfunds.fragments.NoInternetFragment
import dps.Kuwaitfunds.fragments.OperationsFragment
import dps.Kuwaitfunds.fragments.PendingLeaveFragment
import dps.Kuwaitfunds.fragments.RequestUrgentLeaveFragment
import dps.Kuwaitfunds.fragments.StatusHolidaysFragment
import dps.Kuwaitfunds.fragments.TotalDepartmentLeavesFragment
import dps.Kuwaitfunds.fragments.TrainingRequestFragment
import dps.Kuwaitfunds.fragments.ViewCoursesStatusFragment
import dps.Kuwaitfunds.fragments.VisitorLogFragment
import dps.Kuwaitfunds.fragments.WebFragment
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.setAppLocale
import java.io.IOException
import java.nio.charset.Charset

class MainActivity : AppCompatActivity() {

    companion object {
        /**
         * onBackPressed increments this while the dashboard-tagged fragment is visible. The second
         * press (value 2) finishes the activity, and so does the first press when mylist holds one
         * entry or fewer.
         */
        var clickCount = 0

        /**
         * Kept in the companion so code outside this instance can reach the bar. onCreate assigns
         * it, and the menu helpers reach it through safe calls.
         */
        var navigation: BottomNavigationView? = null
        var backPressed = false
    }

    /**
     * handler and runnable are assigned in onCreate, which runs before onResume and onPause use
     * them.
     */
    lateinit var handler: Handler
    lateinit var runnable: Runnable


    /**
     * Maps each bottom-bar item to a screen. Returning true lets the bar mark the item as
     * selected, while the trailing false leaves the selection unchanged for any other id.
     */
    private val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.navigation_home -> {
                replaceFragment(
                    LoginFragment(), resources.getString(R.string.home)
                )
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_dashboard -> {
                // This is tagged with the home string rather than the dashboard string, so
                // replaceFragment takes its else branch and makes the tab group non-checkable.
                replaceFragment(
                    DashBoardFragment(), resources.getString(R.string.home)
                )
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_business_center -> {
                replaceFragment(
                    OperationsFragment(),
                    resources.getString(R.string.operation_stat)
                )

                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_about -> {

                replaceFragment(
                    FragmentAbout(), resources.getString(R.string.about)
                )
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_contact -> {
                replaceFragment(
                    ContactFragment(),
                    resources.getString(R.string.contact)
                )

                return@OnNavigationItemSelectedListener true
            }
        }


        false
    }


    /**
     * CONNECTIVITY_ACTION reports network changes. EXTRA_NO_CONNECTIVITY is true only when no
     * network is left, so every other change counts as connected.
     */
    private var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val noConnectivity = intent.getBooleanExtra(
                ConnectivityManager.EXTRA_NO_CONNECTIVITY,
                false
            )
            if (noConnectivity) {
                disconnected()
            } else connected()
        }
    }

    /**
     * 5 * 60 * 1000 = 300000 ms, which is five minutes without interaction before the logout
     * runnable runs.
     */
    val timeForLogout = 5 * 60 * 1000L

    override fun attachBaseContext(newBase: Context?) {
        // Resources for the whole activity are resolved through the context returned by
        // setAppLocale("ar"), including the strings that replaceFragment compares names against.
        super.attachBaseContext(ContextWrapper(newBase?.setAppLocale("ar")))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        this.setAppLocale("ar")

        StatusBarUtil.setTransparent(this)
        // mylist must exist before the replaceFragment call below, because that call appends to
        // it.
        mylist = ArrayList()
        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        Log.d("Logger", "on Create")
        // navigation is assigned before invalidateMenu so that its safe calls have a target.
        navigation = findViewById<View>(R.id.navigation) as BottomNavigationView
        navigation!!.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        // The flag is cleared only a few lines later, so this first pass reflects whatever value
        // was stored before. The replaceFragment call below runs invalidateMenu again after the
        // flag is false.
        invalidateMenu()

        // The removal is wrapped so that a prefs failure is printed and startup continues.
        try {
            getEncryptedPrefs()?.edit()
                ?.remove("isTraining")?.apply()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // Every launch starts logged out, and logginOff relies on this when it relaunches the
        // activity.
        getEncryptedPrefs()?.edit()
            ?.putBoolean("user_is_login", false)?.apply()

        replaceFragment(
            LoginFragment(),
            resources.getString(R.string.home)
        )

        // Copies the bundled menu JSON into prefs under "menu_list".
        getMenu()

        handler = Handler()

        // Log the user out after a period without interaction
        runnable = Runnable {
            // The runnable runs on the main thread once the delay passes. It logs out only when
            // the container holds something other than LoginFragment and the flag is true.
            val user_is_login =
                getEncryptedPrefs()
                    ?.getBoolean("user_is_login", false)
            if (!isLoginFragmentVisible()) {
                if (user_is_login!!) {
                    logginOff()
                }
            }
        }
        startHandler()
    }

    override fun onStart() {
        super.onStart()
        // Registration here is paired with unregistration in onStop. CONNECTIVITY_ACTION is a
        // sticky broadcast, so the current network state is delivered right after each start.
        registerReceiver(
            broadcastReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(broadcastReceiver)
    }

    private fun disconnected() {
        // The guard stops a second offline screen from stacking on repeated broadcasts. The name
        // "no" matches no tab string, so it takes replaceFragment's else branch and is appended to
        // mylist like any other screen.
        if (!isOnInternetFragmentVisible())
            replaceFragment(NoInternetFragment(), "no")
    }

    private fun connected() {
        if (isOnInternetFragmentVisible())
            // Leaving through onBackPressed keeps mylist and the back stack in step. The "no"
            // entry is removed from mylist and its transaction is popped.
            onBackPressed()
    }

    private fun isOnInternetFragmentVisible(): Boolean {
        // findFragmentById returns the fragment currently shown in the container.
        val fragment_container =
            supportFragmentManager.findFragmentById(R.id.container)
        return fragment_container is NoInternetFragment
    }

    private fun isLoginFragmentVisible(): Boolean {
        val fragment_container =
            supportFragmentManager.findFragmentById(R.id.container)
        return fragment_container is LoginFragment
    }

    /**
     * Clears the flag and restarts this activity in a fresh task, which drops the back stack and
     * mylist. The new instance's onCreate then shows LoginFragment.
     */
    fun logginOff() {
        getEncryptedPrefs()?.edit()?.putBoolean("user_is_login", false)?.apply()
        val i = Intent(this, MainActivity::class.java)
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(i)

    }

    /**
     * This runs for each key or touch event dispatched to the activity. Removing and reposting the
     * runnable restarts the five-minute countdown.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        stopHandler()
        startHandler()
    }

    private fun stopHandler() {
        Log.v("tafaa", "stop")
        // removeCallbacks drops every pending post of this runnable, including a post from
        // onCreate and another from onResume.
        handler.removeCallbacks(runnable)
    }

    private fun startHandler() {

        handler.postDelayed(runnable, timeForLogout)
    }

    /**
     * When logged in, home is hidden and dashboard is shown and checked; otherwise the reverse.
     * replaceFragment calls this after changing checkability, so this visibility and checked state
     * always win.
     */
    fun invalidateMenu() {
        var user_is_login =
            getEncryptedPrefs()?.getBoolean("user_is_login", false)
        if (user_is_login!!) {
            navigation?.getMenu()?.findItem(R.id.navigation_home)?.setVisible(false);
            navigation?.getMenu()?.findItem(R.id.navigation_dashboard)?.setVisible(true);
            navigation?.getMenu()?.findItem(R.id.navigation_dashboard)?.setChecked(true)
        } else {
            navigation?.getMenu()?.findItem(R.id.navigation_home)?.setVisible(true);
            navigation?.getMenu()?.findItem(R.id.navigation_dashboard)?.setVisible(false)
            navigation?.getMenu()?.findItem(R.id.navigation_home)?.setChecked(true);
        }
        navigation?.invalidate()
    }

    /**
     * Names of the screens in push order, appended by replaceFragment, addFragment and
     * addFragmentWithState but not by replaceFragmentWithoutBackTrace. Its last element is the
     * current screen, which onBackPressed reads after removing the top entry.
     */
    var mylist: ArrayList<String>? = null


    override fun onBackPressed() {
        try {
            // Only a fragment pushed with exactly the dashboard string as its name matches this
            // tag lookup.
            val fragment: Fragment? = supportFragmentManager.findFragmentByTag(resources.getString(R.string.dashboard))
            if (fragment != null && fragment.isVisible) {
                ++clickCount
                // For example, with mylist = [home, dashboard], the first press sets clickCount to
                // 1 and shows the toast. The second press makes it 2, finishes and clears the
                // flag.
                if (clickCount < 2 && mylist!!.size > 1) {
                    Toast.makeText(this.applicationContext, "Press back again to Exit.", Toast.LENGTH_SHORT).show()
                } else {
                    finish()
                    getEncryptedPrefs()?.edit()?.putBoolean("user_is_login", false)?.apply()
                }
            } else {
                Log.i("MYLIST", "" + mylist)
                // The bar is made visible before leaving the current screen, whatever that screen
                // did to it.
                if (navigation!!.getVisibility() != View.VISIBLE) {
                    navigation!!.setVisibility(View.VISIBLE)
                }
                if (supportFragmentManager.backStackEntryCount > 0) {
                    Log.i("MainActivity", "popping backstack : ")
                    // For example, with mylist = [home, dashboard, X], X is removed and the
                    // current item becomes dashboard, so the home item becomes checkable again
                    // before invalidateMenu runs.
                    if (mylist!!.size > 1) {
                        mylist!!.removeAt(mylist!!.size - 1)
                        Log.v("current Item", "" + mylist!!.get(mylist!!.size - 1))
                        val currentItem: String = mylist!!.get(mylist!!.size - 1).trim()

                        if (currentItem == resources.getString(R.string.dashboard)) {
                            navigation?.menu?.findItem(R.id.navigation_home)?.setCheckable(true)
                            navigation?.getMenu()?.setGroupCheckable(0, true, true)
                        } else if (currentItem == resources.getString(R.string.operation_stat)) {
                            navigation?.menu?.findItem(R.id.navigation_business_center)?.setCheckable(true)
                        } else if (currentItem == resources.getString(R.string.about)) {
                            navigation?.menu?.findItem(R.id.navigation_about)?.setCheckable(true)
                        } else if (currentItem == resources.getString(R.string.contact)) {
                            navigation?.menu?.findItem(R.id.navigation_contact)?.setCheckable(true)
                        } else if (currentItem == resources.getString(R.string.home)) {
                            navigation?.menu?.findItem(R.id.navigation_dashboard)?.setCheckable(false)
                            navigation?.getMenu()?.setGroupCheckable(0, true, true)
                        }
                        invalidateMenu()
                    } else {
                        getEncryptedPrefs()?.edit()?.putBoolean("user_is_login", false)?.apply()
                        // setSelectedItemId also runs the item listener, which calls
                        // replaceFragment and appends to mylist. removeAt(0) then drops the first
                        // entry, and the activity finishes.
                        navigation!!.setSelectedItemId(R.id.navigation_home)
                        mylist!!.removeAt(0)
                        finish()
                    }
                    Log.i("MYLIST", "" + mylist + "  : " + navigation!!.getSelectedItemId())
                    // The pop is asynchronous and comes after mylist has been trimmed, so each
                    // back press removes one name and one back-stack entry.
                    supportFragmentManager.popBackStack()
                } else {
                    // With an empty back stack the activity finishes directly and clears the login
                    // flag.
                    Log.i("MainActivity", "nothing on backstack, calling super")
                    finish()
                    getEncryptedPrefs()?.edit()?.putBoolean("user_is_login", false)?.apply()
                }
            }
        }catch (ex3: Exception) {
            ex3.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Opens the screen chosen elsewhere before the idle timer is re-armed.
        if (MyApplication.selectedNavigation != null)
            openNavigation()
        startHandler()
    }

    override fun onPause() {
        super.onPause()
        // Stopping the timer here keeps logout from firing while the activity is in the
        // background; onResume arms it again.
        stopHandler()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopHandler()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Clearing outState after super discards whatever super saved, so nothing from this bundle
        // survives recreation.
        outState.clear()
    }

    /**
     * The shared selection is read and cleared first, so each selection opens once. The tab group
     * is made non-checkable even when the item is null or its screenCode matches no branch, in
     * which case no screen opens.
     */
    fun openNavigation() {
        val item = MyApplication.selectedNavigation
        Log.v("tagOpenNav", "" + item)
        MyApplication.selectedNavigation = null
        navigation?.getMenu()?.setGroupCheckable(0, false, true)
        when (item?.screenCode) {
            "1" -> replaceFragment(
                VisitorLogFragment(),
                item.screenArabicName.toString()
            )
            "2" -> replaceFragment(
                DocumentsFragment(),
                item.screenArabicName.toString()
            )
            "3" -> replaceFragment(
                HealthFragment(),
                item.screenArabicName.toString()
            )
            "4" -> {
                replaceFragment(
                    TrainingRequestFragment(),
                    item.screenArabicName.toString()
                )
            }
            "7" -> replaceFragment(
                StatusHolidaysFragment(),
                item.screenArabicName.toString()
            )
            "5" -> {
                replaceFragment(
                    CoursesFragment(),
                    item.screenArabicName.toString()
                )
            }
            "8" -> {
                replaceFragment(
                    ExtendHolidaysFragment(),
                    item.screenArabicName.toString()
                )
            }
            "9" -> {
                // This branch passes a fixed literal as the title instead of
                // item.screenArabicName.
                replaceFragment(
                    HolidaysFragment(),
                    "الإجازات"
                )
            }
            "12" -> replaceFragment(
                EmployeeInformationFragment(),
                item.screenArabicName.toString()
            )
            "14" -> replaceFragment(
                DirectorLeavesFragment(),
                item.screenArabicName.toString()
            )
            "15" -> replaceFragment(
                DepartmentLeavesFragment(),
                item.screenArabicName.toString()
            )
            "18" -> replaceFragment(
                TotalDepartmentLeavesFragment(),
                item.screenArabicName.toString()
            )

            "13" -> replaceFragment(
                LoanFragment(),
                item.screenArabicName.toString()
            )
            "6" -> replaceFragment(
                RequestUrgentLeaveFragment(),
                item.screenArabicName.toString()
            )
            "10" -> replaceFragment(
                EmergencyHolidaysFragment(),
                item.screenArabicName.toString()
            )
            "16" -> replaceFragment(
                ViewCoursesStatusFragment(),
                item.screenArabicName.toString()
            )
            "17" -> replaceFragment(
                PendingLeaveFragment(),
                item.screenArabicName.toString()
            )
            "11" -> replaceFragment(WebFragment(),
                item.screenArabicName.toString()
            )

        }
    }

    /**
     * name has three roles: it decides tab checkability, becomes a mylist entry, and is both the
     * fragment tag and the back-stack name. For example, the about string makes the about item
     * checkable and appends "about" to mylist.
     */
    fun replaceFragment(targetFragment: Fragment, name: String) {
        if (name == resources.getString(R.string.dashboard)) {
            navigation?.menu?.findItem(R.id.navigation_home)?.setCheckable(true)
        } else if (name == resources.getString(R.string.operation_stat)) {
            navigation?.menu?.findItem(R.id.navigation_business_center)?.setCheckable(true)
        } else if (name == resources.getString(R.string.about)) {
            navigation?.menu?.findItem(R.id.navigation_about)?.setCheckable(true)
        } else if (name == resources.getString(R.string.contact)) {
            navigation?.menu?.findItem(R.id.navigation_contact)?.setCheckable(true)
        } else {
            navigation?.menu?.findItem(R.id.navigation_home)?.setCheckable(false)
            // Passing false for group 0 makes its items non-checkable, so no tab looks selected on
            // screens outside the bar.
            navigation?.getMenu()?.setGroupCheckable(0, false, true)
        }
        invalidateMenu()
        mylist?.add(name)
        // Hide keyboard before switching fragments
        val view = currentFocus
        if (view != null) {
            val imm =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        // SOFT_INPUT_STATE_HIDDEN keeps the keyboard closed when the next screen takes focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)



        // commit is asynchronous. Using name as the back-stack entry pairs each later popBackStack
        // with one mylist removal.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, targetFragment, name)
            .addToBackStack(name)
            .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .commit()
        Log.i("MYLIST", "" + mylist)
    }

    /**
     * No back-stack entry and no mylist append are made here, so the pairing that onBackPressed
     * relies on stays unchanged.
     */
    fun replaceFragmentWithoutBackTrace(targetFragment: Fragment, name: String) {
        if (name == resources.getString(R.string.dashboard)) {
            navigation?.menu?.findItem(R.id.navigation_home)?.setCheckable(true)
        } else if (name == resources.getString(R.string.operation_stat)) {
            navigation?.menu?.findItem(R.id.navigation_business_center)?.setCheckable(true)
        } else if (name == resources.getString(R.string.about)) {
            navigation?.menu?.findItem(R.id.navigation_about)?.setCheckable(true)
        } else if (name == resources.getString(R.string.contact)) {
            navigation?.menu?.findItem(R.id.navigation_contact)?.setCheckable(true)
        } else {
            navigation?.menu?.findItem(R.id.navigation_home)?.setCheckable(false)
            navigation?.getMenu()?.setGroupCheckable(0, false, true)
        }
        invalidateMenu()
        // Hide keyboard before switching fragments
        val view = currentFocus
        if (view != null) {
            val imm =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)



        supportFragmentManager.beginTransaction()
            .replace(R.id.container, targetFragment, name)
            .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .commit()
        Log.i("MYLIST", "" + mylist)
    }

    /**
     * This runs the same steps and the same replace transaction as replaceFragment.
     */
    fun addFragment(targetFragment: Fragment, name: String) {
        if (name == resources.getString(R.string.dashboard)) {
            navigation?.menu?.findItem(R.id.navigation_home)?.setCheckable(true)
        } else if (name == resources.getString(R.string.operation_stat)) {
            navigation?.menu?.findItem(R.id.navigation_business_center)?.setCheckable(true)
        } else if (name == resources.getString(R.string.about)) {
            navigation?.menu?.findItem(R.id.navigation_about)?.setCheckable(true)
        } else if (name == resources.getString(R.string.contact)) {
            navigation?.menu?.findItem(R.id.navigation_contact)?.setCheckable(true)
        } else {
            navigation?.menu?.findItem(R.id.navigation_home)?.setCheckable(false)
            navigation?.getMenu()?.setGroupCheckable(0, false, true)
        }
        invalidateMenu()
        mylist?.add(name)
        val view = currentFocus
        if (view != null) {
            val imm =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        supportFragmentManager.beginTransaction()
            .replace(R.id.container, targetFragment, name)
            .addToBackStack(name)
            .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .commit()
        Log.i("MYLIST", "" + mylist)
    }

    /**
     * add keeps the previous fragment and its view in the container beneath the new one. Popping
     * this entry removes only the added fragment.
     */
    fun addFragmentWithState(targetFragment: Fragment, name: String) {



        if (name == resources.getString(R.string.dashboard)) {
            navigation?.menu?.findItem(R.id.navigation_home)?.setCheckable(true)
        } else if (name == resources.getString(R.string.operation_stat)) {
            navigation?.menu?.findItem(R.id.navigation_business_center)?.setCheckable(true)
        } else if (name == resources.getString(R.string.about)) {
            navigation?.menu?.findItem(R.id.navigation_about)?.setCheckable(true)
        } else if (name == resources.getString(R.string.contact)) {
            navigation?.menu?.findItem(R.id.navigation_contact)?.setCheckable(true)
        } else {
            navigation?.menu?.findItem(R.id.navigation_home)?.setCheckable(false)
            navigation?.getMenu()?.setGroupCheckable(0, false, true)
        }
        invalidateMenu()
        mylist?.add(name)
        val view = currentFocus
        if (view != null) {
            val imm =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        supportFragmentManager.beginTransaction()
            .add(R.id.container, targetFragment, name)
            .addToBackStack(name)
            .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .commit()
        Log.i("MYLIST", "" + mylist)
    }

    /**
     * The whole asset is read into a buffer sized by available() and decoded as UTF-8. It returns
     * null when opening or reading throws IOException.
     */
    fun loadJSONFromAsset(): String? {
        var json: String? = null
        try {
            val `is` = assets.open("menuNavigation.json")
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            json = String(buffer, Charset.forName("UTF-8"))
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }


    fun getMenu() {
        // Whatever loadJSONFromAsset returns, including null after a read failure, is written
        // under "menu_list".
        getEncryptedPrefs()?.edit()?.putString("menu_list",loadJSONFromAsset())?.apply()
        // This log call reads and decodes the asset a second time.
        Log.v("loadJSONFromAsset()",""+loadJSONFromAsset())
    }
}
