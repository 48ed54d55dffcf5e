/*
 * Shows two lists of pending training-course requests for the signed-in user, each filled from its
 * own GET call to an XML web service. onCreateView inflates the view binding and calls init, which
 * wires the logo and back buttons, turns off the refresh holder and, based on two flags in
 * encrypted preferences, starts getTrainingRequestWaiting, getAllRequestsForTrainingApproval, both
 * or neither. Each reply is converted from XML to JSON and parsed with Gson first as a multi-row
 * model and, if that throws, as a single-row model wrapped into a one-item list. The rows then go
 * to the loader for that section. Both calls share one progress bar, and a failure hides only the
 * section of the call that failed.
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
import dps.Kuwaitfunds.adapters.StatusCoursesAdapter
import dps.Kuwaitfunds.adapters.StatusCoursesAdapter2
import dps.Kuwaitfunds.databinding.FragmentViewCoursesStatusBinding
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import unnamed.ResultTableList
import unnamed.UserModel
import unnamed.UserModel2

/**
 * Keeps the binding in a nullable field so the setup and network callbacks can reach views through
 * safe calls.
 */
class ViewCoursesStatusFragment : Fragment() {
    private var _binding: FragmentViewCoursesStatusBinding? = null
    /**
     * Throws if read while _binding is null; here only onCreateView reads it, right after
     * assigning it.
     */
    val binding get() = _binding!!

    private var param1: String? = null
    private var param2: String? = null
    private var reasonsList: List<ResultTableList>? = null

    private  var selectedPDFURL:String = ""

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
    ): View{
        // The inflated root is not attached to the container; the fragment manager adds the
        // returned view. init runs after _binding is set so its safe calls reach real views.
        _binding = FragmentViewCoursesStatusBinding.inflate(inflater, container, false)
        init()

        return binding.root    }

    fun init(){

        // Starts MenuActivity on top of the current activity; nothing here finishes the current
        // one.
        _binding?.logoScreen?.setOnClickListener(  {startActivity(Intent(activity, MenuActivity::class.java))})
        // Turns off pull-to-refresh and clears its spinner, since these lists are loaded once,
        // from init.
        _binding?.SRLHolidays?.isEnabled = false
        _binding?.SRLHolidays?.isRefreshing = false

        _binding?.btnBack?.setOnClickListener(  {activity?.onBackPressed()})

      // The flag is stored as the text "true" or "false"; a missing key, or null preferences,
      // makes the comparison false and skips the call.
      if (  getEncryptedPrefs()?.getString("user_is_supervisor","false") == "true"){
          getTrainingRequestWaiting()
      }

        // This check is independent of the one above, so a user with both flags has both requests
        // in flight at once, each filling its own section.
        if (  getEncryptedPrefs()?.getString("isTrainingSupervisor","false") == "true"){
            getAllRequestsForTrainingApproval()
        }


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
    /**
     * Shows the first section and replaces its adapter with one over the given rows, either the
     * full list or a one-row list. With no activity attached the adapter is null, which leaves the
     * list with no adapter.
     */
    fun getAdapterLoad(table: List<ResultTableList>) {

            _binding?.subtitle?.visibility = View.VISIBLE
            _binding?.listSpouse?.visibility = View.VISIBLE


            // The third argument is a fixed Arabic heading handed to the adapter as is.
            val adapter =   activity?.let { StatusCoursesAdapter(it, table, "طلبات الدورات تدريبية بانتظار موافقة المسئول/ مدير الإدارة") }

            _binding?.listSpouse?.adapter = adapter

            _binding?.listSpouse?.deferNotifyDataSetChanged()
    }
    /**
     * Same as getAdapterLoad but for the second section, passing isTraining on to
     * StatusCoursesAdapter2; the only caller here passes true.
     */
    fun getAdapterLoadApproval(table: List<ResultTableList>, isTraining:Boolean) {

        _binding?.approvalSubtitle?.visibility = View.VISIBLE
        _binding?.approvalList?.visibility = View.VISIBLE


        val adapter =   activity?.let { StatusCoursesAdapter2(it, table, "طلبات الدورات تدريبية بانتظار موافقة إدارة التدريب",isTraining) }

        _binding?.approvalList?.adapter = adapter

        _binding?.approvalList?.deferNotifyDataSetChanged()
    }
    fun  getAllRequestsForTrainingApproval(){
        // The progress bar is shared with getTrainingRequestWaiting; whichever reply comes first
        // hides it.
        _binding?.progressBr?.visibility = View.VISIBLE

        // Logs the supervisor flag, not the training-supervisor flag that led to this call.
        Log.v("tagSSAAA", "" + getEncryptedPrefs()?.getString("user_is_supervisor","false"))
        val url =
            "https://app-server.example/api/service.asmx/" + "getAllRequestsForTrainingApproval" + "?USERNAME=" + Uri.encode(getEncryptedPrefs()?.getString("user_name", ""))
        // The stored user name is percent-encoded before it goes into the query.
        val encodeUrl = url.replace(" ", "%20")
        Log.v("whichApi", encodeUrl)
        // Volley runs both listeners on the main thread, so they can change views directly.
        val stringRequest =
            StringRequest(
                Request.Method.GET, encodeUrl,
                Response.Listener { response ->

                    _binding?.progressBr?.visibility = View.GONE
                    Log.v("XML", "" + response)
                    try {
                        // A new converter is built for each parse attempt, with the three flags
                        // passed as they stand.
                        val xmlToJsonConverter = XmlToJsonConverter(false, false, false)
                        val jsonString = response?.let { xmlToJsonConverter.convert(it) }

                        // Turns Windows line breaks into plain newlines before Gson reads the
                        // text. If the response is null, the !! throws and control goes to the
                        // fallback below.
                        val jsonString2 = jsonString!!.replace("\r\n", "\n")

                        // The list sits at dataTable, then diffgram, documentElement and
                        // resultTableList. A null link gives null, and the !! below then throws
                        // into the fallback.
                        val dataTable =
                            Gson().fromJson(jsonString2, UserModel::class.java)
                                .dataTable.diffgram?.documentElement?.resultTableList

                        getAdapterLoadApproval(dataTable!!, true)

                    } catch (e: Exception) {
                        // The response may hold a single row instead of a list
                        try {
                            val xmlToJsonConverter = XmlToJsonConverter(false, false, false)
                            val jsonString = response?.let { xmlToJsonConverter.convert(it) }

                            val jsonString2 = jsonString!!.replace("\r\n", "\n")

                            val dataTable =
                                Gson().fromJson(jsonString2, UserModel2::class.java)

                            // In this model diffgram and documentElement are read without safe
                            // calls, so a null link throws into the inner catch. A null
                            // resultTable only skips the block and leaves the section unchanged.
                            dataTable.dataTable.diffgram.documentElement.resultTable?.let {

                                // Fills the positional constructor: only the single row's fields
                                // are copied, each into its fixed slot (arabicEmployeeName is the
                                // 17th argument and id the 19th). Every other slot is null except
                                // the 11th, which is false; any change to the constructor's order
                                // must be matched here.
                                val row = ResultTableList(
                                    null, null, null, null, null, null, null, null,
                                    null, null, false, null, null, null, null, null, it.arabicEmployeeName, null, it.id, null,
                                    it.createDate, it.startDate, it.endDate, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, it.designationName, it.courseName, it.startTime, it.endTime,
                                    it.courseNumber, it.courseOrganizer, null, null, it.courseGoal, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null
                                )
                                Log.v("OHHTAG", "dataTable: " + row)

                                // Wrapping the row in listOf gives the loader the same list type
                                // as the multi-row path.
                                getAdapterLoadApproval(listOf(row), true)
                            }

                        } catch (e: Exception) {
                            // Reached when both parse attempts throw; the section is hidden rather
                            // than shown empty.
                            Log.v("OHHTAG", "Inner ex error")
                            _binding?.approvalSubtitle?.visibility = View.GONE
                            _binding?.approvalList?.visibility = View.GONE

                        }



                    }

                },
                Response.ErrorListener { error ->

                    _binding?.progressBr?.visibility = View.GONE

                   // The request is not sent again; this section stays hidden.
                   _binding?.approvalSubtitle?.visibility = View.GONE
                   _binding?.approvalList?.visibility = View.GONE
                    // networkResponse can be null, for example when no HTTP reply was received.
                    Log.v("tafs", "error " + error?.networkResponse)

                })

        // Queuing returns at once; the listeners run later, when the reply arrives.
        val mRequestQueue = MySingleton.getInstance(activity)
        mRequestQueue.addToRequestQueue(stringRequest)
    }
    /**
     * Mirrors getAllRequestsForTrainingApproval against the getAllTrainingRequestsWaiting
     * endpoint, and fills the first section through getAdapterLoad.
     */
    fun  getTrainingRequestWaiting(){
        _binding?.progressBr?.visibility = View.VISIBLE

        Log.v("tagSSAAA", "" + getEncryptedPrefs()?.getString("user_is_supervisor","false"))
        val url =
            "https://app-server.example/api/service.asmx/" + "getAllTrainingRequestsWaiting" + "?USERNAME=" + Uri.encode(getEncryptedPrefs()?.getString("user_name", ""))
        // The stored user name is percent-encoded before it goes into the query.
        val encodeUrl = url.replace(" ", "%20")
        Log.v("whichApi", encodeUrl)
        val stringRequest =
            StringRequest(
                Request.Method.GET, encodeUrl,
                Response.Listener { response ->

                    _binding?.progressBr?.visibility = View.GONE
                    Log.v("XML", "" + response)
                    try {
                        val xmlToJsonConverter = XmlToJsonConverter(false, false, false)
                        val jsonString = response?.let { xmlToJsonConverter.convert(it) }

                        val jsonString2 = jsonString!!.replace("\r\n", "\n")

                        val dataTable =
                            Gson().fromJson(jsonString2, UserModel::class.java)
                                .dataTable.diffgram?.documentElement?.resultTableList

                        // The !! throws when the list is absent, which moves control to the
                        // single-row parse below.
                        dataTable!!.let {
                            getAdapterLoad(it)
                        }

                    } catch (e: Exception) {
                        // The response may hold a single row instead of a list
                        try {
                            val xmlToJsonConverter = XmlToJsonConverter(false, false, false)
                            val jsonString = response?.let { xmlToJsonConverter.convert(it) }

                            val jsonString2 = jsonString!!.replace("\r\n", "\n")

                            // Here every link is read with safe calls, so a missing link gives
                            // null and the let below is skipped, leaving the section as it was.
                            val dataTable =
                                Gson().fromJson(jsonString2, UserModel2::class.java)
                                    .dataTable.diffgram?.documentElement?.resultTable

                            dataTable?.let {

                               val row = ResultTableList(
                                   null, null, null, null, null, null, null, null,
                                   null, null, false, null, null, null, null, null, it.arabicEmployeeName, null, it.id, null,
                                   it.createDate, it.startDate, it.endDate, null, null, null, null, null, null, null, null,
                                   null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                   null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                   null, null, null, null, null, it.designationName, it.courseName, it.startTime, it.endTime,
                                   it.courseNumber, it.courseOrganizer, null, null, it.courseGoal, null, null, null, null, null,
                                   null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                   null, null
                               )
                                Log.v("OHHTAG", "dataTable: " + row)

                                getAdapterLoad(listOf(row))
                            }

                        } catch (e: Exception) {
                            Log.v("OHHTAG", "Inner ex error")
                            // Only the first section is hidden; the approval section depends on
                            // its own request.
                            _binding?.subtitle?.visibility = View.GONE
                            _binding?.listSpouse?.visibility = View.GONE

                        }



                    }

                },
                Response.ErrorListener { error ->

                    _binding?.progressBr?.visibility = View.GONE

                    // The request is not sent again; this section stays hidden.
                    _binding?.subtitle?.visibility = View.GONE
                    // Hides the first section after a network failure; the second section is left
                    // to its own request.
                    _binding?.listSpouse?.visibility = View.GONE
                    Log.v("tafs", "error " + error?.networkResponse)

                })

        val mRequestQueue = MySingleton.getInstance(activity)
        mRequestQueue.addToRequestQueue(stringRequest)
    }



}

/**
 * Keys under which onCreate reads the two values from the arguments bundle; visible only within
 * this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
