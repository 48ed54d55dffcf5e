/*
 * Shows a user's emergency-leave balance and lets them submit a request for one to three days of
 * leave. When the view is created, init wires the buttons and calls getEmergencyLeaveScreen, which
 * queues a Volley GET. Its XML reply is converted to JSON, parsed with Gson, and used to fill
 * labels, choose which panels are visible and fill the days spinner. The leave button calls
 * getLeave, which sends the spinner's selected day count and shows the server's message in a
 * dialog. Both requests touch the view only through the nullable _binding, and they read the user
 * name from the shared preferences.
 */
package dps.Kuwaitfunds.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.gson.Gson

import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.activities.NavigationActivity
import dps.Kuwaitfunds.databinding.FragmentHolidaysEmergencyBinding
import dps.Kuwaitfunds.utils.Constants
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.json.JSONObject

import unnamed.ResultTable
import unnamed.UserModel2

class EmergencyHolidaysFragment : Fragment(), OnSharedPreferenceChangeListener {

    /**
     * Evaluated when the fragment object is constructed. Both requests read the "user_name" key
     * from it, with an empty default when the key is missing.
     */
    val sharedPreferences: SharedPreferences? = getEncryptedPrefs()
    private lateinit var mMap:GoogleMap
    private var listener: OnSharedPreferenceChangeListener? = null
    private var _binding: FragmentHolidaysEmergencyBinding? = null
    
    /**
     * Throws if read before onCreateView has assigned _binding. Code that may run while no view
     * exists goes through _binding instead.
     */
    val binding get() = _binding!!
    var mapFragment : SupportMapFragment?= null
    var Lat:Double?=null
    var Long:Double?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

    }

    override fun onResume() {
        super.onResume()

        // Registration happens on every resume, so preference changes reach
        // onSharedPreferenceChanged while the fragment is in the foreground.
        sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHolidaysEmergencyBinding.inflate(inflater, container, false)

        // init has to run after _binding is assigned, because every listener it sets goes through
        // _binding.
        init()
        return binding.root
    }
    fun getTodayDate(): String {

        // The English locale keeps the digits Western, and the pattern pads day and month to two
        // digits. Day 5 of month 3 gives "05/03/" followed by the four-digit year.
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        return sdf.format(Calendar.getInstance().time)
    }
    /**
     * Besides wiring the clicks, this starts the first data load. That load is the only one until
     * the user pulls to refresh or a leave request fails.
     */
    fun init(){
            _binding?.emergencyDate?.text = getTodayDate()
            _binding?.logoScreen?.setOnClickListener {
                startActivity(Intent(activity, MenuActivity::class.java))
            }
            _binding?.btnSend?.setOnClickListener {
                // Despite its name, btnSend only navigates back; getLeave is triggered by
                // btnLeave.
                activity?.onBackPressed()
            }
            _binding?.btnLeave?.setOnClickListener {
                getLeave()
            }
            getEmergencyLeaveScreen()
        _binding?.naviMenu?.setOnClickListener(View.OnClickListener {

            val intent = Intent(activity, NavigationActivity::class.java)
            intent.putExtra("screenNameAr", "الإجازات والحضور")
            startActivity(intent)



        })
            _binding?.SRLHolidays?.setOnRefreshListener {
                // The swipe spinner is stopped at once. From then on, progressBr is the only
                // loading indicator shown during the reload.
                _binding?.SRLHolidays?.setRefreshing(false)
                getEmergencyLeaveScreen()

            }


    }
    override fun onStart() {
        super.onStart()

    }
    /**
     * The !! cast only works when the host activity is a MainActivity.
     */
    fun  openFragment(fragment: Fragment, name: String) {

        (activity as MainActivity?)!!.addFragment(fragment, name)
    }


    /**
     * Hides the content and shows progress until one of the two callbacks runs. Each callback
     * shows contentBody again and then picks which inner panel is visible.
     */
    fun getEmergencyLeaveScreen() {

        _binding?.progressBr?.visibility = View.VISIBLE
        _binding?.contentBody?.visibility = View.GONE

        var url = "https://leave-srv.example/app/service.asmx/getEmergencyLeaveScreen?USERNAME="+Uri.encode(sharedPreferences?.getString("user_name",""))


        // Any spaces left in the URL are turned into %20 before the request is built.
        url = url.replace(" ", "%20")

        Log.v("URL", "" + url);

        // Request a string response from the provided URL.
        val stringRequest = StringRequest(Request.Method.GET, url,
                Response.Listener<String> { response ->
                    _binding?.progressBr?.visibility = View.GONE
                    _binding?.contentBody?.visibility = View.VISIBLE

                    Log.v("XML", "" + response)
                    try {
                        var json = XmlToJsonConverter().convert(response)
                        // Windows line breaks are normalized before the JSON is logged and handed
                        // to Gson.
                        json = json!!.replace("\r\n", "\n")
                        Log.v("JSON", "" + json)
                        var json_response : UserModel2= Gson().fromJson(json, UserModel2::class.java)


                        // This is the nesting UserModel2 gives the parsed reply. An exception
                        // thrown while converting or parsing ends up in the catch block below.
                        val Result : ResultTable?=json_response.dataTable.diffgram.documentElement.resultTable

                        // The activity check skips the UI update if the fragment was detached
                        // while the request was in flight. A null result table leaves the screen
                        // as it was.
                        if (activity!=null && Result!=null)
                        {
                            _binding?.emergencyBalance?.text = Result.emergencyLable.toString()

                            _binding?.emergencyString?.text = Result.EmergencyString.toString()
                            _binding?.numberOfDaysRequired?.text = Result.allowedDays.toString()
                            // Zero allowed days hides the leave form and shows the no-information
                            // panel, leaving btnSend as the only action.
                            if (Result.allowedDays.toString().equals("0"))
                            {

                                _binding?.emergencyString?.visibility = View.VISIBLE
                                _binding?.content?.visibility = View.GONE

                                _binding?.btnSend?.visibility = View.VISIBLE
                                _binding?.noInfoText?.visibility = View.INVISIBLE
                                _binding?.noInformationBody?.visibility = View.VISIBLE
                            }
                            else{

                                _binding?.btnSend?.visibility = View.VISIBLE
                                // The null-safe equals is false when the flag is null, so a
                                // missing flag leaves btnLeave visible. Only the exact text
                                // "False" hides it.
                                if (Result.canTakeLeaveFlg?.toString().equals("False")){
                                    _binding?.btnLeave?.visibility = View.GONE
                                }else{
                                    _binding?.btnLeave?.visibility = View.VISIBLE
                                }
                                _binding?.content?.visibility = View.VISIBLE

                                _binding?.emergencyString?.visibility = View.VISIBLE

                                // The choices are built from allowedDays. For example, "2" gives
                                // the choices "1" and "2". Any value other than 1, 2 or 3 keeps
                                // this one-item default.
                                var items1: Array<String> = arrayOf("")
                                if (Result.allowedDays.toString().equals("1"))
                                {
                                    items1 = arrayOf("1")

                                }else
                                    if (Result.allowedDays.toString().equals("2"))
                                    {
                                        items1 = arrayOf("1","2")

                                    }else
                                        if (Result.allowedDays.toString().equals("3"))
                                        {
                                            items1 = arrayOf("1","2","3")

                                        }


                            // The adapter centers the text of the drop-down rows; the collapsed
                            // spinner keeps the stock layout.
                            var adapter1 = object : ArrayAdapter<String>(activity!!, android.R.layout.simple_spinner_dropdown_item, items1) {
                                // Set text alignment to center
                                override fun getDropDownView(
                                    position: Int,
                                    convertView: View?,
                                    parent: ViewGroup
                                ): View {
                                    val view = super.getDropDownView(position, convertView, parent)
                                    (view as TextView).textAlignment = View.TEXT_ALIGNMENT_CENTER
                                    return view
                                }
                            }
                            _binding?.daysSelectorSP?.setAdapter(adapter1)}
                        }

                        // The isError field is only logged here and does not change the screen.
                        val is_error : ResultTable?=json_response?.dataTable?.diffgram?.documentElement?.resultTable
                        Log.v("JSON", "" + is_error?.isError)



                    }catch(e : Exception){
                        Log.e("JSON exception", "" + e.message)
                        // On any parsing failure the form is hidden and the no-information panel
                        // is shown. btnSend is hidden in this case, unlike the zero-days case.
                        _binding?.emergencyString?.visibility = View.VISIBLE
                        _binding?.content?.visibility = View.GONE

                        _binding?.noInformationBody?.visibility = View.VISIBLE
                        _binding?.btnSend?.visibility = View.INVISIBLE
                            e.printStackTrace()
                        }
                    },
                Response.ErrorListener {
                    // A network or HTTP failure shows the no-information panel, but btnSend keeps
                    // whatever visibility it had before.
                    _binding?.progressBr?.visibility = View.GONE

                    _binding?.contentBody?.visibility = View.VISIBLE
                    _binding?.content?.visibility = View.GONE
                    _binding?.noInformationBody?.visibility = View.VISIBLE
                    Log.v("tafs", "error " + it?.networkResponse)

                })

        // Access the RequestQueue through your singleton class.
        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)
    }

    /**
     * The day count comes from the spinner's current selection, so this expects
     * getEmergencyLeaveScreen to have filled the adapter. The non-null binding is read directly
     * here, so it throws if there is no view.
     */
    fun getLeave() {

        _binding?.progressBr?.visibility = View.VISIBLE


        var url = "https://leave-srv.example/app/service.asmx/createMultipleEmergencyLeaves?_loginName="+Uri.encode(sharedPreferences?.getString("user_name",""))+"&_requestedDays="+binding.daysSelectorSP.selectedItem


        // The selected item is appended without Uri.encode, so this replacement is the only
        // escaping it gets.
        url = url.replace(" ", "%20")

        Log.v("URL", "" + url);

        // Request a string response from the provided URL.
        val stringRequest = StringRequest(Request.Method.GET, url,
                Response.Listener<String> { response ->
                    _binding?.progressBr?.visibility = View.GONE


                    Log.v("XML", "" + response)
                    try {
                        var json = XmlToJsonConverter().convert(response)
                        json = json!!.replace("\r\n", "\n")
                        Log.v("JSON", "" + json)
                        val jsnobject = JSONObject(json)
                        // The server's message is read from the "string" object of the converted
                        // reply.
                        val result_msg = jsnobject.getJSONObject("string").getString("")
                        Log.v("JSON", "" + result_msg)
                        // A message containing "R" is shown in a plain alert with every "R"
                        // removed, and the user stays on this screen. Any other message opens the
                        // dialog that leaves the screen.
                        if (result_msg.contains("R"))
                        {

                            Constants.AlertDialogMessage(activity,result_msg.replace("R", "").toString())

                        } else {

                            AlertDialogMessageWithActionBackToDashboard(activity!!,result_msg)

                        }

                    }catch(e : Exception){
                        Log.e("JSON exception", "" + e.message)

                        e.printStackTrace()
                    }
                },
                Response.ErrorListener {
                    _binding?.progressBr?.visibility = View.GONE

                    // After a failed request the screen is reloaded, so the balance and spinner
                    // show the server's current state.
                    getEmergencyLeaveScreen()
                    Log.v("tafs", "error " + it?.networkResponse)

                })

        // Access the RequestQueue through your singleton class.
        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)
    }


    fun showDatePickerDialog(v : View)
    {

        // Nothing happens if the fragment is not attached, because both the creation and the show
        // call go through activity?.let.
        val newFragment = activity?.let { DatePickerFragment(it) }
        // set context to DatePickerFragment()
        activity?.supportFragmentManager?.let { newFragment?.show(it, "datePicker") }
    }

    /**
     * Only logs the changed key. No screen state depends on preference changes.
     */
    override fun onSharedPreferenceChanged(p0: SharedPreferences?, key: String?) {
        Log.v("emergencyDate","name : $key")

    }

    /**
     * Shows the reply from a leave request. Tapping OK dismisses the dialog, pops back through the
     * passed activity and then adds a HolidaysFragment. That last step goes through the fragment's
     * own activity, which has to be a MainActivity for the !! cast.
     */
    fun AlertDialogMessageWithActionBackToDashboard(context: Activity,message : String?){

        val dialog = Dialog(context,R.style.NewDialog)
        dialog.setContentView(R.layout.dialogalert)
        // Cancelling with back or an outside tap only closes the dialog, without the navigation
        // that the OK button performs.
        dialog.setCancelable(true)
        val  body = dialog.findViewById(R.id.messagesa) as TextView
        val  okbutton  = dialog.findViewById(R.id.okbutton) as TextView
        okbutton.setOnClickListener {
            dialog.dismiss()
            context.onBackPressed()
            (activity as MainActivity?)!!.addFragment(HolidaysFragment(), "الإجازات")
        }
        body.text = message
        dialog.show()
    }
}
