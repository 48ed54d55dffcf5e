/*
 * Loads the alert list for the user name saved in shared preferences and shows it in a list with a
 * progress bar and an empty-message view. onCreateView inflates the binding and wires the clicks
 * through init. onStart and pull-to-refresh both call getAlerts, which queues a Volley GET
 * request. The XML reply is converted to JSON and parsed first as UserModel, which holds a list of
 * rows; on any exception it is parsed again as UserModel3, which holds one row that is wrapped
 * into a one-item list. The binding is nulled in onDestroyView, so a reply that arrives after that
 * point updates no views.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson

import dps.Kuwaitfunds.activities.MenuActivity
import dps.Kuwaitfunds.adapters.AlertAdapter
import dps.Kuwaitfunds.databinding.FragmentAlertBinding
import dps.Kuwaitfunds.utils.getEncryptedPrefs
import dps.Kuwaitfunds.utils.MySingleton
import dps.Kuwaitfunds.utils.XmlToJsonConverter

import unnamed.UserModel
import unnamed.UserModel3

class AlertFragment : Fragment(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    private var _binding: FragmentAlertBinding? = null
    /**
     * Set up when the fragment is constructed; getAlerts reads "user_name" from it and onDestroy
     * writes to it.
     */
    val sharedPreferences = getEncryptedPrefs()

    /**
     * Valid only between onCreateView and onDestroyView, because the !! throws a
     * NullPointerException while _binding is null.
     */
    val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Must come before init, because init attaches listeners through _binding.
        _binding = FragmentAlertBinding.inflate(inflater, container, false)
        init()
        val root: View = binding.root

        return root
    }

    fun init() {
        _binding?.logoScreen?.setOnClickListener {
            startActivity(Intent(activity,MenuActivity::class.java))
        }
        _binding?.SRLHolidays?.setOnRefreshListener(
            object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // The swipe spinner is hidden at once because getAlerts shows progressBr
                    // while loading.
                    _binding?.SRLHolidays?.isRefreshing = false
                    getAlerts()
                }
            }
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment starts, so coming back to this screen loads the list again.
        getAlerts()
    }
    override fun onResume() {
        super.onResume()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        Log.v("emergencyDate", "name : "+key)

    }
    override fun onDestroy() {
        super.onDestroy()
        // Overwrites "docSelected" with a fixed Arabic label whenever the fragment is destroyed.
        sharedPreferences?.edit()?.putString("docSelected", "طباعة الشهادات")?.apply()

    }

    fun getAlerts() {
        // The spinner stays visible and the content stays hidden until one of the two callbacks
        // below runs.
        _binding?.progressBr?.visibility=View.VISIBLE
        _binding?.contentBody?.visibility=View.GONE
        // A missing "user_name" falls back to "", which sends an empty USERNAME parameter;
        // Uri.encode escapes the name before it is joined to the URL.
        val url = ("https://alerts.example/app/service.asmx/getAlerts?USERNAME="+Uri.encode(sharedPreferences?.getString("user_name",""))).replace(" ","%20")
        Log.v("url", url)

        // Formulate the request and handle the response.
        val stringRequest = StringRequest(
            Request.Method.GET, url,
            Response.Listener { response ->

                // Callback Response in Response Listener.
                _binding?.progressBr?.visibility=View.GONE
                _binding?.contentBody?.visibility=View.VISIBLE
                // The empty message starts hidden, and the parsing below decides whether to show
                // it again.
                _binding?.emptyMessage?.visibility=View.GONE
                try {
                    val factory = XmlToJsonConverter()
                    // Windows line endings are turned into plain newlines before Gson reads the
                    // JSON.
                    var jsondata = factory.convert(response).replace("\r\n","\n")
                    var gson = Gson()
                    var user= gson.fromJson(jsondata, UserModel::class.java)

                    // If any level of the safe-call chain is null, the result is null and the
                    // empty message is shown; an exception anywhere in this try, including a
                    // failed parse, moves on to the UserModel3 attempt.
                    val resultTableList = user.dataTable.diffgram?.documentElement?.resultTableList
                    // Gives null when the fragment has no activity or there are no rows, and
                    // setting a null adapter clears the list.
                    var mAdapter = activity?.let { resultTableList?.let { it1 ->
                        AlertAdapter(it, it1)
                    } }
                    _binding?.listAlert?.adapter = mAdapter
                    _binding?.listAlert?.deferNotifyDataSetChanged()

                    if (resultTableList != null) {
                        _binding?.emptyMessage?.visibility=View.GONE
                    } else {
                        _binding?.emptyMessage?.visibility=View.VISIBLE
                    }
                } catch (e:Exception) {
                    // Second attempt for the single-row shape, where resultTable is one object
                    // rather than a list.
                    try {
                        val factory = XmlToJsonConverter()
                        var jsondata = factory.convert(response).replace("\r\n","\n")
                        var gson = Gson()
                        var user= gson.fromJson(jsondata, UserModel3::class.java)


                        val resultTableList = user.dataTable.diffgram?.documentElement?.resultTable
                        var mAdapter = activity?.let { resultTableList?.let { it1 ->
                            AlertAdapter(it, listOf(it1)
                            )
                        } }
                        _binding?.listAlert?.adapter = mAdapter
                        _binding?.listAlert?.deferNotifyDataSetChanged()

                        if (resultTableList != null) {
                            _binding?.emptyMessage?.visibility=View.GONE
                        } else {
                            _binding?.emptyMessage?.visibility=View.VISIBLE
                        }
                    }catch (e1:Exception){
                        // Both parse attempts failed, so only the empty message is shown.
                        Log.e("JSON exception", e1.message.toString())
                        e1.printStackTrace()
                        _binding?.emptyMessage?.visibility=View.VISIBLE
                    }
                }
            },
            Response.ErrorListener { error ->

                // Handle error
                _binding?.progressBr?.visibility=View.GONE
                _binding?.contentBody?.visibility=View.VISIBLE
                _binding?.emptyMessage?.visibility=View.VISIBLE
                // A network error shows the empty message; a pull-to-refresh or onStart loads the
                // list again.
                Log.v("tafs", "error "+error?.networkResponse)

            }
        )

        // Volley delivers both callbacks on the main thread, so they can change views directly.
        MySingleton.getInstance(activity).addToRequestQueue(stringRequest)

    }

}
