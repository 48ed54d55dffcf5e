/*
 * Lists the qualification records, loaded from a web service, for the user whose name is stored
 * under user_name. onCreateView inflates the binding and calls init, which wires the logo, back
 * and add buttons and then calls getQualifications. That method queues a Volley GET on MySingleton
 * and converts the XML reply to JSON. Gson reads it as a UserModel row list or, if that throws, as
 * a UserModel3 single row. Either result reaches getAdapterLoad, which puts a
 * StatusQualificationAdapter on listSpouse, while onScrollChanged enables swipe-refresh only when
 * scrollView is scrolled to the top.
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
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.adapters.StatusQualificationAdapter
import dps.Kuwaitfunds.application.MyApplication
import dps.Kuwaitfunds.databinding.FragmentViewQualificationBinding
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import unnamed.ResultTableList
import unnamed.UserModel
import unnamed.UserModel3

class ViewQualificationsStatusFragment : Fragment()
    , ViewTreeObserver.OnScrollChangedListener {
    private var selectedPDFURL = ""
    private var reasonsList: List<ResultTableList>? = null

    private var param1: String? = null
    private var param2: String? = null

    private var _binding: FragmentViewQualificationBinding? = null

    /**
     * This non-null accessor throws when _binding is null; it is read only in onCreateView after
     * inflate, and all other code uses _binding?. instead.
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
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentViewQualificationBinding.inflate(inflater, container, false)

init()
        return binding.root
    }
    fun init(){

        _binding?.logoScreen?.setOnClickListener {
            val intent = Intent(activity, MenuActivity::class.java)
            startActivity(intent)
        }

        // Swipe-refresh is off and idle at the start; only onScrollChanged switches it on.
        _binding?.SRLHolidays?.isEnabled = false
        _binding?.SRLHolidays?.isRefreshing = false

        _binding?.btnBack?.setOnClickListener {
            activity?.onBackPressed()
        }
        _binding?.addNew?.setOnClickListener {
            // The selection is reset before EditQualificationStatusFragment opens, and the context
            // must be a MainActivity for the cast on the next line.
            MyApplication.selectedQualification = null
            (context as MainActivity).replaceFragment(EditQualificationStatusFragment(),"for edit")
        }
        getQualifications()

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


    fun getAdapterLoad(table:  List<ResultTableList>){
        // A null activity yields a null adapter, which clears the list instead of leaving stale
        // rows.
        val adapterList = activity?.let { activity -> StatusQualificationAdapter(activity, table) }
        _binding?.listSpouse?.adapter = adapterList
        _binding?.listSpouse?.deferNotifyDataSetChanged()
    }
    fun getQualifications(){
        _binding?.progressBr?.visibility = View.VISIBLE
        _binding?.contentBody?.visibility = View.GONE


        val sharedPref = getEncryptedPrefs()

        // The stored user name, empty by default, is escaped by Uri.encode, so a name with a space
        // such as a b becomes USERNAME=a%20b.
        val URL_CONTACT = ("https://service.example/app/service.asmx/getEmployeeQualificationsDataTable?"+"USERNAME=" + Uri.encode(sharedPref?.getString("user_name",""))).replace(" ", "%20")


        Log.v("urlgetEmployeeFamilyForMedicalInsurance",URL_CONTACT)

        // The success and error callbacks both hide the progress bar and show the content, so the
        // screen leaves the loading state whatever the outcome.
        val stringRequest = StringRequest(
            Request.Method.GET, URL_CONTACT,
            { response ->

                _binding?.progressBr?.visibility = View.GONE
                _binding?.contentBody?.visibility = View.VISIBLE


                Log.v("XML","" +response)
                try {

                    var convertor = XmlToJsonConverter()
                    val wantedString = response?.let { convertor.convert(it) }

                    // !! throws if convert returned null, and the surrounding catch then tries the
                    // single-row shape.
                    var result = wantedString!!.replace("\r\n", "\n")
                    val gson = Gson()
                    val root  = gson.fromJson(result, UserModel::class.java)

// If diffgram, documentElement or the list is null, the adapter is left untouched.
val resultTableList = root.dataTable.diffgram?.documentElement?.resultTableList

                    if (resultTableList != null) {
                        getAdapterLoad(resultTableList)
                    }


                } catch (e: Exception) {



                    // Fall back to a response holding a single row
                    try {

                        var convertor = XmlToJsonConverter()
                        val wantedString = response?.let { convertor.convert(it) }

                        var result = wantedString!!.replace("\r\n", "\n")
                        val gson = Gson()
                        // This pass expects resultTable as one object, and listOf turns it into a
                        // one-row list for getAdapterLoad.
                        val root  = gson.fromJson(result, UserModel3::class.java)


                        val resultTable = root.dataTable.diffgram?.documentElement?.resultTable
                        if (resultTable != null) {

                            getAdapterLoad(listOf(resultTable))
                        }


                    }catch (e: Exception) {
                        // If neither shape parses, this log line is the only result, and the list
                        // shows whatever it held before.
                        Log.v("OHHTAG","Inner ex error")
                    }


                }

            },
            {
                _binding?.progressBr?.visibility = View.GONE
                _binding?.contentBody?.visibility = View.VISIBLE

                Log.v("tafs","error "+it?.networkResponse)
            })

        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)

    }
    override fun onScrollChanged() {
        val scrollY = _binding?.scrollView?.scrollY
        val scrollX = _binding?.scrollView?.scrollX
        Log.v("TagSS", "" + scrollY)
        // With scrollY at 0, refresh is enabled; at 80 it is disabled; a null value, which comes
        // from a missing binding or scrollView, takes the else branch.
        if (scrollY != null && scrollY != 0) {
            _binding?.SRLHolidays?.isEnabled = false
        } else {
            _binding?.SRLHolidays?.isEnabled = true
        }
    }

}

/**
 * File-private, so the same key names in other files of this package do not clash.
 */
private const val ARG_PARAM1 = "param1"
/**
 * Together with ARG_PARAM1, names the arguments that onCreate copies into param1 and param2.
 */
private const val ARG_PARAM2 = "param2"
