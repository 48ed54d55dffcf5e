/*
 * Shows a department dashboard. It fetches the user's departments, saves them as JSON under
 * "certificate_list", and, once a department id is stored in preferences, fetches that
 * department's mission totals and lists its employees. The selection travels only through the
 * preference keys "employeeId" and "employeeName": they are cleared on create, on view destruction
 * and on destroy, and read in onStart, onResume and the change listener. Both requests show
 * progressBr while pending. XML responses are converted to JSON by XmlToJsonConverter and then
 * mapped with Gson onto the model classes.
 */
package dps.Kuwaitfunds.fragments

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson

import dps.Kuwaitfunds.activities.AllDepartmentActivity
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.adapters.AllEmployeeAdapter
import dps.Kuwaitfunds.databinding.FragmentAllDepartmentBinding
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import dps.Kuwaitfunds.utils.getEncryptedPrefs

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import unnamed.Diffgram
import unnamed.Employee
import unnamed.ResultTable
import unnamed.ResultTableList
import unnamed.UserModel
import unnamed.UserModel3

/**
 * While the fragment is resumed, the preference listener keeps the name field and the selected id
 * in step with whatever the preferences hold.
 */
class TotalDepartmentLeavesFragment : Fragment() , ViewTreeObserver.OnScrollChangedListener ,
    SharedPreferences.OnSharedPreferenceChangeListener {
    //widgets
    private var _binding: FragmentAllDepartmentBinding? = null
    /**
     * Asserts non-null, so it may only be read while the view exists; outside that window it
     * throws, while the _binding?. calls elsewhere quietly do nothing.
     */
    val binding get() = _binding!!
    /**
     * Obtained once, when the fragment instance is constructed; every ?. chain on it skips the
     * read or write if it is null.
     */
    val sharedPreferences = getEncryptedPrefs()
    /**
     * Holds the department code that getMissionTotals sends as deptCode; an empty value means
     * nothing is selected.
     */
    private var selectedEmployeeID=""
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Clearing the selection at creation keeps a stale id from making onResume load totals
        // before the user picks a department.
        sharedPreferences?.edit()?.putString("employeeId", "")?.apply()
        sharedPreferences?.edit()?.putString("employeeName", "")?.apply()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAllDepartmentBinding.inflate(inflater, container, false)
        // Runs before the root is returned, so the departments request starts while the view is
        // still being created, with progressBr already visible.
        init()
        val root: View = binding.root




        return root
    }

    fun init() {

        getHosts()


        _binding?.base?.setOnClickListener(View.OnClickListener {
            hide()
        })

        _binding?.logoScreen?.setOnClickListener(View.OnClickListener {

            var intent = Intent(activity, MenuActivity::class.java)
            startActivity(intent)
        })


        // The cast throws ClassCastException unless the host activity is MainActivity.
        _binding?.btnCalender?.setOnClickListener(View.OnClickListener {
            (context as MainActivity).replaceFragment(DepartmentLeavesFragment(), "s")
        })

        
    }



    /**
     * Builds a new SimpleDateFormat on every call, so pattern and locale are chosen per call; the
     * plain no-argument Date.toString() is not affected.
     */
    fun Date.toString(format: String, locale: Locale = Locale.getDefault()): String {
        val formatter = SimpleDateFormat(format, locale)
        return formatter.format(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


    }

    override fun onDestroyView() {
        super.onDestroyView()
        sharedPreferences?.edit()?.putString("employeeId", "")?.apply()
        sharedPreferences?.edit()?.putString("employeeName", "")?.apply()
    }

    override fun onStart() {
        super.onStart()
        // If sharedPreferences is null, the safe call yields null and toString() turns it into the
        // text "null", not an empty string.
        selectedEmployeeID = sharedPreferences?.getString("employeeId", "").toString()

    }
    /**
     * Fires for any key, including the "certificate_list" write in getHosts. It only refreshes the
     * name and id; the totals for a new selection load on the next onResume.
     */
    override fun onSharedPreferenceChanged(
        preferences: SharedPreferences?,
        key: String?
    ) {
        Log.v("emergencyDate", "name : $key")
        _binding?.nameCertificate?.setText(sharedPreferences?.getString("employeeName", ""))
        selectedEmployeeID = sharedPreferences?.getString("employeeId", "").toString()


    }

     /**
      * Success in either parse path wires naviMenu to open AllDepartmentActivity. On a network
      * error only the spinner is hidden: contentBody stays GONE and naviMenu gets no listener.
      */
     fun getHosts() {

        val sharedPreferences = this.sharedPreferences
        _binding?.progressBr?.visibility = View.VISIBLE
        _binding?.contentBody?.visibility = View.GONE

        val visitorDate: String? = sharedPreferences?.getString("visitorDate", "")




        var URL =
            "https://services.example/api/service.asmx/readDepartments?USERNAME=${Uri.encode(sharedPreferences?.getString(
                "user_name",
                ""
            ))}"
        // The user name is percent-encoded, so reserved characters in it cannot break the query.
        URL = URL.replace(" ", "%20")
        Log.v("URL", "${URL}")

        // Request a string response from the provided URL.
        val stringRequest = StringRequest(
            Request.Method.GET, URL,
            Response.Listener { response ->

                _binding?.progressBr?.visibility = View.GONE
                _binding?.contentBody?.visibility = View.VISIBLE
                try {
                    val content = response?.let { XmlToJsonConverter().convert(it) }
                    // A null response or conversion result throws here and is handled by the catch
                    // below.
                    val mResponse = content!!.replace("\r\n", "\n")

                    Log.v("JSON", "${mResponse}")



                    val  model: UserModel = Gson().fromJson(mResponse, UserModel::class.java)
                    // This layout carries a list of rows under resultSTableList; the catch handles
                    // the layout with a single row.
                    val messageModel: List<ResultTableList>? =
                        model.dataTable.diffgram?.documentElement?.resultSTableList
                    sharedPreferences?.edit()?.putString("certificate_list","${Gson().toJson(messageModel).toString()}",)
                        ?.apply()
                        _binding?.naviMenu?.setOnClickListener(View.OnClickListener {

                            var intent = Intent(activity, AllDepartmentActivity::class.java)
                            startActivity(intent)
                        })


                } catch (e: Exception) {
                    Log.e("JSON exception", e.message ?: e.toString())

                    e.printStackTrace()


                    try {
                        val content = response?.let { XmlToJsonConverter().convert(it) }
                        val mResponse = content!!.replace("\r\n", "\n")
                        // Retry for the other layout, where documentElement holds one resultTables
                        // object. Wrapping it in listOf stores the same JSON-array shape as the
                        // list case, with null as the element if it was missing.
                        val model: UserModel3 = Gson().fromJson(mResponse, UserModel3::class.java)
                        val messageModel: List<ResultTableList?>? =
                            listOf(model.dataTable.diffgram?.documentElement?.resultTables)
                        sharedPreferences?.edit()?.putString("certificate_list","${Gson().toJson(messageModel).toString()}",)
                            ?.apply()
                    } catch (e2: Exception) {
                        Log.e("JSON exception", e2.toString())
                    }
                    // Set even when the retry fails, so the menu still opens the activity with
                    // whatever list was stored before.
                    _binding?.naviMenu?.setOnClickListener(View.OnClickListener {

                        var intent = Intent(activity, AllDepartmentActivity::class.java)
                        startActivity(intent)
                    })


                }


            },
            Response.ErrorListener {

                _binding?.progressBr?.visibility = View.GONE

                Log.v("tafs", "error ${it?.networkResponse}")
            })
        // Add the request to the RequestQueue.
        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)
    }



    /**
     * Only onResume calls this, and only when an id is selected and no request is pending. The id
     * is appended to the query unchanged.
     */
    fun getMissionTotals() {

        val sharedPreferences = this.sharedPreferences
        _binding?.progressBr?.visibility = View.VISIBLE

        val visitorDate: String? = sharedPreferences?.getString("visitorDate", "")

        var URL =
            "https://services.example/api/service.asmx/getTotalMissionByDepartmentDashboard?USERNAME=${Uri.encode(sharedPreferences?.getString("user_name",""))}&deptCode=$selectedEmployeeID"

        URL = URL.replace(" ", "%20")
        Log.v("URL", "${URL}")
        // Request a string response from the provided URL.
        val stringRequest = StringRequest(
            Request.Method.GET, URL,
            Response.Listener { response ->

                _binding?.progressBr?.visibility = View.GONE
                // Uses the asserting accessor, so it throws if the view was destroyed before the
                // response arrived.
                binding.headerLayout?.visibility = View.VISIBLE
                try {
                    val content = response?.let { XmlToJsonConverter().convert(it) }
                    val mResponse = content!!.replace("\r\n", "\n")

                    val res: Diffgram? = Gson().fromJson(mResponse,UserModel::class.java).dataTable.diffgram

                    val result:ResultTable?= res?.documentElement?.resultTable

                    // When resultTable is missing, the counts and the list keep their previous
                    // contents.
                    result?.apply {
                        // ifEmpty puts "0" only when the value's text is empty.
                        _binding?.contriesCount?.setText(countriesCount.toString().ifEmpty { "0" })
                        _binding?.employeeCount?.setText(employeesCount.toString().ifEmpty { "0" })
                        _binding?.missionCount?.setText(missionCount.toString().ifEmpty { "0" })
                        var employeeString= employeesArray
                        // employeesArray is parsed from its text form as a JSON array of Employee;
                        // a malformed array throws, and the catch then hides the list.
                        val countries: List<Employee> = Gson().fromJson(employeeString.toString(), Array<Employee>::class.java).asList()
                        Log.v("employeeString", "employeeString :${employeeString}")
                        getAdapterLoad(countries)


                    }


                } catch (e: Exception) {
                    Log.v("employeeString", "e: ${e.message}")
                    _binding?.listSpouse?.visibility = View.GONE
                }


            },
            Response.ErrorListener {

                _binding?.progressBr?.visibility = View.GONE
                Log.v("tafs", "error ${it?.networkResponse}")
            })
        // Add the request to the RequestQueue.
        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)
    }
    /**
     * Despite the name, it returns (month, year): Calendar.MONTH is zero-based, so the third month
     * reads as 2 and is returned as "3". The day is read but not returned.
     */
    fun getMonthDay(date: Date): Pair<String, String> {
        val calendar = Calendar.getInstance().apply { time = date }
        val y = calendar.get(Calendar.YEAR)
        val m = calendar.get(Calendar.MONTH)
        val d = calendar.get(Calendar.DATE)
        return Pair((m+1).toString(), y.toString())
    }

    fun getDateInt(date: Date): Triple<Int, Int, Int> {
        val calendar = Calendar.getInstance().apply { time = date }
        val y = calendar.get(Calendar.YEAR)
        val m = calendar.get(Calendar.MONTH)
        val d = calendar.get(Calendar.DATE)

        // Ordered day, month, year, with the month shifted to 1-based.
        return Triple(d, (m+1), y)
    }

    fun getDateString(date: Date): String {
        val calendar = Calendar.getInstance().apply { time = date }
        val y = calendar.get(Calendar.YEAR)
        val m = calendar.get(Calendar.MONTH)
        val d = calendar.get(Calendar.DATE)

        // Only the day is zero-padded, so day 5 of the first month gives "05/1/" followed by the
        // year.
        return "${"%02d".format(d)}/${m+1}/$y"
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so preference changes are ignored while the
        // fragment is not in the foreground.
        sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
        _binding?.nameCertificate?.setText(sharedPreferences?.getString("employeeName", ""))
        selectedEmployeeID = sharedPreferences?.getString("employeeId", "").toString()

        // Load only when a department is selected and no request is in progress
        if (selectedEmployeeID.isNotEmpty() && _binding!=null && (_binding?.progressBr?.visibility ?: View.VISIBLE) != View.VISIBLE) {
            getMissionTotals()
        }

    }
    fun getAdapterLoad(table: List<Employee>) {

        Log.v("employeeString", "tableL :${table.size}")
        // Null when the fragment is detached; the list is then shown without an adapter.
        var adapter = activity?.let { AllEmployeeAdapter(it, table) }
        _binding?.listSpouse?.visibility = View.VISIBLE
        _binding?.listSpouse?.adapter = adapter
        _binding?.listSpouse?.deferNotifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        sharedPreferences?.edit()?.putString("employeeId", "")?.apply()
        sharedPreferences?.edit()?.putString("employeeName", "")?.apply()
    }
    fun stringToDate(dtDate: String): Date? {
        // Uses the default locale and lenient parsing, so a day of 32 rolls into the next month.
        // Single-digit months, as produced by getDateString, also parse.
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")

        var date: Date? = null
        try {
            date = simpleDateFormat.parse(dtDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return date
    }
    override fun onScrollChanged() {


    }

    fun hide() {
        // Does nothing if no view has focus; requireActivity throws if the fragment is detached.
        requireActivity().currentFocus?.let { currentFocus ->
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
