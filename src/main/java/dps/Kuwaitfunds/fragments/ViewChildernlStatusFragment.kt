/*
 * Loads the signed-in user's children records from a web service and shows them in a list, with
 * buttons for going back, opening the menu and adding a new record. onCreateView inflates the
 * binding and calls init, which wires the buttons and starts getChildrenList. The Volley listener
 * converts the XML reply to JSON and parses it with Gson, first as a multi-row table and then as a
 * single row, before getAdapterLoad binds the rows. While the request runs, the progress bar shows
 * and the content is hidden; the success and error listeners both reverse this.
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
import dps.Kuwaitfunds.adapters.StatusChildernAdapter
import dps.Kuwaitfunds.application.MyApplication
import dps.Kuwaitfunds.databinding.FragmentViewChildernStatusBinding
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter

import unnamed.ResultTableList
import unnamed.UserModel
import unnamed.UserModel3

/**
 * Keys of the argument bundle that onCreate reads into param1 and param2.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ViewChildernlStatusFragment : Fragment() ,ViewTreeObserver.OnScrollChangedListener {

    private var param1: String? = null
    private var param2: String? = null
    private var _binding: FragmentViewChildernStatusBinding? = null
    /**
     * Reading binding while _binding is null throws, so init and the request callbacks go through
     * _binding with safe calls instead.
     */
    val binding get() = _binding!!


    private var reasonsList: List<ResultTableList>? = null
    private var selectedPDFURL ="";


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
    ): View {
        // The view is not attached here; the fragment manager attaches the returned root.
        _binding = FragmentViewChildernStatusBinding.inflate(inflater, container, false)
        // init runs before the root is returned, so the request starts each time the view is
        // created.
        init()
        return binding.root

    }
    fun init()
    {
        _binding?.logoScreen?.setOnClickListener {
            startActivity(Intent(activity, MenuActivity::class.java))
        }

            // Pull-to-refresh is turned off, so the list loads only through getChildrenList.
            _binding?.SRLHolidays?.isEnabled = false;
            _binding?.SRLHolidays?.isRefreshing = false;

        _binding?.btnBack?.setOnClickListener {
            activity?.onBackPressed()
        }
        _binding?.addNew?.setOnClickListener {
            // Clears the shared selected child before switching screens; the cast throws if the
            // host is not a MainActivity.
            MyApplication.selectedChild = null;
            (context as MainActivity).replaceFragment(EditChildStatusFragment(), "for edit")

        }

        getChildrenList()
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
    override fun onScrollChanged() {


    }
    fun getAdapterLoad(
            table: List<ResultTableList>
    ) {

            // With no attached activity the adapter is null, and the list is left with no adapter.
            val adapter: StatusChildernAdapter? = activity?.let {
                StatusChildernAdapter(it,
                        table
                )
            }
            _binding?.listSpouse?.adapter = adapter
            _binding?.listSpouse?.deferNotifyDataSetChanged();


    }

    fun getChildrenList() {
        // The content stays hidden until one of the two listeners below runs.
        _binding?.progressBr?.visibility = View.VISIBLE
        _binding?.contentBody?.visibility = View.GONE
        val pref = getEncryptedPrefs()
        val userName = Uri.encode(pref?.getString("user_name", ""))
        val surl = "https://employee-portal.example/api/service.asmx/getEmployeeChildrenDataTable?USERNAME=" + userName
        // The user name is percent-encoded; a missing one becomes an empty USERNAME value.
        val urlgetEmployeeFamilyForMedicalInsurance = surl.replace(" ", "%20")
        Log.v("urlgetEmployeeFamilyForMedicalInsurance", urlgetEmployeeFamilyForMedicalInsurance)
        val sr = StringRequest(
                Request.Method.GET,
                urlgetEmployeeFamilyForMedicalInsurance,
                object : Response.Listener<String?> {
                    override fun onResponse(response: String?) {
                        _binding?.progressBr?.visibility = View.GONE
                        _binding?.contentBody?.visibility = View.VISIBLE
                        Log.v("XML", "" + response)
                        // Any null along the conversion and parse chain reaches a !! and throws,
                        // which sends control to the single-row fallback.
                        try {
                        val converter = XmlToJsonConverter()
                        val json = response?.let {
                            converter.convert(it)
                        }
                          // Line endings are normalized from CRLF to LF before Gson parses the
                          // text.
                          val fixedJson   =json!!.replace("\r\n","\n")
                        var model =Gson().fromJson(fixedJson, UserModel::class.java)
                        // A reply whose rows do not map to resultTableList leaves this null, so
                        // the next line throws.
                        val resultTableList = model.dataTable.diffgram?.documentElement?.resultTableList
                        getAdapterLoad(resultTableList!!)
                    }
                        catch (e:Exception)
                        {
                            // Fall back to the response shape that holds a single row
                            try {


                                    val converter = XmlToJsonConverter()
                                    val json = response?.let {
                                            converter.convert(it)
                                    }
                                    val fixedJson = json!!.replace("\r\n", "\n")
                                    var model = Gson().fromJson(fixedJson, UserModel3::class.java)
                                    // This shape holds a single resultTable object, not a list of
                                    // rows.
                                    val resultTableList = model.dataTable.diffgram?.documentElement?.resultTable
                                // The row is wrapped in a one-element list; if it is null, the
                                // list keeps whatever adapter it already had.
                                if(resultTableList!=null)
                                getAdapterLoad(listOf(resultTableList))

                            } catch (e: Exception) {
                                // A failure of both parses is only logged, and the content is
                                // already visible.
                                Log.v("OHHTAG", "Inner ex error")

                            }
                    }
                    }
                },
                Response.ErrorListener { error ->
                    _binding?.progressBr?.visibility = View.GONE

                    // A network error ends the load and shows the content without new rows.
                    _binding?.contentBody?.visibility = View.VISIBLE
                    Log.v("tafs", "error ${error?.networkResponse}")
                })
        // The request goes on the app's shared queue, and Volley delivers both listeners on the
        // main thread.
        MySingleton.getInstance(activity).addToRequestQueue(sr)

    }

}
