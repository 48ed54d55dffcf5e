/*
 * Home dashboard. It shows the user's Arabic name, photo and alert badge from encrypted
 * preferences, wires the buttons that open feature screens through MainActivity, and refreshes
 * counts and navigation data from the server. init runs from onCreateView: it reads the cached
 * values first, then queues getAlerts and getNavigationList. getAlerts updates the badge and
 * stores the pending leave and training counts; getNavigationList filters the cached menu_list by
 * the screen codes the server returns and stores the result under navigation_leave_list, and
 * getHamburgerMenu does the same into humburger_menu_list. _binding is cleared in onDestroyView,
 * so the callbacks use _binding?. and skip view updates after that.
 */
package dps.Kuwaitfunds.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.gson.Gson
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.databinding.FragmentDashboardBinding
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import org.json.JSONObject
import unnamed.MenuList
import unnamed.UserModel
import unnamed.UserModel2

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"


class DashBoardFragment : Fragment(), ViewTreeObserver.OnScrollChangedListener {
    private var param1: String? = null
    private var param2: String? = null
    private var _binding: FragmentDashboardBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; the !! throws outside that window.
     */
    val binding get() = _binding!!
    private var mMap: GoogleMap? = null
    var mapFragment: SupportMapFragment? = null
    var Lat: Double?=null
    var Long: Double?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
        init()

        return binding.root
    }

    /**
     * Dropping the binding here makes late Volley callbacks see null instead of touching a
     * destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun init() {
        val encryptedPrefs = getEncryptedPrefs()
        val name = encryptedPrefs?.getString("user_name_ar", "")
        _binding?.NameText?.text = name

        // The photo is loaded only when the stored URL is non-empty and is not the text "null" in
        // any letter case.
        val emp_photo_url = encryptedPrefs?.getString("emp_photo_url", "")
        val totalAlerts = getEncryptedPrefs()?.getString("total_alerts", "0")

        if (!emp_photo_url.isNullOrEmpty() && emp_photo_url != "" && !emp_photo_url.equals(
                "null",
                ignoreCase = true
            )
        ) {
            try {
                // Glide skips both the memory and the disk cache, so a changed photo at the same
                // URL is fetched again on each visit.
                _binding?.profileLogo?.let { img ->
                    Glide.with(requireContext())
                        .load(emp_photo_url)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .circleCrop()
                        .into(img)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        try {
            // The cached total_alerts shows the badge when it parses to a non-zero number; "0"
            // leaves the badge as the layout set it, and a non-numeric value throws inside toInt
            // and is caught.
            if (!totalAlerts.equals("null", ignoreCase = true)) {
                if (totalAlerts?.toInt() != 0) {
                    _binding?.notificationCount?.visibility = View.VISIBLE
                    _binding?.notificationCount?.setText(totalAlerts)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        // getAlerts may later overwrite the badge from the cached count with a fresh one from the
        // server.
        getAlerts()

        // Every button below except loanBtn resets MainActivity.clickCount to 0 before it
        // navigates.
        _binding?.coursesBtn?.setOnClickListener(View.OnClickListener {
            MainActivity.clickCount = 0
            (activity as MainActivity).addFragment(CoursesFragment(), "الدورات")
        })
        _binding?.logoScreen?.setOnClickListener(View.OnClickListener {
            MainActivity.clickCount = 0
            startActivity(Intent(activity, MenuActivity::class.java))
        })
        _binding?.holidayBtn?.setOnClickListener(View.OnClickListener {
            MainActivity.clickCount = 0
            (activity as MainActivity).addFragment(HolidaysFragment(), "الإجازات")
        })
        _binding?.urgentRequest?.setOnClickListener(View.OnClickListener {
            MainActivity.clickCount = 0
            (activity as MainActivity).addFragment(RequestUrgentLeaveFragment(), "الإجازات")
        })
        _binding?.documentBtn?.setOnClickListener(View.OnClickListener {
            MainActivity.clickCount = 0
            (activity as MainActivity).addFragment(DocumentsFragment(), "طباعة الشهادات")
        })

        _binding?.alertBtn?.setOnClickListener(View.OnClickListener {
            MainActivity.clickCount = 0
            (activity as MainActivity).addFragment(AlertFragment(), "التنبيهات والإشعارات")
        })
        _binding?.healthBtn?.setOnClickListener(View.OnClickListener {
            MainActivity.clickCount = 0
            (activity as MainActivity).addFragment(HealthFragment(), "تامين الصحي")
        })
        _binding?.loanBtn?.setOnClickListener {
            (activity as MainActivity).addFragment(
                LoanFragment(),
                "طلب قرض شخصي"
            )
        }

        getNavigationList()
    }

    /**
     * Fetches a comma-separated list of screen codes and keeps the cached menu entries whose
     * screenCode matches, in the order the codes arrive. For example, "A, B" becomes ["A", "B"]
     * after trimming and yields all A entries, then all B entries; a code listed twice adds its
     * entries twice, and an unknown code adds none.
     */
    fun getNavigationList() {
        val user_name = getEncryptedPrefs()?.getString("user_name", "")

        var URL =
            "https://app-server.example/service/service.asmx/getLeaveAttendNavigation?" +
                    "USERNAME=" + Uri.encode(user_name)
        // Uri.encode escapes the user name.
        URL = URL.replace(" ", "%20")
        Log.v("URL", "" + URL)

        val stringRequest = StringRequest(Request.Method.GET, URL,
            { response ->

                Log.v("XML", "" + response)

                try {
                    val xmlToJsonConverter = XmlToJsonConverter()
                    val json: String = xmlToJsonConverter.convert(response)!!.replace("\r\n", "\n")

                    // Parse the JSON string
                    val jsonObject = JSONObject(json)
                    val stringObj = jsonObject.getJSONObject("string")
                    val stringValue = stringObj.getString("")

                    // Split the string value by comma and trim each element
                    val menuItems = stringValue.split(',').map { it.trim() }


                    // menu_list must already hold a UserModel JSON; with the default "[]", nothing
                    // is filtered or stored.
                    val jsonString: String? = getEncryptedPrefs()?.getString("menu_list", "[]")
                    val gson = Gson()

                    if (jsonString != "[]") {
                        val userModel = gson.fromJson(jsonString, UserModel::class.java)

                        var allFilteredItems= mutableListOf<MenuList>()

                        val filteredItems = userModel.dataTable.diffgram?.documentElement?.menuList

                        // Keep the menu entries in the order of the returned screen codes
                        menuItems.forEach { enrollNumber ->
                            val filteredMenuItems = filteredItems?.filter { it.screenCode == enrollNumber }
                            // When the cached model has no menuList, !! throws and the catch
                            // leaves navigation_leave_list unchanged.
                            allFilteredItems.addAll(filteredMenuItems!!)
                        }

                        // SharedPreferences.apply writes to disk in the background but updates the
                        // in-memory values at once, so the read just below sees the new list.
                        val editor = getEncryptedPrefs()?.edit()
                        editor?.putString("navigation_leave_list", gson.toJson(allFilteredItems).toString())
                        editor?.apply()


                        val attendanceRequestListJsonString: String? = getEncryptedPrefs()?.getString("navigation_leave_list", "[]")
                        val attendanceRequestList = gson.fromJson(attendanceRequestListJsonString, Array<MenuList>::class.java)

                        Log.v("output", "" + attendanceRequestList.asList())
                    }


                } catch (e: Exception) {
                    Log.e("JSON exception", "" + e.message)
                    e.printStackTrace()
                }

            },
            { error ->
                Log.v("tafs", "getLeaveAttendNavigation error " + error?.networkResponse)
            }
        )

        // Access the RequestQueue through your singleton class.
        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)
    }

    /**
     * Uses INVISIBLE rather than GONE so contentView keeps its space in the layout while the
     * counts load.
     */
    fun getAlerts() {
        _binding?.progressBr?.visibility = View.VISIBLE
        _binding?.contentView?.visibility = View.INVISIBLE

        val sharedPreferences = getEncryptedPrefs()
        val user_name = sharedPreferences?.getString("user_name", "")

        var URL =
            "https://app-server.example/service/service.asmx/getAlertsCount?" +
                    "USERNAME=" + Uri.encode(user_name)
        URL = URL.replace(" ", "%20")
        Log.v("URL", "" + URL)

        val stringRequest = StringRequest(Request.Method.GET, URL,
            { response ->

                Log.v("XML", "" + response)
                // Progress is cleared on a response and on an error.
                _binding?.progressBr?.visibility = View.GONE
                _binding?.contentView?.visibility = View.VISIBLE

                try {
                    val xmlToJsonConverter = XmlToJsonConverter()
                    val json: String? = xmlToJsonConverter.convert(response)!!.replace("\r\n", "\n")
                    val gson = Gson()
                    val userModel = gson.fromJson(json, UserModel2::class.java)

                    val filteredItems = userModel.dataTable.diffgram?.documentElement?.resultTable

                    if (filteredItems != null) {
                        // toString turns a missing count into "null", which the check below skips;
                        // a count of "0" leaves the badge as it is, and this code never hides the
                        // badge.
                        var alerts_count = filteredItems.alertsCount.toString()

                        if (!alerts_count.isEmpty() && !alerts_count.equals(
                                "null",
                                ignoreCase = true
                            )
                        ) {
                            try {
                                if (alerts_count.toInt() != 0) {
                                    _binding?.notificationCount?.visibility = View.VISIBLE
                                    _binding?.notificationCount?.setText(alerts_count)
                                }
                            }catch (e:Exception){
                                e.printStackTrace()
                            }
                        }

                        // Counts are stored as text under pending_leaves and pending_training; a
                        // missing count keeps the value stored earlier.
                        val pending_leaves_count = filteredItems.pendingLeavesCount.toString()
                        if (!pending_leaves_count.isEmpty() && !pending_leaves_count.equals(
                                "null",
                                ignoreCase = true
                            )
                        ) {
                           sharedPreferences?.edit()?.putString("pending_leaves",pending_leaves_count)?.apply()
                        }

                        val pending_training_count = filteredItems.pendingTrainingCount.toString()
                        if (!pending_training_count.isEmpty() && !pending_training_count.equals(
                                "null",
                                ignoreCase = true
                            )
                        ) {
                          sharedPreferences?.edit()?.putString("pending_training",pending_training_count)?.apply()
                        }
                    }


                } catch (e: Exception) {
                    Log.e("JSON exception", "" + e.message)
                    e.printStackTrace()
                }

            },
            { error ->
                _binding?.progressBr?.visibility = View.GONE
                _binding?.contentView?.visibility = View.VISIBLE
                Log.v("tafs", "getAlertsCount error " + error?.networkResponse)
            }
        )

        // Access the RequestQueue through your singleton class.
        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)
    }

    override fun onScrollChanged() {

    }

    /**
     * Performs the same filtering as getNavigationList but stores the result under
     * humburger_menu_list; on a network error it calls getNavigationList instead, so that list is
     * still refreshed.
     */
    fun getHamburgerMenu() {
        val user_name = getEncryptedPrefs()?.getString("user_name", "")

        var URL =
            "https://app-server.example/service/service.asmx/getHamburgerMenu?" +
                    "USERNAME=" + Uri.encode(user_name)
        URL = URL.replace(" ", "%20")
        Log.v("URL", "" + URL)

        val stringRequest = StringRequest(Request.Method.GET, URL,
            { response ->

                Log.v("XML", "" + response)

                try {
                    val xmlToJsonConverter = XmlToJsonConverter()
                    val json: String = xmlToJsonConverter.convert(response)!!.replace("\r\n", "\n")

                    // Parse the JSON string
                    val jsonObject = JSONObject(json)
                    val stringObj = jsonObject.getJSONObject("string")
                    val stringValue = stringObj.getString("")

                    // Split the string value by comma and trim each element
                    val menuItems = stringValue.split(',').map { it.trim() }


                    val jsonString: String? = getEncryptedPrefs()?.getString("menu_list", "[]")
                    val gson = Gson()

                    if (jsonString != "[]") {
                        val userModel = gson.fromJson(jsonString, UserModel::class.java)

                        var allFilteredItems= mutableListOf<MenuList>()

                        val filteredItems = userModel.dataTable.diffgram?.documentElement?.menuList

                        // Keep the menu entries in the order of the returned screen codes
                        menuItems.forEach { enrollNumber ->
                            val filteredMenuItems = filteredItems?.filter { it.screenCode == enrollNumber }
                            allFilteredItems.addAll(filteredMenuItems!!)
                        }

                        val editor = getEncryptedPrefs()?.edit()
                        editor?.putString("humburger_menu_list", gson.toJson(allFilteredItems).toString())
                        editor?.apply()


                        val attendanceRequestListJsonString: String? = getEncryptedPrefs()?.getString("humburger_menu_list", "[]")
                        val attendanceRequestList = gson.fromJson(attendanceRequestListJsonString, Array<MenuList>::class.java)

                        Log.v("output", "" + attendanceRequestList.asList())
                    }


                } catch (e: Exception) {
                    Log.e("JSON exception", "" + e.message)
                    e.printStackTrace()
                }

            },
            { error ->
                getNavigationList()
                Log.v("tafs", "getLeaveAttendNavigation error " + error?.networkResponse)
            }
        )

        // Access the RequestQueue through your singleton class.
        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)
    }
}
