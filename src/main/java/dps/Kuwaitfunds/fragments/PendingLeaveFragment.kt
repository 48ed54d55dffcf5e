/*
 * Shows the signed-in user's pending leave requests in a list. onCreateView inflates the binding
 * and wires the click handlers through init. onStart calls getPendingLeaves, which sends a GET
 * through the shared Volley queue with the username from encrypted prefs. The XML reply is turned
 * into JSON and parsed first as a multi-row model, then as a single-row model, and the rows reach
 * the list through getAdapterLoad. An empty, failed or unparsable reply shows the no-information
 * view, and all view access goes through the nullable _binding so late callbacks skip views that
 * are gone.
 */
package dps.Kuwaitfunds.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.gson.Gson

import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.activities.NavigationActivity
import dps.Kuwaitfunds.adapters.PendingLeavesAdapter
import dps.Kuwaitfunds.databinding.FragmentPendingLeavesBinding
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import dps.Kuwaitfunds.utils.getEncryptedPrefs

import unnamed.ResultTableList
import unnamed.UserModel
import unnamed.UserModel3

class PendingLeaveFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private var _binding: FragmentPendingLeavesBinding? = null
    /**
     * Throws if read while _binding is null, so it is only valid between onCreateView and
     * onDestroyView; the other methods use _binding with safe calls instead.
     */
    val binding get() = _binding!!
    var leaveID: String = ""
    var mapFragment: SupportMapFragment? = null
    private var mMap : GoogleMap? = null

    var Lat: Double? = null
    var Long: Double? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPendingLeavesBinding.inflate(inflater, container, false)
        // Must run after _binding is assigned, otherwise every safe call in init is skipped and no
        // listener is attached.
        init()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once cleared, a network response that arrives after the view is destroyed updates
        // nothing.
        _binding = null
    }

    // Function to initiate controls
    fun init() {
        // Open menu activity
        _binding?.logoScreen?.setOnClickListener(View.OnClickListener {
            val intent = Intent(activity, MenuActivity::class.java)
            startActivity(intent)
        })
        // Open navigation activity
        _binding?.naviMenu?.setOnClickListener(View.OnClickListener {
            val intent = Intent(activity, NavigationActivity::class.java)
            intent.putExtra("screenNameAr", "الإجازات والحضور")
            startActivity(intent)
        })
        // Back button
        _binding?.btnSend?.setOnClickListener(View.OnClickListener {
            activity?.onBackPressed()
        })
        // Disable swipe refresh option
        _binding?.SRLHolidays?.isEnabled = false
        // Refresh is disabled above; this listener only stops the spinner and does not refetch.
        _binding?.SRLHolidays?.setOnRefreshListener {
            _binding?.SRLHolidays?.isRefreshing = false
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this fragment loads the list again.
        getPendingLeaves()
    }

    // Function to open fragment
    fun openFragment(fragment: Fragment,name:String) {
        // Throws ClassCastException if the host activity is not MainActivity.
        val mainActivity = activity as MainActivity
        mainActivity.addFragment(fragment,name)
    }

    // Function to load pending leaves in the list view
    fun getAdapterLoad(table: List<ResultTableList>) {
        Log.v("tagSSSAASA", "" + table)
        // An empty table shows the no-information view but leaves the list's visibility as it was,
        // and the adapter is still set.
        if (table.isNotEmpty()) {
            _binding?.listPendingLeaves?.visibility = View.VISIBLE
            _binding?.noInformationBody?.visibility = View.GONE
        } else {
            _binding?.noInformationBody?.visibility = View.VISIBLE
        }
        // Null when the fragment is detached, in which case setAdapter receives null.
        val adapter = activity?.let {
            PendingLeavesAdapter(
                it,
                table
            )
        }
        _binding?.listPendingLeaves?.setAdapter(adapter)
        _binding?.listPendingLeaves?.deferNotifyDataSetChanged()
    }

    // Function to get all pending leaves
    fun getPendingLeaves() {
        _binding?.progressBr?.visibility = View.VISIBLE
        _binding?.contentBody?.visibility = View.GONE
        val url =
            "https://leave-server.example/app/service.asmx/getAllLeaveRequestsWaiting?USERNAME=${Uri.encode(getEncryptedPrefs()?.getString("user_name", ""))}".replace(
                " ",
                "%20"
            )
        Log.v("URL", "" + url)
        val stringRequest = StringRequest(Request.Method.GET, url,
            { response ->
                _binding?.progressBr?.visibility = View.GONE
                _binding?.contentBody?.visibility = View.VISIBLE
                Log.v("XML", "" + response)
                try {
                    val converter = XmlToJsonConverter(
                        removeNamespace = false
                    )
                    // The !! throws on a null response, and that is caught by the handler below
                    // like any parse failure.
                    val json = response?.let { converter.convert(it) }!!.replace("\r\n", "\n")
                    val gson = Gson()
                    // If the result element does not match the list shape of UserModel, Gson
                    // throws and the single-row UserModel3 parse below is tried.
                    val pl = gson.fromJson(json, UserModel::class.java)
                    val table = pl.dataTable.diffgram?.documentElement?.resultSTableList
                    // A null or empty list leaves any earlier adapter in place and only shows the
                    // no-information view.
                    if (table.isNullOrEmpty()) {
                        _binding?.noInformationBody?.visibility = View.VISIBLE
                    } else {
                        getAdapterLoad(table)
                    }


                } catch (e: Exception) {
                    // Fall back to a response holding a single result row
                    try {
                        val converter = XmlToJsonConverter(
                            removeNamespace = false
                        )
                        val json = response?.let { converter.convert(it) }!!.replace("\r\n", "\n")
                        val gson = Gson()
                        val pl = gson.fromJson(json, UserModel3::class.java)
                        val table = pl.dataTable.diffgram?.documentElement?.resultTables
                        // When the single row is null, the no-information view is shown.
                        if (table != null) {
                            // Wrapping the single row in a one-element list lets it reuse the same
                            // adapter path as the multi-row case.
                            getAdapterLoad(listOf(table))
                        } else {
                            _binding?.noInformationBody?.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        // Reached only when both the list and single-row parses fail.
                        Log.v("OHHTAG", "Inner ex error")
                        _binding?.noInformationBody?.visibility = View.VISIBLE
                    }

                }
            },
            { error ->
                _binding?.progressBr?.visibility = View.GONE
                // An error shows the no-information view; the list is fetched again on the next start.
                _binding?.contentBody?.visibility = View.VISIBLE
                // The content body is made visible again together with the no-information view, so
                // the progress state is cleared.
                _binding?.noInformationBody?.visibility = View.VISIBLE
                //Handle error
                Log.v("tafs", "error " + error?.networkResponse)
            })

        // Access the RequestQueue through your singleton class.
        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)
    }

}

/**
 * Argument keys; onCreate above reads them.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
