/*
 * Shows the signed-in user's details and a hamburger menu. The menu is built from a bundled menu
 * catalog, filtered by the screen codes the server returns for that user. On creation, both cached
 * menu lists in encrypted preferences are reset to "[]". Then getAlerts fetches pending counts
 * and, whatever the outcome, calls loadMenu. Because the cached filtered list is empty, loadMenu
 * goes through getMenu, which stores the asset catalog, and then getHamburgerMenu, which filters
 * it and calls loadMenu again to bind the adapter. Both requests toggle the same progress bar and
 * list visibility.
 */
package dps.Kuwaitfunds.activities

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import com.jaeger.library.StatusBarUtil
import dps.Kuwaitfunds.adapters.MenuAdapter1
import dps.Kuwaitfunds.databinding.ActivityMenuBinding
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.setAppLocale
import java.io.IOException
import java.nio.charset.Charset
import org.json.JSONObject
import unnamed.MenuList
import unnamed.UserModel
import unnamed.UserModel2

class MenuActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMenuBinding

    private lateinit var menuAdapter1: MenuAdapter1

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the context that setAppLocale returns for "ar", so resources resolve in Arabic
        // from the first attach; a null newBase passes null on to ContextWrapper.
        super.attachBaseContext(ContextWrapper(newBase?.let { setAppLocale(it, "ar") }))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.setTransparent(this);
        setAppLocale("ar", this)
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = ActivityMenuBinding.inflate(layoutInflater)
        // Resetting both cached lists to "[]" makes loadMenu refetch on every creation instead of
        // binding a menu cached earlier.
        getEncryptedPrefs() ?.edit()?.putString("menu_list", "[]")?.apply()
        getEncryptedPrefs() ?.edit()?.putString("humburger_menu_list", "[]")?.apply()
        setContentView(binding.root)
        MainActivity.clickCount = 0
        init()

    }
    fun init() {
        val pref = getEncryptedPrefs()

        binding.NameText.setText(pref?.getString("user_name_ar", ""))

        binding.MobileText.setText("رقم الموظف : " + pref?.getString("user_phone",""))
        binding.desination.setText(pref?.getString("user_designation",""))

        binding.logoScreen.setOnClickListener {

            onBackPressed()

        }
        // Starts the request chain: getAlerts ends in loadMenu on success, on a parse failure and
        // on a network error.
        getAlerts()



        // Logout clears the login flag and both cached menus; NEW_TASK with CLEAR_TASK drops this
        // activity and its back stack, so Back cannot return here.
        binding.btnLogout.setOnClickListener {
            pref?.edit()?.putBoolean("user_is_login", false)?.apply()
            pref?.edit()?.putString("menu_list", "[]")?.apply()
            pref?.edit()?.putString("humburger_menu_list", "[]")?.apply()
            val intent = Intent(this, MainActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }
    fun loadMenu(){
        val pref = getEncryptedPrefs()
        val menu_list = pref?.getString("humburger_menu_list", "[]")
        // The text "[]" marks a menu that is empty or not yet fetched: any other value is parsed
        // as MenuList entries and bound, while "[]" sends the flow to getMenu and a server
        // request.
        if (menu_list != "[]"){
            val empArray = Gson().fromJson(
                menu_list,
                Array<MenuList>::class.java
            )
            menuAdapter1 = MenuAdapter1(this, empArray.asList())
            binding.listMenu.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.listMenu.adapter = menuAdapter1
            binding.listMenu.getAdapter() ?.notifyDataSetChanged();
        }
        else {
            getMenu()
        }

    }

    /**
     * Reads the whole menuNavigation.json asset into one buffer sized by available() and decodes
     * it as UTF-8; returns null when the asset cannot be opened or read.
     */
    fun loadJSONFromAsset(): String? {
        var json: String? = null
        json = try {
            val `is` = assets.open("menuNavigation.json")
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            val charset: Charset = Charsets.UTF_8
            String(buffer, charset)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }
    fun getMenu() {
        // Stores the full asset catalog under menu_list; getHamburgerMenu reads it back and keeps
        // only the entries whose screen codes the server lists.
        getEncryptedPrefs() ?.edit()?.putString("menu_list", loadJSONFromAsset())?.apply()
        getHamburgerMenu()

    }
    fun getHamburgerMenu() {
        // The progress bar stays until the response or an error arrives.
        binding.progressBr.setVisibility(View.VISIBLE);
        // The list is hidden while loading; both the success and error callbacks make it visible
        // again.
        binding.listMenu.setVisibility(View.INVISIBLE);
        val pref = getEncryptedPrefs()
        val menuUrl = "https://app-server.example/api/service.asmx/getHamburgerMenu?USERNAME="+Uri.encode(pref?.getString("user_name",""))
        // The user name is percent-encoded.
        val url = menuUrl.replace(" ","%20")
        Log.v("URL","$url");
        // Request a string response from the provided URL.
        val stringRequest = StringRequest(Request.Method.GET, url,
            { response ->

                Log.v("XML","$response");
                try {
                    // Visibility is restored before parsing, so a parse failure below still leaves
                    // the spinner hidden.
                    binding.progressBr.setVisibility(View.GONE);
                    binding.listMenu.setVisibility(View.VISIBLE);
                    val xmlToJson = XmlToJsonConverter()
                    val json = response?.let { xmlToJson.convert(it) }
                    val normalizeResponse = json?.replace("\r\n", "\n") ;

                    val res = JSONObject(normalizeResponse).getJSONObject("string")

                    val screenNavigation = res?.getString("")

                    // The payload is a comma-separated list of screen codes, trimmed one by one;
                    // for example "A, B ,C" yields [A, B, C].
                    val data_list : List<String> = screenNavigation!!.split(',').map { it.trim() }

                    val menu_list = pref?.getString("menu_list", "[]")
                    // If no catalog was stored, filtering is skipped and the hamburger list keeps
                    // its "[]".
                    if (menu_list != "[]") {
                        val empArray = Gson().fromJson(
                            menu_list,
                            UserModel::class.java
                        )
                        // Keep the menu entries in the order of the screen codes returned by the server
                        val filterMenuList = data_list.flatMap { screenCode ->
                            empArray.dataTable.diffgram?.documentElement?.menuList?.filter { screenCode == it.screenCode }!!
                        }

                        // Reached only when no link of the catalog chain above is null; otherwise
                        // the !! throws into the catch and nothing is stored. A code with no match
                        // adds nothing, and a code listed twice adds its entries twice.
                        pref?.edit()
                            ?.putString(
                                "humburger_menu_list",
                                Gson().toJson(filterMenuList).toString()
                            )
                            ?.apply()

                        // The filtered list is now stored; loadMenu binds it only when it is not
                        // empty.
                        if (filterMenuList.isNotEmpty()) {
                            // Without this guard, an empty result would be stored as "[]".
                            // loadMenu would read that as unfetched and call getMenu again,
                            // repeating the request.
                            loadMenu()
                        }
                        // Reads back the list just stored, only to log it; these locals shadow the
                        // outer pref and menu_list.
                        val pref = getEncryptedPrefs()
                        val menu_list = pref?.getString("humburger_menu_list", "[]")
                        val storedMenu = Gson().fromJson(
                            menu_list,
                            Array<MenuList>::class.java
                        ).toList()

                        Log.v("output", storedMenu.toString())

                    }
                }
                catch (e: Exception) {
                    Log.e("JSON exception", e.toString())
                    e.printStackTrace()
                }

            },
            Response.ErrorListener {
                binding.progressBr.setVisibility(View.GONE);
                binding.listMenu.setVisibility(View.VISIBLE);
                // On a network error, no adapter is set by this path, so on a first load the list
                // stays empty.
                Log.v("tafs", "getLeaveAttendNavigation error ${it?.networkResponse}")
            })

        // The request is queued through MySingleton, so this method returns before either callback
        // runs.
        MySingleton.getInstance(this).addToRequestQueue(stringRequest)
    }
    /**
     * Fetches the user's pending counts, stores the leave and training counts, and then hands off
     * to loadMenu.
     */
    fun getAlerts() {
        binding.progressBr.setVisibility(View.VISIBLE);
        binding.listMenu.setVisibility(View.INVISIBLE);
        val pref = getEncryptedPrefs()
        val alertsCountUrl = "https://app-server.example/api/service.asmx/getAlertsCount?USERNAME="+Uri.encode(pref?.getString("user_name",""))
        val url = alertsCountUrl.replace(" ","%20")
        Log.v("URL","$url");
        // Request a string response from the provided URL.
        val stringRequest = StringRequest(Request.Method.GET, url,
            { response ->

                Log.v("XML","$response");
                binding.progressBr.setVisibility(View.GONE);
                binding.listMenu.setVisibility(View.VISIBLE);

                try {


                    val xmlToJson = XmlToJsonConverter()
                    val json = response?.let { xmlToJson.convert(it) }
                    val normalizeResponse = json?.replace("\r\n", "\n") ;
                    // A response that does not fit UserModel2, or a null conversion result, throws
                    // here or on the next line, and the catch still calls loadMenu.
                    val res = Gson().fromJson(normalizeResponse, UserModel2::class.java)
                    // The counts are stored only when a result table is present; the menu is
                    // loaded either way.
                    if (res.dataTable.diffgram?.documentElement?.resultTable != null) {
                        val resultTable = res?.dataTable?.diffgram?.documentElement?.resultTable!!
                        if ("${resultTable?.alertsCount}".isNotEmpty() && !"${resultTable?.alertsCount}".equals("null",true)) {
                        }
                        // A string template turns a null count into the text "null", so this test
                        // stores only values that are neither empty nor "null" in any case; for
                        // example, a count of 3 is saved as "3".
                        if ("${resultTable?.pendingLeavesCount}".isNotEmpty() && !"${resultTable?.pendingLeavesCount}".equals("null",true)) {
                            pref?.edit()?.putString("pending_leaves", "${resultTable?.pendingLeavesCount}")?.apply()
                        }

                        if ("${resultTable?.pendingTrainingCount}".isNotEmpty() && !"${resultTable?.pendingTrainingCount}".equals("null",true)) {
                            pref?.edit()?.putString("pending_training", "${resultTable?.pendingTrainingCount}")?.apply()
                        }
                    }
                    // Called after the counts are saved, so the menu request starts only once this
                    // response has been handled.
                    loadMenu()
                }
                catch (e: Exception) {
                    Log.e("JSON exception", e.toString())
                    e.printStackTrace()
                    loadMenu()
                }

            },
            Response.ErrorListener {
                // A failed alerts request falls back to loading the menu, so the screen is not
                // left empty.
                binding.progressBr.setVisibility(View.GONE);
                binding.listMenu.setVisibility(View.VISIBLE);
                loadMenu()
                Log.v("tafs", "getAlertsCount error ${it?.networkResponse}")
            })

        MySingleton.getInstance(this).addToRequestQueue(stringRequest)
    }
}
