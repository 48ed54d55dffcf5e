/*
 * Loads the signed-in user's spouse records from a web service and shows them in a list, with
 * buttons to go back, open the menu or start a new record. onCreateView inflates the binding and
 * calls init, which wires the buttons and starts the request in getSpouseList. The XML reply is
 * converted to JSON and parsed first as a multi-row table; if that fails it is parsed again as a
 * single row wrapped in a one-item list. Either list goes to getAdapterLoad. Views are reached
 * only through the nullable _binding, which onDestroyView clears, so view updates from callbacks
 * that arrive later are skipped.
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
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.adapters.StatusMartialAdapter
import dps.Kuwaitfunds.application.MyApplication
import dps.Kuwaitfunds.databinding.FragmentViewMaritalStatusBinding
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import unnamed.ResultTableList
import unnamed.UserModel
import unnamed.UserModel3

/**
 * Bundle key read in onCreate into param1.
 */
private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"

class ViewMaritalStatusFragment : Fragment(),
    ViewTreeObserver.OnScrollChangedListener {
    private var param1: String? = null
    private var param2: String? = null
    private var reasonsList: List<ResultTableList>? = null
    private var selectedPDFURL = ""

    private var _binding: FragmentViewMaritalStatusBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * the !! throws.
     */
    val binding get() = _binding!!



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentViewMaritalStatusBinding.inflate(inflater, container, false)
        init()
        return binding.root
    }

    fun init(){

        _binding?.logoScreen?.setOnClickListener {
            startActivity(Intent(activity, MenuActivity::class.java))
        }

        // The refresh layout starts disabled and not refreshing; onScrollChanged enables it again
        // only when the scroll view is at the top.
        _binding?.SRLHolidays?.isEnabled = false
        _binding?.SRLHolidays?.isRefreshing = false

        _binding?.btnBack?.setOnClickListener {
            activity?.onBackPressed()
        }

        _binding?.addNew?.setOnClickListener {
            // Reset before navigating so no earlier selection is carried into the edit screen.
            MyApplication.selectedSpouse = null
            // The cast requires the host activity to be MainActivity, otherwise it throws
            // ClassCastException.
            val mainActivity: MainActivity = context as MainActivity
            mainActivity.replaceFragment(EditMaritalStatusFragment(), "for edit")
        }

        getSpouseList()
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Each call builds a fresh adapter that replaces the previous one; if the fragment has no
     * activity, the adapter is null and the list gets no adapter.
     */
    fun getAdapterLoad(table: List<ResultTableList>) {
        val adapter = activity?.let { StatusMartialAdapter(it, table) }
        _binding?.listSpouse?.setAdapter(adapter)
        _binding?.listSpouse?.deferNotifyDataSetChanged()
    }

    fun getSpouseList() {
        // The spinner shows and the content hides until one of the two listeners below reverses
        // both.
        _binding?.progressBr?.setVisibility(View.VISIBLE)
        _binding?.contentBody?.setVisibility(View.GONE)
        val sharedPreference = getEncryptedPrefs()
        // Uri.encode already turns spaces in the name into %20, so the replace below only touches
        // the fixed part of the URL.
        val userName = Uri.encode(sharedPreference?.getString("user_name", ""))
        val url =
            ("https://api-host.example/app/service.asmx/getEmployeeSpousesDataTable?" + "USERNAME=" + userName).replace(
                " ",
                "%20"
            )
        Log.v("urlgetEmployeeFamilyForMedicalInsurance", url)
        val request: StringRequest = StringRequest(
            Request.Method.GET, url,
            Response.Listener { response ->
                _binding?.progressBr?.visibility = View.GONE
                _binding?.contentBody?.visibility = View.VISIBLE

                Log.v("XML", "" + response)
                try {
                    val readerConverter = XmlToJsonConverter(
                        forceIntegerConversion = false
                    )
                    val obtainedSMS: String? = readerConverter.convert(response)
                    // Carriage-return line endings are reduced to plain newlines before Gson
                    // parses the JSON.
                    val response: String = obtainedSMS!!.replace("\r\n", "\n")
                    Log.v("OHHTAG", "response json $response")
                    val gson = Gson()
                    val model: UserModel =
                        gson.fromJson(response, UserModel::class.java)
                    // A missing table list throws so the single-row model below is tried instead
                    val list: List<ResultTableList>? =
                        model.dataTable.diffgram?.documentElement?.resultTableList!!
                    if (list != null) {
                        Log.v("OHHTAG", "NOOO errror fine here")
                        getAdapterLoad(list)
                    }
                } catch (e: Exception) {
                    try {
                        Log.v("OHHTAG", "IllegalStateException before and in it ")
                        val readerConverter = XmlToJsonConverter(
                            forceIntegerConversion = false
                        )
                        val obtainedSMS: String? = readerConverter.convert(response)
                        val response: String = obtainedSMS!!.replace("\r\n", "\n")
                        val gson = Gson()
                        val model3: UserModel3 =
                            gson.fromJson(response, UserModel3::class.java)
                        // A single-row reply holds one resultTable object instead of a list, so it
                        // is wrapped with listOf to give getAdapterLoad the same type; if any
                        // level is missing the list is null and nothing is shown.
                        val list: List<ResultTableList>? = model3.dataTable.diffgram?.documentElement?.resultTable?.let {
                            model3.dataTable.diffgram?.documentElement?.resultTable?.let { it2 ->
                                listOf(
                                    it2
                                )
                            }
                        }

                        if (list != null) {
                            getAdapterLoad(list)
                        }
                    } catch (e: Exception) {
                        // When both parses fail, the list keeps its previous contents and only
                        // this log entry is written.
                        Log.v("OHHTAG", "Inner ex error")
                    }
                }
            },
            Response.ErrorListener { error ->
                _binding?.progressBr?.visibility = View.GONE
                // On a network error the content is shown again but the list is not filled.
                _binding?.contentBody?.visibility = View.VISIBLE
                Log.v("tafs", "error " + error?.networkResponse);
            })
        // The request goes onto the shared queue; Volley calls the listeners later on the main
        // thread.
        MySingleton.getInstance(activity).addToRequestQueue(request)
    }


    /**
     * Example: scrollY 0 enables refresh, while scrollY 120 disables it; with no binding, scrollY
     * is null, so the else branch runs on a null binding and has no effect.
     */
    override fun onScrollChanged() {
        val scrollY: Int? = _binding?.scrollView?.getScrollY() // For ScrollView
        val scrollX: Int? = _binding?.scrollView?.getScrollX()
        Log.v("TagSS", "" + scrollY)
        if (scrollY != null && scrollY != 0) {
            _binding?.SRLHolidays?.isEnabled = false
        } else {
            _binding?.SRLHolidays?.isEnabled = true
        }
    }
}
