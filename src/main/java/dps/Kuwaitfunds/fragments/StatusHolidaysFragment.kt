/*
 * Shows the signed-in user's current leave request and lets them cancel it or open the extension
 * screen. Each time the view is created, init wires the click listeners and calls getLeaveStatus.
 * That call fetches an XML reply keyed by the user name in encrypted preferences, converts it to
 * JSON, maps it with Gson, then fills the fields, status colour and button visibility. It also
 * stores the request id in deleteID, which getDelete later sends. A delete reply shows the server
 * message and reloads the status, and a network error also reloads it. All view work goes through
 * the nullable _binding, so replies arriving after onDestroyView touch no views.
 */
package dps.Kuwaitfunds.fragments

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.gson.Gson
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.activities.NavigationActivity
import dps.Kuwaitfunds.databinding.FragmentHolidaysStatusBinding
import dps.Kuwaitfunds.utils.Constants
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import org.json.JSONObject
import unnamed.UserModel

class StatusHolidaysFragment : Fragment() {
    private var mMap: GoogleMap? = null
    private var _binding: FragmentHolidaysStatusBinding? = null
    var mapFragment: SupportMapFragment? = null
    var deleteID = ""
    var Lat: Double? = null
    var Long: Double? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; the callbacks therefore use
     * _binding with safe calls instead.
     */
    val binding get() = _binding!!

    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, both params stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        _binding = FragmentHolidaysStatusBinding.inflate(inflater, container, false)
        // Runs before the root is returned, so the listeners are set and the first status load is
        // queued on every view creation, including after returning from the back stack.
        init()

        return binding.root
    }

    fun init() {

        _binding?.logoScreen?.setOnClickListener {
            startActivity(Intent(activity, MenuActivity::class.java))
        }
        getLeaveStatus()
        _binding?.naviMenu?.setOnClickListener {
            val intent = Intent(activity, NavigationActivity::class.java)
            intent.putExtra("screenNameAr", "الإجازات والحضور")
            startActivity(intent)
        }
        _binding?.btnEdit?.setOnClickListener {
            openFragment(ExtendHolidaysFragment(), "طلب تمديد الإجازة الاعتيادية")
        }
        _binding?.btnSend?.setOnClickListener {
            activity?.onBackPressed()
        }
        _binding?.btnDelete?.setOnClickListener {
            getDelete()
        }
        _binding?.SRLHolidays?.setOnRefreshListener {
            // The spinner is cleared at once because getLeaveStatus shows its own progress bar
            // while loading.
            _binding?.SRLHolidays?.isRefreshing = false
            getLeaveStatus()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()

    }

    /**
     * Precondition: the host activity must be MainActivity, or the cast throws ClassCastException.
     */
    fun openFragment(fragment: Fragment, name: String) {
        (activity as MainActivity).addFragment(fragment, name)

    }

    /**
     * Hides the content behind the progress bar while the delete request is in flight. The request
     * is sent with whatever deleteID the last status load stored, which stays empty until a load
     * succeeds.
     */
    fun getDelete() {
        _binding?.progressBr?.visibility = View.VISIBLE
        _binding?.contentBody?.visibility = View.GONE
        val sharedPreferences = getEncryptedPrefs()
        var url =
            "https://api.example/service/service.asmx/deleteLeaveRequest?_loginName=${
                Uri.encode(sharedPreferences?.getString(
                    "user_name",
                    ""
                ))
            }&_lvReqId=$deleteID"
        // The user name is percent-encoded; "a b" becomes "a%20b".
        url = url.replace(" ", "%20")
        Log.v("URL", "" + url)

        val stringRequest = StringRequest(
            Request.Method.GET, url,
            Response.Listener<String> { response ->

                _binding?.progressBr?.visibility = View.GONE
                _binding?.contentBody?.visibility = View.VISIBLE
                Log.v("XML", "" + response)
                try {
                    val xmlToJsonConverter = XmlToJsonConverter(false, false, false)
                    // A null response makes the !! throw; the catch below logs it, so the spinner
                    // is hidden but no dialog or reload follows.
                    val json = response?.let { xmlToJsonConverter.convert(it) }!!
                    val fixedInput = json.replace("\r\n", "\n")
                    Log.v("JSON", "" + fixedInput)
                    val jObj = JSONObject(fixedInput)
                    val stringObject = jObj.getJSONObject("string")
                    val reply = stringObject.getString("")

                    Log.v("JSON", "" + reply)
                    // Both branches show a dialog and reload. When the reply has an R, every R is
                    // stripped before display, e.g. "RCancelled" is shown as "Cancelled".
                    if (reply.contains("R")) {
                        Constants.AlertDialogMessage(activity, reply.replace("R", ""))
                        getLeaveStatus()
                    } else {
                        Constants.AlertDialogMessage(activity, reply)
                        getLeaveStatus()
                    }

                } catch (e: Exception) {
                    val error = e.message ?: e.toString()
                    Log.e("JSON exception", error)
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                _binding?.progressBr?.visibility = View.GONE
                // contentBody stays hidden here until the reload's own response makes it visible
                // again.
                getLeaveStatus()
                Log.v("tafs", "error " + error?.networkResponse)
            }
        )
        // Volley runs the request off the main thread and delivers the listener callbacks on the
        // main thread afterwards.
        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)

    }


    /**
     * Shows the progress bar and hides the content until the reply arrives. A parse failure in the
     * listener is only logged, leaving the spinner hidden and the content visible with any earlier
     * values.
     */
    fun getLeaveStatus() {
        _binding?.progressBr?.visibility = View.VISIBLE
        _binding?.contentBody?.visibility = View.GONE
        val sharedPreferences = getEncryptedPrefs()


        var url =
            "https://api.example/service/service.asmx/getLeaveRequestScreen?_loginName=${
                Uri.encode(sharedPreferences?.getString(
                    "user_name",
                    ""
                ))
            }"
        url = url.replace(" ", "%20")
        Log.v("URL", "" + url)

        val stringRequest = StringRequest(
            Request.Method.GET, url,
            Response.Listener<String> { response ->

                _binding?.progressBr?.visibility = View.GONE
                _binding?.contentBody?.visibility = View.VISIBLE
                _binding?.noInformationBody?.visibility = View.GONE
                Log.v("XML", "" + response)
                try {
                    val xmlToJsonConverter = XmlToJsonConverter(false, false, false)
                    val json = response?.let { xmlToJsonConverter.convert(it) }!!
                    val fixedInput = json.replace("\r\n", "\n")
                    val gson = Gson()
                    val modell = gson.fromJson(fixedInput, UserModel::class.java)
                    var item =
                        modell.dataTable.diffgram?.documentElement?.resultTable
                    // If the result table is missing, nothing below runs and the views keep their
                    // previous text.
                    item?.apply {
                        // A request id of "0" swaps to the no-information view, but the fields
                        // below are still filled and deleteID becomes "0".
                        if (item?.leaveRequestID.equals("0")) {
                            _binding?.contentBody?.visibility = View.GONE
                            _binding?.noInformationBody?.visibility = View.VISIBLE
                        }
                        // Saved for getDelete. String templates turn a null id into the text
                        // "null".
                        deleteID = "${item?.leaveRequestID}"
                        _binding?.type?.text = "${item?.leaveType}"
                        _binding?.Status?.text = "${item?.leaveStatus}"
                        _binding?.applicationDate?.text = "${item?.requestDate}"
                        _binding?.startDate?.text = "${item?.RequestStartDate}"
                        _binding?.endDate?.text = "${item?.requestEndDate}"
                        _binding?.emergencyBalance?.text = "${item?.emergencyBalance}"
                        _binding?.shortSickDays?.text = "${item?.shortSickDays}"
                        _binding?.leavebalance?.text = "${item?.leaveBalance}"
                        _binding?.leavDaysTaken?.text = "${item?.leavDaysTaken}"
                        // A null flag becomes the text "null", so only a case-insensitive "true"
                        // shows the extension date. Nothing hides it again on a later load without
                        // the flag.
                        if ("${item?.extendedFlag}".equals("true", true)) {
                            _binding?.calanderView?.visibility = View.VISIBLE
                            _binding?.extensionDate?.text = "${item?.requestEndDate}"
                        }

                        // Status colour and button visibility depend on the leave status code
                        Log.v("tagSSS", "" + item?.leaveStatusCode)
                        // Matching on the template string means a null code becomes "null" and
                        // falls to else. That branch changes only the colour and leaves both
                        // buttons as the previous load set them.
                        when ("${item?.leaveStatusCode}") {
                            "R" -> {
                                _binding?.statusLayout?.setBackgroundColor(Color.parseColor("#ce0b0b"))
                                _binding?.btnDelete?.visibility = View.GONE
                                _binding?.btnEdit?.visibility = View.GONE
                            }

                            "P" -> {
                                _binding?.statusLayout?.setBackgroundColor(Color.parseColor("#fab040"))
                                _binding?.btnDelete?.visibility = View.VISIBLE
                                _binding?.btnEdit?.visibility = View.GONE
                            }

                            "D" -> {
                                _binding?.statusLayout?.setBackgroundColor(Color.parseColor("#ff0000"))
                                _binding?.btnDelete?.visibility = View.GONE
                                _binding?.btnEdit?.visibility = View.GONE
                            }

                            "A" -> {
                                _binding?.statusLayout?.setBackgroundColor(Color.parseColor("#009345"))
                                // A leaveId of "0" keeps both buttons hidden; any other value, or
                                // null, shows only the extend button.
                                if (item?.leaveId?.equals("0") == true) {
                                    _binding?.btnDelete?.visibility = View.GONE
                                    _binding?.btnEdit?.visibility = View.GONE
                                } else {
                                    _binding?.btnDelete?.visibility = View.GONE
                                    _binding?.btnEdit?.visibility = View.VISIBLE
                                }
                            }

                            else -> {
                                _binding?.statusLayout?.setBackgroundColor(Color.parseColor("#ff0000"))
                            }
                        }

                        // These checks run after the status branch, so the server flags can only
                        // switch a button on, overriding a GONE set above, e.g. a "P" request with
                        // showExtendButton true shows both buttons.
                        if ("${item?.showExtendButton}".equals("true", true)) {
                            _binding?.btnEdit?.visibility = View.VISIBLE
                        }
                        if ("${item?.showCancelButton}".equals("true", true)) {
                            _binding?.btnDelete?.visibility = View.VISIBLE
                        }
                    }

                    val isError = modell.dataTable.diffgram?.documentElement?.resultTable?.isError

                    Log.v("JSON", "" + isError)


                } catch (e: Exception) {
                    val error = e.message ?: e.toString()
                    Log.e("JSON exception", error)
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                _binding?.progressBr?.visibility = View.GONE
                // Any error switches to the no-information view; a swipe refresh loads again.
                _binding?.noInformationBody?.visibility = View.VISIBLE
                Log.v("tafs", "error " + error?.networkResponse)
            }
        )
        // Each call enqueues a new request, so a swipe during a pending load sends a second one
        // and the later reply wins.
        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)

    }
}

/**
 * Keys for the arguments bundle read in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
