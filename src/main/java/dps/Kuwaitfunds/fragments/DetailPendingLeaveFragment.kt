/*
 * Shows one pending leave request and lets the user approve or reject it through GET calls to an
 * HR web service. When the view is created, init wires the buttons and calls getLeaveRequest,
 * which reads the request id from the encrypted preferences into leaveID, fetches the request and
 * fills the screen. getApproval and getReject later send that same leaveID, so they rely on
 * getLeaveRequest having run first. Each call shows progressBr while it is pending, converts the
 * XML reply to JSON with XmlToJsonConverter, and reports results through Constants alert dialogs,
 * with every request queued on MySingleton.
 */
package dps.Kuwaitfunds.fragments

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson

import dps.Kuwaitfunds.R
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.activities.NavigationActivity
import dps.Kuwaitfunds.databinding.FragmentDetailPendingLeaveBinding
import dps.Kuwaitfunds.utils.Constants
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter

import org.json.JSONObject

import unnamed.UserModel2

class DetailPendingLeaveFragment : Fragment(), SharedPreferences.OnSharedPreferenceChangeListener {
    private var _binding: FragmentDetailPendingLeaveBinding? = null
    /**
     * Created when the fragment is constructed and read by all three requests for the user name
     * and leave id; every use goes through ?. so a null result only yields null values.
     */
    val sharedPreferences = getEncryptedPrefs()

    /**
     * Throws if _binding is null, so it is only usable after onCreateView; the network callbacks
     * use _binding?. instead and simply skip UI updates when it is null.
     */
    val binding: FragmentDetailPendingLeaveBinding get() = _binding!!

    /**
     * Starts empty and is filled only by getLeaveRequest; it stays nullable because the
     * preferences lookup may return null.
     */
    private var leaveID: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDetailPendingLeaveBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // init must run after inflation because every listener it sets is attached to views of
        // this binding.
        init()
        return root
    }

    fun init() {
        _binding?.logoScreen?.setOnClickListener {
            startActivity(Intent(activity, MenuActivity::class.java)
            )
        }
        getLeaveRequest()
        _binding?.naviMenu?.setOnClickListener {
            val intent = Intent(activity, NavigationActivity::class.java)
            intent.putExtra("screenNameAr","الإجازات والحضور")
            startActivity(intent)
        }

        _binding?.btnEdit?.setOnClickListener {
            openRejectedDialog()
        }
        _binding?.btnNew?.setOnClickListener {
            getApproval()
        }
        // Pull-to-refresh is turned off, and the listener below only clears the spinner, so a pull
        // never reloads the request.
        binding.SRLHolidays?.isEnabled = false
        _binding?.SRLHolidays?.isRefreshing = false
        _binding?.btnBack?.setOnClickListener {
            activity?.onBackPressed()
        }
        _binding?.SRLHolidays?.setOnRefreshListener {
            _binding?.SRLHolidays?.isRefreshing = false
        }
    }

    /**
     * Builds a fresh dialog on each call; the trimmed text typed into the messagesa field becomes
     * the rejection reason passed to getReject.
     */
    fun openRejectedDialog(){
        val dialog = context?.let { Dialog(it, R.style.NewDialog) }
        dialog?.setContentView(R.layout.dialogalertfor_reject)
        dialog?.setCancelable(true)
        val btn = dialog?.findViewById<EditText>(R.id.messagesa)
        val updateBtn = dialog?.findViewById<TextView>(R.id.okbutton)
        updateBtn?.setOnClickListener {
            dialog?.dismiss()
            // The dialog is dismissed before the request starts, so the progress bar of getReject
            // is visible rather than hidden behind it.
            getReject(btn?.text?.trim().toString())
        }
        if (!dialog?.isShowing!!) {
            dialog?.show()
        }
    }

    /**
     * Sends the approval for the currently loaded leaveID; unlike getReject it leaves contentBody
     * visible while waiting.
     */
    fun getApproval() {
        _binding?.progressBr?.visibility = View.VISIBLE
        Log.v("tagSSAAA","" +sharedPreferences?.getString("user_is_supervisor","false"))
            // Only the user name is URI-encoded; leaveID is appended as read from preferences, and
            // the space replacement below covers spaces in it.
            val whichApi =
                "https://hr-service.example/app/service.asmx/" + "approveLeaveRequest" + "?USERNAME=" + Uri.encode(sharedPreferences?.getString("user_name","")) +
                        "&lvRequestId=" + leaveID
            val apiUrl = whichApi.replace(" ", "%20")

            Log.v("whichApi", "$apiUrl")

            val stringRequestGET =
                StringRequest(
                    Request.Method.GET, apiUrl,
                    Response.Listener { responseStringCities ->
                        _binding?.progressBr?.visibility = View.GONE

                        Log.v("XML", "" + responseStringCities)
                        try {
                            val obj = responseStringCities?.let {
                                XmlToJsonConverter().convert(
                                    it
                                )
                            }
                                ?.toString()?.replace("\r\n", "\n")

                            // The converter wraps the service reply in a "string" object, and the
                            // reply text is read from its entry inside the try block so a
                            // malformed reply is caught there.
                            val jsonObject = JSONObject(obj.toString()).getJSONObject("string")
                            val jsonString = jsonObject.getString("")
                            Log.v("JSON", "" + jsonString)

                            // A reply containing "R" is shown as a plain alert with every R
                            // removed, e.g. "Rabc" shows "abc"; any other reply goes to the alert
                            // with an action, which needs an attached activity.
                            if (jsonString.contains("R")) {
                                Constants.AlertDialogMessage(activity, jsonString.replace("R",""))
                            } else {
                                Constants.AlertDialogMessageWithAction(requireActivity(), jsonString)
                            }

                        } catch (e: Exception) {

                        }
                    },
                    Response.ErrorListener { error ->
                        _binding?.progressBr?.visibility = View.GONE
                        Constants.AlertDialogMessage(activity, Constants.ERROR_TRY_AGAIN)
                    })
            // Requests run on the shared queue; if getInstance returns null the request is
            // silently never sent.
            MySingleton.getInstance(activity)?.addToRequestQueue(stringRequestGET)
    }

    /**
     * Rejects the loaded leave request with the given remarks, hiding contentBody (keeping its
     * space) until a reply or error arrives.
     */
    fun getReject(remarks: String) {
        _binding?.progressBr?.visibility = View.VISIBLE
        _binding?.contentBody?.visibility = View.INVISIBLE
        Log.v("tagSSAAA","" +sharedPreferences?.getString("user_is_supervisor","false"))
            val whichApi =
                "https://hr-service.example/app/service.asmx/" + "rejectLeaveRequest" + "?USERNAME=" + Uri.encode(sharedPreferences?.getString("user_name","")) +
                        "&lvRequestId=" + leaveID +"&rejectResoan=" + Uri.encode(remarks)
            val apiUrl = whichApi.replace(" ", "%20")

            Log.v("whichApi", "$apiUrl")

            val stringRequestGET =
                StringRequest(
                    Request.Method.GET, apiUrl,
                    Response.Listener { responseStringCities ->
                        _binding?.progressBr?.visibility = View.GONE
                        // Content is restored before parsing, so it reappears even when parsing
                        // fails.
                        _binding?.contentBody?.visibility = View.VISIBLE

                        Log.v("XML", "" + responseStringCities)
                        try {
                            val obj = responseStringCities?.let {
                                XmlToJsonConverter().convert(
                                    it
                                )
                            }
                                ?.toString()?.replace("\r\n", "\n")

                            val jsonObject = JSONObject(obj.toString()).getJSONObject("string")
                            val jsonString = jsonObject.getString("")
                            Log.v("JSON", "" + jsonString)

                            if (jsonString.contains("R")) {
                                Constants.AlertDialogMessage(activity, jsonString.replace("R",""))
                            } else {
                                Constants.AlertDialogMessageWithAction(requireActivity(), jsonString)
                            }

                        } catch (e: Exception) {

                            e.printStackTrace()
                        }
                    },
                    Response.ErrorListener { error ->
                        _binding?.progressBr?.visibility = View.GONE
                        _binding?.contentBody?.visibility = View.VISIBLE
                        Constants.AlertDialogMessage(activity, Constants.ERROR_TRY_AGAIN)
                    })
            MySingleton.getInstance(activity)?.addToRequestQueue(stringRequestGET)
    }

    override fun onStart() {
        super.onStart()
    }
    /**
     * Registered in onResume; it only logs the changed key and triggers no reload.
     */
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        Log.v("emergencyDate","name : " + key)
    }

    private fun showDatePickerDialogEndDate(v: View) {
        val newFragment = activity?.let { EndDatePickerFragment(it, sharedPreferences) }
        activity?.supportFragmentManager?.let { newFragment?.show(it, "datePicker") }
    }
    /**
     * Requires the host activity to be a MainActivity; any other host throws a ClassCastException
     * from the cast.
     */
    fun openFragment(fragment: Fragment, name: String) {

        (activity as MainActivity).addFragment(fragment,name)
    }
    override fun onResume() {
        super.onResume()
        // Registration happens on every resume, so the listener is active whenever the fragment is
        // in the foreground.
        sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
    }
    /**
     * Loads the request named by the "LeaveID" preference and fills the detail views; this is the
     * only place leaveID is assigned.
     */
    fun getLeaveRequest() {
        _binding?.progressBr?.visibility = View.VISIBLE
        // contentBody is GONE while loading and is made visible again on both success and error.
        _binding?.contentBody?.visibility = View.GONE
        leaveID = sharedPreferences?.getString("LeaveID","")
            val whichApi =
                "https://hr-service.example/app/service.asmx/getLeaveRequest?USERNAME=" + Uri.encode(sharedPreferences?.getString("user_name","")) +
                        "&leaveId=" + leaveID
            val apiUrl = whichApi.replace(" ", "%20")
            Log.v("URL", "" + apiUrl)

            val stringRequestGET =
                StringRequest(
                    Request.Method.GET, apiUrl,
                    Response.Listener { responseStringCities ->
                        _binding?.progressBr?.visibility = View.GONE
                        _binding?.contentBody?.visibility = View.VISIBLE

                        Log.v("XML", "" + responseStringCities)
                        try {
                            val obj = responseStringCities?.let {
                                XmlToJsonConverter().convert(
                                    it
                                )
                            }
                                ?.toString()?.replace("\r\n", "\n")

                            Log.v("JSON", "" + obj)

                            val gson = Gson()
                            // obj!! throws when the reply was null; that exception, like any Gson
                            // mismatch, lands in the catch below and leaves the views empty.
                            val contents: UserModel2 = gson.fromJson(obj!!, UserModel2::class.java)
                                // The request record sits at
                                // dataTable.diffgram.documentElement.resultTable; a null record
                                // leaves the views unchanged.
                                var item = contents.dataTable.diffgram.documentElement.resultTable
                                if (item != null) {
                                    // The views are filled by this mapping regardless of their
                                    // ids: type gets the Arabic employee name, startDate the leave
                                    // type name, startDate1 the start date.
                                    _binding?.type?.text ="${item.arabicEmployeeName}"
                                    _binding?.startDate?.text ="${item.leaveTypeName}"
                                    _binding?.startDate1?.text ="${item.startDate}"
                                    _binding?.endDate?.text ="${item.endDate}"

                                    val extendedFlag = item.extendedFlag.toString()
                                    // The extension row is shown only when extendedFlag reads
                                    // "true" in any letter case and extendedDate is non-empty; for
                                    // example "True" with a date set shows calanderView5 with that
                                    // date.
                                    if (extendedFlag.equals("true",true) && item.extendedDate.toString().isNotEmpty()) {
                                        _binding?.calanderView5?.visibility = View.VISIBLE
                                        _binding?.extensionDate?.text = "${item.extendedDate}"
                                    }
                                }

                        } catch (e: Exception) {
                            // Parse failures are only logged; no alert is shown, so the screen
                            // stays with whatever was filled before the exception.
                            Log.e("JSON exception", e.message.toString())
                            e.printStackTrace()
                        }
                    },
                    Response.ErrorListener { error ->
                        _binding?.progressBr?.visibility = View.GONE
                        _binding?.contentBody?.visibility = View.VISIBLE
                        Constants.AlertDialogMessage(activity, Constants.ERROR_TRY_AGAIN)
                        // networkResponse can be null (e.g. on a timeout), so it is logged through
                        // string concatenation, which prints "null" instead of throwing.
                        Log.v("tafs", "error " + error?.networkResponse)
                    })
            MySingleton.getInstance(activity)?.addToRequestQueue(stringRequestGET)


    }
}
