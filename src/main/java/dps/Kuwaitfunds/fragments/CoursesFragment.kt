/*
 * Shows the user's training courses in a RecyclerView, loaded from a web service with the user
 * name stored in encrypted preferences. onCreateView inflates the binding and calls init, which
 * wires the buttons and starts getTrainingRequests. The Volley response is XML; it is converted to
 * JSON and read with Gson, first as a list model (UserModel3) and, if that throws, as a single-row
 * model (UserModel). The visibility of progressBr, contentBody3, noInformationBody and noDataText
 * tells the user whether data is loading, present or absent. getCourses follows the same request
 * pattern against a dashboard endpoint and fills a request count view instead of the list.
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
import dps.Kuwaitfunds.activities.MainActivity
import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.adapters.CourseAdapter
import dps.Kuwaitfunds.databinding.FragmentCoursesBinding
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import unnamed.UserModel
import unnamed.UserModel3

class CoursesFragment : Fragment() {

    /**
     * Holds the view binding once onCreateView has run; callbacks use _mbinding?. so they do
     * nothing while it is null, whereas binding throws through !! in that case.
     */
    private var _mbinding: FragmentCoursesBinding? = null
    private val binding get() = _mbinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _mbinding =
            FragmentCoursesBinding
                .inflate(inflater, container, false)

        // init runs before the root is returned, so the first request is queued while the view is
        // still being built; its callbacks run later.
        init()
        val root: View = binding.root
        return root
    }

    fun init() {
        // The cast assumes the host activity is MainActivity; the new fragment is added, not
        // swapped in, with the given title.
        _mbinding?.btnRequestNewCourse2?.setOnClickListener {
            (activity as MainActivity)
              .addFragment(TrainingRequestFragment(), "تقديم طلب دورة")
        }

        _mbinding?.logoScreen?.setOnClickListener(
                View.OnClickListener {
                    startActivity(
                        Intent(
                            activity,
                            MenuActivity::class.java
                        )
                    )
                })

        getTrainingRequests()

        // Pull-to-refresh starts disabled, so after a successful first load there is no refresh
        // gesture; only the error listener turns it on.
        _mbinding?.SRLHolidays?.isEnabled = false
        _mbinding?.SRLHolidays?.setOnRefreshListener {
            // The swipe spinner is cleared at once; progressBr shows the reload instead.
            _mbinding?.SRLHolidays?.isRefreshing = false
            getTrainingRequests()
        }

    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Shows progressBr and hides contentBody3, then queues a GET that carries the stored user
     * name, or an empty one when the key is absent.
     */
    fun getTrainingRequests() {
       _mbinding?.progressBr?.visibility = View.VISIBLE
       _mbinding?.contentBody3?.visibility = View.GONE
        val sharedPref = getEncryptedPrefs()
        val UserUrl = "https://services.example/app/service.asmx/getEmployeeTrainingCourses?USERNAME=" +
                Uri.encode(sharedPref?.getString("user_name",""))

        // The user name is percent-encoded, e.g. "a b" becomes "a%20b".
        val replace = UserUrl.replace(" ", "%20")
        Log.v("url", replace)
        // Request a string response from the provided URL.
        val stringRequest = StringRequest(
            Request.Method.GET,
            replace,
            Response.Listener { response ->
                _mbinding?.progressBr?.visibility = View.GONE
                // Every successful response shows the content and btnRequestNewCourse2 and hides
                // noInformationBody before parsing; the branches below may hide parts again.
                _mbinding?.contentBody3?.visibility = View.VISIBLE
                _mbinding?.noInformationBody?.visibility = View.GONE
                _mbinding?.btnRequestNewCourse2?.visibility = View.VISIBLE
                Log.v("XML", "" + response)
                try {
                    val converter = XmlToJsonConverter(
                        parseNumbers = false)
                    // !! throws when the converter returns null; that, or a Gson mismatch against
                    // UserModel3, moves on to the single-row fallback in the catch.
                    val json: String = converter.convert(response)!!
                    var JSON = json.replace("\r\n", "\n")
                    Log.v("JSON", "" + JSON)
                    val UserResponse = Gson().fromJson(JSON, UserModel3::class.java)
                    // Any missing level in this nullable chain gives null, and a null list leaves
                    // the adapter null below, which empties the recycler.
                    val resultTableList = UserResponse.dataTable.diffgram?.documentElement?.rtList
                        binding.courseRecycler.adapter = resultTableList?.let {
                            CourseAdapter(
                                requireActivity(),
                                it
                            )
                        }
                        binding.courseRecycler.deferNotifyDataSetChanged()
                        // Null and empty are handled alike: for a response with no rows, the
                        // recycler is hidden and only noInformationBody is shown.
                        if (resultTableList.isNullOrEmpty()) {
                            _mbinding?.courseRecycler?.visibility = View.GONE
                            _mbinding?.noInformationBody?.visibility = View.VISIBLE
                        }
                } catch (ex: Exception) {
                    // The trace is only printed; the fallback parses the same response string
                    // again.
                    ex.printStackTrace()

                    // Fall back to a response that holds a single result table
                    try {
                        val converter = XmlToJsonConverter(
                            parseNumbers = false)
                        val json: String = converter.convert(response)!!
                        var JSON = json.replace("\r\n", "\n")
                        Log.v("JSON", "" + JSON)
                        val UserResponse = Gson().fromJson(JSON, UserModel::class.java)
                        // In this model the row is a single resultTable rather than a list; it is
                        // wrapped in courseList so CourseAdapter gets a list.
                        val resultTable: unnamed.ResultTable? = UserResponse.dataTable.diffgram?.documentElement?.resultTable

                        val courseList: MutableList<unnamed.ResultTable> =
                            mutableListOf<unnamed.ResultTable>()
                        if (resultTable != null) {
                            courseList.add(resultTable)
                        }
                        // The adapter is null when there is no row, which clears the recycler.
                        binding.courseRecycler.adapter = resultTable?.let {
                            CourseAdapter(
                                requireActivity(),
                                courseList
                            )
                        }
                        binding.courseRecycler.deferNotifyDataSetChanged()
                        // With no row this path also shows noDataText, which the list path above
                        // does not.
                        if (courseList.isEmpty()) {
                            _mbinding?.courseRecycler?.visibility = View.GONE
                            _mbinding?.noInformationBody?.visibility = View.VISIBLE
                            _mbinding?.noDataText?.visibility = View.VISIBLE
                        }
                    } catch (e2: Exception) {
                        // If both shapes fail to parse, the no-data views are shown; progress was
                        // already hidden at the top of the listener.
                        _mbinding?.courseRecycler?.visibility = View.GONE
                        _mbinding?.noInformationBody?.visibility = View.VISIBLE
                        _mbinding?.noDataText?.visibility = View.VISIBLE
                    }
                }
                },
            { error ->
                _mbinding?.progressBr?.visibility = View.GONE
                // A failed request is not reissued here; pull-to-refresh is enabled so the user
                // can load again.
                _mbinding?.SRLHolidays?.isEnabled = true
                // On error only progress is hidden; contentBody3 stays hidden from the start of
                // the call, and nothing is shown in its place.
                Log.v("tafs", "error " + error?.networkResponse)
            })
        // The request goes to the queue from MySingleton.getInstance(activity), and the method
        // returns before any response arrives.
        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)
    }

    /**
     * Loads the training dashboard for the same user name and shows a request count and a details
     * button in place of a list; progress and error handling match getTrainingRequests.
     */
    fun getCourses() {
       _mbinding?.progressBr?.visibility = View.VISIBLE
       _mbinding?.contentBody3?.visibility = View.GONE
        val sharedPref = getEncryptedPrefs()
        val UserUrl = "https://services.example/app/service.asmx/getTrainingDashboard?USERNAME=" +
                Uri.encode(sharedPref?.getString("user_name",""))

        val replace = UserUrl.replace(" ", "%20")
        Log.v("url", replace)
        // Request a string response from the provided URL.
        val stringRequest = StringRequest(
            Request.Method.GET,
            replace,
            Response.Listener { response ->
                _mbinding?.progressBr?.visibility = View.GONE
                _mbinding?.contentBody3?.visibility = View.VISIBLE
                _mbinding?.noInformationBody?.visibility = View.GONE
                _mbinding?.btnRequestNewCourse2?.visibility = View.VISIBLE
                Log.v("XML", "" + response)
                try {
                    val converter = XmlToJsonConverter(
                        parseNumbers = false)
                    val json: String = converter.convert(response)!!
                    var JSON = json.replace("\r\n", "\n")
                    Log.v("JSON", "" + JSON)
                    val UserResponse = Gson().fromJson(JSON, UserModel::class.java)
                    val resultTable = UserResponse.dataTable.diffgram?.documentElement?.resultTable
                    // toString on a nullable value gives "null", so a missing table and a missing
                    // courseName both hide the content and show noInformationBody.
                    if ((resultTable?.courseName).toString() == "null") {
                        _mbinding?.contentBody3?.visibility = View.GONE
                        _mbinding?.noInformationBody?.visibility = View.VISIBLE
                    }
                    // A request id of "0" hides the content but leaves noInformationBody as the
                    // earlier steps set it.
                    if ((resultTable?.trainingRequestID).toString() == "0") {
                        _mbinding?.contentBody3?.visibility = View.GONE
                    }
                    // The count view is shown when the count text is non-empty and not "0"; for
                    // example, a count of 3 sets trainingTakenLabel to "3".
                    if ((resultTable?.trainingRequestsCount).toString().length > 0 && (resultTable?.trainingRequestsCount).toString() != "0") {
                        _mbinding?.noInformationBody?.visibility = View.GONE
                        // !! throws when the preferences are unavailable, and the catch below then
                        // shows noInformationBody; innerHeader is shown only when
                        // isTrainingSupervisor equals "true" in any letter case.
                        val isSupervisor = getEncryptedPrefs()?.getString("isTrainingSupervisor", "")!!
                        if (isSupervisor.equals("true", true)) {
                            binding.innerHeader.visibility = View.VISIBLE
                        }
                        binding.trainerRequestCountView.visibility = View.VISIBLE
                        binding.trainingTakenLabel.text = (resultTable?.trainingRequestsCount).toString()
                        binding.btnDetails?.setOnClickListener(View.OnClickListener {
                            // Uses the fragment's context as MainActivity and swaps in
                            // ViewCoursesStatusFragment with replaceFragment rather than adding
                            // it.
                            val activity: MainActivity = context as MainActivity
                            activity.replaceFragment(ViewCoursesStatusFragment(), "COURSE DETAILS")
                        })
                    } else {
                        binding.trainerRequestCountView.visibility = View.GONE
                        _mbinding?.noInformationBody?.visibility = View.VISIBLE
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // A parse failure hides the content and shows noInformationBody.
                    _mbinding?.contentBody3?.visibility = View.GONE
                    _mbinding?.noInformationBody?.visibility = View.VISIBLE
                }
            },
            { error ->
                _mbinding?.progressBr?.visibility = View.GONE
                _mbinding?.SRLHolidays?.isEnabled = true
                Log.v("tafs", "error " + error?.networkResponse)
            })
        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)
    }

    private fun voidButton() {}

}
