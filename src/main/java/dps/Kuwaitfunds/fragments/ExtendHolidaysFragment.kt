/*
 * Shows the user's current leave and sends a new end date for it. When the view is built, a Volley
 * request fetches the current leave. The XML reply is turned into JSON, fills the labels and
 * stores the leave id that the extend request later sends. The extension date label follows the
 * "endDate" preference, watched from onResume until onDestroyView. The extend reply shows the
 * server's message in one of two dialogs, and each request is resent once after a network error.
 */
package dps.Kuwaitfunds.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.activities.NavigationActivity
import dps.Kuwaitfunds.databinding.FragmentHolidaysExtendBinding
import dps.Kuwaitfunds.utils.Constants
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import org.json.JSONObject
import unnamed.UserModel2

class ExtendHolidaysFragment : Fragment(), SharedPreferences.OnSharedPreferenceChangeListener {

    private var _binding: FragmentHolidaysExtendBinding? = null

    val binding get() = _binding!!

    /**
     * Read once, when the fragment object is built; this same instance is handed to the date
     * picker and is where the change listener is registered.
     */
    val sharedPreferences = getEncryptedPrefs()
    /**
     * Holds the second element of the id array from the current-leave reply and stays empty until
     * that reply parses; the value "0" hides the extend button.
     */
    private var leaveId: String = ""
    /**
     * Retry guards: each is set when a failed request is resent and cleared only by a reply that
     * arrives. After a failed retry, later failures are not retried until a request gets a reply.
     */
    private var extendRetried = false
    private var currentLeaveRetried = false

    companion object {
        /**
         * Process-wide flag, set just before the date picker opens and set back to false when
         * this screen's view goes.
         */
        var isFromExtendHolidaysFragment  = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentHolidaysExtendBinding.inflate(inflater, container, false)
        init()
        val view = binding.root
        return view
    }

    fun init(){
        _binding?.logoScreen?.setOnClickListener {
            startActivity(Intent(activity, MenuActivity::class.java))
        }
        // The fetch starts while the view is still being created; its callbacks write through
        // _binding with safe calls.
        getCurrentLeave()

        _binding?.naviMenu?.setOnClickListener {
            val intent = Intent(activity, NavigationActivity::class.java)
            intent.putExtra("screenNameAr", "الإجازات والحضور")
            startActivity(intent)
        }

        _binding?.btnEdit?.setOnClickListener {

            getExtendLeave()
        }

        _binding?.calanderView?.setOnClickListener {
            isFromExtendHolidaysFragment = true
            showDatePickerDialogEndDate(it)
        }

        _binding?.SRLHolidays?.setOnRefreshListener {

            // The swipe spinner is cleared at once, because progressBr shows the load instead.
            _binding?.SRLHolidays?.isRefreshing = false
            getCurrentLeave()
        }
    }

    override fun onStart() {
        super.onStart()

    }

    /**
     * The parameter is not used; the value is read from this fragment's own preferences. An absent
     * value shows as an empty string, and the label text is what getExtendLeave sends as
     * extendedDate.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        Log.v("emergencyDate", "name : ${key}")
        if (key == "endDate"){
            binding.extensionDate.text = this.sharedPreferences?.getString("endDate","") ?: ""
        }
    }

    private fun showDatePickerDialogEndDate(v: View) {
        // The picker receives the activity and the same preferences instance whose changes
        // onSharedPreferenceChanged watches.
        val newFragment = activity?.let { it1 ->
            EndDatePickerFragment(it1, sharedPreferences)
        }
        activity?.let { newFragment?.show(it.supportFragmentManager, "datePicker") }
    }

    fun openFragment(fragment: Fragment, name: String) {
        (activity as MainActivity).addFragment(fragment, name)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener stays registered while the fragment is only paused, so a date chosen in the
        // picker still updates the label.
        sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
        isFromExtendHolidaysFragment = false
    }

    override fun onResume() {
        super.onResume()

        sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
    }

    fun getExtendLeave() {
        _binding?.progressBr?.visibility = View.VISIBLE

        // The user name is percent-encoded. In the other values only spaces are escaped on the
        // next line, so "a b" goes out as "a%20b".
        var urlString = "https://app-server.example/api/service.asmx/extendLeave?_loginName=${Uri.encode(sharedPreferences?.getString("user_name",""))}&_leavId=${leaveId}&extendedDate=${_binding?.extensionDate?.text}"
        urlString = urlString.replace(" ", "%20")

        Log.v("URL", "${urlString}")

        // Request a string response from the provided URL.
        val stringRequest = StringRequest(
            Request.Method.GET, urlString,
            { response ->
                _binding?.progressBr?.visibility = View.GONE
                // Any reply resets the guard, so a later network error may be retried again.
                extendRetried = false

                Log.v("XML", "${response}")

                try {

                    val xmlToJsonConverter1 = XmlToJsonConverter(false, false, false)
                    val json = response?.let { xmlToJsonConverter1.convert(it) }
                    // A null response makes json null, and the !! throws into the catch, which
                    // only logs.
                    val json1 = json!!.replace("\r\n", "\n")

                    Log.v("JSON","${json1}")

                    val jsonObject = JSONObject(json1)
                    // The converted reply must hold a "string" object, and the message is read
                    // from it; a missing key throws JSONException into the catch, and no dialog
                    // appears.
                    val string1 = jsonObject.getJSONObject("string")
                    val string = string1.getString("")

                    Log.v("JSON","${string}")

                    // A message containing the letter R goes to a plain alert with every R
                    // removed, so "Rxyz" shows "xyz". Any other message gets the dialog whose
                    // button returns to the holidays list.
                    if(string.contains("R")){
                        Constants.AlertDialogMessage(activity, string.replace("R",""))
                    }else{
                        activity?.let { AlertDialogMessageWithActionBackToDashboard(it, string) }
                    }

                } catch (e: Exception) {
                    Log.e("JSON exception", e.message ?: e.toString())
                    e.printStackTrace()
                }

            },
            { error ->
                _binding?.progressBr?.visibility = View.GONE

                // On a network error the same request is sent again once, right away, while the view exists.
                if (!extendRetried && view != null) {
                    extendRetried = true
                    getExtendLeave()
                }
                Log.v("tafs", "error ${error?.networkResponse}")

            })

        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)
    }

    fun getCurrentLeave() {
        _binding?.progressBr?.visibility = View.VISIBLE
        _binding?.contentBody?.visibility = View.GONE

        var urlString = "https://app-server.example/api/service.asmx/getCurrentLeave?USERNAME=${Uri.encode(sharedPreferences?.getString("user_name",""))}"
        urlString = urlString.replace(" ", "%20")


        Log.v("URL", "${urlString}")
        // Request a string response from the provided URL.
        val stringRequest = StringRequest(
            Request.Method.GET, urlString,
            { response ->
                _binding?.progressBr?.visibility = View.GONE
                _binding?.contentBody?.visibility = View.VISIBLE
                currentLeaveRetried = false
                Log.v("XML", "${response}")

                try {

                    val xmlToJsonConverter1 = XmlToJsonConverter(false, false, false)
                    val json = response?.let { xmlToJsonConverter1.convert(it) }
                    val json1 = json!!.replace("\r\n", "\n")

                    Log.v("JSON","${json1}")

                    val gson = Gson()
                    // Every link from dataTable down must exist; a missing one throws, and the
                    // catch hides the edit button.
                    val table = gson.fromJson(json1, UserModel2::class.java).dataTable.diffgram.documentElement.resultTable

                    if(table != null){
                        // The id field is cast to a list and index 1 is read, so a list with fewer
                        // than two items throws into the catch.
                        val ids = table.id as ArrayList<Any>
                        Log.v("table.id.toString()","${ids[1]}")
                        leaveId = ids[1].toString()
                        _binding?.type?.text = "${table.type}"

                        _binding?.applicationDate?.text = "${table.createDate}"
                        _binding?.startDate?.text = "${table.startDate}"
                        _binding?.endDate?.text = "${table.endDate}"

                        // A leave id of "0" means there is nothing to extend, so the button is
                        // hidden; any other id shows it.
                        if(leaveId == "0"){
                        _binding?.btnEdit?.visibility = View.GONE}
                        else{
                            _binding?.btnEdit?.visibility = View.VISIBLE
                        }

                    }

                } catch (e: Exception) {
                    _binding?.btnEdit?.visibility = View.GONE
                    Log.e("JSON exception", e.message ?: e.toString())
                    e.printStackTrace()
                }

            },
            { error ->
                _binding?.progressBr?.visibility = View.GONE
                // The content shows with nothing to extend; a retry or pull loads it again.
                _binding?.contentBody?.visibility = View.VISIBLE
                _binding?.btnEdit?.visibility = View.GONE

                // This uses the same one-shot rule as getExtendLeave, keyed on its own flag.
                if (!currentLeaveRetried && view != null) {
                    currentLeaveRetried = true
                    getCurrentLeave()
                }
                Log.v("tafs", "error ${error?.networkResponse}")

            })

        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)
    }

    /**
     * The OK button first dismisses, then calls onBackPressed on the passed activity, then adds a
     * HolidaysFragment. The fragment's own activity must be a MainActivity, or the cast throws.
     */
    fun AlertDialogMessageWithActionBackToDashboard(context: Activity, message: String?) {
        val dialog = Dialog(context,R.style.NewDialog)
        dialog.setContentView(R.layout.dialogalert)
        dialog.setCancelable(true)
        val messagesa = dialog.findViewById<View>(R.id.messagesa) as TextView
        val okbutton = dialog.findViewById<View>(R.id.okbutton) as TextView
        messagesa.text = message

        okbutton.setOnClickListener {
            dialog.dismiss()
            context.onBackPressed()
            val fragment = HolidaysFragment()
            (activity as MainActivity).addFragment(fragment,"الإجازات")

        }
        dialog.show()
    }

    }
