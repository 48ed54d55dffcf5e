/*
 * Shows the leave and attendance rows for one date and one employee. The date, employee id and
 * user name come from encrypted preferences. getAttendanceByDate sends them to an XML web service
 * through the shared Volley queue, converts the reply to JSON and parses it with Gson, first as a
 * list of rows and then as a single row. getAdapterLoad puts the parsed rows into the list. The
 * view binding exists only between onCreateView and onDestroyView, so network callbacks reach
 * views through null-safe calls.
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
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson

import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.adapters.DetailDirectorLeaveAdapter
import dps.Kuwaitfunds.databinding.FragmentDetailDirectorLeaveBinding
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter

import unnamed.ResultTableList
import unnamed.UserModel
import unnamed.UserModel3

class DetailDirectorLeaveFragment : Fragment(), SharedPreferences.OnSharedPreferenceChangeListener {

    private var _binding: FragmentDetailDirectorLeaveBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, which is why the callbacks use
     * _binding instead.
     */
    val binding get() = _binding!!
    /**
     * Read once, when the fragment object is constructed. It is nullable, so every read uses a
     * safe call and falls back to an empty string.
     */
    private val encryptedSharedPreferences: SharedPreferences? = getEncryptedPrefs()
    private var leaveId:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDetailDirectorLeaveBinding.inflate(inflater, container, false)
        // Runs after _binding is assigned, so each view creation wires the listeners and starts a
        // fresh network load.
        init()
        val root: View = binding.root
        return root
    }

    fun init(){
        //navigate home page
        _binding?.logoScreen?.setOnClickListener {
            startActivity(Intent(activity, MenuActivity::class.java))
        }
        getAttendanceByDate()
        _binding?.backbt?.setOnClickListener {
            activity?.onBackPressed()
        }
        // Shows the same stored date that getAttendanceByDate puts into the request.
        _binding?.applicationDate?.text = encryptedSharedPreferences?.getString("visitorDate","")


        //swipe refresh
        binding?.SRLHolidays?.isRefreshing = false
        // Pull-to-refresh starts switched off; it is enabled after a failed load so the user can reload.
        binding?.SRLHolidays?.isEnabled= false
        _binding?.SRLHolidays?.setOnRefreshListener {
            // The swipe spinner is cleared at once because progressBr shows the loading state.
            _binding?.SRLHolidays?.isRefreshing = false
            getAttendanceByDate()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding makes any later response callback skip its view updates.
        _binding = null
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // called when change data in shared preferences
        Log.v("emergencyDate", "name : $key")
    }

    override fun onResume() {
        super.onResume()
        // The listener only logs the key of each changed preference.
        encryptedSharedPreferences?.registerOnSharedPreferenceChangeListener(this)
    }
    
    
    /**
     * Builds a new adapter on each load instead of updating the old one. If the fragment has no
     * activity, the list's adapter is set to null.
     */
    fun getAdapterLoad(table:List<ResultTableList>){
        Log.v("tagsssssAA","cled $table")
        _binding?.listSpouse?.adapter =
            activity?.let { DetailDirectorLeaveAdapter(it,table) }
        _binding?.listSpouse?.deferNotifyDataSetChanged()
    }



    fun getAttendanceByDate() {
        // Hides the content while the request is in flight. Both Volley callbacks show it again.
        _binding?.progressBr?.visibility = View.VISIBLE
        _binding?.contentBody?.visibility = View.GONE

        Log.v("tagsssssAA","getCourses ")

        val dateVal = encryptedSharedPreferences?.getString("visitorDate", "")
        val EmID = encryptedSharedPreferences?.getString("empID", "")
        val REQUEST_URL =
                "https://app.example/api/service.asmx/getManagmentAttendaceDate?USERNAME=" +
                Uri.encode(encryptedSharedPreferences?.getString("user_name", ""))+
                        "&_asDate=" +
                        dateVal+
                        "&_empID=" +
                        EmID

        // The user name is percent-encoded; in the rest only spaces are escaped.
        val holidayRequestUrl: String = REQUEST_URL.replace(" ", "%20")
        Log.v("URL",""+holidayRequestUrl)
        val request = StringRequest(
            Request.Method.GET,
            holidayRequestUrl,
            { response ->
                _binding?.progressBr?.visibility = View.GONE
                _binding?.contentBody?.visibility = View.VISIBLE
                try {
                    val conv = XmlToJsonConverter()
                    var jsonObject = conv.convert(response)
                    // Turns CRLF line breaks into LF before Gson reads the text.
                    jsonObject = jsonObject.replace("\r\n", "\n")
                    Log.v("tagsssssAA","result A $jsonObject")
                    val res: UserModel = Gson().fromJson(
                        jsonObject,
                        UserModel::class.java
                    )
                    val details = res.dataTable.diffgram?.documentElement?.resultTableList ?: null
                    // If any level of the path is missing, details is null and the list keeps its
                    // previous adapter.
                    if (details != null) {
                        getAdapterLoad(details)
                    }
                }
                catch (e: Exception) {
                   // Fall back to the single-row response shape
                   try { val conv = XmlToJsonConverter()
                       // Converts the same response again. The first attempt throws when Gson
                       // cannot read the table as a list, for example when it holds a single
                       // object.
                       var jsonObject = conv.convert(response)
                       jsonObject = jsonObject.replace("\r\n", "\n")
                       Log.v("tagsssssAA","result B $jsonObject")
                       val res: UserModel3 = Gson().fromJson(
                           jsonObject,
                           UserModel3::class.java
                       )

                       val details = res.dataTable.diffgram?.documentElement?.resultTable ?: null
                       if (details != null) {
                           // Wraps the single row in a one-item list so the same adapter can show
                           // it.
                           getAdapterLoad(listOf(details))
                       }
                   } catch (e1: Exception) {
                       // If both shapes fail, the error is only logged. The list keeps what it
                       // had, and pull-to-refresh stays as it was.
                       Log.v("OHHTAG","Inner ex error")
                   }
                }
            },
            {error ->
                _binding?.progressBr?.visibility = View.GONE
                // Any error shows the content and enables pull-to-refresh; a pull starts the whole
                // load again and rebuilds the URL from current preferences.
                _binding?.contentBody?.visibility = View.VISIBLE
                // A later successful load never turns this off, so refresh stays available after
                // the first error.
                _binding?.SRLHolidays?.isEnabled = true
                Log.v("tafs","error ${error?.networkResponse}")
            }
        )
        // The request is not tied to the view's lifecycle. Results that arrive after onDestroyView
        // find a null binding and change nothing.
        MySingleton.getInstance(activity).addToRequestQueue(request)
    }


}
