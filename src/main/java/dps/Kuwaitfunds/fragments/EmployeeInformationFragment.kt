/*
 * Shows a list of employee records fetched from a web service and lets the user reload it by
 * pulling down. getModificationTypesFromApi sends a GET through the shared Volley queue when the
 * fragment starts and on each refresh. The XML reply is converted to JSON, parsed with Gson into
 * UserModel and stored in reasonsList. loadPackages then binds that list to listMenu through a new
 * EmployeeAdapter. The view binding exists only between onCreateView and onDestroyView, so the
 * asynchronous callbacks reach views only through _binding and do nothing once the view is gone.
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
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.adapters.EmployeeAdapter
import dps.Kuwaitfunds.databinding.FragmentEmployeeInformationBinding
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import unnamed.ResultTableList
import unnamed.UserModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class EmployeeInformationFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    private var _binding: FragmentEmployeeInformationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        _binding = FragmentEmployeeInformationBinding.inflate(inflater, container, false)
        init()
        return binding.root
    }

    /**
     * Tapping the logo opens MenuActivity on top of the current activity; the fragment stays in
     * the back stack.
     */
    fun init(){_binding?.logoScreen?.setOnClickListener{
        var intent= Intent(activity, MenuActivity::class.java)
        startActivity(intent)
    }
            _binding?.SRLHolidays?.setOnRefreshListener {
                // The swipe spinner is stopped at once, and the progressBr view shows progress
                // while the reload runs.
                _binding?.SRLHolidays?.isRefreshing =false
                getModificationTypesFromApi()
            }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every onStart, so returning to the screen fetches the list again.
        getModificationTypesFromApi()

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

    private var reasonsList: List<ResultTableList>? = null

    private var selectedPDFURL = ""

    fun getModificationTypesFromApi() {
        // Reads through binding, which throws when there is no view, so this must only be called
        // while the view exists.
        binding?.progressBr?.visibility = View.VISIBLE
        val prefs = getEncryptedPrefs()
        // The user name comes from encrypted prefs, or "" if absent. It is percent-encoded, e.g.
        // "a b" becomes "a%20b".
        val url =
            "https://service-host.example/app/service.asmx/getModificationTypesDataTable?USERNAME=" + Uri.encode(prefs?.getString(
                "user_name",
                ""
            ))
        Log.v("getInsuranceProgramsDataTable", url)
        val stringreq = StringRequest(
            Request.Method.GET,url,
            Response.Listener<String> { response ->
                _binding?.progressBr?.visibility = View.GONE
                // Volley delivers this callback on the main thread, so views can be touched
                // directly.
                Log.v("XML",""+response)
                try {

                    val converter = XmlToJsonConverter(false,false,false)
                    // A null response or null conversion result throws here, and the catch below
                    // handles it the same as a parse failure.
                    val json = response?.let { converter.convert(it) }!!

                    // Turns Windows line endings into plain newlines before Gson reads the text.
                    val index = json.replace("\r\n","\n")

                    Log.v("getInsuranceProgramsDataTable", "" + index)
                    val gson = Gson()
                    val resObj = gson.fromJson(index, UserModel::class.java)
                    var modalObject = resObj.dataTable

                    // Any missing level in this chain gives null, which in turn leaves reasonsList
                    // null.
                    val employees = modalObject.diffgram?.documentElement?.resultModificationTypes
                    Log.v("tagSSS", "table " + employees?.size)

                    reasonsList = employees
                    // Rebuilds the whole adapter from reasonsList rather than updating the old
                    // one.
                    loadPackages("")


                } catch (e: Exception) {
                    Log.e("JSON exception", e.message ?: e.toString())
                    e.printStackTrace()

                }

            },
            Response.ErrorListener {
                // The spinner is hidden and the request is not sent again; pull-to-refresh or the
                // next onStart loads the list again.
                _binding?.progressBr?.visibility = View.GONE
                Log.v("tafs", "error "+it?.networkResponse)
            }
        )
        // Only queues the request; the listeners run later, possibly after the view is destroyed.
        MySingleton.getInstance(activity).addToRequestQueue(stringreq)
    }

    fun loadPackages(search: String){
        val activity = getActivity()
        // The adapter needs a live activity as its context; when detached, the current adapter is
        // left unchanged.
        if(activity!=null) {
                // When reasonsList is null, adapter is null and the list is cleared.
                var adapter = reasonsList?.let { EmployeeAdapter(activity, it) }
            _binding?.listMenu?.adapter=adapter
            }
        _binding?.listMenu?.deferNotifyDataSetChanged()
    }


}
