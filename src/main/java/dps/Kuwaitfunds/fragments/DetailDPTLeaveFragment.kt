/*
 * Loads attendance rows for the date saved under "visitorDate" and the department code saved under
 * "empID", then shows them in a list. init runs from onCreateView, wires the buttons and starts
 * the Volley request. The response is XML; it is converted to JSON and parsed with Gson, first as
 * a list model and, if that throws, as a single-row model. Either way the rows go to
 * getAdapterLoad. Callbacks use _binding safely because onDestroyView clears it while a request
 * may still be running.
 */
package dps.Kuwaitfunds.fragments

import android.content.Intent
import android.content.SharedPreferences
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
import com.google.gson.Gson

import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.adapters.DetailDirectorLeaveAdapter
import dps.Kuwaitfunds.databinding.FragmentDetailDptLeaveBinding
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import dps.Kuwaitfunds.utils.getEncryptedPrefs

import unnamed.ResultTableList
import unnamed.UserModel
import unnamed.UserModel3

class DetailDPTLeaveFragment : Fragment(), SharedPreferences.OnSharedPreferenceChangeListener {

    private var _binding: FragmentDetailDptLeaveBinding? = null

    /**
     * Throws once onDestroyView has cleared _binding, so only code that runs while the view exists
     * uses this getter.
     */
    val binding: FragmentDetailDptLeaveBinding get() = _binding!!
    private var leaveId = ""
    /**
     * Allows one automatic resend after a network error; init resets it so each new view gets its
     * own retry.
     */
    private var retriedAfterError = false
    /**
     * Read once when the fragment is constructed and shared by every preference read and by the
     * listener registration below.
     */
    private val  encryptedSharedPreferences  = getEncryptedPrefs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDetailDptLeaveBinding.inflate(inflater, container, false)

        init()
        return binding.root

    }


    fun init() {
        _binding?.logoScreen?.setOnClickListener {
            startActivity(Intent( activity, MenuActivity::class.java))

        }

        retriedAfterError = false
        getAttendanceByDate()
        _binding?.backbt?.setOnClickListener {
            activity?.onBackPressed()
        }


        // Shows the same stored date that getAttendanceByDate sends, or an empty field if none is
        // saved.
        _binding?.applicationDate?.setText(encryptedSharedPreferences?.getString("visitorDate", ""))

        // Pull-to-refresh is turned off, and its listener only stops the spinner, so the list
        // never reloads this way.
        binding.SRLHolidays?.isEnabled = false
        _binding?.SRLHolidays?.isRefreshing = false
        _binding?.SRLHolidays?.setOnRefreshListener() {
            _binding?.SRLHolidays?.isRefreshing = false
        }

    }


    override fun onStart() {
        super.onStart()


    }

    /**
     * A preference change is only logged; the list is not reloaded when the stored date changes.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        Log.v("emergencyDate", "name : $key")

    }

    override fun onResume() {
        super.onResume()

   encryptedSharedPreferences?.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    /**
     * If the fragment has no activity, the adapter is null and the list is left without one.
     */
    fun getAdapterLoad(table: List<ResultTableList>) {
        Log.v("tagsssssAA", "cled $table")

        val adapter = activity?.let {
            DetailDirectorLeaveAdapter(
                it,
                table
            )
        }

        _binding?.listSpouse?.adapter = adapter

        _binding?.listSpouse?.deferNotifyDataSetChanged()
    }

    fun getAttendanceByDate() {

        _binding?.progressBr?.visibility = View.VISIBLE
        _binding?.contentBody?.visibility = View.GONE

        // Missing preferences become empty strings, so the request is still sent with empty query
        // values.
        val leaveDate = encryptedSharedPreferences?.getString("visitorDate", "")
        val deptCode =  encryptedSharedPreferences?.getString("empID", "")
        val userName =  Uri.encode(encryptedSharedPreferences?.getString("user_name", ""))
        var URL =
            "https://app-server.example/api/service.asmx/getOperationEmpsAttendaceDate?USERNAME=${userName}&asDate=${leaveDate}&deptCode=${deptCode}"

        // The user name is percent-encoded; in the rest only spaces are.
        URL = URL.replace(" ", "%20")

        Log.v("URL", URL)

        // Request a string response from the provided URL.
        val stringRequest = StringRequest(
            Request.Method.GET, URL,
            Response.Listener<String> { response ->
                _binding?.progressBr?.visibility = View.GONE
                _binding?.contentBody?.visibility = View.VISIBLE
                // The list model is tried first; if Gson cannot map the JSON to it, the exception
                // sends control to the single-row model below.
                try {

                    val converter = XmlToJsonConverter()
                    val jsonObject = response?.let { converter.convert(it) }

                    // A null conversion result throws here, and that also leads to the fallback
                    // parse.
                    val responseData = jsonObject!!.replace("\r\n", "\n")
                    Log.v("tagsssssAA", "result A $responseData")
                    val model: UserModel =
                        Gson().fromJson(responseData, UserModel::class.java)
                    // With no rows, no adapter is set, so any list already shown stays unchanged.
                    if (model.dataTable.diffgram?.documentElement?.resultTableList != null) {

                        model.dataTable.diffgram?.documentElement?.resultTableList?.let {

                            getAdapterLoad(
                                it
                            )
                        }
                    }


                } catch (e: Exception) {
                    // Fall back to the single-row response layout
                    try {
                        val converter = XmlToJsonConverter()
                        val jsonObject = response?.let { converter.convert(it) }

                        val responseData = jsonObject!!.replace("\r\n", "\n")
                        Log.v("tagsssssAA", "result B $responseData")
                        val model: UserModel3 =
                            Gson().fromJson(responseData, UserModel3::class.java)

                        if (model.dataTable.diffgram?.documentElement?.resultTable != null) {

                               // The single row is wrapped in a one-item list so the same adapter
                               // code serves both response layouts.
                               getAdapterLoad(
                               listOf(model.dataTable.diffgram?.documentElement?.resultTable!!)
                            )

                        }


                    }catch (e: Exception) {

                        // When both layouts fail, the content area is visible but holds no new
                        // rows.
                        Log.v("OHHTAG", "Inner ex error")

                    }

                }


            },
            Response.ErrorListener { error ->
                _binding?.progressBr?.visibility = View.GONE
                // A network error sends the same request again once, only while the view exists.
                // That call also shows the progress bar again; a second error shows the content.
                if (_binding != null && !retriedAfterError) {
                    // The flag is set before the second call, so a further error shows the content
                    // instead of sending the request again.
                    retriedAfterError = true
                    getAttendanceByDate()
                } else {
                    _binding?.contentBody?.visibility = View.VISIBLE
                }
                Log.v("tafs", "error ${error?.networkResponse}")
            })


        // Add the request to the RequestQueue.

        val instance = MySingleton.getInstance(activity)

        instance.addToRequestQueue(stringRequest)

    }


}
