/*
 * Loads the signed-in user's training request from a web service and shows the course name,
 * status, request dates and a coloured status bar. onCreateView inflates the binding and calls
 * init, which starts the first load and reloads on pull-to-refresh. getCourses hides the content
 * behind a progress bar and queues a Volley GET on the shared MySingleton queue. The response
 * arrives as XML, is converted to JSON, parsed with Gson into UserModel, and read from its nested
 * result table. Parse failures are only logged, so the views keep whatever text they already had.
 */
package dps.Kuwaitfunds.fragments

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import dps.Kuwaitfunds.databinding.FragmentTrainingRequestStatusBinding
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import unnamed.UserModel
import unnamed.ResultTable

class TrainingRequestStatusFragment : Fragment() {
    /**
     * Set in onCreateView; `binding` asserts it is non-null, so use it only after inflation.
     */
    private var _binding: FragmentTrainingRequestStatusBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = FragmentTrainingRequestStatusBinding.inflate(inflater, container, false)
        init()
        return binding.root
    }
    fun init(){
      getCourses()
        // The swipe spinner is cleared at once because getCourses shows its own progress bar
        // instead.
        _binding?.SRLHolidays?.setOnRefreshListener {
            _binding?.SRLHolidays?.isRefreshing = false
            getCourses()
        }
    }

    override fun onStart() {
        super.onStart()
    }
    fun getCourses() {
        // The success listener reverses both visibilities.
        _binding?.progressBr?.visibility=View.VISIBLE;
        _binding?.contentBody?.visibility=View.GONE;
        // A missing user_name key falls back to an empty string.
        val encrypted =getEncryptedPrefs();
        // The user name is percent-encoded, so "a b" is sent as "a%20b".
        var API_URL="https://mobile-api.example/app/service.asmx/getTrainingDashboard?USERNAME="+Uri.encode(encrypted?.getString("user_name",""))?.replace(" ","%20") ;

        val stringReq: StringRequest =
            StringRequest(Request.Method.GET, API_URL, com.android.volley.Response.Listener<String> { response ->
                _binding?.progressBr?.visibility=View.GONE;
                _binding?.contentBody?.visibility=View.VISIBLE;
                Log.v("XML", response.toString())

                try {
                    val converter = XmlToJsonConverter()

                    var json:String=""
                    // A null conversion result throws here and is caught below, leaving the
                    // content unfilled.
                    json = response?.let { converter.convert(it) }!!

                    json=json.replace("\r\n","\n")

                    val gson = Gson()
                    val user = gson.fromJson(json, UserModel::class.java)


                    // If any link in the dataTable, diffgram, documentElement chain is null,
                    // resultTable is null and each field below shows the text "null", since
                    // toString on a null receiver returns "null".
                    var resultTable: ResultTable? =user.dataTable.diffgram?.documentElement?.resultTable
                    _binding?.courseName?.setText(resultTable?.courseName.toString())
                    _binding?.courseStatus?.setText(resultTable?.trainingStatus.toString())
                    _binding?.applicationDate?.setText(resultTable?.requestDate.toString())
                    _binding?.startDate?.setText(resultTable?.RequestStartDate.toString())
                    _binding?.endDate?.setText(resultTable?.requestEndDate.toString())
                    _binding?.applicationDate?.setText(resultTable?.requestDate.toString())
                    var color:String=""
                    // A null code becomes "null", which falls to the else branch.
                    var statusCode:String=resultTable?.trainingStatusCode.toString()
                   // the status code decides the background colour of the status bar
                   _binding?.statusLayout.let {
                       // For example, "P" gives "#fab040"; "null" or any other unlisted code gets
                       // the same red as "D".
                       color = when (statusCode) {
                           "A" -> "#009345"
                           "P" -> "#fab040"
                           "R" -> "#ce0b0b"
                           "D" -> "#ff0000"
                           else -> "#ff0000"
                       }

                        it?.setBackgroundColor(Color.parseColor(color))
                   }

                } catch (e: Exception) {
                    Log.e("JSON exception", e.message ?: e.toString())
                    e.printStackTrace()
                }

            }, com.android.volley.Response.ErrorListener { error ->
                _binding?.progressBr?.visibility=View.GONE;
                // Only the network response is logged.
                Log.v("tafs", "error " + error?.networkResponse)
            })
        // The hosting activity is passed as the context for the shared queue.
        MySingleton.getInstance(activity).addToRequestQueue(stringReq)

    }


}
